package com.telmeno.core.adcore.core;

/** The caller's view of one ad. */
public interface IAdListener {
    /**
     * For one interstitial, the tests see loaded, then showed, reward and closed.
     */
    void onAdLoaded();

    /** This source failed to load; the caller moves to its next source. */
    void onAdFailed(String msg);

    void onAdShowed();

    void onAdClicked();

    void onRewardFinish();

    void onAdClosed();
}
