/*
 * Singleton application graph built from ApplicationModule; its provision methods expose the
 * application Context, the Application and the shared DataManager to dependent components, and
 * inject fills MainApplication.
 */
package com.evlaza.android.di.component;

import android.app.Application;
import android.content.Context;

import com.evlaza.android.MainApplication;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.di.ApplicationContext;
import com.evlaza.android.di.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(MainApplication app);

    @ApplicationContext
    Context context();

    Application application();

    DataManager getDataManager();

}
