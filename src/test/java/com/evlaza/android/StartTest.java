/*
 * Checks the first launch on a fresh install: launching from the manifest's launcher, against the
 * replacement server, must end on the registration screen with a non-empty access token and secret
 * key stored.
 */
package com.evlaza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.activity.auth.register.RegisterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher activity from the manifest, on a fresh install, against the replacement
 * server.
 */
@RunWith(AppTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server once per class loader, so a server that an earlier test class started
        // is reused.
        AppHost.startServer(0, 0);
    }

    @Test
    public void freshInstallReachesRegistrationAfterTokenBootstrap() {
        Activity screen = new AppHost().launch();

        assertEquals(RegisterActivity.class, screen.getClass());
        DataManager data = ((MainApplication) RuntimeEnvironment.getApplication()).getDataManager();
        // A null or an empty value both fail the check.
        assertFalse(data.getCurrentAccessToken() == null || data.getCurrentAccessToken().isEmpty());
        assertFalse(data.getCurrentSecretKey() == null || data.getCurrentSecretKey().isEmpty());
    }
}
