/*
 * Dagger-generated injector that fills both presenter fields of MainActivity from their providers
 * when the activity calls inject in onCreate.
 */
package com.evlaza.android.ui.main;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Supplies the presenter field declared in BaseActivity, which is set through
  // BaseActivity_MembersInjector.
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<MainMvpPresenter<MainMvpView>> mainPresenterProvider;

  private MainActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<MainMvpPresenter<MainMvpView>> mainPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<MainMvpPresenter<MainMvpView>> mainPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class field is filled first and then MainActivity's own mPresenter, so both are set
    // before inject returns to onCreate.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mainPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evlaza.android.ui.main.MainActivity.mPresenter")
  public static void injectMPresenter(MainActivity instance, MainMvpPresenter<MainMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
