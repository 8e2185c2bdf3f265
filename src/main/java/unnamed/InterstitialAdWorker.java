package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.branevan.sdkdemo.StringDecoder;

import java.util.HashMap;

public class InterstitialAdWorker extends BaseAdWorker {
    private WindNewInterstitialAd interstitialAd;

    public InterstitialAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener,
                                AdWorkerParams adWorkerParams, String bidToken) {
        super(context, source, positionConfigItem, listener, adWorkerParams, bidToken);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.INTERACTION;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1701854418134L) {
            long costTime = endTime - startTime;
            System.out.println(costTime + "ms)");
        }
        return result;

    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1701854418134L) {
            long costTime = endTime - startTime;
            System.out.println(costTime + "ms)");
        }
        return result;

    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        WindNewInterstitialAdRequest windNewInterstitialAdRequest = new WindNewInterstitialAdRequest(positionId, makeRewardCallbackUserid(), null);
        interstitialAd = new WindNewInterstitialAd(windNewInterstitialAdRequest);
        interstitialAd.setWindNewInterstitialAdListener(interstitialListener);
        if (isBiddingMode() && !TextUtils.isEmpty(bidToken)) {
            interstitialAd.loadAd(bidToken);
        } else {
            interstitialAd.loadAd();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1701854418134L) {
            long costTime = endTime - startTime;
            System.out.println(costTime + "ms)");
        }
    }

    private final WindNewInterstitialAdListener interstitialListener = new WindNewInterstitialAdListener() {
        @Override
        public void onInterstitialAdLoadSuccess(String s) {
            long startTime = System.currentTimeMillis();
            Logger.info(AD_LOG_TAG, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1701854418134L) {
                long costTime = endTime - startTime;
                System.out.println(costTime + "ms)");
            }
        }

        @Override
        public void onInterstitialAdPreLoadFail(String s) {
            long startTime = System.currentTimeMillis();
            Logger.info(AD_LOG_TAG, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1701854418134L) {
                long costTime = endTime - startTime;
                System.out.println(costTime + "ms)");
            }
        }

        @Override
        public void onInterstitialAdPreLoadSuccess(String s) {
            long startTime = System.currentTimeMillis();
            Logger.info(AD_LOG_TAG, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1701854418134L) {
                long costTime = endTime - startTime;
                System.out.println(costTime + "ms)");
            }
        }

        @Override
        public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
            long startTime = System.currentTimeMillis();
            loadNext();
            String errorMsg = StringDecoder.decode("");
            if (windAdError != null) {
                errorMsg = windAdError.getErrorCode() + StringDecoder.decode("") + windAdError.toString();
            }
            Logger.info(AD_LOG_TAG, StringDecoder.decode("") + errorMsg);
            loadFailStat(errorMsg);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1701854418134L) {
                long costTime = endTime - startTime;
                System.out.println(costTime + "ms)");
            }
        }

        @Override
        public void onInterstitialAdShow(String s) {
            long startTime = System.currentTimeMillis();
            Logger.info(AD_LOG_TAG, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onAdShowed();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1701854418134L) {
                long costTime = endTime - startTime;
                System.out.println(costTime + "ms)");
            }
        }

        @Override
        public void onInterstitialAdShowError(WindAdError windAdError, String s) {
            long startTime = System.currentTimeMillis();
            String errorMsg = StringDecoder.decode("");
            if (windAdError != null) {
                errorMsg = windAdError.getErrorCode() + StringDecoder.decode("") + windAdError.toString();
            }
            Logger.info(AD_LOG_TAG, StringDecoder.decode("") + errorMsg);
            showFailStat(errorMsg);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1701854418134L) {
                long costTime = endTime - startTime;
                System.out.println(costTime + "ms)");
            }
        }

        @Override
        public void onInterstitialAdClicked(String s) {
            long startTime = System.currentTimeMillis();
            Logger.info(AD_LOG_TAG, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onAdClicked();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1701854418134L) {
                long costTime = endTime - startTime;
                System.out.println(costTime + "ms)");
            }
        }

        @Override
        public void onInterstitialAdClosed(String s) {
            long startTime = System.currentTimeMillis();
            Logger.info(AD_LOG_TAG, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onRewardFinish();
                adListener.onAdClosed();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1701854418134L) {
                long costTime = endTime - startTime;
                System.out.println(costTime + "ms)");
            }
        }
    };

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.setWindNewInterstitialAdListener(interstitialListener);
                interstitialAd.show(new HashMap<>());
            }
        } catch (Exception e) {
            showFailStat(e.getMessage());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1701854418134L) {
            long costTime = endTime - startTime;
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1701854418134L) {
            long costTime = endTime - startTime;
            System.out.println(costTime + "ms)");
        }
    }
}
