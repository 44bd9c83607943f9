/*
 * Builds a new BirthdayUpdatePresenter on each get(), taking one value from each of three
 * providers. The values are passed to the constructor in the order data manager, scheduler
 * provider, composite disposable. create wraps the providers, and newInstance builds a presenter
 * from values already in hand. Whether those values are shared between presenters depends on the
 * providers, not on this class.
 */
package com.evlaza.android.ui.activity.user.update.birthday;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class BirthdayUpdatePresenter_Factory<V extends BirthdayUpdateMvpView>
    implements Factory<BirthdayUpdatePresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * Private, so instances come only through create.
   */
  private BirthdayUpdatePresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public BirthdayUpdatePresenter<V> get() {
    // Each call reads all three providers afresh and returns a distinct presenter object.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends BirthdayUpdateMvpView> BirthdayUpdatePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new BirthdayUpdatePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * V is fixed only by the caller, because the constructor itself does not depend on the view
   * type.
   */
  public static <V extends BirthdayUpdateMvpView> BirthdayUpdatePresenter<V> newInstance(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new BirthdayUpdatePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
