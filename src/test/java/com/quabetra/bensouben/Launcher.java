package com.quabetra.bensouben;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Starts the app under Robolectric against the stub server, as a new user would: agrees to the
 * privacy notice, cancels the survey, searches for the keyword given as -Dq and prints each row
 * of the result list. Not a test: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        StubServer stub = StubServer.start();
        MainActivity activity = AppDriver.launch(stub);
        AppDriver.click(AppDriver.shown(1), DialogInterface.BUTTON_POSITIVE);
        AppDriver.click(AppDriver.shown(0), DialogInterface.BUTTON_NEGATIVE);
        AppDriver.search(activity, stub, System.getProperty("q", ""));
        System.out.println("==== " + AppDriver.rows(activity).size() + " results ====");
        for (String row : AppDriver.rows(activity)) {
            System.out.println(row);
            System.out.println("----");
        }
    }
}
