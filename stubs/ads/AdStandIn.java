// Stand-in for the ad SDK (banner, interstitial and reward ads), which is not rebuilt here: it
// only logs what it would show, and a reward ad finishes at once.
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public final class AdStandIn {
    public static final String TAG = "AdStandIn";

    public static void showBanner(ViewGroup container) {
        Log.i(TAG, "banner");
    }

    public static void showInterstitial(Activity activity) {
        Log.i(TAG, "interstitial");
    }

    public static void showReward(Activity activity, Runnable onRewarded) {
        Log.i(TAG, "reward");
        onRewarded.run();
    }
}
