package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.source.AdSource;

/** One load of an ad position from one ad source. */
public interface AdLoader {
    /**
     * The key the load counter keeps per-position counts under.
     */
    int getPositionType();

    AdSource getSource();
}
