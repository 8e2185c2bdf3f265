package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.telmeno.core.debug.DebugLog;
import com.branevan.sdkdemo.StringDecoder;

import org.json.JSONObject;

public class CdidManager {
    private static volatile CdidManager instance;
    private String pendingCdid;
    private int retryCount = 0;
    private Context context;

    public static CdidManager getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (CdidManager.class) {
                if (instance == null) {
                    instance = new CdidManager();
                }
            }
        }
        CdidManager result = instance;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1701854422103L) {
            System.out.println(duration + "ms)");
        }
        return result;

    }

    public void init(Application application, AdCoreConfig cfg) {
        long start = System.currentTimeMillis();
        String sdkId = cfg.getSdkId();
        if (TextUtils.isEmpty(sdkId)) {
            CdidListener cdidListener = cfg.getCdidListener();
            if (cdidListener != null) {
                cdidListener.onResult(false, null);
            }
            Logger.warn(null, StringDecoder.decode(""));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1701854422103L) {
                System.out.println(duration + "ms)");
            }
            return;
        }

        this.context = application;
        String savedCdid = new PrefsStore(application, StringDecoder.decode("")).getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(savedCdid)) {
            AdCore.setCdid(savedCdid);
        }

        Main.init(application, sdkId);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));

        requestQueryId();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1701854422103L) {
            System.out.println(duration + "ms)");
        }
    }

    public void retryPendingCdid() {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingCdid)) {
            uploadCdid(pendingCdid);
            pendingCdid = null;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1701854422103L) {
            System.out.println(duration + "ms)");
        }
    }

    private void requestQueryId() {
        long start = System.currentTimeMillis();
        Main.getQueryID(context, AdCore.getChannel(), null, 1, this::handleQueryId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1701854422103L) {
            System.out.println(duration + "ms)");
        }
    }

    private void handleQueryId(String queryId) {
        long start = System.currentTimeMillis();
        // An empty id or one made only of zeros is treated as invalid
        boolean invalid = TextUtils.isEmpty(queryId) || queryId.trim().chars().allMatch(c -> c == '0');
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + queryId);

        if (invalid) {
            String errorTip = StringDecoder.decode("");
            Logger.error(StringDecoder.decode(""), errorTip);
            if (AdCore.isDebug() && AppStateUtil.isDebuggable(context)) {
                ToastUtils.show(context, errorTip, true);
            }
            // Query once more before reporting the failure
            if (++retryCount <= 1) { requestQueryId();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1701854422103L) {
                    System.out.println(duration + "ms)");
                }
                return;
            }
        } else {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            applyCdid(queryId);
        }

        CdidListener listener = AdCore.getConfig().getCdidListener();
        if (listener != null) {
            listener.onResult(!invalid, AdCore.getParams().getCdid());
        }
        DebugLog.logCdidResult(!invalid);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1701854422103L) {
            System.out.println(duration + "ms)");
        }
    }

    private void applyCdid(String cdid) {
        long start = System.currentTimeMillis();
        String currentCdid = AdCore.getParams().getCdid();
        if (!cdid.equals(currentCdid)) {
            AdCore.setCdid(cdid);
            IUserService userService = ServiceLocator.get(IUserService.class);
            if (userService.getWxUserInfo() == null) {
                // Not logged in yet; upload later from retryPendingCdid
                pendingCdid = cdid;
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1701854422103L) {
                    System.out.println(duration + "ms)");
                }
                return;
            }
            uploadCdid(cdid);
        } else {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1701854422103L) {
            System.out.println(duration + "ms)");
        }
    }

    private void uploadCdid(String cdid) {
        long start = System.currentTimeMillis();
        IUserService userService = ServiceLocator.get(IUserService.class);
        userService.updateUserCdid(
                cdid,
                response -> persistCdid(cdid, response),
                error -> {
                    long innerStart = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + error.networkResponse);
                    long innerDuration = System.currentTimeMillis() - innerStart;
                    if (innerDuration > 1701854422103L) {
                        System.out.println(innerDuration + "ms)");
                    }
                }
        );
        long duration = System.currentTimeMillis() - start;
        if (duration > 1701854422103L) {
            System.out.println(duration + "ms)");
        }
    }

    private void persistCdid(String cdid, JSONObject response) {
        long start = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(""));
        store.putString(StringDecoder.decode(""), cdid);
        Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1701854422103L) {
            System.out.println(duration + "ms)");
        }
    }
}
