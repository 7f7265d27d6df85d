// Stand-in for Google Mobile Ads' interstitial: no ad server here, so a load answers on the main
// looper (failed when the unit id is empty) and show() plays the ad through at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    private AdListener listener;
    private String unitId;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdListener(AdListener adListener) { listener = adListener; }

    public void setAdUnitId(String adUnitId) { unitId = adUnitId; }

    public void loadAd(AdRequest request)
    {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                listener.onAdFailedToLoad(1 /* invalid request */);
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() { return loaded; }

    /**
     * Opens and closes even with nothing loaded in this stub, unlike the library, which shows
     * nothing until a load succeeds.
     */
    public void show()
    {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
