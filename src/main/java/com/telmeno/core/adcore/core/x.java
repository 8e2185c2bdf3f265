package com.telmeno.core.adcore.core;

import android.app.Application;

import com.telmeno.core.BuildInfo;

import unnamed.CdidManager;

/** The SDK's global state, and its init. */
public class x {
    private static Application application;
    private static w config;
    private static final Params params = new Params();

    /** The SDK's start: keeps the application and the config, and asks for the device id. */
    public static void init(Application app, w cfg) {
        application = app;
        config = cfg;
        CdidManager.getInstance().init(app, cfg);
    }

    public static Application getApplication() {
        return application;
    }

    /** The config. */
    public static w a0() {
        return config;
    }

    public static Params X() {
        return params;
    }

    /** Stores the cdid. */
    public static void n(String cdid) {
        params.cdid = cdid;
    }

    /** The channel. */
    public static String K() {
        return config.getChannel();
    }

    /** The SDK's debug flag. */
    public static boolean y0() {
        return BuildInfo.debug;
    }

    public static class Params {
        private String cdid;

        public String getCdid() {
            return cdid;
        }
    }
}
