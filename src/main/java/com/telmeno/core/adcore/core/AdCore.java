package com.telmeno.core.adcore.core;

import android.app.Application;

import com.telmeno.core.BuildInfo;

import unnamed.CdidManager;

/** The SDK's global state, and its init. */
public class AdCore {
    private static Application application;
    private static AdCoreConfig config;
    /**
     * Created once and never replaced; setCdid changes its cdid in place, so held references see
     * the update.
     */
    private static final Params params = new Params();

    /** The SDK's start: keeps the application and the config, and asks for the device id. */
    public static void init(Application app, AdCoreConfig cfg) {
        application = app;
        config = cfg;
        CdidManager.getInstance().init(app, cfg);
    }

    public static Application getApplication() {
        return application;
    }

    public static AdCoreConfig getConfig() {
        return config;
    }

    public static Params getParams() {
        return params;
    }

    public static void setCdid(String cdid) {
        params.cdid = cdid;
    }

    public static String getChannel() {
        // Needs init first; config is null until then.
        return config.getChannel();
    }

    /**
     * Reads the SDK's BuildInfo flag, not the app's debuggable flag checked in AppStateUtil.
     */
    public static boolean isDebug() {
        return BuildInfo.debug;
    }

    public static class Params {
        private String cdid;

        public String getCdid() {
            return cdid;
        }
    }
}
