package com.lansara.shancunity;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034210;
        public static final int purple_500 = 2131034211;
        public static final int purple_700 = 2131034212;
        public static final int teal_200 = 2131034225;
        public static final int teal_700 = 2131034226;
        public static final int white = 2131034230;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_game_shancunity = 2131165271;
        public static final int shanc_health_game_advice = 2131165321;
        public static final int shanc_min_age = 2131165322;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_back = 2131230822;
        public static final int fl_countdown_float = 2131230883;
        public static final int ll_bottom = 2131230938;
        public static final int ll_soft_copyright_owner = 2131230939;
        public static final int ll_soft_reg_no = 2131230940;
        public static final int sc_health_game_advice_frame_id = 2131230989;
        public static final int tv_agree = 2131231066;
        public static final int tv_cancel = 2131231069;
        public static final int tv_content = 2131231070;
        public static final int tv_title = 2131231071;
        public static final int tx_countdown = 2131231072;
        public static final int tx_soft_copyright_owner = 2131231073;
        public static final int tx_soft_reg_no = 2131231074;
        public static final int tx_tips = 2131231075;
        public static final int view_bottom = 2131231085;
        public static final int view_top = 2131231086;
        public static final int wb_content = 2131231093;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_enter = 2131427358;
        public static final int count_down_float = 2131427367;
        public static final int dialog_privacy_check = 2131427372;
        public static final int dialog_privacy_check_l = 2131427373;
        public static final int dialog_privacy_check_p = 2131427374;
        public static final int dialog_privacy_html = 2131427375;
        public static final int dialog_privacy_txt = 2131427376;
        public static final int frame_health_game_advice = 2131427377;

        private layout() {
        }
    }

    public static final class string {
        public static final int shanc_OK = 2131624019;
        public static final int shanc_no_network_tips = 2131624020;
        public static final int shanc_no_network_title = 2131624021;

        private string() {
        }
    }

    public static final class style {
        public static final int ShancDialogStyle = 2131689671;
        public static final int ShancDialogStyle2 = 2131689672;
        public static final int Shanc_AppTheme_Splash = 2131689670;

        private style() {
        }
    }
}
