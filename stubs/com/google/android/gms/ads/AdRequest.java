// Stand-in for Google Mobile Ads' ad request: keeps its test devices; with no ad server here,
// network extras have nowhere to go.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class AdRequest
{
    public static final String DEVICE_ID_EMULATOR = "emulator";

    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) { this.testDevices = new ArrayList<>(testDevices); }

    /** The device here counts as the emulator. */
    public boolean isTestDevice(Context context) { return testDevices.contains(DEVICE_ID_EMULATOR); }

    public static class Builder
    {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) { testDevices.add(deviceId); return this; }

        /**
         * Drops the extras in this stub; the library keeps them on the request for that adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { return this; }

        public AdRequest build() { return new AdRequest(testDevices); }
    }
}
