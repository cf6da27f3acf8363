package com.quanetia.edk.dms.service;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f06002d;
        public static final int purple_200 = 0x7f06029c;
        public static final int purple_500 = 0x7f06029d;
        public static final int purple_700 = 0x7f06029e;
        public static final int teal_200 = 0x7f0602ad;
        public static final int teal_700 = 0x7f0602ae;
        public static final int white = 0x7f0602b4;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f0800e7;
        public static final int ic_launcher_foreground = 0x7f0800e8;

        private drawable() {}
    }

    public static final class layout {
        public static final int activity_main = 0x7f0d001f;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e000c;
        public static final int ic_launcher_icon = 0x7f0e000d;
        public static final int ic_launcher_round = 0x7f0e000e;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f11001d;

        private string() {}
    }

    public static final class style {
        public static final int OnePixelActivity = 0x7f12014a;
        public static final int Theme_IotServiceLib = 0x7f120241;

        private style() {}
    }
}
