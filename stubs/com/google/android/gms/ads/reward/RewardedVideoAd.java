// Stand-in for Google Mobile Ads' rewarded video: no ad server here, so a load answers on the main
// looper (failed when the unit id is empty) and show() plays the video through at once.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd
{
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener adListener) { listener = adListener; }

    public void loadAd(String unitId, AdRequest request)
    {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                listener.onRewardedVideoAdFailedToLoad(1 /* invalid request */);
            } else {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() { return loaded; }

    /**
     * Plays even with nothing loaded in this stub, unlike the library, which shows nothing until a
     * load succeeds.
     */
    public void show()
    {
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem("coins", 10));
        listener.onRewardedVideoAdClosed();
    }
}
