/*
 * create() stores the module and a Provider of the concrete SettingsPresenter. Each get() first
 * resolves a presenter from that Provider, then passes it through the static
 * provideSettingsPresenter, where the module method hands it back as the interface type and the
 * result is null-checked. This class holds no instance, so any sharing between calls comes from
 * presenterProvider or the module.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.setting.SettingsMvpPresenter;
import com.evlaza.android.ui.activity.drawer.setting.SettingsMvpView;
import com.evlaza.android.ui.activity.drawer.setting.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SettingsMvpPresenter<SettingsMvpView> from ActivityModule, built from the
 * SettingsPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideSettingsPresenterFactory implements Factory<SettingsMvpPresenter<SettingsMvpView>> {
  private final ActivityModule module;

  /**
   * Asked anew on every get(); the factory keeps no presenter of its own.
   */
  private final Provider<SettingsPresenter<SettingsMvpView>> presenterProvider;

  private ActivityModule_ProvideSettingsPresenterFactory(ActivityModule module, Provider<SettingsPresenter<SettingsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsMvpPresenter<SettingsMvpView> get() {
    return provideSettingsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSettingsPresenterFactory create(ActivityModule module, Provider<SettingsPresenter<SettingsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSettingsPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static SettingsMvpPresenter<SettingsMvpView> provideSettingsPresenter(ActivityModule instance, SettingsPresenter<SettingsMvpView> presenterProvider) {
    // Code that already holds a presenter can call this static method directly; the
    // presenterProvider parameter is a resolved presenter, not a Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsPresenter(presenterProvider));
  }
}
