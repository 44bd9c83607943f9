/*
 * Injects an AcceptCallVoiceActivity, whose presenter and gift sheet fields are inherited from
 * AcceptCallVideoActivity. It pulls the same three kinds of values as the video injector but takes
 * a voice call presenter. The two subclass values go to the video injector's static setters, which
 * write the inherited fields.
 */
package com.evlaza.android.ui.activity.call.voice.accept;

import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoActivity_MembersInjector;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoMvpPresenter;
import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;
import com.evlaza.android.ui.dialog.GiftSendBottomSheetDialog;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the base activity's presenter, this activity's mPresenter and its gift dialog, each from
 * its own provider.
 */
public final class AcceptCallVoiceActivity_MembersInjector implements MembersInjector<AcceptCallVoiceActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  /**
   * Its values are stored as a video call presenter, so every method the video screen calls on
   * mPresenter runs on the voice presenter.
   */
  private final Provider<AcceptCallVoiceMvpPresenter<AcceptCallVoiceMvpView>> mPresenterProvider2;

  private final Provider<GiftSendBottomSheetDialog> sendBottomSheetDialogProvider;

  private AcceptCallVoiceActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<AcceptCallVoiceMvpPresenter<AcceptCallVoiceMvpView>> mPresenterProvider2,
      Provider<GiftSendBottomSheetDialog> sendBottomSheetDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
    this.sendBottomSheetDialogProvider = sendBottomSheetDialogProvider;
  }

  public static MembersInjector<AcceptCallVoiceActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<AcceptCallVoiceMvpPresenter<AcceptCallVoiceMvpView>> mPresenterProvider2,
      Provider<GiftSendBottomSheetDialog> sendBottomSheetDialogProvider) {
    return new AcceptCallVoiceActivity_MembersInjector(mPresenterProvider, mPresenterProvider2, sendBottomSheetDialogProvider);
  }

  @Override
  public void injectMembers(AcceptCallVoiceActivity instance) {
    // The base field is set first and the subclass fields after it; every provider is asked
    // again on each injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the base field is set, so the onAttach that onCreate calls next reaches the voice
    // presenter through the shared field.
    injectMPresenter(instance, mPresenterProvider2.get());
    injectSendBottomSheetDialog(instance, sendBottomSheetDialogProvider.get());
  }

  /**
   * The field belongs to AcceptCallVideoActivity, whose presenter the voice presenter extends.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void injectMPresenter(AcceptCallVoiceActivity instance,
      AcceptCallVoiceMvpPresenter<AcceptCallVoiceMvpView> mPresenter) {
    // The raw cast drops the generic view type so the value fits the video setter's parameter.
    // Generics are erased, so at run time only the AcceptCallVideoMvpPresenter type is checked,
    // and the unchecked warning is suppressed above.
    AcceptCallVideoActivity_MembersInjector.injectMPresenter(instance, (AcceptCallVideoMvpPresenter) mPresenter);
  }

  public static void injectSendBottomSheetDialog(AcceptCallVoiceActivity instance,
      GiftSendBottomSheetDialog sendBottomSheetDialog) {
    // The field is declared in AcceptCallVideoActivity, so the write is left to that class's
    // injector.
    AcceptCallVideoActivity_MembersInjector.injectSendBottomSheetDialog(instance, sendBottomSheetDialog);
  }
}
