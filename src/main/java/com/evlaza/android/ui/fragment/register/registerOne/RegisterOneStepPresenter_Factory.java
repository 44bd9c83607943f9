/*
 * A Dagger factory that builds RegisterOneStepPresenter from providers of its three dependencies.
 * create stores the providers, and each get call pulls a value from every provider and builds a
 * new presenter through newInstance.
 */
package com.evlaza.android.ui.fragment.register.registerOne;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The view type V is fixed by whoever calls create; the factory does not check it.
 */
public final class RegisterOneStepPresenter_Factory<V extends RegisterOneStepMvpView>
        implements Factory<RegisterOneStepPresenter<V>> {
    /**
     * Kept unresolved until get, so each presenter receives whatever these providers return at
     * that moment.
     */
    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<SchedulerProvider> mSchedulerProvider;

    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    private RegisterOneStepPresenter_Factory(
            Provider<DataManager> mDataManagerProvider,
            Provider<SchedulerProvider> mSchedulerProvider,
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    /**
     * Returns a new presenter on every call; whether presenters share a DataManager or composite
     * depends on the providers.
     */
    @Override
    public RegisterOneStepPresenter<V> get() {
        return newInstance(
                mDataManagerProvider.get(),
                mSchedulerProvider.get(),
                mCompositeDisposableProvider.get());
    }

    /**
     * The constructor is private, so this is the only way to obtain a factory instance.
     */
    public static <V extends RegisterOneStepMvpView> RegisterOneStepPresenter_Factory<V> create(
            Provider<DataManager> mDataManagerProvider,
            Provider<SchedulerProvider> mSchedulerProvider,
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new RegisterOneStepPresenter_Factory<V>(
                mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
    }

    /** Proxies {@link RegisterOneStepPresenter#RegisterOneStepPresenter(DataManager, SchedulerProvider, CompositeDisposable)}. */
    public static <V extends RegisterOneStepMvpView> RegisterOneStepPresenter<V> newInstance(
            DataManager mDataManager,
            SchedulerProvider mSchedulerProvider,
            CompositeDisposable mCompositeDisposable) {
        return new RegisterOneStepPresenter<V>(
                mDataManager, mSchedulerProvider, mCompositeDisposable);
    }
}
