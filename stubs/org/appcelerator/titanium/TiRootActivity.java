/*
 * Stand-in for the Titanium SDK's TiRootActivity: the launch screen. When created, it has the app
 * verify its modules and reads the first script, app.js; it runs no script and draws nothing.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import org.appcelerator.kroll.util.KrollAssetHelper;

public class TiRootActivity extends Activity
{
    private static final String TAG = "TiRootActivity";

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((TiApplication) getApplication()).verifyCustomModules(this);
        String script = KrollAssetHelper.readAsset("app.js");
        if (script == null)
            Log.e(TAG, "app.js not found");
        else Log.i(TAG, "Read app.js: " + script.length() + " characters");
    }
}
