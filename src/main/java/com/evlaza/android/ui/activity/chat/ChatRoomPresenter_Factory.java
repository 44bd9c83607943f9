/*
 * A Dagger factory for ChatRoomPresenter. create stores three providers. Each get call pulls a
 * value from every provider and passes them through newInstance to the presenter constructor, so
 * every get returns a new presenter.
 */
package com.evlaza.android.ui.activity.chat;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class ChatRoomPresenter_Factory<V extends ChatRoomMvpView>
        implements Factory<ChatRoomPresenter<V>> {

    /**
     * These providers are kept for the factory's lifetime and read again on every get.
     */
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<SchedulerProvider> mSchedulerProvider;
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    private ChatRoomPresenter_Factory(Provider<DataManager> dataManagerProvider,
                                      Provider<SchedulerProvider> mSchedulerProvider,
                                      Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mDataManagerProvider = dataManagerProvider;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    @Override
    public ChatRoomPresenter<V> get() {
        return newInstance(
                mDataManagerProvider.get(),
                mSchedulerProvider.get(),
                mCompositeDisposableProvider.get());
    }

    public static <V extends ChatRoomMvpView> ChatRoomPresenter_Factory<V> create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ChatRoomPresenter_Factory<V>(dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }

    /**
     * This is static so the presenter can also be built from plain values, without going through
     * the providers.
     */
    public static <V extends ChatRoomMvpView> ChatRoomPresenter<V> newInstance(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        return new ChatRoomPresenter<V>(dataManager,
                schedulerProvider,
                compositeDisposable);
    }
}
