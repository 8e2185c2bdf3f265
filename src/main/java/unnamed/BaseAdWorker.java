/*
 * Provides the shared part of an ad worker. Subclasses supply loadAd and doShow. load first
 * records the load with the AdLoadCounter singleton and only then starts loadAd. The
 * PositionConfigItem supplies positionId from its adId, the position type from adPositionType and
 * bidding mode from its bidding flag. On failure, subclasses can call loadFailStat or
 * showFailStat, which log an error and count a key built from the source type, and loadNext, which
 * passes the source type to the listener's onAdFailed. destroy clears the listener, so a later
 * loadNext reaches nobody.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoadCounter;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.global.AdSourceType;

/** Loads and shows one ad position from one source; each load is counted by AdLoadCounter. */
public abstract class BaseAdWorker implements AdLoader {
    protected static final String AD_LOG_TAG = "ad";

    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final String positionId;
    protected final String bidToken;
    protected IAdListener adListener;

    public BaseAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener listener, AdWorkerParams adWorkerParams, String bidToken) {
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.positionId = positionConfigItem.adId;
        this.bidToken = bidToken;
        this.adListener = listener;
    }

    protected abstract AdSourceType getAdSourceType();

    protected abstract boolean isVideo();

    protected abstract void loadAd();

    protected abstract void doShow(Activity activity);

    @Override
    public int getPositionType() {
        return positionConfigItem.adPositionType;
    }

    @Override
    public AdSource getSource() {
        return source;
    }

    protected boolean isBiddingMode() {
        return positionConfigItem.bidding;
    }

    /**
     * The reward callback user id is the cdid that AdCore holds. It is null until setCdid has
     * given it a value.
     */
    protected String makeRewardCallbackUserid() {
        return AdCore.getParams().getCdid();
    }

    public void load() {
        // Counting comes before loadAd, so a load that fails at once is still counted.
        AdLoadCounter.getInstance().recordLoad(this);
        loadAd();
    }

    public void show(Activity activity) {
        doShow(activity);
    }

    /** Tells the caller that this source failed, so that it moves to its next source. */
    protected void loadNext() {
        if (adListener != null) {
            adListener.onAdFailed(source.getSourceType());
        }
    }

    protected void loadFailStat(String msg) {
        Logger.error(AD_LOG_TAG, msg);
        // For a source whose type is sigmob, the key is sigmob_load_fail.
        AdLoadCounter.getInstance().recordKey(source.getSourceType() + "_load_fail");
    }

    protected void showFailStat(String msg) {
        Logger.error(AD_LOG_TAG, msg);
        AdLoadCounter.getInstance().recordKey(source.getSourceType() + "_show_fail");
    }

    public void destroy() {
        adListener = null;
    }
}
