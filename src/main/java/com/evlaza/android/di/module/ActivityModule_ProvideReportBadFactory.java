/*
 * Exposes ActivityModule.provideReportBad as a Factory of ReportBad; get() forwards the stored
 * module to the static provideReportBad.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.utils.ReportBad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ReportBad from ActivityModule. The constructor is private, so instances come only
 * through create().
 */
public final class ActivityModule_ProvideReportBadFactory implements Factory<ReportBad> {
  private final ActivityModule module;

  private ActivityModule_ProvideReportBadFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ReportBad get() {
    return provideReportBad(module);
  }

  public static ActivityModule_ProvideReportBadFactory create(ActivityModule module) {
    return new ActivityModule_ProvideReportBadFactory(module);
  }

  public static ReportBad provideReportBad(ActivityModule instance) {
    // A null from the module becomes a NullPointerException, so this path never injects a null
    // ReportBad.
    return Preconditions.checkNotNullFromProvides(instance.provideReportBad());
  }
}
