package com.melderio.cyvonex.engine.login;

public final class R {
    private R() {
    }

    public static final class id {
        public static int agreement_text = 2131361880;
        public static int btn_login = 2131361994;
        public static int btn_next = 2131361995;
        public static int chatBox_agreement = 2131362025;
        public static int edit_code_input_delete = 2131362195;
        public static int edit_code_phone_delete = 2131362196;
        public static int et_image_code = 2131362213;
        public static int et_num_account = 2131362214;
        public static int fl_fragment_container = 2131362300;
        public static int layout_privacy = 2131362537;
        public static int ll_input_container = 2131362589;
        public static int ll_phone_input_container = 2131362596;
        public static int login_one_other = 2131362612;
        public static int login_send_sms_parent = 2131362613;
        public static int login_verify_back = 2131362615;
        public static int root = 2131362839;
        public static int sms_code_view = 2131362930;
        public static int tv_login_register_topic = 2131363119;
        public static int tv_login_register_topic_desc = 2131363120;
        public static int tv_region_code = 2131363130;
        public static int tv_send_verify_code = 2131363135;
        public static int vklogin_back = 2131363202;
        public static int vklogin_one_bar_bg = 2131363203;

        private id() {
        }
    }

    public static final class anim {
        public static int vkg_login_activity_in_from_right = 2130772039;
        public static int vkg_login_activity_int_out_without_anim = 2130772040;
        public static int vkg_login_activity_out_to_right = 2130772041;

        private anim() {
        }
    }

    public static final class color {
        public static int vkg_login_study_accent_color = 2131100671;
        public static int vkg_login_study_icon_color = 2131100672;
        public static int vkg_login_study_primary_color = 2131100673;
        public static int vkg_login_study_secondary_color = 2131100674;
        public static int vkg_login_study_title_color = 2131100675;

        private color() {
        }
    }

    public static final class dimen {
        public static int vkg_login_study_container_width = 2131167252;
        public static int vkg_login_study_edittext_height = 2131167253;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int letter_sidebar_bg = 2131231449;
        public static int login_new_chat_box_button_selector = 2131231518;
        public static int vkg_login_app_btn_bg = 2131231675;
        public static int vkg_login_app_btn_bg_enabled = 2131231676;
        public static int vkg_login_app_icon_close = 2131231677;
        public static int vkg_login_change_region_bg_shape = 2131231678;
        public static int vkg_login_edit_bg = 2131231679;
        public static int vkg_login_edit_delete = 2131231680;
        public static int vkg_login_guide_login_button_bg = 2131231681;
        public static int vkg_login_guide_register_button_bg = 2131231682;
        public static int vkg_login_icon_arrow_down = 2131231683;
        public static int vkg_login_icon_arrow_left = 2131231684;
        public static int vkg_login_icon_checkbox = 2131231685;
        public static int vkg_login_icon_checkbox_checked = 2131231686;
        public static int vkg_login_icon_checkbox_square_checked = 2131231687;
        public static int vkg_login_icon_checkbox_square_unchecked = 2131231688;
        public static int vkg_login_icon_checkbox_unchecked = 2131231689;
        public static int vkg_login_icon_email = 2131231690;
        public static int vkg_login_icon_hidden_password = 2131231691;
        public static int vkg_login_icon_phone = 2131231692;
        public static int vkg_login_icon_region_switch = 2131231693;
        public static int vkg_login_icon_show_password = 2131231694;
        public static int vkg_login_logo_small = 2131231695;
        public static int vkg_login_one_key_button_bg = 2131231696;
        public static int vkg_login_one_key_other_btn = 2131231697;
        public static int vkg_login_one_key_right_arrow = 2131231698;
        public static int vkg_login_one_key_right_arrow_6 = 2131231699;
        public static int vkg_login_one_other_bg = 2131231700;
        public static int vkg_login_study_background_color = 2131231701;
        public static int vkg_login_study_background_inset = 2131231702;
        public static int vkg_login_study_background_logo = 2131231703;
        public static int vkg_login_study_button_disable_shape = 2131231704;
        public static int vkg_login_study_button_enable_shape = 2131231705;
        public static int vkg_login_study_button_selector = 2131231706;
        public static int vkg_login_study_cursor_drawable = 2131231707;
        public static int vkg_login_study_icon_arrow_down = 2131231708;
        public static int vkg_login_study_icon_eye = 2131231709;
        public static int vkg_login_study_icon_eye1 = 2131231710;
        public static int vkg_login_study_icon_eye2 = 2131231711;
        public static int vkg_login_study_input_selector = 2131231712;
        public static int vkg_login_study_shape_indicator = 2131231713;
        public static int vkg_login_study_shape_rectangle_border = 2131231714;
        public static int vkg_login_study_shape_rectangle_stroke = 2131231715;
        public static int vkg_login_study_shape_rectangle_white = 2131231716;
        public static int vkg_loing_app_btn_bg_disabled = 2131231717;

        private drawable() {
        }
    }

    public static final class layout {
        public static int login_layout_privacy = 2131558638;
        public static int vkg_login_activity_main = 2131558738;
        public static int vkg_login_activity_one_key_login = 2131558739;
        public static int vkg_login_fragment_login_register = 2131558740;
        public static int vkg_login_layout_one_key_action_bar = 2131558741;
        public static int vkg_login_layout_one_key_button = 2131558742;

        private layout() {
        }
    }

    public static final class string {
        public static int login_first_tips = 2131952257;
        public static int login_second_tips = 2131952263;

        private string() {
        }
    }

    public static final class style {
        public static int VKGLogin = 2132017968;
        public static int VKGLogin_AlertDialog_Button = 2132017969;
        public static int VKGLogin_Button = 2132017970;
        public static int VKGLogin_Button_StrokeButton = 2132017971;
        public static int VKGLogin_EditText = 2132017972;
        public static int VKGLogin_TextView = 2132017973;
        public static int VKGLogin_TextView_BigTitle = 2132017974;
        public static int VKGLogin_Theme_AccountPageTheme = 2132017975;
        public static int VKGLogin_Theme_ImmerseTheme = 2132017976;
        public static int VKGLogin_Theme_InputEdit = 2132017977;

        private style() {
        }
    }
}
