// Stand-in for Vungle's publisher SDK: no ad service here, so pause and resume only log.
package com.vungle.publisher;

import android.util.Log;

public class VunglePub
{
    private static final VunglePub instance = new VunglePub();

    public static VunglePub getInstance() { return instance; }

    public void onPause() { Log.d("VunglePub", "onPause"); }

    public void onResume() { Log.d("VunglePub", "onResume"); }
}
