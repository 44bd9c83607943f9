/*
 * Fills the fragment's three injected fields (presenter, ReportBad and adapter) from providers
 * supplied at creation. injectMembers takes one value from each provider and assigns it through
 * static per-field setters, which can also be called on their own.
 */
package com.evlaza.android.ui.fragment.lovegame;

import com.evlaza.android.ui.fragment.lovegame.adapter.LoveGameAdapter;
import com.evlaza.android.utils.ReportBad;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoveGameFragment_MembersInjector implements MembersInjector<LoveGameFragment> {
  private final Provider<LoveGameMvpPresenter<LoveGameMvpView>> mPresenterProvider;

  private final Provider<ReportBad> reportBadProvider;

  private final Provider<LoveGameAdapter> loveGameAdapterProvider;

  private LoveGameFragment_MembersInjector(
      Provider<LoveGameMvpPresenter<LoveGameMvpView>> mPresenterProvider,
      Provider<ReportBad> reportBadProvider, Provider<LoveGameAdapter> loveGameAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.reportBadProvider = reportBadProvider;
    this.loveGameAdapterProvider = loveGameAdapterProvider;
  }

  @Override
  public void injectMembers(LoveGameFragment instance) {
    // Each call pulls values from the providers at that moment; whether those values are new
    // objects or shared ones depends on how the providers are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectReportBad(instance, reportBadProvider.get());
    injectLoveGameAdapter(instance, loveGameAdapterProvider.get());
  }

  public static MembersInjector<LoveGameFragment> create(
      Provider<LoveGameMvpPresenter<LoveGameMvpView>> mPresenterProvider,
      Provider<ReportBad> reportBadProvider, Provider<LoveGameAdapter> loveGameAdapterProvider) {
    // The only way to build the injector, since the constructor is private; it keeps the providers
    // without calling them.
    return new LoveGameFragment_MembersInjector(mPresenterProvider, reportBadProvider, loveGameAdapterProvider);
  }

  /**
   * Injects the field {@link com.evlaza.android.ui.fragment.lovegame.LoveGameFragment#mPresenter}
   */
  public static void injectMPresenter(LoveGameFragment instance,
      LoveGameMvpPresenter<LoveGameMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Injects the field {@link com.evlaza.android.ui.fragment.lovegame.LoveGameFragment#reportBad}
   */
  public static void injectReportBad(LoveGameFragment instance, ReportBad reportBad) {
    instance.reportBad = reportBad;
  }

  /**
   * Injects the field {@link com.evlaza.android.ui.fragment.lovegame.LoveGameFragment#loveGameAdapter}
   */
  public static void injectLoveGameAdapter(LoveGameFragment instance,
      LoveGameAdapter loveGameAdapter) {
    instance.loveGameAdapter = loveGameAdapter;
  }
}
