/*
 * Supplies the visit presenter binding: get() pulls a VisitPresenter from the injected provider,
 * passes it to ActivityModule.provideVisitPresenter, and returns the result typed as the
 * VisitMvpPresenter interface. The static create and provideVisitPresenter methods let callers
 * build the factory, or run the binding directly without an instance.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.menu.visit.VisitMvpPresenter;
import com.evlaza.android.ui.activity.menu.visit.VisitMvpView;
import com.evlaza.android.ui.activity.menu.visit.VisitPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideVisitPresenterFactory implements Factory<VisitMvpPresenter<VisitMvpView>> {
    private final ActivityModule module;
    private final Provider<VisitPresenter<VisitMvpView>> presenterProvider;

    private ActivityModule_ProvideVisitPresenterFactory(
            ActivityModule module,
            Provider<VisitPresenter<VisitMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public VisitMvpPresenter<VisitMvpView> get() {
        // A presenter is requested from the provider on every call, so whether callers share one
        // presenter depends on that provider.
        return provideVisitPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideVisitPresenterFactory create(
            ActivityModule module,
            Provider<VisitPresenter<VisitMvpView>> presenterProvider) {
        return new ActivityModule_ProvideVisitPresenterFactory(module, presenterProvider);
    }

    public static VisitMvpPresenter<VisitMvpView> provideVisitPresenter(ActivityModule instance,
                                                                        VisitPresenter<VisitMvpView> presenter) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so consumers never receive null from this binding.
        return Preconditions.checkNotNullFromProvides(instance.provideVisitPresenter(presenter));
    }
}
