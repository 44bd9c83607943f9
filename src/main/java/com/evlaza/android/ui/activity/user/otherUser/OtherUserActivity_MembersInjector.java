/*
 * Dagger members injector that fills the injectable fields of OtherUserActivity. create captures
 * five providers, and injectMembers asks each one for a value once per call. It writes the
 * presenter field declared in BaseActivity first, through BaseActivity_MembersInjector. Then it
 * writes the activity's own presenter, gallery adapter, grid layout manager and ReportBad helper
 * through the static inject methods. The fields are assigned directly, so they must be visible
 * from this package.
 */
package com.evlaza.android.ui.activity.user.otherUser;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;
import com.evlaza.android.utils.ReportBad;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OtherUserActivity_MembersInjector implements MembersInjector<OtherUserActivity> {
  /**
   * Feeds the presenter field that BaseActivity declares. mPresenterProvider2 feeds the activity's
   * own, more specific mPresenter, so the activity holds two presenter references.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<OtherUserMvpPresenter<OtherUserMvpView>> mPresenterProvider2;

  private final Provider<GalleryAdapter> galleryAdapterProvider;

  private final Provider<GridLayoutManager> mLayoutManagerProvider;

  private final Provider<ReportBad> reportBadProvider;

  private OtherUserActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<OtherUserMvpPresenter<OtherUserMvpView>> mPresenterProvider2,
      Provider<GalleryAdapter> galleryAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider,
      Provider<ReportBad> reportBadProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
    this.galleryAdapterProvider = galleryAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.reportBadProvider = reportBadProvider;
  }

  public static MembersInjector<OtherUserActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<OtherUserMvpPresenter<OtherUserMvpView>> mPresenterProvider2,
      Provider<GalleryAdapter> galleryAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider,
      Provider<ReportBad> reportBadProvider) {
    return new OtherUserActivity_MembersInjector(mPresenterProvider, mPresenterProvider2, galleryAdapterProvider, mLayoutManagerProvider, reportBadProvider);
  }

  @Override
  public void injectMembers(OtherUserActivity instance) {
    // The inherited field is set before the subclass fields, following the supertype-first order
    // Dagger uses for members.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
    injectGalleryAdapter(instance, galleryAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectReportBad(instance, reportBadProvider.get());
  }

  /**
   * Each static injector writes one field directly and needs no injector instance, so a single
   * field can be set on its own.
   */
  public static void injectMPresenter(OtherUserActivity instance,
      OtherUserMvpPresenter<OtherUserMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGalleryAdapter(OtherUserActivity instance,
      GalleryAdapter galleryAdapter) {
    instance.galleryAdapter = galleryAdapter;
  }

  public static void injectMLayoutManager(OtherUserActivity instance,
      GridLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectReportBad(OtherUserActivity instance, ReportBad reportBad) {
    instance.reportBad = reportBad;
  }
}
