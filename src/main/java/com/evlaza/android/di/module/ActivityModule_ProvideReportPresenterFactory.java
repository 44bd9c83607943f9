/*
 * create() stores the module and a Provider of the concrete ReportPresenter. On each get() the
 * Provider is asked first and its presenter passed to the static provideReportPresenter, which
 * lets the module method return it as the interface type and null-checks that result. Nothing is
 * cached here; sharing between calls is up to presenterProvider and the module.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.report.ReportMvpPresenter;
import com.evlaza.android.ui.activity.drawer.report.ReportMvpView;
import com.evlaza.android.ui.activity.drawer.report.ReportPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ReportMvpPresenter<ReportMvpView> from ActivityModule, built from the ReportPresenter
 * that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideReportPresenterFactory implements Factory<ReportMvpPresenter<ReportMvpView>> {
  private final ActivityModule module;

  /**
   * Queried again on every get(), never stored as a resolved presenter in this class.
   */
  private final Provider<ReportPresenter<ReportMvpView>> presenterProvider;

  private ActivityModule_ProvideReportPresenterFactory(ActivityModule module, Provider<ReportPresenter<ReportMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReportMvpPresenter<ReportMvpView> get() {
    return provideReportPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideReportPresenterFactory create(ActivityModule module, Provider<ReportPresenter<ReportMvpView>> presenterProvider) {
    return new ActivityModule_ProvideReportPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static ReportMvpPresenter<ReportMvpView> provideReportPresenter(ActivityModule instance, ReportPresenter<ReportMvpView> presenterProvider) {
    // Despite its name, the presenterProvider argument is the presenter itself, already taken from
    // the Provider by get().
    return Preconditions.checkNotNullFromProvides(instance.provideReportPresenter(presenterProvider));
  }
}
