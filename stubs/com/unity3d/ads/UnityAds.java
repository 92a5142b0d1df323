// Stand-in for Unity Ads (not served here): no ads; initialize, load and show are recorded, and no
// placement is ever ready.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityAds {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public static IUnityAdsListener listener;

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        calls.add("initialize " + gameId);
    }

    public static void load(String placementId) {
        calls.add("load " + placementId);
    }

    public static void show(Activity activity, String placementId) {
        calls.add("show " + placementId);
    }

    /**
     * Always false here, unlike Unity Ads, which reports whether the placement has loaded and can
     * be shown.
     */
    public static boolean isReady(String placementId) {
        return false;
    }

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }
}
