package com.telmeno.core.adcore.core;

import unnamed.CdidListener;

/** The SDK's config, given to its init. */
public class AdCoreConfig {
    private final String sdkId;
    private final String channel;
    private final CdidListener cdidListener;

    /**
     * Values are stored unchecked; a null cdidListener is accepted.
     */
    public AdCoreConfig(String sdkId, String channel, CdidListener cdidListener) {
        this.sdkId = sdkId;
        this.channel = channel;
        this.cdidListener = cdidListener;
    }

    /** The SDK id for the device-id service. */
    public String getSdkId() {
        return sdkId;
    }

    /** Hears the device id's result. */
    public CdidListener getCdidListener() {
        return cdidListener;
    }

    /**
     * Returned as given; AdCore.getChannel reads it from here.
     */
    public String getChannel() {
        return channel;
    }
}
