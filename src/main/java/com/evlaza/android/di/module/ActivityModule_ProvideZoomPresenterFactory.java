/*
 * Supplies the zoom presenter binding: get() pulls a ZoomPresenter from the injected provider,
 * passes it to ActivityModule.provideZoomPresenter, and returns the result typed as the
 * ZoomMvpPresenter interface. The static create and provideZoomPresenter methods let callers build
 * the factory, or run the binding directly without an instance.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.zoom.ZoomMvpPresenter;
import com.evlaza.android.ui.activity.user.zoom.ZoomMvpView;
import com.evlaza.android.ui.activity.user.zoom.ZoomPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideZoomPresenterFactory implements Factory<ZoomMvpPresenter<ZoomMvpView>> {
    private final ActivityModule module;
    private final Provider<ZoomPresenter<ZoomMvpView>> presenterProvider;

    private ActivityModule_ProvideZoomPresenterFactory(
            ActivityModule module,
            Provider<ZoomPresenter<ZoomMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ZoomMvpPresenter<ZoomMvpView> get() {
        // A presenter is requested from the provider on every call, so whether callers share one
        // presenter depends on that provider.
        return provideZoomPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideZoomPresenterFactory create(
            ActivityModule module,
            Provider<ZoomPresenter<ZoomMvpView>> presenterProvider) {
        return new ActivityModule_ProvideZoomPresenterFactory(module, presenterProvider);
    }

    public static ZoomMvpPresenter<ZoomMvpView> provideZoomPresenter(ActivityModule instance,
                                                                     ZoomPresenter<ZoomMvpView> presenter) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so consumers never receive null from this binding.
        return Preconditions.checkNotNullFromProvides(instance.provideZoomPresenter(presenter));
    }
}
