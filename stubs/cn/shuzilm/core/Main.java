/*
 * Stand-in for the device-id service's SDK, which can't be had here. It answers, on the main
 * thread, an id made from the SDK id and this device's ANDROID_ID, and a string of zeros when the
 * device has no ANDROID_ID.
 */
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Main {
    private static String sdkId;

    public interface QueryIdCallback {
        void handle(String queryId);
    }

    public static void init(Context context, String id) {
        sdkId = id;
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int flag, QueryIdCallback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String queryId = TextUtils.isEmpty(androidId) ? "00000000000000000000000000000000"
                : UUID.nameUUIDFromBytes((sdkId + androidId).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(() -> callback.handle(queryId));
    }
}
