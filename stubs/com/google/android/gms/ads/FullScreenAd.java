// Stand-in for the Google Mobile Ads SDK (not served here): no network and no real ads.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** What the stand-in's interstitial and app-open ads share: loading and showing. */
public abstract class FullScreenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback fullScreenContentCallback;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Reports the ad shown, then dismissed, as if the user closed it at once. */
    public void show(Activity activity) {
        MAIN.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            // With no callback set, nothing at all happens here, whereas the SDK shows the ad
            // whether or not a callback is set.
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            MAIN.post(callback::onAdDismissedFullScreenContent);
        });
    }

    /** On the main looper: the ad for an ad unit id, or a LoadAdError for a blank one. */
    protected static <T> void deliver(String adUnitId, T ad, Loaded<T> loaded, Failed failed) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                failed.onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad unit id"));
            } else {
                loaded.onAdLoaded(ad);
            }
        });
    }

    protected interface Loaded<T> {
        void onAdLoaded(T ad);
    }

    protected interface Failed {
        void onAdFailedToLoad(LoadAdError error);
    }
}
