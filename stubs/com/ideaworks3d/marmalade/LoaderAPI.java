// Stand-in for the Marmalade loader: gives back the activity that the host hands it.
package com.ideaworks3d.marmalade;

import android.app.Activity;

public class LoaderAPI
{
    private static Activity activity;

    public static void setActivity(Activity hostActivity) { activity = hostActivity; }

    public static Activity getActivity() { return activity; }
}
