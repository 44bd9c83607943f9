/*
 * Fills the two injected presenters of SettingsActivity. injectMembers first sets the BaseActivity
 * presenter through BaseActivity_MembersInjector, then the activity's own SettingsMvpPresenter
 * from the second provider. The static injectMPresenter assigns the package-private field
 * directly, so that field cannot become private and this injector must stay in the same package.
 */
package com.evlaza.android.ui.activity.drawer.setting;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingsActivity_MembersInjector
    implements MembersInjector<SettingsActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider;

  private final Provider<SettingsMvpPresenter<SettingsMvpView>>
      settingsPresenterProvider;

  private SettingsActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider,
      Provider<SettingsMvpPresenter<SettingsMvpView>> settingsPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider,
      Provider<SettingsMvpPresenter<SettingsMvpView>>
          settingsPresenterProvider) {
    return new SettingsActivity_MembersInjector(
        basePresenterProvider, settingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The superclass presenter is set before the subclass one, each from its own provider's get().
    BaseActivity_MembersInjector.injectMPresenter(instance, basePresenterProvider.get());
    injectMPresenter(instance, settingsPresenterProvider.get());
  }

  public static void injectMPresenter(
      SettingsActivity instance,
      SettingsMvpPresenter<SettingsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
