/*
 * Checks the app's start under Robolectric: building the activity runs the Application's onCreate
 * first, so the asserts below can read the singleton instance, its app info and the asset reader.
 */
package com.evlanix.carbycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric creates the Application from the manifest and launches the Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class CarByCarActivityTest
{
    @BeforeClass
    public static void showLog()
    {
        // Sends Robolectric's android.util.Log output to stdout, so the log line from each start
        // step shows in the test output.
        ShadowLog.stream = System.out;
    }

    @Test
    public void startsAndOpensLaunchScreen()
    {
        // setup() runs create, start and resume, and TiApplication.getInstance stays null until
        // the Application's onCreate has run.
        Robolectric.buildActivity(CarByCarActivity.class).setup();

        assertTrue(RuntimeEnvironment.getApplication() instanceof CarByCarApplication);
        assertTrue(TiApplication.getInstance().getAppInfo() instanceof CarByCarAppInfo);
        assertEquals("production", TiApplication.getInstance().getAppInfo().getDeployType());
        // readAsset returns null when no asset crypt is set, so this line throws a
        // NullPointerException instead of failing an assertion.
        assertEquals(3536, KrollAssetHelper.readAsset("app.js").length());
    }
}
