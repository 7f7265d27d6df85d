/*
 * Bridges native code to the Google Mobile Ads SDK for interstitial and rewarded video ads. Native
 * code is expected to call setup once, which builds the AdRequest shared by every later load.
 * After that it calls the load methods, plus show for rewarded video. Each SDK event is reported
 * back through a static, argument-less native callback. Three flags guard the flow: loads are
 * ignored until setup has finished, a new interstitial is refused while one is active, and a new
 * rewarded load is refused while one is in flight. Activity pause and resume are forwarded to
 * VunglePub.
 */
import android.os.Bundle;
import android.util.Log;

import com.absolutist.viewer.ActivityListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ideaworks3d.marmalade.LoaderAPI;
import com.vungle.publisher.VunglePub;

class s3eAbsGoogleMobileAds extends ActivityListener
{
    private static final String             LOG_TAG = "s3eAbsGoogleMobileAds";
    /**
     * Static handle to the listener instance; it stays null until onActivityCreate runs.
     */
    public static s3eAbsGoogleMobileAds     m_Activity = null;

    private InterstitialAd                  mInterstitialAd = null;
    private RewardedVideoAd                 mRewardedVideoAd = null;
    private AdRequest                       mAdRequest = null;
    /**
     * Set only at the end of setup, so a true value means mAdRequest has already been built.
     */
    private boolean                         mSetupDone = false;
    /**
     * True from the start of an interstitial load until it fails to load, is closed, or leaves the
     * application.
     */
    private boolean                         mIsAdActivity = false;
    private boolean                         mIsRewardedVideoLoading = false;

    /**
     * Fetched when the listener is constructed; only its pause and resume hooks are driven from
     * here.
     */
    final VunglePub vunglePub = VunglePub.getInstance();

    @Override
    public void onActivityCreate(Bundle savedInstanceState)
    {
        Log.d(LOG_TAG, "onActivityCreate" );
        m_Activity = this;

        // The SDK is initialized here, before setup and any load, using the loader's current
        // activity.
        MobileAds.initialize(LoaderAPI.getActivity(), "ca-app-pub-0000000000000000~0000000000");
    }

    @Override
    public void onActivityStart()
    {
        Log.d(LOG_TAG, "onActivityStart" );
    }

    @Override
    public void onActivityPause()
    {
        Log.d(LOG_TAG, "onActivityPause" );
        vunglePub.onPause();
    }

    @Override
    public void onActivityResume()
    {
        Log.d(LOG_TAG, "onActivityResume" );
        vunglePub.onResume();
    }

    @Override
    public void onActivityWillDestroy()
    {
        Log.d(LOG_TAG, "onActivityWillDestroy" );
    }

    @Override
    public void onActivityStop()
    {
        Log.d(LOG_TAG, "onActivityStop" );
    }

    /**
     * Only the first testDevicesCount entries are read, so that count must not exceed
     * testDeviceIDs.length. For example, a count of 2 registers the emulator plus two IDs, three
     * test devices in all. Calling setup again replaces mAdRequest for all later loads.
     */
    public void s3eAbsGoogleMobileAdsSetup(String[] testDeviceIDs, int testDevicesCount) {
        Log.d(LOG_TAG, "s3eAbsGoogleMobileAdsSetup start");

        AppLovinSdk.initializeSdk(LoaderAPI.getActivity());

        AdRequest.Builder builder = new AdRequest.Builder();
        // The emulator is always added as a test device, even when testDevicesCount is zero.
        builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        for (int i = 0; i < testDevicesCount; i++) {
            Log.d(LOG_TAG, "test device id: " + testDeviceIDs[i]);
            builder.addTestDevice(testDeviceIDs[i]);
        }

        Bundle extras = new Bundle();
        // These extras are attached only for the AdMobAdapter network and go into the one shared
        // request.
        extras.putBoolean("_noRefresh", true);
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        mAdRequest = builder.build();

        Log.d(LOG_TAG, "s3eAbsGoogleMobileAdsSetup done");

        // Set last, so a load can never see a null mAdRequest through this path.
        mSetupDone = true;
    }
    
    public void s3eAbsGoogleMobileAdsLoadAd(String unitID) {

        Log.d(LOG_TAG, "s3eAbsGoogleMobileAdsLoadAd: unitId = " + unitID);

        // A load requested while another interstitial is active, or before setup, is silently
        // dropped with no native callback.
        if (mSetupDone && mIsAdActivity == false)
        {
            // Raised before the load starts, so repeated calls during loading or display are
            // ignored.
            mIsAdActivity = true;

            // A new InterstitialAd and listener are created for each accepted load.
            mInterstitialAd = new InterstitialAd(LoaderAPI.getActivity());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(LOG_TAG, "onAdLoaded");
                    // Native code is told the ad loaded before it is shown; the interstitial is
                    // then displayed right away rather than waiting for a show call.
                    native_AD_LOADED_CALLBACK();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d(LOG_TAG, "onAdFailedToLoad: errorCode = " + errorCode);
                    native_AD_FAILED_TO_LOAD_CALLBACK();
                    // Clearing the flag here lets native code request another interstitial after a
                    // failure.
                    mIsAdActivity = false;
                }

                @Override
                public void onAdOpened() {
                    Log.d(LOG_TAG, "onAdOpened");
                    native_AD_OPENED_CALLBACK();
                }

                @Override
                public void onAdClosed() {
                    Log.d(LOG_TAG, "onAdClosed");
                    native_AD_CLOSED_CALLBACK();
                    mIsAdActivity = false;
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d(LOG_TAG, "onAdLeftApplication");
                    native_AD_LEFT_APPLICATION_CALLBACK();
                    mIsAdActivity = false;
                }
            });

            // The unit ID is set for each load, so successive loads can target different units.
            mInterstitialAd.setAdUnitId(unitID);
            mInterstitialAd.loadAd(mAdRequest);
        }
    }

    public void s3eAbsGoogleMobileLoadRewardedVideoAd(String unitID) {

        // Calls made before setup finishes, or while a rewarded load is in flight, are ignored; the
        // in-flight flag clears only on loaded or failed-to-load.
        if (mSetupDone && mIsRewardedVideoLoading == false)
        {
            Log.d(LOG_TAG, "s3eAbsGoogleMobileLoadRewardedVideoAd: try to load");

            mIsRewardedVideoLoading = true;

            // A fresh listener is installed on every accepted load and replaces the earlier one.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(LoaderAPI.getActivity());

            // This check only logs the result and does not change the flow.
            if (mAdRequest.isTestDevice(LoaderAPI.getActivity())) {
                Log.d(LOG_TAG, "isTestDevice true");
            } else {
                Log.d(LOG_TAG, "isTestDevice false");
            }

            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLeftApplication() {
                    Log.d(LOG_TAG, "onRewardedVideoAdLeftApplication");
                    native_REWARDED_VIDEO_AD_LEFT_APPLICATION_CALLBACK();
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    Log.d(LOG_TAG, "onRewardedVideoAdClosed");
                    native_REWARDED_VIDEO_AD_CLOSED_CALLBACK();
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    // Cleared before the native callback, so a reload requested during that
                    // callback passes the guard.
                    mIsRewardedVideoLoading = false;
                    Log.d(LOG_TAG, "onRewardedVideoAdFailedToLoad: errorCode = " + errorCode );
                    native_REWARDED_VIDEO_AD_FAILED_TO_LOAD_CALLBACK();
                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    // Loaded also clears the in-flight flag, so a second load can start even while
                    // a loaded video has not been shown.
                    mIsRewardedVideoLoading = false;
                    Log.d(LOG_TAG, "onRewardedVideoAdLoaded");
                    native_REWARDED_VIDEO_AD_LOADED_CALLBACK();
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    Log.d(LOG_TAG, "onRewardedVideoAdOpened");
                    native_REWARDED_VIDEO_AD_OPENED_CALLBACK();
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    Log.d(LOG_TAG, "onRewarded! currency: " + rewardItem.getType() + "  amount: " +
                            rewardItem.getAmount());
                    // Only the event reaches native code; the reward type and amount are logged
                    // here and not passed on.
                    native_REWARDED_CALLBACK();
                }

                @Override
                public void onRewardedVideoStarted() {
                    Log.d(LOG_TAG, "onRewardedVideoStarted");
                    native_REWARDED_VIDEO_STARTED_CALLBACK();
                }
            });

            // For rewarded video the unit ID goes into loadAd, together with the shared request.
            mRewardedVideoAd.loadAd(unitID, mAdRequest);

            Log.d(LOG_TAG, "s3eAbsGoogleMobileLoadRewardedVideoAd: should load");
        }
    }

    /**
     * Does not check mSetupDone. If no rewarded load has ever run, or the last one has not
     * finished loading, native code gets the failed-to-show callback instead.
     */
    public void s3eAbsGoogleMobileShowRewardedVideoAd() {
        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            Log.d(LOG_TAG, "s3eAbsGoogleMobileShowRewardedVideoAd: video is no loaded.");
            native_REWARDED_VIDEO_FAILED_TO_SHOW_CALLBACK();
        }
    }


    /**
     * These methods are implemented on the native side. None takes arguments, so interstitial
     * error codes are visible only in the log.
     */
    public static native void native_AD_LOADED_CALLBACK();
    public static native void native_AD_FAILED_TO_LOAD_CALLBACK();
    public static native void native_AD_OPENED_CALLBACK();
    public static native void native_AD_CLOSED_CALLBACK();
    public static native void native_AD_LEFT_APPLICATION_CALLBACK();

    /**
     * Rewarded video events; the failed-to-show callback is raised from the show method rather
     * than by the SDK.
     */
    public static native void native_REWARDED_VIDEO_AD_LOADED_CALLBACK();
    public static native void native_REWARDED_VIDEO_AD_FAILED_TO_LOAD_CALLBACK();
    public static native void native_REWARDED_VIDEO_AD_OPENED_CALLBACK();
    public static native void native_REWARDED_VIDEO_AD_CLOSED_CALLBACK();
    public static native void native_REWARDED_VIDEO_AD_LEFT_APPLICATION_CALLBACK();
    public static native void native_REWARDED_VIDEO_FAILED_TO_SHOW_CALLBACK();

    public static native void native_REWARDED_CALLBACK();
    public static native void native_REWARDED_VIDEO_STARTED_CALLBACK();
}
