// Stand-in for Google Mobile Ads' entry point: no ad service here, so initialising only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import java.util.HashMap;
import java.util.Map;

public class MobileAds
{
    private static final Map<Context, RewardedVideoAd> rewardedVideoAds = new HashMap<>();

    /**
     * Only logs in this stub; the library starts the SDK with this app id.
     */
    public static void initialize(Context context, String applicationId)
    {
        Log.d("MobileAds", "initialize: " + applicationId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
    {
        return rewardedVideoAds.computeIfAbsent(context, c -> new RewardedVideoAd());
    }
}
