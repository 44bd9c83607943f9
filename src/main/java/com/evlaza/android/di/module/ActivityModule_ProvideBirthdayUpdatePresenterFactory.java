/*
 * Bridges one ActivityModule method to Dagger's Factory contract: get() obtains a
 * BirthdayUpdatePresenter from presenterProvider, passes it to the module and returns the module's
 * non-null result under the MVP presenter type. Results are not cached, so each get() goes through
 * the provider and the module again.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies BirthdayUpdateMvpPresenter<BirthdayUpdateMvpView> from ActivityModule, built from the
 * BirthdayUpdatePresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideBirthdayUpdatePresenterFactory implements Factory<BirthdayUpdateMvpPresenter<BirthdayUpdateMvpView>> {
  /**
   * The same module instance is reused by every get(), sharing whatever state it holds.
   */
  private final ActivityModule module;

  private final Provider<BirthdayUpdatePresenter<BirthdayUpdateMvpView>> presenterProvider;

  private ActivityModule_ProvideBirthdayUpdatePresenterFactory(ActivityModule module, Provider<BirthdayUpdatePresenter<BirthdayUpdateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BirthdayUpdateMvpPresenter<BirthdayUpdateMvpView> get() {
    // Because the provider call is an argument, it runs first; an exception there skips the module
    // method.
    return provideBirthdayUpdatePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideBirthdayUpdatePresenterFactory create(ActivityModule module, Provider<BirthdayUpdatePresenter<BirthdayUpdateMvpView>> presenterProvider) {
    // The only way to build this factory, as the constructor is private; building it does not call
    // the module or the provider.
    return new ActivityModule_ProvideBirthdayUpdatePresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static BirthdayUpdateMvpPresenter<BirthdayUpdateMvpView> provideBirthdayUpdatePresenter(ActivityModule instance, BirthdayUpdatePresenter<BirthdayUpdateMvpView> presenterProvider) {
    // presenterProvider here is the presenter itself, not a Provider; null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBirthdayUpdatePresenter(presenterProvider));
  }
}
