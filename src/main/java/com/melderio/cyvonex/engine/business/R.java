package com.melderio.cyvonex.engine.business;

/**
 * Android 模块 Library 通用 R 文件
 */
public final class R {
    private R() {}

    /**
     * colors.
     */
    public static final class color {
        private color() {}
        public static int vkg_business_site_item_text_color = 2131100669;
        public static int vkg_business_k2_text_color = 2131100668;
        public static int vkg_business_ae_text_color = 2131100664;
        public static int vkg_business_hk_text_color = 2131100666;
        public static int vkg_business_jp_text_color = 2131100667;
        public static int vkg_business_tw_text_color = 2131100670;
        public static int vkg_business_choice_confirm_text_color = 2131100665;
    }

    /**
     * Dimensions.
     */
    public static final class dimen {
        private dimen() {}
        public static int vkg_business_logout_width = 2131167251;
        public static int vkg_business_logout_height = 2131167250;
        public static int chat_home_pop_arrow_width = 2131165274;
        public static int audio_icon_space_size = 2131165269;
        public static int common_audio_icon_size = 2131165278;
        public static int common_audio_icon_lottie_size = 2131165276;
        public static int common_audio_icon_progress_size = 2131165277;
        public static int grade_button_width = 2131166519;
        public static int grade_button_height = 2131166517;
        public static int grade_button_margin = 2131166518;
    }

    /**
     * Drawables.
     */
    public static final class drawable {
        private drawable() {}
        public static int vkg_business_choice_close = 2131231652;
        public static int vkg_business_choice_confirm_disabled = 2131231653;
        public static int vkg_business_choice_confirm_enabled = 2131231654;
        public static int vkg_business_choice_confirm_selector = 2131231655;
        public static int vkg_business_choice_hilt_bg_shape = 2131231656;
        public static int vkg_business_choice_panel_bg = 2131231657;
        public static int vkg_business_ic_introduce_close = 2131231658;
        public static int vkg_business_logout_bg = 2131231659;
        public static int vkg_business_site_item_ae_selected = 2131231660;
        public static int vkg_business_site_item_ae_selector = 2131231661;
        public static int vkg_business_site_item_ae_unselected = 2131231662;
        public static int vkg_business_site_item_hk_selected = 2131231663;
        public static int vkg_business_site_item_hk_selector = 2131231664;
        public static int vkg_business_site_item_hk_unselected = 2131231665;
        public static int vkg_business_site_item_jp_selected = 2131231666;
        public static int vkg_business_site_item_jp_selector = 2131231667;
        public static int vkg_business_site_item_jp_unselected = 2131231668;
        public static int vkg_business_site_item_kr_selected = 2131231669;
        public static int vkg_business_site_item_kr_selector = 2131231670;
        public static int vkg_business_site_item_kr_unselected = 2131231671;
        public static int vkg_business_site_item_tw_selected = 2131231672;
        public static int vkg_business_site_item_tw_selector = 2131231673;
        public static int vkg_business_site_item_tw_unselected = 2131231674;
        public static int common_learn_dino = 2131231056;
        public static int learn_word_handkerchief_light = 2131231446;
        public static int user_avatar_vip_icon = 2131231621;
        public static int bg_goal_selected = 2131230911;
        public static int bg_item_stroke_r8 = 2131230916;
        public static int bg_grade_circle = 2131230913;
        public static int bg_grade_selected = 2131230915;
        public static int bg_sub_option_normal = 2131230919;
        public static int bg_sub_option_selected = 2131230920;
        public static int ai_dialog_rainbow_bg = 2131230873;
        public static int chat_record_bg = 2131230985;
        public static int chat_record_cancle_icon = 2131230986;
        public static int chat_record_loading_icon = 2131230987;
        public static int chat_record_mic_icon = 2131230988;
        public static int chat_record_progress_circular = 2131230989;
        public static int chat_record_progress_circular_bg = 2131230990;
        public static int chat_record_progress_circular_layer = 2131230991;
        public static int chat_record_send_icon = 2131230992;
        public static int chat_record_send_icon_bg = 2131230993;
        public static int chat_record_suggestion_bg = 2131230994;
        public static int chat_score_bg = 2131230995;
        public static int choose_business_bg_land = 2131230996;
        public static int ic_close_32 = 2131231340;
        public static int common_guide_hand = 2131231051;
        public static int home_common_bg = 2131231286;
        public static int home_chat_loading_anim = 2131231284;
        public static int home_retry_icon = 2131231313;
        public static int learn_record_1 = 2131231430;
        public static int learn_record_2 = 2131231431;
        public static int learn_record_3 = 2131231432;
        public static int learn_voice_anim = 2131231443;
        public static int learn_chat_fun_shape_dotted_line = 2131231404;
        public static int learn_chat_error_refresh = 2131231402;
        public static int learn_chat_suggestion_tips = 2131231408;
        public static int learn_translate_normal = 2131231440;
        public static int learn_translate_selected = 2131231441;
        public static int learn_translate_selector = 2131231442;
        public static int ic_balance_buy = 2131231326;
        public static int ic_balance_star = 2131231327;
        public static int home_record_null_light = 2131231312;
        public static int ai_expert_entrance = 2131230874;
        public static int ai_shape_semi_transparent = 2131230875;
        public static int bg_learning_dialog_left = 2131230917;
    }

    /**
     * Identifiers.
     */
    public static final class id {
        private id() {}
        public static int ll_outside_container = 2131362595;
        public static int btn_close = 2131361991;
        public static int tv_business_introduce = 2131363081;
        public static int rl_introduce_container = 2131362836;
        public static int iv_site_logo = 2131362518;
        public static int tv_site_name = 2131363141;
        public static int tv_site_desc = 2131363140;
        public static int cancel_loginout = 2131362014;
        public static int sure_loginout = 2131362981;
        public static int iv_arrow = 2131362479;
        public static int blur = 2131361964;
        public static int iv_balance_plus = 2131362482;
        public static int iv_background = 2131362481;
        public static int iv_balance_star = 2131362483;
        public static int iv_level_logo = 2131362505;
        public static int tv_pre_school = 2131363126;
        public static int guide_hand = 2131362371;
        public static int grade_grid_layout = 2131362337;
        public static int iv_business_close = 2131362486;
        public static int tv_business_hint = 2131363080;
        public static int content_container = 2131362075;
        public static int content_parent = 2131362078;
        public static int text_content = 2131363016;
        public static int record_volume_lottie = 2131362811;
        public static int fun_tv = 2131362323;
        public static int fun_line = 2131362320;
        public static int scrollView = 2131362864;
        public static int linear_title = 2131362578;
        public static int ll_sub_options_container = 2131362599;
        public static int text_play_img = 2131363021;
        public static int fun_icon_parent = 2131362319;
        public static int fun_refresh_icon = 2131362322;
        public static int fun_loading = 2131362321;
        public static int translate_img = 2131363072;
        public static int voice_img = 2131363204;
        public static int home_chat_record_loading_icon = 2131362397;
        public static int tv_balance = 2131363078;
        public static int fun_tv_parent = 2131362324;
        public static int tv_grade_title = 2131363104;
        public static int left_tips = 2131362558;
        public static int wheel_year = 2131363216;
        public static int wheel_month = 2131363215;
        public static int wheel_day = 2131363214;
        public static int ai_chat_record_dialog_cancel = 2131361885;
        public static int ai_chat_record_dialog_text = 2131361887;
        public static int dialog_background = 2131362150;
        public static int ai_chat_record_suggestion = 2131361888;
        public static int iv_image = 2131362499;
        public static int recycler_view = 2131362816;
        public static int ai_chat_record_suggestion_scroll = 2131361889;
        public static int ai_chat_record_dialog_scroll = 2131361886;
        public static int ai_chat_record_btn_parent = 2131361884;
        public static int chat_record_progress_circular = 2131362027;
        public static int chat_record_send_icon = 2131362028;
        public static int chat_record_send_parent = 2131362029;
        public static int home_chat_record_send_icon = 2131362398;
        public static int iv_introduce_close = 2131362500;
        public static int tv_top_child_text = 2131363154;
        public static int tv_top_text = 2131363155;
        public static int btn_confirm = 2131361992;
        public static int btn_next = 2131361995;
        public static int ll_main_goals_container = 2131362591;
        public static int tv_goal_text = 2131363100;
        public static int light_space = 2131362565;
        public static int audio_view_light = 2131361924;
        public static int home_audio_view = 2131362395;
        public static int suggestion_space = 2131362978;
        public static int ai_exam_record_dialog_rl_parent = 2131361893;
        public static int lottie_anim_view = 2131362616;
        public static int fun_barrier = 2131362318;
        public static int error_view = 2131362211;
        public static int home_retry_parent = 2131362432;
        public static int group_normal = 2131362341;
        public static int ll_container = 2131362585;
        public static int container_balance = 2131362072;
    }

    /**
     * Layouts.
     */
    public static final class layout {
        private layout() {}
        public static int vkg_business_login_out_activity = 2131558735;
        public static int vkg_business_site_choice_fragment = 2131558736;
        public static int vkg_business_site_choice_item = 2131558737;
        public static int chat_audio_view = 2131558463;
        public static int common_bus_record_hand_guide = 2131558467;
        public static int common_trumpet_view = 2131558476;
        public static int common_bus_audio_retry_icon = 2131558466;
        public static int item_learning_goal = 2131558572;
        public static int dialog_grade_picker = 2131558505;
        public static int dialog_date_picker = 2131558504;
        public static int dialog_learning_goal_picker = 2131558506;
        public static int ai_chat_record_dialog = 2131558444;
        public static int learn_chat_suggestion_view = 2131558586;
        public static int ai_chat_score_view = 2131558445;
        public static int ai_dialog_common = 2131558446;
        public static int layout_balance_bar = 2131558574;
    }

    /**
     * Style.
     */
    public static final class style {
        private style() {}
        public static int VKGBusiness_Theme_BottomSheetDialog = 2132017967;
        public static int TransparentDialog = 2132017960;
    }

    /**
     * Strings.
     */
    public static final class string {
        private string() {}
        public static int common_page_load_error_tips = 2131951837;
        public static int business_balance_default = 2131951736;
    }
}
