/*
 * Declares the app's root activity; all its behaviour comes from TiRootActivity.
 */
package com.evlanix.carbycar;

import org.appcelerator.titanium.TiRootActivity;

public final class CarByCarActivity extends TiRootActivity
{
}
