/*
 * Fills the six injected fields of ChatRoomActivity, each from its own provider. The base
 * activity's presenter is set through BaseActivity_MembersInjector, and the screen's presenter and
 * its other collaborators are set through this class's static setters. Each provider is read once
 * per injectMembers call.
 */
package com.evlaza.android.ui.activity.chat;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;
import com.evlaza.android.ui.dialog.GiftSendBottomSheetDialog;
import com.evlaza.android.utils.ReportBad;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChatRoomActivity_MembersInjector implements MembersInjector<ChatRoomActivity> {
  /**
   * Serves only the base class's field, which is typed as BaseMvpPresenter.
   * chatRoomPresenterProvider feeds the subclass field, and nothing here makes the two the same
   * object.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<ChatRoomMvpPresenter<ChatRoomMvpView>> chatRoomPresenterProvider;

  private final Provider<ChatRoomAdapter> chatRoomAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private final Provider<GiftSendBottomSheetDialog> sendBottomSheetDialogProvider;

  private final Provider<ReportBad> reportBadProvider;

  private ChatRoomActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<ChatRoomMvpPresenter<ChatRoomMvpView>> chatRoomPresenterProvider,
      Provider<ChatRoomAdapter> chatRoomAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<GiftSendBottomSheetDialog> sendBottomSheetDialogProvider,
      Provider<ReportBad> reportBadProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.chatRoomPresenterProvider = chatRoomPresenterProvider;
    this.chatRoomAdapterProvider = chatRoomAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.sendBottomSheetDialogProvider = sendBottomSheetDialogProvider;
    this.reportBadProvider = reportBadProvider;
  }

  public static MembersInjector<ChatRoomActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<ChatRoomMvpPresenter<ChatRoomMvpView>> chatRoomPresenterProvider,
      Provider<ChatRoomAdapter> chatRoomAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<GiftSendBottomSheetDialog> sendBottomSheetDialogProvider,
      Provider<ReportBad> reportBadProvider) {
    return new ChatRoomActivity_MembersInjector(mPresenterProvider, chatRoomPresenterProvider, chatRoomAdapterProvider, mLayoutManagerProvider, sendBottomSheetDialogProvider, reportBadProvider);
  }

  @Override
  public void injectMembers(ChatRoomActivity instance) {
    // The base-class field is set first, then the rest in provider order. Each get() runs just
    // before its assignment, so a provider that throws leaves every later field unset.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, chatRoomPresenterProvider.get());
    injectChatRoomAdapter(instance, chatRoomAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectSendBottomSheetDialog(instance, sendBottomSheetDialogProvider.get());
    injectReportBad(instance, reportBadProvider.get());
  }

  /**
   * Each static setter writes one package-visible field directly. This lets a single field be set
   * without the injector, and it keeps this class in the activity's package.
   */
  public static void injectMPresenter(ChatRoomActivity instance,
      ChatRoomMvpPresenter<ChatRoomMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectChatRoomAdapter(ChatRoomActivity instance,
      ChatRoomAdapter chatRoomAdapter) {
    instance.chatRoomAdapter = chatRoomAdapter;
  }

  public static void injectMLayoutManager(ChatRoomActivity instance,
      LinearLayoutManager mLayoutManager) {
    // The activity receives this layout manager instead of creating one, so its settings come from
    // whatever provides it.
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectSendBottomSheetDialog(ChatRoomActivity instance,
      GiftSendBottomSheetDialog sendBottomSheetDialog) {
    instance.sendBottomSheetDialog = sendBottomSheetDialog;
  }

  public static void injectReportBad(ChatRoomActivity instance, ReportBad reportBad) {
    instance.reportBad = reportBad;
  }
}
