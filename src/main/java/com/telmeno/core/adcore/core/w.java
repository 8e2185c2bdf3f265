package com.telmeno.core.adcore.core;

import unnamed.CdidListener;

/** The SDK's config, given to its init. */
public class w {
    private final String sdkId;
    private final String channel;
    private final CdidListener cdidListener;

    public w(String sdkId, String channel, CdidListener cdidListener) {
        this.sdkId = sdkId;
        this.channel = channel;
        this.cdidListener = cdidListener;
    }

    /** The SDK id for the device-id service. */
    public String e1() {
        return sdkId;
    }

    /** Hears the device id's result. */
    public CdidListener g1() {
        return cdidListener;
    }

    public String getChannel() {
        return channel;
    }
}
