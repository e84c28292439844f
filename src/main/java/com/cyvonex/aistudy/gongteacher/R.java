package com.cyvonex.aistudy.gongteacher;

public final class R {

    public static final class color {
        public static int gong_accent_color = 2131099855;
        public static int gong_background = 2131099856;
        public static int gong_divider = 2131099857;
        public static int gong_primary_color = 2131099858;
        public static int gong_primary_dark = 2131099859;
        public static int gong_text_primary = 2131099860;
        public static int gong_text_secondary = 2131099861;

        private color() {
        }
    }

    public static final class drawable {
        public static int gong_back = 2131231231;
        public static int gong_chat_bg = 2131231232;
        public static int gong_edit_cursor = 2131231233;
        public static int gong_head_avatar = 2131231234;
        public static int gong_ic_arrow = 2131231235;
        public static int gong_ic_back = 2131231236;
        public static int gong_ic_error = 2131231237;
        public static int gong_ic_keyboard = 2131231238;
        public static int gong_ic_loading = 2131231243;
        public static int gong_ic_send = 2131231244;
        public static int gong_image_task = 2131231245;
        public static int gong_item_msg_bg = 2131231246;
        public static int gong_item_user_msg_bg = 2131231247;
        public static int gong_lesson_bg = 2131231248;
        public static int gong_loading_anim = 2131231249;
        public static int gong_loading_dot = 2131231250;
        public static int gong_loading_dot_gray = 2131231251;
        public static int gong_loading_dot_white = 2131231252;
        public static int gong_recommend_tag = 2131231253;
        public static int gong_tag_bg = 2131231254;
        public static int tag_background = 2131231597;

        private drawable() {
        }
    }

    public static final class id {
        public static int audio_view = 2131361923;
        public static int cl_edit_container = 2131362039;
        public static int content_guide = 2131362077;
        public static int edit_chat = 2131362194;
        public static int flexbox_reply_tags = 2131362304;
        public static int flexbox_tags = 2131362305;
        public static int gong_dino = 2131362336;
        public static int header_progress = 2131362386;
        public static int home_pop_text_scroll = 2131362428;
        public static int iv_back = 2131362480;
        public static int iv_custom_plan = 2131362491;
        public static int iv_error = 2131362493;
        public static int iv_keyboard = 2131362501;
        public static int iv_lesson = 2131362503;
        public static int iv_send = 2131362517;
        public static int iv_user_avatar = 2131362522;
        public static int loading_dot1 = 2131362603;
        public static int loading_dot2 = 2131362604;
        public static int loading_dot3 = 2131362605;
        public static int loading_dots_container = 2131362606;
        public static int record_view = 2131362810;
        public static int recyclerView = 2131362814;
        public static int rv_course_list = 2131362850;
        public static int size_space = 2131362922;
        public static int space_list_start = 2131362940;
        public static int tv_chat_content = 2131363082;
        public static int tv_lesson_title = 2131363117;
        public static int tv_reply = 2131363131;
        public static int tv_tips = 2131363152;
        public static int user_size_space = 2131363172;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_gong_teacher = 2131558435;
        public static int gong_header_loading = 2131558533;
        public static int item_chat_ai_content = 2131558560;
        public static int item_chat_lesson = 2131558561;
        public static int item_chat_loading = 2131558562;
        public static int item_chat_no_more = 2131558563;
        public static int item_chat_recommend = 2131558564;
        public static int item_chat_recommend_tag = 2131558565;
        public static int item_chat_tips = 2131558566;
        public static int item_chat_user_content = 2131558567;

        private layout() {
        }
    }

    public static final class string {
        public static int gong_course_list_title = 2131952112;
        public static int gong_load_error = 2131952113;
        public static int gong_loading = 2131952114;
        public static int gong_no_courses = 2131952115;
        public static int gong_retry = 2131952116;

        private string() {
        }
    }

    private R() {
    }
}
