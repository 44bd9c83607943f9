/*
 * Fills the injected fields of FriendsActivity from four providers. injectMembers first sets the
 * base class presenter through BaseActivity_MembersInjector, then this class's presenter, adapter
 * and layout manager, calling each provider's get once per injection. The static inject methods
 * each assign a single field, so one dependency can be set without the others.
 */
package com.evlaza.android.ui.activity.menu.friend;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsActivity_MembersInjector implements MembersInjector<FriendsActivity> {
    /**
     * Feeds the presenter field declared in BaseActivity. The next provider feeds the separate,
     * same-named field declared in FriendsActivity itself, which is why it carries a 2.
     */
    private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;
    private final Provider<FriendsMvpPresenter<FriendsMvpView>> mPresenterProvider2;
    private final Provider<FriendShipAdapter> friendShipAdapterProvider;
    private final Provider<LinearLayoutManager> mLayoutManagerProvider;

    public FriendsActivity_MembersInjector(Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider, Provider<FriendsMvpPresenter<FriendsMvpView>> mPresenterProvider2, Provider<FriendShipAdapter> friendShipAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mPresenterProvider2 = mPresenterProvider2;
        this.friendShipAdapterProvider = friendShipAdapterProvider;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    public static MembersInjector<FriendsActivity> create(Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider, Provider<FriendsMvpPresenter<FriendsMvpView>> mPresenterProvider2, Provider<FriendShipAdapter> friendShipAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        return new FriendsActivity_MembersInjector(mPresenterProvider, mPresenterProvider2, friendShipAdapterProvider, mLayoutManagerProvider);
    }

    @Override
    public void injectMembers(FriendsActivity instance) {
        // The base field is assigned through the parent's injector; the subclass field is then set
        // on its own line, so both presenter fields end up filled.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMPresenter(instance, mPresenterProvider2.get());
        injectFriendShipAdapter(instance, friendShipAdapterProvider.get());
        injectMLayoutManager(instance, mLayoutManagerProvider.get());
    }

    public static void injectMPresenter(FriendsActivity instance, FriendsMvpPresenter<FriendsMvpView> mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectFriendShipAdapter(FriendsActivity instance, FriendShipAdapter friendShipAdapter) {
        instance.friendShipAdapter = friendShipAdapter;
    }

    public static void injectMLayoutManager(FriendsActivity instance, LinearLayoutManager mLayoutManager) {
        instance.mLayoutManager = mLayoutManager;
    }
}
