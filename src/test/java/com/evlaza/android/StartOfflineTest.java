package com.evlaza.android;

import static org.junit.Assert.assertEquals;

import com.evlaza.android.ui.activity.auth.register.RegisterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.ServerSocket;

/**
 * The start with the server out of reach: every call ends in a network error, and the splash
 * still hands on to the next screen.
 */
@RunWith(AppTestRunner.class)
public class StartOfflineTest {

    @BeforeClass
    public static void pointAtAClosedPort() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("evlaza.api.url", "http://127.0.0.1:" + port + "/backend/v3/start/");
    }

    @Test
    public void unreachableServerStillLeavesTheSplash() {
        assertEquals(RegisterActivity.class, new AppHost().launch().getClass());
    }
}
