package com.melderio.cyvonex.engine.language;

/**
 * String resource ids used by the business modules.
 * */
public final class R {
    private R(){}

    public static final class string{

        public static int book_label = 2131951694;

        public static int commonui_no_child_tips = 2131951840;
        public static int commonui_login_book = 2131951839;
        public static int language_class_hours_title = 2131952179;
        public static int language_no_class_hours_tips = 2131952180;
        public static int account_2 = 2131951648;
        public static int account_3 = 2131951649;

        public static int business_network_error = 2131951741;
        public static int business_refresh = 2131951742;
        public static int business_confirm = 2131951738;
        public static int business_cancel = 2131951737;
        public static int business_introduce = 2131951740;
        public static int business_select_hint = 2131951745;
        public static int business_reset_notice = 2131951744;
        public static int business_reset = 2131951743;
        public static int business_dialog_title_hint = 2131951739;

        //book
        public static int book_major_course_title = 2131951706;
        public static int book_tab_center = 2131951729;
        public static int book_major_course_major_level_already = 2131951702;
        public static int book_schedule_class_center = 2131951720;
        public static int book_schedule_class_family = 2131951721;
        public static int book_major_course_wait_study = 2131951716;
        public static int book_major_course_no_buy_hint = 2131951703;
        public static int book_major_course_title_level_buy_no_level = 2131951713;
        public static int book_major_course_title_level_buy_renew_level = 2131951714;
        public static int book_major_course_title_level_buy_study = 2131951715;
        public static int book_major_course_title_level = 2131951709;
        public static int book_major_course_level_next_study = 2131951701;
        public static int book_major_course_level_next_all_level = 2131951699;
        public static int book_major_course_level_next_level = 2131951700;
        public static int book_major_course_title_last_hint = 2131951708;
        public static int book_major_course_no_last_study = 2131951705;
        public static int book_major_course_title_coming_hint = 2131951707;
        public static int book_major_course_no_coming_study = 2131951704;
        public static int book_major_course_title_level_buy_ct_level = 2131951710;
        public static int book_major_course_title_level_buy_ct_level_evaluation = 2131951711;
        public static int book_major_course_title_level_buy_ct_report = 2131951712;

        public static int book_schedule_class_hint_near_time = 2131951723;
        public static int book_schedule_class_hint_buy_class = 2131951722;
        public static int book_schedule_class_title_auto_switch = 2131951725;
        public static int book_schedule_class_title_auto_start_switch = 2131951724;
        public static int book_recent_studies_title_consumption = 2131951718;
        public static int book_recent_studies_title = 2131951717;
        public static int book_major_course_class_lesson_num = 2131951695;
        public static int book_major_course_class_time_min = 2131951697;
        public static int book_major_course_class_time_num = 2131951698;
        public static int book_major_course_class_time_course = 2131951696;
        public static int book_remaining_class = 2131951719;

        public static int book_select_course_title = 2131951728;
        public static int book_select_child_title = 2131951727;
        public static int book_select_child_current = 2131951726;
        public static int book_courses_title_examination = 2131951691;
        public static int book_courses_title_other = 2131951692;
        public static int book_courses_title_special = 2131951693;
        public static int book_courses_no_level_toast = 2131951690;
        public static int book_courses_no_buy_toast = 2131951689;
        public static int book_courses_connect_head_teacher = 2131951683;
        public static int book_courses_jump_schedule_class = 2131951687;
        public static int book_courses_jump_schedule_study = 2131951688;

        public static int book_courses_dialog_connect_head_teacher = 2131951684;
        public static int book_courses_dialog_head_teacher = 2131951685;
        public static int book_courses_dialog_head_teacher_wechat = 2131951686;
        //add child
        public static int why_choice_cyvonex = 2131952730;
        public static int add_child = 2131951652;
        public static int add_finish_next_time = 2131951655;
        public static int enter_register_your_mail = 2131952028;
        public static int add_child_success = 2131951654;
        public static int english_name = 2131952022;
        public static int male = 2131952337;
        public static int female = 2131952100;

        public static int child_birthday = 2131951807;
        public static int child_name = 2131951809;
        public static int child_school = 2131951810;
        public static int current_child = 2131952002;
        public static int add_child_child_Info = 2131951653;
        public static int child_info = 2131951808;
        public static int least_one_header_icon = 2131952194;
        public static int congratulations = 2131951967;
        public static int details = 2131952009;
        public static int english_name_cannot_null = 2131952023;
        public static int birthday_cannot_null = 2131951682;
        public static int please_select_country = 2131952467;
        public static int please_enter_your_new_password = 2131952465;
        public static int please_add_child = 2131952463;
        public static int please_enter_valid_email = 2131952464;
        public static int please_select_protcal = 2131952468;
        public static int please_select_sex = 2131952469;

        public static int class_schedule_dialog_open_confirm = 2131951819;
        public static int class_schedule_dialog_close_confirm = 2131951816;
        public static int class_schedule_dialog_cancel = 2131951815;
        public static int class_schedule_dialog_go_open = 2131951818;
        public static int class_schedule_dialog_go_close = 2131951817;
        public static int class_schedule_dialog_title = 2131951820;
        public static int class_schedule_text = 2131951821;
        public static int message_push = 2131952360;

        public static int config_replay = 2131951943;
        public static int config_VKSetting_Title = 2131951859;
        public static int config_VKSetting_Lexile_Title = 2131951858;
        public static int config_VKSetting_ClearCache = 2131951857;
        public static int config_VKSetting_Toast_CleanSuccess = 2131951860;
        public static int config_VKStudy_Card_Objective = 2131951861;
        public static int config_VKStudy_Card_Vocabulary = 2131951863;
        public static int config_VKStudy_Card_Sentence = 2131951862;
        public static int config_VKITTEST_Content_Result_Error_Leftbutton = 2131951846;
        public static int config_VKFeedackAddImage_Tip_Title = 2131951845;
        public static int config_VKNoChild_Card_Lock_Click_Hint = 2131951856;
        public static int config_save = 2131951948;
        public static int config_upgrade = 2131951952;
        public static int config_upgrade_important = 2131951955;
        public static int config_upgrade_now = 2131951957;
        public static int config_upgrade_later = 2131951956;
        public static int config_upgrade_downloading = 2131951954;
        public static int config_upgrade_download_complete = 2131951953;
        public static int config_account_manager = 2131951875;
        public static int config_account_delete = 2131951874;
        public static int config_addchild_finish_title = 2131951876;
        public static int config_ai_homework = 2131951878;
        public static int config_check_courseware = 2131951879;
        public static int config_class_ai_title = 2131951880;
        public static int config_class_force_exit = 2131951881;
        public static int config_class_learn_again = 2131951882;
        public static int config_class_locked_tips = 2131951884;
        public static int config_class_online_title = 2131951885;
        public static int config_class_report_title = 2131951886;
        public static int config_course_detail = 2131951890;
        public static int config_enterTheClassroom = 2131951893;
        public static int config_enter_classroom = 2131951894;
        public static int config_handout_courseware = 2131951896;
        public static int config_have_no_booked = 2131951897;
        public static int config_homework = 2131951924;
        public static int config_login_register = 2131951930;
        public static int config_my_course = 2131951934;
        public static int config_net_work_not_avai = 2131951935;
        public static int config_no_more_courses = 2131951936;
        public static int config_password_format_not_correct = 2131951937;
        public static int config_return = 2131951946;
        public static int config_review_manual_title = 2131951947;
        public static int config_today = 2131951949;
        public static int config_tomorrow = 2131951950;
        public static int config_wifi_sure_tips = 2131951966;

        public static int config_week_mon = 2131951960;
        public static int config_week_tue = 2131951964;
        public static int config_week_wed = 2131951965;
        public static int config_week_thu = 2131951963;
        public static int config_week_fri = 2131951959;
        public static int config_week_sat = 2131951961;
        public static int config_week_sun = 2131951962;

        public static int config_help_1 = 2131951898;
        public static int config_help_2 = 2131951907;
        public static int config_help_3 = 2131951908;
        public static int config_help_4 = 2131951909;
        public static int config_help_5 = 2131951910;
        public static int config_help_6 = 2131951911;
        public static int config_help_7 = 2131951912;
        public static int config_help_8 = 2131951913;
        public static int config_help_9 = 2131951914;
        public static int config_help_10 = 2131951899;
        public static int config_help_11 = 2131951900;
        public static int config_help_12 = 2131951901;
        public static int config_help_13 = 2131951902;
        public static int config_help_15 = 2131951903;
        public static int config_help_16 = 2131951904;
        public static int config_help_17 = 2131951905;
        public static int config_help_18 = 2131951906;
        public static int config_help_class_finish = 2131951915;
        public static int config_help_commit_error = 2131951916;
        public static int config_help_commit_repeat = 2131951917;
        public static int config_help_commit_success = 2131951918;
        public static int config_help_commit_wait = 2131951919;
        public static int config_help_name = 2131951920;
        public static int config_help_not_in_class = 2131951921;
        public static int config_help_tips = 2131951922;
        public static int config_help_tips_single = 2131951923;

        public static int config_clear_cache = 2131951887;
        public static int config_input_num = 2131951925;

        public static int next_time = 2131952428;

        public static int change_phone_number_title = 2131951802;
        public static int change_phone_alert_message = 2131951797;
        public static int change_phone_alert_title = 2131951798;
        public static int change_phone_confirm_update = 2131951799;
        public static int change_phone_later = 2131951801;
        public static int change_phone_immediate = 2131951800;
        public static int change_phone_submit_success = 2131951803;

        public static int config_agree = 2131951877;
        public static int config_disagree = 2131951892;
        public static int config_logout_tips = 2131951933;
        public static int config_logout_cancel = 2131951931;
        public static int config_logout_sure = 2131951932;

        public static int config_language = 2131951926;
        public static int config_language_cancel = 2131951927;
        public static int config_language_sure = 2131951928;

        public static int app_back_description = 2131951670;

        public static int go_to_setting = 2131952111;

        public static int your_accout_login_off = 2131952734;

        public static int config_VK_Parent_Lock_Number_1 = 2131951864;
        public static int config_VK_Parent_Lock_Number_2 = 2131951866;
        public static int config_VK_Parent_Lock_Number_3 = 2131951867;
        public static int config_VK_Parent_Lock_Number_4 = 2131951868;
        public static int config_VK_Parent_Lock_Number_5 = 2131951869;
        public static int config_VK_Parent_Lock_Number_6 = 2131951870;
        public static int config_VK_Parent_Lock_Number_7 = 2131951871;
        public static int config_VK_Parent_Lock_Number_8 = 2131951872;
        public static int config_VK_Parent_Lock_Number_9 = 2131951873;
        public static int config_VK_Parent_Lock_Number_10 = 2131951865;
        public static int config_VKAlert_NetworkIsFail = 2131951842;
        public static int config_VKAlert_QuitTitle = 2131951844;
        public static int config_VKAlert_OK = 2131951843;
        public static int config_VKAlert_Cancel = 2131951841;
        public static int config_countdown_time = 2131951889;

        public static int net_error = 2131952426;

        public static int net_mobile = 2131952427;

        public static int now_change_xianlu = 2131952435;


        public static int config_VKLogin_password = 2131951851;
        public static int config_VKLogin_phoneNumber = 2131951852;
        public static int config_VKLogin_verificationCode = 2131951855;
        public static int config_VKLogin_input_pwd_not_equal = 2131951848;
        public static int config_VKLogin_next = 2131951850;
        public static int config_VKLogin_logout = 2131951849;
        public static int config_VKLogin_back = 2131951847;
        public static int config_VKLogin_sendCode = 2131951854;
        public static int config_VKLogin_select_country_code_title = 2131951853;
        public static int permisson_camera = 2131952450;
        public static int settings_mic_camera_explain_text = 2131952583;
        public static int settings_mic_camera_title = 2131952584;
        public static int config_go_to_class = 2131951895;
        public static int class_feedback = 2131951813;

        public static int no_class_feedback = 2131952430;
        public static int config_code_cannot_null = 2131951888;
        public static int config_phone_format_notcorrect = 2131951938;
        public static int config_loading = 2131951929;
        public static int config_unsupported_room_type = 2131951951;

        public static int forget_pwd_complete = 2131952104;
        public static int forget_pwd_title = 2131952110;
        public static int forget_pwd_placeholder = 2131952108;
        public static int forget_pwd_email_placeholder = 2131952107;
        public static int forget_pwd_confirm = 2131952105;
        public static int forget_pwd_confirm_placeholder = 2131952106;
        public static int forget_pwd_set_password = 2131952109;
        public static int config_refresh_name = 2131951942;

        public static int config_preview_course = 2131951940;
        public static int advert_launch_skip = 2131951656;

        public static int comment_1 = 2131951825;
        public static int comment_2 = 2131951829;
        public static int comment_3 = 2131951830;
        public static int comment_4 = 2131951831;
        public static int comment_5 = 2131951832;
        public static int comment_6 = 2131951833;
        public static int comment_7 = 2131951834;
        public static int comment_8 = 2131951835;
        public static int comment_9 = 2131951836;
        public static int comment_10 = 2131951826;
        public static int comment_11 = 2131951827;
        public static int comment_12 = 2131951828;

        public static int login_auto_sign_up_dialog_message = 2131952253;
        public static int login_auto_sign_up_dialog_title = 2131952254;

        public static int config_press_again_exit_app = 2131951939;
        public static int config_video_watch = 2131951958;

        public static int set_password = 2131952582;
        public static int enter_register_mail = 2131952026;
        public static int enter_register_phone = 2131952027;
        public static int procotcal = 2131952470;
        public static int register_finish = 2131952476;
        public static int pdfView_appName = 2131952443;
        public static int pdfView_content_des = 2131952444;
        public static int pdfView_page_no = 2131952445;
        public static int pdfView_toast_downloaded_successfully = 2131952446;
        public static int pdfView_toast_no_internet_connection = 2131952447;
        public static int pdfView_toast_pdf_corrupted = 2131952448;
        public static int pdfView_toast_unable_download_file = 2131952449;
        public static int login_app_protocol_account = 2131952235;
        public static int login_app_protocol_private = 2131952237;
        public static int login_app_signup_welcome = 2131952242;
        public static int login_app_sign_in_title = 2131952241;
        public static int login_app_register_title = 2131952239;
        public static int login_app_register_privacy_prefix = 2131952238;
        public static int login_app_send_verify_code = 2131952240;
        public static int login_app_verify_code_hint = 2131952251;
        public static int login_app_work_around = 2131952252;

        public static int login_app_tips_please_enter_valid_mobile_number = 2131952247;
        public static int login_app_tips_please_enter_your_mail = 2131952248;
        public static int login_app_tips_username_cannot_null = 2131952250;
        public static int login_app_tips_password_cannot_null = 2131952245;
        public static int login_app_tips_phone_format_notcorrect = 2131952246;

        public static int vk_max_children_count_hint = 2131952644;

        public static int login_app_tips_code_cannot_null = 2131952243;


        public static int enter_classroom_dialog_title = 2131952025;
        public static int enter_classroom_dialog_content = 2131952024;

        public static int config_replay_no_yet = 2131951945;
        public static int config_replay_expired = 2131951944;

        public static int login_app_password_login = 2131952234;

        public static int exitroom = 2131952041;

        public static int coursedetails_1 = 2131951975;
        public static int coursedetails_2 = 2131951983;
        public static int coursedetails_3 = 2131951990;
        public static int coursedetails_4 = 2131951991;
        public static int coursedetails_5 = 2131951992;
        public static int coursedetails_6 = 2131951993;
        public static int coursedetails_7 = 2131951994;
        public static int coursedetails_8 = 2131951995;
        public static int coursedetails_9 = 2131951996;
        public static int coursedetails_10 = 2131951976;
        public static int coursedetails_11 = 2131951977;
        public static int coursedetails_12 = 2131951978;
        public static int coursedetails_13 = 2131951979;
        public static int coursedetails_17 = 2131951980;
        public static int coursedetails_18 = 2131951981;
        public static int coursedetails_19 = 2131951982;
        public static int coursedetails_20 = 2131951984;
        public static int coursedetails_21 = 2131951985;
        public static int coursedetails_22 = 2131951986;
        public static int coursedetails_23 = 2131951987;
        public static int coursedetails_24 = 2131951988;
        public static int coursedetails_25 = 2131951989;

        public static int login_mail = 2131952258;
        public static int login_email_error_empty = 2131952255;
        public static int login_email_placeholder = 2131952256;
        public static int login_password_error_empty = 2131952259;

        public static int vkg_permission_location_description = 2131952692;
        public static int login_phone = 2131952260;
        public static int login_phone_error_empty = 2131952261;
        public static int login_phone_placeholder = 2131952262;
        public static int no_to_add_child = 2131952432;
        public static int to_add_child = 2131952618;
        public static int vk_code_sent_to = 2131952631;
        public static int vk_resend = 2131952646;
        public static int vk_enter_verify_code = 2131952632;

        public static int recommand_code = 2131952475;
        public static int course_content = 2131951969;
        public static int course_create_error = 2131951970;
        public static int course_create_retry = 2131951971;

        public static int birthday = 2131951681;
        public static int secret = 2131952482;

        public static int config_class_locked = 2131951883;

        public static int secret_confirm = 2131952483;
        public static int secret_not_same = 2131952484;
        public static int password_format_not_correct = 2131952437;

        public static int lesson_not_start1 = 2131952195;
        public static int lesson_not_start2 = 2131952196;

        public static int dialog_warm_reminder = 2131952012;
        public static int dialog_i_know = 2131952010;

        public static int choice_header = 2131951811;

        public static int secret_role = 2131952485;

        public static int country = 2131951968;

        public static int phone_number_not_exists = 2131952451;
        public static int class_in_completed_status = 2131951814;
        public static int class_completed_status = 2131951812;

        public static int calendar_1 = 2131951756;
        public static int calendar_2 = 2131951757;
        public static int edit_input = 2131952020;
        public static int dino_ai_not_permission = 2131952014;
        public static int do_not_support_vk_classroom = 2131952018;

        public static int please_login_first = 2131952466;

        public static int config_diamond_more = 2131951891;

        public static int config_refresh = 2131951941;

        public static int ai_lesson_add_child_hint = 2131951657;
        public static int ai_lesson_add_child_konw = 2131951658;
        public static int ai_lesson_allocation_failed = 2131951659;
        public static int ai_lesson_allocation_success = 2131951660;
        public static int ai_lesson_phone_add_child_empty = 2131951661;
        public static int ai_lesson_study_go = 2131951662;

        public static int ai_powered_content = 2131951663;
        public static int vk_major_error_dialog_msg = 2131952643;

        public static int vk_major_dialog_retry = 2131952641;

        public static int vk_major_dialog_notice_title = 2131952640;

        public static int vk_major_dialog_exit_room = 2131952638;

        public static int vk_major_dialog_confirm = 2131952636;
        public static int vk_major_dialog_cancel = 2131952635;

        public static int vk_major_dialog_verify_exit = 2131952642;

        public static int vk_major_dialog_4g = 2131952634;
        public static int vk_major_dialog_enter_error = 2131952637;

        public static int vk_major_dialog_exit_title = 2131952639;

        public static int vk_login_reset_temp_password_tips = 2131952633;

        public static int lib_share_cancel = 2131952208;
        public static int lib_share_channel_no_support = 2131952209;
        public static int lib_share_douyin = 2131952210;
        public static int lib_share_errcode_cancel = 2131952211;
        public static int lib_share_errcode_deny = 2131952212;
        public static int lib_share_errcode_no_douyin_app = 2131952213;
        public static int lib_share_errcode_no_weixin_app = 2131952214;
        public static int lib_share_errcode_success = 2131952215;
        public static int lib_share_errcode_unknown = 2131952216;
        public static int lib_share_loading_txt = 2131952217;
        public static int lib_share_share = 2131952218;
        public static int lib_share_share_course_detail_to = 2131952219;
        public static int lib_share_share_node = 2131952220;
        public static int lib_share_share_track_failed_notice = 2131952221;
        public static int lib_share_share_track_know = 2131952222;
        public static int lib_share_sina_weibo = 2131952223;
        public static int lib_share_str_errorcode_no_sina = 2131952224;
        public static int lib_share_str_errorcode_qq = 2131952225;
        public static int lib_share_tencent_zone = 2131952226;
        public static int lib_share_weixin_friend = 2131952227;
        public static int lib_share_weixin_timeline = 2131952228;

        public static int vkg_privacy_policy = 2131952695;
        public static int vkg_children_privacy_policy = 2131952655;
        public static int vkg_permission_common_scription = 2131952690;
        public static int vkg_permission_file_image_and_camera_description = 2131952691;
        public static int vkg_permission_mic_and_camera_description = 2131952693;
        public static int vkg_press_again_exit_app = 2131952694;
        public static int vkg_region_code = 2131952697;
        public static int vkg_class_free_tips = 2131952656;

        // login start
        public static int vkg_login_arouse_auth_page = 2131952675;
        public static int vkg_login_onekey_btn_txt = 2131952676;
        public static int vkg_login_onekey_other_btn_txt = 2131952677;

        public static int vkg_login_access_code_login = 2131952673;
        public static int vkg_login_access_code_login_and_signup=2131952674;

        public static int login_app_protocol_child = 2131952236;
        // login end

        //mine start
        public static int vkg_mine_task_center = 2131952688;
        public static int vkg_mine_add_enterprise_wechat=2131952684;
        public static int vkg_mine_call=2131952685;
        public static int vkg_mine_contact_exclusive_cs=2131952686;
        public static int vkg_mine_tab_str=2131952687;
        public static int vkg_mine_tv_call_phone_content=2131952689;
        // mine end

        public static int vkg_business_site_desc_ae = 2131952649;
        public static int vkg_business_site_desc_hk = 2131952650;
        public static int vkg_business_site_desc_tw= 2131952653;
        public static int vkg_business_site_desc_jp= 2131952651;
        public static int vkg_business_site_desc_kr= 2131952652;

        public static int vk_service_agreement_and_privacy_policy = 2131952647;
        public static int vk_please_read_and_agree_agreement = 2131952645;
        public static int login_app_choose_region_code_title = 2131952233;
        public static int login_app_tips_net_work_not_avai = 2131952244;
        public static int login_app_tips_please_select_country = 2131952249;

        public static int vkg_class_hour_student=2131952658;
        public static int vkg_class_hour_family=2131952657;
        public static int vkg_study_time_title=2131952710;
        public static int vkg_study_time_this_level=2131952709;
        public static int vkg_lexile_value=2131952672;
        public static int vkg_submit=2131952711;
        public static int vkg_change_region=2131952654;
        public static int vkg_upcoming_classes=2131952713;

        public static int vkg_home_tab_str=2131952665;
        public static int vkg_schedule_tab_str=2131952703;
        public static int vkg_book_tab_str=2131952648;

        public static int vkg_video_main_list_title=2131952714;

        public static int vkg_vlog_netwrok_timeout=2131952720;
        public static int vkg_vlog_guide_title=2131952719;
        public static int vkg_vlog_swipe_up_and_down=2131952724;
        public static int vkg_vlog_upgrade_for_newfunc=2131952725;
        public static int vkg_vlog_bilingual_subtitles=2131952715;
        public static int vkg_vlog_no_subtitle=2131952721;
        public static int vkg_vlog_first_video =2131952717;
        public static int vkg_vlog_english_subtitle =2131952716;
        public static int vkg_vlog_poor_network_condition=2131952722;
        public static int vkg_vlog_swipe_up=2131952723;
        public static int vkg_vlog_footer_nothing=2131952718;

        public static int vkg_report=2131952698;
        public static int vkg_report_content = 2131952699;
        public static int vkg_report_content_input_hint = 2131952700;
        public static int vkg_report_content_submit_success = 2131952701;
        public static int vkg_report_content_tips = 2131952702;
        public static int vkg_telephone = 2131952712;
        public static int vkg_qrcode = 2131952696;

        public static int vkg_login_onekey_privacy_toast_text=2131952679;
        public static int vkg_login_onekey_privacy_prefix=2131952678;

        public static int vkg_course_card_guide_btn_text = 2131952659;

        public static int vkg_course_card_guide_tips = 2131952660;

        public static int vkg_media_room_title = 2131952683;
        public static int vkg_media_room_tab_video = 2131952682;
        public static int vkg_media_room_tab_audio = 2131952681;

        public static int vkg_kakao_bind_tel_title = 2131952670;
        public static int vkg_kakao_bind_tel_sub_title = 2131952669;
        public static int vkg_kakao_bind_tel_account = 2131952668;
        public static int vkg_kakao_login_with_kakao = 2131952671;

        public static int vkg_study_time_day = 2131952704;
        public static int vkg_study_time_days_this_week = 2131952705;
        public static int vkg_study_time_duration_this_week = 2131952706;
        public static int vkg_study_time_minute = 2131952708;
        public static int vkg_study_time_hour = 2131952707;
        public static int vkg_free_trial_class = 2131952663;

        public static int vkg_major_level = 2131952680;
        public static int vkg_home_back_to_top = 2131952664;
        public static int vkg_idle_dialog_text = 2131952667;
        public static int vkg_idle_dialog_containue = 2131952666;
        public static int vkg_dialog_notification_content = 2131952661;
        public static int vkg_dialog_notification_title = 2131952662;

        private string() {}
    }


}
