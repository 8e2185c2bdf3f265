/*
 * Carries one ad placement's fixed settings: the placement id, a position type number and whether
 * it loads in bidding mode. BaseAdWorker reads all three.
 */
package com.telmeno.core.adcore.ad.data;

public class PositionConfigBean {
    /** One placement of an ad position at a source. */
    public static class PositionConfigItem {
        public final String adId;
        public final int adPositionType;
        public final boolean bidding;

        public PositionConfigItem(String adId, int adPositionType, boolean bidding) {
            this.adId = adId;
            this.adPositionType = adPositionType;
            this.bidding = bidding;
        }
    }
}
