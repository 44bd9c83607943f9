/*
 * Supplies RegisterTwoStepPresenter instances to Dagger. create keeps the providers of the data
 * manager, the scheduler provider and the composite disposable. Each get call draws one value from
 * every provider and hands the three to newInstance.
 */
package com.evlaza.android.ui.fragment.register.registerTwo;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The type parameter only carries the view type through to the presenter; nothing in this class
 * reads it.
 */
public final class RegisterTwoStepPresenter_Factory<V extends RegisterTwoStepMvpView>
        implements Factory<RegisterTwoStepPresenter<V>> {
    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<SchedulerProvider> mSchedulerProvider;

    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    private RegisterTwoStepPresenter_Factory(
            Provider<DataManager> mDataManagerProvider,
            Provider<SchedulerProvider> mSchedulerProvider,
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    /**
     * Each call constructs a new presenter. Whether the three values are shared between presenters
     * depends on what the providers return.
     */
    @Override
    public RegisterTwoStepPresenter<V> get() {
        return newInstance(
                mDataManagerProvider.get(),
                mSchedulerProvider.get(),
                mCompositeDisposableProvider.get());
    }

    /**
     * This is the only way to obtain a factory, since the constructor is private; the caller
     * chooses the type parameter.
     */
    public static <V extends RegisterTwoStepMvpView> RegisterTwoStepPresenter_Factory<V> create(
            Provider<DataManager> mDataManagerProvider,
            Provider<SchedulerProvider> mSchedulerProvider,
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new RegisterTwoStepPresenter_Factory<V>(
                mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
    }

    /** Proxies {@link RegisterTwoStepPresenter#RegisterTwoStepPresenter(DataManager, SchedulerProvider, CompositeDisposable)}. */
    public static <V extends RegisterTwoStepMvpView> RegisterTwoStepPresenter<V> newInstance(
            DataManager mDataManager,
            SchedulerProvider mSchedulerProvider,
            CompositeDisposable mCompositeDisposable) {
        return new RegisterTwoStepPresenter<V>(
                mDataManager, mSchedulerProvider, mCompositeDisposable);
    }
}
