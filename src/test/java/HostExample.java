/*
 * Drives the ads extension the way the host viewer would: lifecycle calls from create to destroy,
 * with the native side's setup, load and show calls made in between. Logs go to standard output,
 * and the loader gets a Robolectric activity before anything else runs. Each load is followed by
 * idling the main looper, so its posted result arrives before the next call. The recorded native
 * callbacks are printed at the end.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.ideaworks3d.marmalade.LoaderAPI;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Does the host's part: the viewer's lifecycle calls and the native side's calls, in order. */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
    @Test
    public void run()
    {
        ShadowLog.stream = System.out;
        LoaderAPI.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        NativeSide.reset();

        s3eAbsGoogleMobileAds viewerListener = new s3eAbsGoogleMobileAds();
        viewerListener.onActivityCreate(null);
        viewerListener.onActivityStart();
        viewerListener.onActivityResume();

        // The ad calls go through the static m_Activity; the test class asserts that it is the
        // very instance whose onActivityCreate ran.
        s3eAbsGoogleMobileAds ads = s3eAbsGoogleMobileAds.m_Activity;
        // Count 2 takes both ids; the test class shows that only the first count entries are used.
        ads.s3eAbsGoogleMobileAdsSetup(new String[] {"TEST-DEVICE-1", "TEST-DEVICE-2"}, 2);
        // With nothing loaded yet, the test class expects this show to report
        // REWARDED_VIDEO_FAILED_TO_SHOW.
        ads.s3eAbsGoogleMobileShowRewardedVideoAd();
        ads.s3eAbsGoogleMobileAdsLoadAd("interstitial-unit");
        shadowOf(Looper.getMainLooper()).idle();
        ads.s3eAbsGoogleMobileLoadRewardedVideoAd("rewarded-unit");
        shadowOf(Looper.getMainLooper()).idle();
        ads.s3eAbsGoogleMobileShowRewardedVideoAd();

        viewerListener.onActivityPause();
        viewerListener.onActivityStop();
        viewerListener.onActivityWillDestroy();

        System.out.println("Native side received: " + NativeSide.received);
    }
}
