/*
 * Implements ApplicationComponent by wiring providers from ApplicationModule factories into one
 * graph. The builder takes the required module, the implementation's constructor wires every
 * provider in dependency order, and nothing is built until a provider's get() is first called.
 * Header, request-id, API, preferences and data-manager providers are cached per component
 * instance, so the DataManager returned by getDataManager and the one injected into
 * MainApplication are the same object.
 */
package com.evlaza.android.di.component;

import android.app.Application;
import android.content.Context;

import com.evlaza.android.MainApplication;
import com.evlaza.android.MainApplication_MembersInjector;
import com.evlaza.android.data.AppDataManager;
import com.evlaza.android.data.AppDataManager_Factory;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.ApiHeader;
import com.evlaza.android.data.network.ApiHeader_Factory;
import com.evlaza.android.data.network.ApiHeader_PublicApiHeader_Factory;
import com.evlaza.android.data.network.ApiHelper;
import com.evlaza.android.data.network.AppApiHelper;
import com.evlaza.android.data.network.AppApiHelper_Factory;
import com.evlaza.android.data.network.RequestIdProvider;
import com.evlaza.android.data.prefs.AppPreferencesHelper;
import com.evlaza.android.data.prefs.AppPreferencesHelper_Factory;
import com.evlaza.android.data.prefs.PreferencesHelper;
import com.evlaza.android.di.module.ApplicationModule;
import com.evlaza.android.di.module.ApplicationModule_ProvideAnonymousUserIDFactory;
import com.evlaza.android.di.module.ApplicationModule_ProvideApiHelperFactory;
import com.evlaza.android.di.module.ApplicationModule_ProvideApiKeyFactory;
import com.evlaza.android.di.module.ApplicationModule_ProvideApplicationFactory;
import com.evlaza.android.di.module.ApplicationModule_ProvideContextFactory;
import com.evlaza.android.di.module.ApplicationModule_ProvideDataManagerFactory;
import com.evlaza.android.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import com.evlaza.android.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import com.evlaza.android.di.module.ApplicationModule_ProvideProtectedApiHeaderFactory;
import com.evlaza.android.di.module.ApplicationModule_ProvideRefreshTokenFactory;
import com.evlaza.android.di.module.ApplicationModule_ProvideRequestIdProviderFactory;
import com.evlaza.android.di.module.ApplicationModule_ProvideUserIDFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Building twice yields two components with separate caches, so each would hold its own
   * DataManager and preferences helper.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws a NullPointerException for a null module here, before
      // build() is reached.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule() was never called, since every provider
      // below needs the module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    Provider<Context> provideContextProvider;

    Provider<String> provideApiKeyProvider;

    Provider<String> provideRefreshTokenProvider;

    Provider<String> provideUserIDProvider;

    Provider<String> provideAnonymousUserIDProvider;

    Provider<ApiHeader.ProtectedApiHeader> provideProtectedApiHeaderProvider;

    Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider;

    Provider<ApiHeader> apiHeaderProvider;

    Provider<RequestIdProvider> provideRequestIdProvider;

    Provider<AppApiHelper> appApiHelperProvider;

    Provider<ApiHelper> provideApiHelperProvider;

    Provider<String> providePreferenceNameProvider;

    Provider<AppPreferencesHelper> appPreferencesHelperProvider;

    Provider<PreferencesHelper> providePreferencesHelperProvider;

    Provider<AppDataManager> appDataManagerProvider;

    Provider<DataManager> provideDataManagerProvider;

    private final ApplicationModule applicationModule;

    /**
     * Keeps the module for the direct context() and application() calls and hands it to initialize
     * for the factories.
     */
    ApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam) {
      // Each create call stores the provider references it receives, so the assignments must run
      // in this order: a provider passed as an argument has to be assigned earlier, or the factory
      // would hold null and fail on its first get().
      this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
      this.provideApiKeyProvider = ApplicationModule_ProvideApiKeyFactory.create(applicationModuleParam);
      this.provideRefreshTokenProvider = ApplicationModule_ProvideRefreshTokenFactory.create(applicationModuleParam);
      this.provideUserIDProvider = ApplicationModule_ProvideUserIDFactory.create(applicationModuleParam);
      this.provideAnonymousUserIDProvider = ApplicationModule_ProvideAnonymousUserIDFactory.create(applicationModuleParam);
      // DoubleCheck returns the first result on every later get(), so one ProtectedApiHeader
      // serves the whole component, while the plain factories above call their module method on
      // each get().
      this.provideProtectedApiHeaderProvider =
          DoubleCheck.provider(ApplicationModule_ProvideProtectedApiHeaderFactory.create(applicationModuleParam, provideApiKeyProvider, provideRefreshTokenProvider, provideUserIDProvider, provideAnonymousUserIDProvider));
      // Unscoped, so each get() makes a new PublicApiHeader; in this component only
      // apiHeaderProvider reads it.
      this.publicApiHeaderProvider = ApiHeader_PublicApiHeader_Factory.create(provideApiKeyProvider, provideUserIDProvider);
      this.apiHeaderProvider = DoubleCheck.provider(ApiHeader_Factory.create(provideProtectedApiHeaderProvider, publicApiHeaderProvider));
      this.provideRequestIdProvider = DoubleCheck.provider(ApplicationModule_ProvideRequestIdProviderFactory.create(applicationModuleParam));
      // The API helper chain ends in the cached AppApiHelper, which draws on the single ApiHeader
      // and the single RequestIdProvider.
      this.appApiHelperProvider = DoubleCheck.provider(AppApiHelper_Factory.create(apiHeaderProvider, provideRequestIdProvider));
      this.provideApiHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideApiHelperFactory.create(applicationModuleParam, appApiHelperProvider));
      this.providePreferenceNameProvider = ApplicationModule_ProvidePreferenceNameFactory.create(applicationModuleParam);
      // Preferences are backed by one AppPreferencesHelper made from the Context and the
      // preference name, then exposed as PreferencesHelper.
      this.appPreferencesHelperProvider = DoubleCheck.provider(AppPreferencesHelper_Factory.create(provideContextProvider, providePreferenceNameProvider));
      this.providePreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelperFactory.create(applicationModuleParam, appPreferencesHelperProvider));
      // AppDataManager takes the Context, ApiHelper and PreferencesHelper providers, which makes
      // it the top of this graph.
      this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(provideContextProvider, provideApiHelperProvider, providePreferencesHelperProvider));
      this.provideDataManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideDataManagerFactory.create(applicationModuleParam, appDataManagerProvider));
    }

    @Override
    public void inject(MainApplication app) {
      injectMainApplication(app);
    }

    @Override
    public Context context() {
      // Calls the module method directly on each call instead of going through
      // provideContextProvider; no result is cached here.
      return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
    }

    @Override
    public Application application() {
      return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
    }

    @Override
    public DataManager getDataManager() {
      // Returns the cached instance, the same one MainApplication receives.
      return provideDataManagerProvider.get();
    }

    private MainApplication injectMainApplication(MainApplication instance) {
      // Hands the shared DataManager to the application instance, then returns that same instance.
      MainApplication_MembersInjector.injectManager(instance, provideDataManagerProvider.get());
      return instance;
    }
  }
}
