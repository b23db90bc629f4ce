package com.caltalia.kundlihindime2018;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppListServer;

/**
 * The start (mvn -B -q test-compile exec:exec): runs the app under Robolectric, its host here. It
 * starts the stub app list server on the sample catalogue, starts the launcher activity that the
 * manifest names, as Android would, and prints the names that its app grid shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        JUnitCore.main(StartApp.class.getName());
    }

    @Test
    public void start() throws Exception {
        AppListServer server = new AppListServer(StartActivityTest.CATALOGUE, StartActivityTest.LIST_PATH);
        StartActivity activity = StartActivityTest.launch(RuntimeEnvironment.getApplication());
        System.out.println("The start screen's app grid:");
        for (String name : StartActivityTest.gridNames(activity)) {
            System.out.println("  " + name);
        }
        server.stop();
    }
}
