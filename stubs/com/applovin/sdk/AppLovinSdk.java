// Stand-in for the AppLovin SDK: no ad service here, so initialising only logs.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk
{
    /**
     * Only logs here, where AppLovin's SDK starts up.
     */
    public static void initializeSdk(Context context) { Log.d("AppLovinSdk", "initializeSdk"); }
}
