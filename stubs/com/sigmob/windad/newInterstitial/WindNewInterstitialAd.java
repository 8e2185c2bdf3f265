/*
 * Stand-in for the Sigmob ad SDK, which can't be had here: an interstitial ad. A load succeeds for
 * a non-empty placement id and fails for an empty one; a shown ad reports shown, then closed, as if
 * the person closed it.
 */
package com.sigmob.windad.newInterstitial;

import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindNewInterstitialAd {
    private final String placementId;
    private WindNewInterstitialAdListener listener;
    private boolean ready;
    String bidToken;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        placementId = request.placementId;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports before returning; the Sigmob SDK loads over the network and reports later.
     */
    public void loadAd() {
        ready = !TextUtils.isEmpty(placementId);
        if (ready) {
            listener.onInterstitialAdLoadSuccess(placementId);
        } else {
            listener.onInterstitialAdLoadError(new WindAdError(600100, "empty placement id"), placementId);
        }
    }

    public void loadAd(String bidToken) {
        this.bidToken = bidToken;
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Map<String, String> options) {
        if (!ready) {
            listener.onInterstitialAdShowError(new WindAdError(600200, "ad not ready"), placementId);
            return;
        }
        ready = false;
        listener.onInterstitialAdShow(placementId);
        listener.onInterstitialAdClosed(placementId);
    }

    public void destroy() {
        ready = false;
    }
}
