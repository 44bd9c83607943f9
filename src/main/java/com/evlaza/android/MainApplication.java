package com.evlaza.android;

import android.app.Application;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.di.component.ApplicationComponent;
import com.evlaza.android.di.component.DaggerApplicationComponent;
import com.evlaza.android.di.module.ApplicationModule;
import com.evlaza.android.service.socket.SocketManager;

import javax.inject.Inject;

/**
 * Owns the application component. Every activity component is built on top of it, so the
 * DataManager and the other singletons are shared by the whole process.
 */
public class MainApplication extends Application {

    /**
     * Set by MainApplication_MembersInjector; the same instance the component hands out.
     */
    @Inject
    DataManager manager;

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is built before anything else runs, because activities ask for it in
        // their onCreate.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    public DataManager getDataManager() {
        return manager;
    }

    /**
     * The socket is one per process, so every screen gets the same manager and its connection.
     */
    public SocketManager getSocketManager() {
        return SocketManager.getInstance();
    }
}
