/*
 * Stand-in for the Titanium SDK's TiApplication: the base of the app's Application. It keeps the
 * instance and the app info that the app posts, and logs each step; it runs no script.
 */
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public class TiApplication extends Application
{
    private static final String TAG = "TiApplication";
    private static TiApplication instance;

    protected ITiAppInfo appInfo;

    public static TiApplication getInstance()
    {
        return instance;
    }

    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }

    public ITiAppInfo getAppInfo()
    {
        return appInfo;
    }

    protected void postAppInfo()
    {
        Log.i(TAG, "App info posted: " + appInfo.getName() + " (" + appInfo.getId() + ") "
            + appInfo.getVersion() + ", deploy type " + appInfo.getDeployType());
    }

    protected void postOnCreate()
    {
        Log.i(TAG, "Application created");
    }

    public void verifyCustomModules(TiRootActivity rootActivity)
    {
    }
}
