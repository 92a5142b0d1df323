// Stand-in for Unity Ads' banners (not served here): no ads. A load hands the listener, on the main
// thread, a blank banner-sized view for the placement (the same one while the activity is the same).
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class UnityBanners {
    private static final Map<String, View> banners = new HashMap<>();
    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        View banner = banners.get(placementId);
        if (banner == null || banner.getContext() != activity) {
            banners.put(placementId, banner = new View(activity));
            // a standard banner's height, 50dp
            banner.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (50 * activity.getResources().getDisplayMetrics().density)));
        }
        View loaded = banner;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onUnityBannerLoaded(placementId, loaded);
        });
    }
}
