/*
 * Checks the ads extension against what its native side should receive: setup gating, interstitial
 * and rewarded loads, rewarded shows, and forwarding of pause and resume. Each test starts as the
 * viewer does: a fresh activity for the loader, cleared callbacks, then onActivityCreate. Load
 * results are posted to the main looper, so tests call idle() before reading NativeSide.received.
 * log() reads the android.util.Log messages, which show what the SDKs were told.
 */
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.ideaworks3d.marmalade.LoaderAPI;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class s3eAbsGoogleMobileAdsTest
{
    /**
     * Built anew before each test, so no load state carries over between tests.
     */
    private s3eAbsGoogleMobileAds ads;

    @Before
    public void createAsTheViewerDoes()
    {
        LoaderAPI.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        NativeSide.reset();
        ads = new s3eAbsGoogleMobileAds();
        ads.onActivityCreate(null);
    }

    /**
     * Runs every task posted to the main looper, which is where load results arrive; without it
     * received would stay empty.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static List<String> log()
    {
        // Messages only, in logged order; tags are dropped, so a contains() check matches a
        // message under any tag.
        return ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void lifecycleKeepsInstanceInitialisesMobileAdsAndReachesVungle()
    {
        assertSame(ads, s3eAbsGoogleMobileAds.m_Activity);
        assertTrue(log().contains("initialize: ca-app-pub-0000000000000000~0000000000"));
        ads.onActivityPause();
        ads.onActivityResume();
        // Two VunglePub entries, the pause then the resume, so creation sends Vungle nothing and
        // each call reaches it once.
        assertEquals(2, ShadowLog.getLogsForTag("VunglePub").size());
        assertEquals("onResume", ShadowLog.getLogsForTag("VunglePub").get(1).msg);
    }

    @Test
    public void loadsWaitForSetupWhichBuildsTheSharedRequest()
    {
        ads.s3eAbsGoogleMobileAdsLoadAd("unit");
        ads.s3eAbsGoogleMobileLoadRewardedVideoAd("unit");
        idle();
        // Before setup, neither load yields any callback, even after idling.
        assertEquals(asList(), NativeSide.received);

        // A count of 1 limits the ids added to the first one.
        ads.s3eAbsGoogleMobileAdsSetup(new String[] {"first", "second"}, 1);
        assertTrue(log().contains("initializeSdk"));
        assertTrue(log().contains("test device id: first"));
        assertFalse(log().contains("test device id: second"));
        ads.s3eAbsGoogleMobileAdsLoadAd("unit");
        ads.s3eAbsGoogleMobileLoadRewardedVideoAd("unit");
        assertTrue(log().contains("isTestDevice true"));
        idle();
        // The interstitial is shown as soon as it loads, so AD_OPENED and AD_CLOSED follow
        // AD_LOADED; the rewarded video only loads.
        assertEquals(asList("AD_LOADED", "AD_OPENED", "AD_CLOSED", "REWARDED_VIDEO_AD_LOADED"), NativeSide.received);
    }

    @Test
    public void interstitialShowsOnceLoadedAndHoldsItsSlotUntilDone()
    {
        ads.s3eAbsGoogleMobileAdsSetup(new String[0], 0);
        ads.s3eAbsGoogleMobileAdsLoadAd("unit");
        // The second load, made while the first is pending, adds nothing: only one loaded, opened
        // and closed trio arrives.
        ads.s3eAbsGoogleMobileAdsLoadAd("unit");
        idle();
        assertEquals(asList("AD_LOADED", "AD_OPENED", "AD_CLOSED"), NativeSide.received);

        NativeSide.received.clear();
        // An empty unit id fails the load, and the later load with a real id still goes through,
        // so a failure frees the slot.
        ads.s3eAbsGoogleMobileAdsLoadAd("");
        idle();
        ads.s3eAbsGoogleMobileAdsLoadAd("unit");
        idle();
        assertEquals(asList("AD_FAILED_TO_LOAD", "AD_LOADED", "AD_OPENED", "AD_CLOSED"), NativeSide.received);
    }

    @Test
    public void rewardedLoadIgnoresCallsWhileInFlight()
    {
        ads.s3eAbsGoogleMobileAdsSetup(new String[0], 0);
        // The failing load is still in flight, so the call right after it is ignored and only the
        // failure arrives.
        ads.s3eAbsGoogleMobileLoadRewardedVideoAd("");
        ads.s3eAbsGoogleMobileLoadRewardedVideoAd("unit");
        idle();
        // With a video already loaded, neither further call yields another callback, even after
        // idling.
        ads.s3eAbsGoogleMobileLoadRewardedVideoAd("unit");
        ads.s3eAbsGoogleMobileLoadRewardedVideoAd("unit");
        idle();
        assertEquals(asList("REWARDED_VIDEO_AD_FAILED_TO_LOAD", "REWARDED_VIDEO_AD_LOADED"), NativeSide.received);
    }

    @Test
    public void rewardedShowPlaysALoadedVideoOnly()
    {
        // Before setup there is nothing to show, so FAILED_TO_SHOW; the show right after the load
        // fails too, since its result has not run yet.
        ads.s3eAbsGoogleMobileShowRewardedVideoAd();
        ads.s3eAbsGoogleMobileAdsSetup(new String[0], 0);
        ads.s3eAbsGoogleMobileLoadRewardedVideoAd("unit");
        ads.s3eAbsGoogleMobileShowRewardedVideoAd();
        idle();
        // Only this show, after idling, finds the video loaded; it plays through opened, started,
        // rewarded and closed, in that order.
        ads.s3eAbsGoogleMobileShowRewardedVideoAd();
        assertEquals(asList("REWARDED_VIDEO_FAILED_TO_SHOW", "REWARDED_VIDEO_FAILED_TO_SHOW", "REWARDED_VIDEO_AD_LOADED",
                "REWARDED_VIDEO_AD_OPENED", "REWARDED_VIDEO_STARTED", "REWARDED", "REWARDED_VIDEO_AD_CLOSED"),
                NativeSide.received);
        // The exact message is checked, including the two spaces before "amount".
        assertTrue(log().contains("onRewarded! currency: coins  amount: 10"));
    }
}
