/*
 * Exposes ActivityModule.provideGiftSendBottomSheetDialog as a Factory so the dialog can be
 * injected. Nothing is cached here: each get() asks the module again, so whether the dialog is
 * shared depends only on the module.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.dialog.GiftSendBottomSheetDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GiftSendBottomSheetDialog from ActivityModule. The constructor is private, so instances
 * come only through create().
 */
public final class ActivityModule_ProvideGiftSendBottomSheetDialogFactory implements Factory<GiftSendBottomSheetDialog> {
  private final ActivityModule module;

  private ActivityModule_ProvideGiftSendBottomSheetDialogFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GiftSendBottomSheetDialog get() {
    return provideGiftSendBottomSheetDialog(module);
  }

  public static ActivityModule_ProvideGiftSendBottomSheetDialogFactory create(ActivityModule module) {
    return new ActivityModule_ProvideGiftSendBottomSheetDialogFactory(module);
  }

  public static GiftSendBottomSheetDialog provideGiftSendBottomSheetDialog(ActivityModule instance) {
    // A null from the module triggers a NullPointerException here instead of an injected null
    // dialog.
    return Preconditions.checkNotNullFromProvides(instance.provideGiftSendBottomSheetDialog());
  }
}
