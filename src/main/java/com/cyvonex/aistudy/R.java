package com.cyvonex.aistudy;

public final class R {

    public static final class anim {
        public static int app_slide_in_left = 2130771982;
        public static int app_slide_in_right = 2130771983;
        public static int app_slide_out_left = 2130771984;
        public static int app_slide_out_right = 2130771985;

        private anim() {
        }
    }

    public static final class color {
        public static int app_feedback_btn_text_color = 2131099677;
        public static int black = 2131099682;
        public static int ic_launcher_background = 2131099872;
        public static int purple_200 = 2131100585;
        public static int purple_500 = 2131100586;
        public static int purple_700 = 2131100587;
        public static int splash_background_color = 2131100598;
        public static int teal_200 = 2131100606;
        public static int teal_700 = 2131100607;
        public static int white = 2131100676;

        private color() {
        }
    }

    public static final class dimen {
        public static int age_popup_item_margin = 2131165265;
        public static int age_popup_y_offset = 2131165266;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int about_version_item_bg = 2131230870;
        public static int app_feedback_button_disabled_shape = 2131230879;
        public static int app_feedback_button_enabled_shape = 2131230880;
        public static int app_feedback_button_selector = 2131230881;
        public static int app_feedback_content_shape = 2131230882;
        public static int app_home_no_data_btn = 2131230883;
        public static int app_home_shape_bottom_bg = 2131230884;
        public static int app_home_shape_filter_bg = 2131230885;
        public static int app_home_splash_bg = 2131230886;
        public static int app_home_top_bg = 2131230887;
        public static int app_home_top_photo = 2131230888;
        public static int app_home_top_title = 2131230889;
        public static int app_splash_bottom_line = 2131230894;
        public static int app_splash_logo = 2131230895;
        public static int common_loading_anim = 2131231057;
        public static int common_loading_icon = 2131231058;
        public static int home_tab_all = 2131231314;
        public static int home_tab_children_song = 2131231315;
        public static int home_tab_ear = 2131231316;
        public static int home_tab_learn_en = 2131231317;
        public static int home_tab_listen = 2131231318;
        public static int home_tab_morning = 2131231319;
        public static int home_tab_sleep = 2131231320;
        public static int ic_age_selected = 2131231322;
        public static int ic_home_arrow_down = 2131231349;
        public static int ic_home_challenge = 2131231350;
        public static int ic_home_mine = 2131231351;
        public static int ic_home_radio = 2131231352;
        public static int ic_home_word_follow = 2131231353;
        public static int ic_launcher_background = 2131231356;
        public static int ic_launcher_foreground = 2131231357;
        public static int layout_dialog_privacy_bg = 2131231384;

        private drawable() {
        }
    }

    public static final class id {
        public static int agree_navbar = 2131361878;
        public static int agree_webview = 2131361879;
        public static int dialog_common_desc_scroll = 2131362153;
        public static int dialog_privacy_agree = 2131362156;
        public static int dialog_privacy_disagree = 2131362157;
        public static int dialog_privacy_text = 2131362158;
        public static int privacy_dialog_title = 2131362792;
        public static int protocol_btn = 2131362803;
        public static int protocol_line = 2131362804;
        public static int splash_logo = 2131362945;
        public static int top_bar = 2131363057;
        public static int tv_feedback_commit = 2131363096;
        public static int tv_feedback_content = 2131363097;
        public static int tv_feedback_title = 2131363098;
        public static int webview_navbar_line = 2131363211;
        public static int webview_root = 2131363212;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_agree_web = 2131558428;
        public static int activity_feedback = 2131558434;
        public static int activity_splash = 2131558442;
        public static int layout_dialog_privacy = 2131558575;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755016;
        public static int ic_launcher_foreground = 2131755017;
        public static int ic_launcher_round = 2131755018;
        public static int ic_splash_bottom_icon = 2131755019;

        private mipmap() {
        }
    }

    public static final class string {
        public static int about_information_txt = 2131951643;
        public static int about_report_title = 2131951644;
        public static int about_title = 2131951645;
        public static int about_version_name = 2131951646;
        public static int about_version_title = 2131951647;
        public static int app_name = 2131951671;
        public static int home_challenge_card_entrance_action_text = 2131952155;
        public static int home_challenge_card_entrance_sub_title = 2131952156;
        public static int home_challenge_card_entrance_title = 2131952157;
        public static int home_content_not_suitable_toast = 2131952158;
        public static int home_filter_all = 2131952159;
        public static int home_fm_card_entrance_action_text = 2131952160;
        public static int home_fm_card_entrance_sub_title = 2131952161;
        public static int home_fm_card_entrance_title = 2131952162;
        public static int home_video_card_entrance_action_text = 2131952163;
        public static int home_video_card_entrance_sub_title = 2131952164;
        public static int home_video_card_entrance_title = 2131952165;
        public static int home_word_card_entrance_action_text = 2131952166;
        public static int home_word_card_entrance_sub_title = 2131952167;
        public static int home_word_card_entrance_title = 2131952168;
        public static int welcome_button_text = 2131952726;
        public static int welcome_signup_error_toast = 2131952727;
        public static int welcome_sub_title = 2131952728;
        public static int welcome_title = 2131952729;

        private string() {
        }
    }

    public static final class xml {
        public static int filepaths = 2132148224;
        public static int networkapp_security_config = 2132148226;

        private xml() {
        }
    }

    private R() {
    }
}
