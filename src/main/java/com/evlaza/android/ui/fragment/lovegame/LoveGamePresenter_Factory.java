/*
 * Factory that builds LoveGamePresenter instances from three providers: the data manager, the
 * scheduler provider and the composite disposable. create only stores the providers. Each get call
 * asks every provider for a value and passes the values to newInstance, which calls the public
 * constructor, so every get yields a new presenter. The private constructor makes create the only
 * way to obtain a factory, while newInstance can also be called directly with ready values.
 */
package com.evlaza.android.ui.fragment.lovegame;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class LoveGamePresenter_Factory<V extends LoveGameMvpView> implements Factory<LoveGamePresenter<V>> {
    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<SchedulerProvider> mSchedulerProvider;

    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    private LoveGamePresenter_Factory(Provider<DataManager> mDataManagerProvider,
                                      Provider<SchedulerProvider> mSchedulerProvider,
                                      Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    @Override
    public LoveGamePresenter<V> get() {
        // Providers are read here rather than in create, so their values are obtained only when a
        // presenter is actually needed.
        return newInstance(mDataManagerProvider.get(),
                mSchedulerProvider.get(),
                mCompositeDisposableProvider.get());
    }

    public static <V extends LoveGameMvpView> LoveGamePresenter_Factory<V> create(
            Provider<DataManager> mDataManagerProvider,
            Provider<SchedulerProvider> mSchedulerProvider,
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new LoveGamePresenter_Factory<V>(mDataManagerProvider,
                mSchedulerProvider,
                mCompositeDisposableProvider);
    }

    public static <V extends LoveGameMvpView> LoveGamePresenter<V> newInstance(
            DataManager mDataManager,
            SchedulerProvider mSchedulerProvider,
            CompositeDisposable mCompositeDisposable) {
        return new LoveGamePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }
}
