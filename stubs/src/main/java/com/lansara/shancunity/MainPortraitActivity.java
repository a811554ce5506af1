/*
 * Stand-in for the Unity player's main activity (a host engine, not rebuilt): a plain Activity.
 * Splash starts it after the open-app ad, and the ad classes show banners and the float ball on it.
 */
package com.lansara.shancunity;

import android.app.Activity;

public class MainPortraitActivity extends Activity {
}
