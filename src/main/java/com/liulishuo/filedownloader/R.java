package com.liulishuo.filedownloader;

public final class R {

    private R() {
        // no instance
    }

    public static final class string {

        public static final int default_filedownloader_notification_content;

        public static final int default_filedownloader_notification_title;

        static {
            default_filedownloader_notification_content = 2131820595;
            default_filedownloader_notification_title = 2131820596;
        }

        private string() {
            // no instance
        }
    }
}
