package com.telmeno.core.debug;

import unnamed.Logger;

public class DebugLog {
    /** Logs whether the device id was got. */
    public static void logCdidResult(boolean success) {
        // Debug level; logs only the success flag, never the cdid itself.
        Logger.log("cdid", "cdid result: " + success);
    }
}
