package com.lansara.platform.transsion.ads;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int paynicorn_banner_ad_frame_id = 2131230971;
        public static final int paynicorn_native_ad_frame_id = 2131230972;

        private id() {
        }
    }

    public static final class layout {
        public static final int paynicorn_native_ad_unified = 2131427389;
        public static final int paynicorn_native_install = 2131427390;

        private layout() {
        }
    }

    public static final class string {
        public static final int ad_attribution = 2131623963;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131689478;
        public static final int AppTheme_AdAttribution = 2131689479;

        private style() {
        }
    }


}
