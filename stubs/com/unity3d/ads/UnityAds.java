/*
 * Stand-in for Unity Ads (an ad service: a plain stand-in, no real ads). initialize makes ready
 * the placements that isReady was asked about and reports each through onUnityAdsReady, on the
 * main thread after the call returns; show reports start, then finish COMPLETED, and the
 * placement is no longer ready.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { INVALID_ARGUMENT }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static synchronized boolean isReady(String placementId) {
        if (ready.contains(placementId)) {
            return true;
        }
        asked.add(placementId);
        return false;
    }

    public static synchronized void initialize(Activity activity, final String gameId,
                                               final IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        final Set<String> placements = new LinkedHashSet<>(asked);
        if (!gameId.isEmpty()) {
            ready.addAll(placements);
            asked.clear();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId.isEmpty()) {
                    unityAdsListener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Empty game id");
                    return;
                }
                for (String placement : placements) {
                    unityAdsListener.onUnityAdsReady(placement);
                }
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        IUnityAdsListener current;
        synchronized (UnityAds.class) {
            if (!ready.remove(placementId)) {
                return;
            }
            current = listener;
        }
        current.onUnityAdsStart(placementId);
        current.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
