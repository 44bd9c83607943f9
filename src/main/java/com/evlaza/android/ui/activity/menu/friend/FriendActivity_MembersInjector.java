/*
 * Fills FriendActivity's @Inject fields from providers. injectMembers first sets the base
 * activity's presenter through BaseActivity_MembersInjector, then the friend presenter, the list
 * adapter and the layout manager, calling get on each provider once per injection. The static
 * inject methods assign the fields directly, so those fields must stay non-private and
 * FriendActivity must stay in this package.
 */
package com.evlaza.android.ui.activity.menu.friend;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FriendActivity_MembersInjector implements MembersInjector<FriendActivity> {
  /**
   * Supplies the presenter typed for the base activity; it is set through
   * BaseActivity_MembersInjector, apart from the friend presenter below.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider;

  private final Provider<FriendMvpPresenter<FriendMvpView>> friendPresenterProvider;

  private final Provider<FriendShipAdapter> friendShipAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private FriendActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider,
      Provider<FriendMvpPresenter<FriendMvpView>> friendPresenterProvider,
      Provider<FriendShipAdapter> friendShipAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.friendPresenterProvider = friendPresenterProvider;
    this.friendShipAdapterProvider = friendShipAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  /**
   * The only way to obtain an injector, since the constructor is private.
   */
  public static MembersInjector<FriendActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider,
      Provider<FriendMvpPresenter<FriendMvpView>> friendPresenterProvider,
      Provider<FriendShipAdapter> friendShipAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new FriendActivity_MembersInjector(basePresenterProvider, friendPresenterProvider, friendShipAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(FriendActivity instance) {
    // Base-class members go first, then this class's own fields in declaration order.
    BaseActivity_MembersInjector.injectMPresenter(instance, basePresenterProvider.get());
    injectMPresenter(instance, friendPresenterProvider.get());
    injectFriendShipAdapter(instance, friendShipAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(FriendActivity instance,
      FriendMvpPresenter<FriendMvpView> mPresenter) {
    // Direct field assignment, which is why the field in FriendActivity cannot be private.
    instance.mPresenter = mPresenter;
  }

  public static void injectFriendShipAdapter(FriendActivity instance,
      FriendShipAdapter friendShipAdapter) {
    instance.friendShipAdapter = friendShipAdapter;
  }

  public static void injectMLayoutManager(FriendActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
