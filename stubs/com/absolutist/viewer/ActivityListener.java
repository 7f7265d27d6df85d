// Stand-in for the host viewer's base class: the viewer calls these as its activity's lifecycle runs.
package com.absolutist.viewer;

import android.os.Bundle;

public class ActivityListener
{
    public void onActivityCreate(Bundle savedInstanceState) {}
    public void onActivityStart() {}
    public void onActivityPause() {}
    public void onActivityResume() {}
    public void onActivityWillDestroy() {}
    public void onActivityStop() {}
}
