package com.telmeno.core.adcore.ad.source;

/** An ad network that ads are loaded from. */
public class AdSource {
    /**
     * Used as the failure message to listeners and as the prefix of fail count keys.
     */
    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
