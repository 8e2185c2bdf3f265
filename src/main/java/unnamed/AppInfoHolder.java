/*
 * Keeps one process-wide VersionInfo in a static field. MainActivity stores it at start, and
 * readers get whatever was set last: null before any set, or after setVersionInfo(null).
 */
package unnamed;

/** The app's version info, set by the app's start. */
public class AppInfoHolder {
    private static VersionInfo versionInfo;

    public static VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public static void setVersionInfo(VersionInfo info) {
        versionInfo = info;
    }

    public static class VersionInfo {
        public final String versionName;
        public final boolean isShowExt;

        public VersionInfo(String versionName, boolean isShowExt) {
            this.versionName = versionName;
            this.isShowExt = isShowExt;
        }
    }
}
