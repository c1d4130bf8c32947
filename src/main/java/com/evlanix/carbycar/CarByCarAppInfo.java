/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo. Every getter
 * returns a constant literal, so nothing is read from the TiApplication passed to the constructor
 * or from any file. The values therefore stay the same for the life of the process, whichever
 * build or device runs it.
 */
package com.evlanix.carbycar;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class CarByCarAppInfo
    implements ITiAppInfo
{

    public CarByCarAppInfo(TiApplication app)
    {
    }

    public String getDeployType()
    {
        return "production";
    }

    public String getId()
    {
        return "com.evlanix.carbycar";
    }

    public String getName()
    {
        return "Car By Car";
    }

    public String getVersion()
    {
        return "1.9";
    }

    public String getPublisher()
    {
        return "samplepublisher";
    }

    public String getUrl()
    {
        return "undefined";
    }

    public String getCopyright()
    {
        return "2017 by sampledeveloper";
    }

    public String getDescription()
    {
        return "undefined";
    }

    public String getIcon()
    {
        return "appicon.png";
    }

    /**
     * Returns true unconditionally, so analytics is reported as enabled whatever getDeployType
     * returns.
     */
    public boolean isAnalyticsEnabled()
    {
        return true;
    }

    public String getGUID()
    {
        return "YOUR_APP_GUID";
    }

    public boolean isFullscreen()
    {
        return false;
    }

    public String getBuildType()
    {
        return "";
    }

    private static final String LCAT = "AppInfo";
}
