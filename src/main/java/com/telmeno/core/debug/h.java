package com.telmeno.core.debug;

import unnamed.Logger;

public class h {
    /** Logs whether the device id was got. */
    public static void p(boolean success) {
        Logger.log("cdid", "cdid result: " + success);
    }
}
