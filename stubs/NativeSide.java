// Stand-in for the extension's native side, which lives in the Marmalade game: a Robolectric shadow
// of s3eAbsGoogleMobileAds's native callbacks that queues each callback's name in the order received.
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "s3eAbsGoogleMobileAds", isInAndroidSdk = false)
public class NativeSide
{
    public static final List<String> received = new ArrayList<>();

    /** Robolectric runs @Resetter only for generated shadow providers, so a test calls this itself. */
    public static void reset() { received.clear(); }

    @Implementation protected static void native_AD_LOADED_CALLBACK() { received.add("AD_LOADED"); }
    @Implementation protected static void native_AD_FAILED_TO_LOAD_CALLBACK() { received.add("AD_FAILED_TO_LOAD"); }
    @Implementation protected static void native_AD_OPENED_CALLBACK() { received.add("AD_OPENED"); }
    @Implementation protected static void native_AD_CLOSED_CALLBACK() { received.add("AD_CLOSED"); }
    @Implementation protected static void native_AD_LEFT_APPLICATION_CALLBACK() { received.add("AD_LEFT_APPLICATION"); }

    @Implementation protected static void native_REWARDED_VIDEO_AD_LOADED_CALLBACK() { received.add("REWARDED_VIDEO_AD_LOADED"); }
    @Implementation protected static void native_REWARDED_VIDEO_AD_FAILED_TO_LOAD_CALLBACK() { received.add("REWARDED_VIDEO_AD_FAILED_TO_LOAD"); }
    @Implementation protected static void native_REWARDED_VIDEO_AD_OPENED_CALLBACK() { received.add("REWARDED_VIDEO_AD_OPENED"); }
    @Implementation protected static void native_REWARDED_VIDEO_AD_CLOSED_CALLBACK() { received.add("REWARDED_VIDEO_AD_CLOSED"); }
    @Implementation protected static void native_REWARDED_VIDEO_AD_LEFT_APPLICATION_CALLBACK() { received.add("REWARDED_VIDEO_AD_LEFT_APPLICATION"); }
    @Implementation protected static void native_REWARDED_VIDEO_FAILED_TO_SHOW_CALLBACK() { received.add("REWARDED_VIDEO_FAILED_TO_SHOW"); }

    @Implementation protected static void native_REWARDED_CALLBACK() { received.add("REWARDED"); }
    @Implementation protected static void native_REWARDED_VIDEO_STARTED_CALLBACK() { received.add("REWARDED_VIDEO_STARTED"); }
}
