// Stand-in for Google Mobile Ads' ad request: keeps its test devices and network extras.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest
{
    public static final String DEVICE_ID_EMULATOR = "emulator";

    private final List<String> testDevices;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder)
    {
        testDevices = new ArrayList<>(builder.testDevices);
        networkExtras = new HashMap<>(builder.networkExtras);
    }

    /** The device here counts as the emulator. */
    public boolean isTestDevice(Context context) { return testDevices.contains(DEVICE_ID_EMULATOR); }

    public static class Builder
    {
        private final List<String> testDevices = new ArrayList<>();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addTestDevice(String deviceId) { testDevices.add(deviceId); return this; }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras)
        {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() { return new AdRequest(this); }
    }
}
