/*
 * Builds OtherUserPresenter instances for injection. create stores three providers, and each get
 * call pulls a value from every provider and passes them to newInstance, which calls the
 * constructor. newInstance can also be called directly when the dependencies are already at hand.
 */
package com.evlaza.android.ui.activity.user.otherUser;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class OtherUserPresenter_Factory<V extends OtherUserMvpView>
        implements Factory<OtherUserPresenter<V>> {
    /**
     * Providers are kept instead of values so that each get reads them again; whether that yields
     * new or shared objects depends on how each provider is scoped.
     */
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<SchedulerProvider> mSchedulerProvider;
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    private OtherUserPresenter_Factory(
            Provider<DataManager> mDataManagerProvider,
            Provider<SchedulerProvider> mSchedulerProvider,
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    @Override
    public OtherUserPresenter<V> get() {
        return newInstance(
                mDataManagerProvider.get(),
                mSchedulerProvider.get(),
                mCompositeDisposableProvider.get());
    }

    /**
     * This is the only way to build the factory from outside, because the constructor is private.
     */
    public static <V extends OtherUserMvpView> OtherUserPresenter_Factory<V> create(
            Provider<DataManager> mDataManagerProvider,
            Provider<SchedulerProvider> mSchedulerProvider,
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new OtherUserPresenter_Factory<V>(
                mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
    }

    public static <V extends OtherUserMvpView> OtherUserPresenter<V> newInstance(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        return new OtherUserPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
    }
}
