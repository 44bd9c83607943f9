/*
 * Fills the two injected presenters of ReportActivity. injectMembers first gives BaseActivity its
 * presenter through BaseActivity_MembersInjector, then sets the activity's own ReportMvpPresenter
 * from the second provider. The static injectMPresenter writes the package-private field directly,
 * so that field must stay non-private and this class must stay in the same package.
 */
package com.evlaza.android.ui.activity.drawer.report;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider;

  private final Provider<ReportMvpPresenter<ReportMvpView>> reportPresenterProvider;

  private ReportActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider,
      Provider<ReportMvpPresenter<ReportMvpView>> reportPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.reportPresenterProvider = reportPresenterProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider,
      Provider<ReportMvpPresenter<ReportMvpView>> reportPresenterProvider) {
    return new ReportActivity_MembersInjector(basePresenterProvider, reportPresenterProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // The superclass field is filled before the subclass one. Each line takes its own get() from
    // the matching provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, basePresenterProvider.get());
    injectMPresenter(instance, reportPresenterProvider.get());
  }

  public static void injectMPresenter(
      ReportActivity instance, ReportMvpPresenter<ReportMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
