package com.evlanix.carbycar;

import static org.junit.Assert.assertNull;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * readAsset through the asset crypt that the app sets at start.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
    @Test
    public void pathDifferingInCaseGivesNull()
    {
        assertNull(KrollAssetHelper.readAsset("App.js"));
    }
}
