/*
 * Builds FriendsPresenter instances from three providers. get pulls one value from each provider
 * and passes them to newInstance, which calls the public constructor directly. create wraps the
 * providers in a factory. Nothing here caches a result, so each get call builds a new presenter
 * with freshly fetched dependencies.
 */
package com.evlaza.android.ui.activity.menu.friend;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FriendsPresenter_Factory<V extends FriendsMvpView> implements Factory<FriendsPresenter<V>> {
    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<SchedulerProvider> mSchedulerProvider;

    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    public FriendsPresenter_Factory(Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider, Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    @Override
    public FriendsPresenter<V> get() {
        // The argument order matches the constructor: data manager, scheduler provider, then
        // composite disposable.
        return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
    }

    public static <V extends FriendsMvpView> FriendsPresenter_Factory<V> create(Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider, Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new FriendsPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
    }

    public static <V extends FriendsMvpView> FriendsPresenter<V> newInstance(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        return new FriendsPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }
}
