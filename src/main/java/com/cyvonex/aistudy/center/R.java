package com.cyvonex.aistudy.center;

public final class R {
    private R(){

    }

    public static final class layout{
        public static int center_activity_edit_info = 2131558450;

        public static int center_activity_feedback = 2131558451;

        public static int center_activity_personal_center = 2131558452;

        public static int center_grades_item = 2131558453;

        public static int center_learn_records_item = 2131558454;

        public static int center_pop_view_inquiry = 2131558455;

        public static int center_view_coin_info = 2131558456;

        public static int center_view_course_info = 2131558457;

        public static int center_view_edit_info_left = 2131558458;

        public static int center_view_edit_info_right = 2131558459;

        public static int center_view_student_info = 2131558460;

        public static int center_view_student_info_item = 2131558461;

        public static int center_view_vip_info = 2131558462;

        private layout(){

        }

    }

    public static final class string{
        public static int center_activity_edit_info_tv_title_string = 2131951767;

        public static int center_activity_feedback_edit_hint_string = 2131951768;

        public static int center_activity_feedback_toast_string = 2131951769;

        public static int center_activity_feedback_tv_hint_string = 2131951770;

        public static int center_activity_feedback_tv_submit_string = 2131951771;

        public static int center_activity_feedback_tv_title_string = 2131951772;

        public static int center_activity_personal_center_tv_quit_string = 2131951773;

        public static int center_view_coin_info_tv_hint_string = 2131951774;

        public static int center_view_coin_info_tv_recharge_string = 2131951775;

        public static int center_view_coin_info_tv_record_string = 2131951776;

        public static int center_view_course_info_tv_contact_string = 2131951777;

        public static int center_view_edit_info_left_ed_hint_string = 2131951778;

        public static int center_view_edit_info_left_tv_name_string = 2131951779;

        public static int center_view_edit_info_left_tv_sex_string = 2131951780;

        public static int center_view_edit_info_right_tv_birthday_string = 2131951781;

        public static int center_view_edit_info_right_tv_grade_string = 2131951782;

        public static int center_view_edit_info_right_tv_objective_string = 2131951783;

        public static int center_view_edit_info_right_tv_save_string = 2131951784;

        public static int center_view_expired_info_tv_jump_string = 2131951785;

        public static int center_view_student_info_tv_about_string = 2131951786;

        public static int center_view_student_info_tv_account_string = 2131951787;

        public static int center_view_student_info_tv_boy_string = 2131951788;

        public static int center_view_student_info_tv_feedback_string = 2131951789;

        public static int center_view_student_info_tv_girl_string = 2131951790;

        public static int center_view_student_info_tv_learn_hint_string = 2131951791;

        public static int center_view_student_info_tv_privacy_string = 2131951792;

        public static int center_view_vip_info_no_vip_tv_hint_string = 2131951793;

        public static int center_view_vip_info_no_vip_tv_jump_string = 2131951794;

        public static int center_view_vip_info_vip_tv_hint_string = 2131951795;

        public static int center_view_vip_info_vip_tv_jump_string = 2131951796;

        private string(){

        }

    }

    public static final class id{
        public static int content_view = 2131362081;

        public static int ed_name = 2131362192;

        public static int error_view = 2131362211;

        public static int guide_content = 2131362362;

        public static int guide_img = 2131362372;

        public static int guide_left = 2131362374;

        public static int guide_line = 2131362375;

        public static int guide_quit = 2131362376;

        public static int guide_right = 2131362377;

        public static int img_back = 2131362453;

        public static int img_edit = 2131362456;

        public static int img_gender = 2131362457;

        public static int img_icon = 2131362459;

        public static int img_inquiry = 2131362460;

        public static int img_is_vip = 2131362461;

        public static int img_title = 2131362465;

        public static int img_vip = 2131362466;

        public static int layout_birthday = 2131362531;

        public static int layout_grade = 2131362534;

        public static int layout_objective = 2131362536;

        public static int layout_sex = 2131362540;

        public static int layout_vip_info = 2131362542;

        public static int linear_item = 2131362570;

        public static int linear_item_about = 2131362571;

        public static int linear_item_account = 2131362572;

        public static int linear_item_feedback = 2131362573;

        public static int linear_item_privacy = 2131362574;

        public static int linear_num = 2131362575;

        public static int linear_sex_boy = 2131362576;

        public static int linear_sex_girl = 2131362577;

        public static int recycler_learn = 2131362815;

        public static int recycler_view = 2131362816;

        public static int tv_birthday = 2131363079;

        public static int tv_commit = 2131363083;

        public static int tv_contact = 2131363084;

        public static int tv_expired_content = 2131363094;

        public static int tv_expired_jump = 2131363095;

        public static int tv_feedback_content = 2131363097;

        public static int tv_grade = 2131363102;

        public static int tv_hint = 2131363105;

        public static int tv_hint_birthday = 2131363106;

        public static int tv_hint_grade = 2131363107;

        public static int tv_hint_objective = 2131363108;

        public static int tv_item_name = 2131363111;

        public static int tv_item_num = 2131363112;

        public static int tv_jump = 2131363113;

        public static int tv_learn_hint = 2131363115;

        public static int tv_name = 2131363123;

        public static int tv_num = 2131363124;

        public static int tv_objective = 2131363125;

        public static int tv_quit = 2131363127;

        public static int tv_recharge = 2131363128;

        public static int tv_record = 2131363129;

        public static int tv_save = 2131363132;

        public static int tv_sex = 2131363137;

        public static int tv_sex_boy = 2131363138;

        public static int tv_sex_girl = 2131363139;

        public static int tv_student_hint = 2131363143;

        public static int tv_student_name = 2131363144;

        public static int tv_vip_hint = 2131363157;

        public static int view_coin_info = 2131363180;

        public static int view_course_info = 2131363181;

        public static int view_expired = 2131363183;

        public static int view_left = 2131363185;

        public static int view_right = 2131363188;

        public static int view_student_info = 2131363189;

        public static int view_vip_info = 2131363199;

        private id(){

        }

    }

    public static final class drawable{
        public static int center_activity_edit_info_view_content_bg = 2131230937;

        public static int center_activity_personal_center_tv_quit_bg = 2131230938;

        public static int center_bg_tv_feedback_content = 2131230939;

        public static int center_grades_item_bg = 2131230940;

        public static int center_linear_item_img_account_bg = 2131230941;

        public static int center_linear_item_img_feedback_bg = 2131230942;

        public static int center_linear_item_img_map_bg = 2131230943;

        public static int center_linear_item_img_vocabulary_bg = 2131230944;

        public static int center_pop_view_inquiry_img_bg = 2131230945;

        public static int center_view_coin_info_bg = 2131230946;

        public static int center_view_coin_info_img_bottom_bg = 2131230947;

        public static int center_view_coin_info_img_inquiry_bg = 2131230948;

        public static int center_view_coin_info_img_num_bg = 2131230949;

        public static int center_view_coin_info_img_record_bg = 2131230950;

        public static int center_view_coin_info_img_title_bg = 2131230951;

        public static int center_view_coin_info_tv_recharge_bg = 2131230952;

        public static int center_view_course_info_bg = 2131230953;

        public static int center_view_course_info_img_bottom_bg = 2131230954;

        public static int center_view_course_info_img_title_bg = 2131230955;

        public static int center_view_course_info_tv_contact_bg = 2131230956;

        public static int center_view_edit_cursor_drawable = 2131230957;

        public static int center_view_edit_info_img_boy_bg = 2131230958;

        public static int center_view_edit_info_img_girl_bg = 2131230959;

        public static int center_view_edit_info_img_photo_bg = 2131230960;

        public static int center_view_edit_info_right_img_bg = 2131230961;

        public static int center_view_edit_info_right_tv_bg = 2131230962;

        public static int center_view_edit_info_tv_bg = 2131230963;

        public static int center_view_edit_info_tv_girl_select_bg = 2131230964;

        public static int center_view_edit_info_tv_sex_bg = 2131230965;

        public static int center_view_edit_info_tv_sex_select_bg = 2131230966;

        public static int center_view_expired_img_bg = 2131230967;

        public static int center_view_expired_info_bg = 2131230968;

        public static int center_view_expired_tv_jump_bg = 2131230969;

        public static int center_view_student_info_bg = 2131230970;

        public static int center_view_student_info_img_boy_bg = 2131230971;

        public static int center_view_student_info_img_edit_bg = 2131230972;

        public static int center_view_student_info_img_girl_bg = 2131230973;

        public static int center_view_student_info_linear_item_bg = 2131230974;

        public static int center_view_student_info_tv_learn_hint_bg = 2131230975;

        public static int center_view_student_info_tv_learn_hint_left_bg = 2131230976;

        public static int center_view_vip_info_bg = 2131230977;

        public static int center_view_vip_info_img_item_bg = 2131230978;

        public static int center_view_vip_info_img_no_vip_bg = 2131230979;

        public static int center_view_vip_info_img_vip_bg = 2131230980;

        public static int center_view_vip_info_right_bg = 2131230981;

        public static int center_view_vip_info_top_bg = 2131230982;

        public static int center_view_vip_info_tv_jump_bg = 2131230983;

        public static int center_view_vip_info_tv_save_bg = 2131230984;

        private drawable(){

        }

    }
}
