package com.evlaza.android;

import android.app.Activity;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the replacement server, then the app as a device starts it from its
 * launcher. Prints the texts on the first screen and writes it to target/screen.png. Its name keeps
 * it out of the test run; `-Dtest=StartApp` runs it.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(Integer.getInteger("rest.port", 0), Integer.getInteger("socket.port", 0));
    }

    @Test
    public void start() throws Exception {
        Activity screen = new AppHost().launch();
        File png = new File("target/screen.png");
        AppHost.savePng(screen, png);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        System.out.print(AppHost.screenText(screen));
        System.out.println("== screen written to " + png.getAbsolutePath() + " ==");
    }
}
