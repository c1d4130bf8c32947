/*
 * Starts the Titanium application. After the base TiApplication setup, it installs fixed app
 * metadata and an asset crypt handler, builds a V8 runtime with four external modules, and starts
 * the Kroll runtime on it. Module bootstrap classes and onAppCreate hooks are found by reflection,
 * so each is looked up by class name at startup. Any failure is logged and rethrown as a
 * RuntimeException, which stops onCreate. Modules are added to the runtime before
 * KrollRuntime.init, and the hooks and module metadata registration run only after postOnCreate.
 */
package com.evlanix.carbycar;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class CarByCarApplication extends TiApplication
{
    private static final String TAG = "CarByCarApplication";

    public void onCreate()
    {
        super.onCreate();
        // appInfo is assigned before postAppInfo so that call sees this app's fixed metadata.
        appInfo = new CarByCarAppInfo(this);
        postAppInfo();
        // Registered before the runtime exists, so any asset read during runtime start goes
        // through this AssetCryptImpl instance.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        V8Runtime v8Runtime = new V8Runtime();
        try
        {
            // Class.forName resolves the bootstrap by name. A missing class throws
            // ClassNotFoundException, which is checked and so ends up wrapped below.
            v8Runtime.addExternalModule("org.iotashan.TiTouchImageView", (Class)Class.forName("org.iotashan.TiTouchImageView.TiTouchImageViewBootstrap"));
        }
        catch (Throwable t)
        {
            Log.e(TAG, "Failed to add external module: org.iotashan.TiTouchImageView.TiTouchImageViewBootstrap");
            // Unchecked exceptions pass through unchanged. Checked exceptions and Errors such as
            // NoClassDefFoundError are wrapped, so onCreate fails with a RuntimeException either
            // way.
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            else throw new RuntimeException(t);
        }
        try
        {
            v8Runtime.addExternalModule("ti.map", (Class)Class.forName("ti.map.MapBootstrap"));
        }
        catch (Throwable t)
        {
            Log.e(TAG, "Failed to add external module: ti.map.MapBootstrap");
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            else throw new RuntimeException(t);
        }
        try
        {
            v8Runtime.addExternalModule("ti.animation", (Class)Class.forName("ti.animation.TiAnimationBootstrap"));
        }
        catch (Throwable t)
        {
            Log.e(TAG, "Failed to add external module: ti.animation.TiAnimationBootstrap");
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            else throw new RuntimeException(t);
        }
        try
        {
            v8Runtime.addExternalModule("ti.playservices", (Class)Class.forName("ti.playservices.PlayServicesBootstrap"));
        }
        catch (Throwable t)
        {
            Log.e(TAG, "Failed to add external module: ti.playservices.PlayServicesBootstrap");
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            else throw new RuntimeException(t);
        }
        // Hands the runtime to Kroll only after all four modules are added; postOnCreate then
        // finishes base startup.
        KrollRuntime.init(this, v8Runtime);
        postOnCreate();
        try
        {
            Class<?> moduleClass = Class.forName("org.iotashan.TiTouchImageView.TiTouchImageViewModule");
            Method onAppCreateMethod = moduleClass.getMethod("onAppCreate", TiApplication.class);
            // The null receiver means onAppCreate is called as a static method, with this
            // application as its only argument.
            onAppCreateMethod.invoke(null, this);
        }
        catch (Throwable t)
        {
            Log.e(TAG, "Error invoking: org.iotashan.TiTouchImageView.TiTouchImageViewModule.onAppCreate()");
            // Reflection wraps anything the hook throws in an InvocationTargetException.
            // Unwrapping rethrows the hook's own exception, so an IllegalStateException thrown by
            // onAppCreate surfaces as itself.
            if (t instanceof InvocationTargetException && t.getCause() != null)
                t = t.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            else throw new RuntimeException(t);
        }

        // Records each module's descriptive metadata with KrollModule. Unlike the touch-image and
        // animation modules, the map and play-services modules get no onAppCreate call here.
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("titouchimageview", "org.iotashan.TiTouchImageView", "773f5121-35cb-47cc-9081-6d0f84bf1606", "2.0.0", "TiTouchImageView", "Alex Sample", "MIT", "Copyright (c) 2014 by Alex Sample"));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "4.3.1", "External version of Map module to support new Google Map v2 sdk", "Appcelerator", "Apache Public License v2", "Copyright (c) 2013-present by Axway, Inc."));
        try
        {
            // This is the same reflective static hook as above, for the animation module; it runs
            // after the touch-image and map metadata are recorded.
            Class<?> moduleClass = Class.forName("ti.animation.TiAnimationModule");
            Method onAppCreateMethod = moduleClass.getMethod("onAppCreate", TiApplication.class);
            onAppCreateMethod.invoke(null, this);
        }
        catch (Throwable t)
        {
            Log.e(TAG, "Error invoking: ti.animation.TiAnimationModule.onAppCreate()");
            if (t instanceof InvocationTargetException && t.getCause() != null)
                t = t.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            else throw new RuntimeException(t);
        }

        KrollModule.addCustomModuleInfo(new KrollModuleInfo("ti.animation", "ti.animation", "0af214dd-5fa0-4cc7-b8c3-268fb78a03d5", "2.0.0", "ti.animation", "Robin Example", "Apache 2.0", "Copyright (c) 2016-present by Robin Example"));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "11.8.0", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-present by Axway Appcelerator"));
    }

    public void verifyCustomModules(TiRootActivity rootActivity)
    {
    }
}
