package com.cyvonex.aistudy.home;

public final class R {
    private R() {}

    public static final class id {
        public static int audio_retry_icon=0x7f0a0082;
        public static int back=0x7f0a009d;
        public static int blur=0x7f0a00ac;
        public static int cl_blur=0x7f0a00f6;
        public static int cl_school_sync=0x7f0a00f8;
        public static int common_container=0x7f0a0106;
        public static int common_dialog_top_img=0x7f0a0107;
        public static int confirm_topic_left=0x7f0a0111;
        public static int confirm_topic_name=0x7f0a0112;
        public static int confirm_user_name=0x7f0a0113;
        public static int confirm_user_name_left=0x7f0a0114;
        public static int constraint=0x7f0a0115;
        public static int dino_lottie=0x7f0a0173;
        public static int dino_margin_end_space=0x7f0a0174;
        public static int enterParent=0x7f0a01a2;
        public static int btn_next=0x7f0a00cb;
        public static int btn_previous=0x7f0a00cc;
        public static int count_parent=0x7f0a012a;
        public static int count_space=0x7f0a012b;
        public static int count_tv=0x7f0a012c;
        public static int courselist_root=0x7f0a012f;
        public static int custom_big_space=0x7f0a0135;
        public static int custom_config_card_parent=0x7f0a0136;
        public static int custom_confirm_level_img=0x7f0a0137;
        public static int custom_confirm_parent=0x7f0a0138;
        public static int custom_error_view=0x7f0a0139;
        public static int custom_go_parent=0x7f0a013b;
        public static int custom_history_enter=0x7f0a013c;
        public static int custom_history_tv=0x7f0a013d;
        public static int custom_last_step=0x7f0a013e;
        public static int custom_level_bottom_bg=0x7f0a013f;
        public static int custom_level_bottom_blur_bg=0x7f0a0140;
        public static int custom_level_img=0x7f0a0141;
        public static int custom_level_name=0x7f0a0142;
        public static int custom_level_one_parent=0x7f0a0143;
        public static int custom_level_parent=0x7f0a0144;
        public static int custom_level_recyclerView=0x7f0a0145;
        public static int custom_level_three_parent=0x7f0a0146;
        public static int custom_level_two_parent=0x7f0a0147;
        public static int custom_loading_back=0x7f0a0148;
        public static int custom_loading_lottie=0x7f0a0149;
        public static int custom_loading_progress=0x7f0a014a;
        public static int custom_loading_text=0x7f0a014b;
        public static int custom_member_enter=0x7f0a014c;
        public static int custom_next_step=0x7f0a014d;
        public static int custom_pop_size_space=0x7f0a014e;
        public static int custom_step_btn_parent=0x7f0a0150;
        public static int custom_success_view=0x7f0a0151;
        public static int custom_top_space=0x7f0a0152;
        public static int custom_topic_btn_name=0x7f0a0153;
        public static int custom_topic_list=0x7f0a0154;
        public static int custom_topic_name=0x7f0a0155;
        public static int custom_topic_text=0x7f0a0156;
        public static int dialog_common_desc=0x7f0a0168;
        public static int dialog_common_desc_scroll=0x7f0a0169;
        public static int dialog_container=0x7f0a016a;
        public static int dialog_left_btn=0x7f0a016b;
        public static int dialog_right_btn=0x7f0a016f;
        public static int dialog_title=0x7f0a0170;
        public static int edit_name=0x7f0a0195;
        public static int fl_list_container=0x7f0a01fd;
        public static int gift_bg=0x7f0a0219;
        public static int gift_close=0x7f0a021a;
        public static int gift_lottie=0x7f0a021b;
        public static int gift_parent=0x7f0a021c;
        public static int guide_bg=0x7f0a0237;
        public static int guide_big_dino=0x7f0a0238;
        public static int guide_common_group=0x7f0a0239;
        public static int guide_dino_guideline=0x7f0a023b;
        public static int guide_first_bottom=0x7f0a023d;
        public static int guide_first_group=0x7f0a023e;
        public static int guide_first_top=0x7f0a023f;
        public static int guide_fourth_center=0x7f0a0240;
        public static int guide_fourth_group=0x7f0a0241;
        public static int guide_fourth_right=0x7f0a0242;
        public static int guide_jump=0x7f0a0245;
        public static int guide_second_center=0x7f0a024a;
        public static int guide_second_group=0x7f0a024b;
        public static int guide_second_right=0x7f0a024c;
        public static int home_audio_view=0x7f0a025b;
        public static int home_card_progress=0x7f0a025c;
        public static int home_common_card_parent=0x7f0a025f;
        public static int home_continue_shake_icon=0x7f0a0260;
        public static int home_course_card_bg=0x7f0a0261;
        public static int home_course_card_btn=0x7f0a0262;
        public static int home_course_card_close=0x7f0a0263;
        public static int home_course_card_img=0x7f0a0264;
        public static int home_course_card_space=0x7f0a0265;
        public static int home_course_card_tips=0x7f0a0266;
        public static int home_course_card_title=0x7f0a0267;
        public static int home_course_card_view=0x7f0a0268;
        public static int home_course_change_parent=0x7f0a0269;
        public static int home_course_continue=0x7f0a026a;
        public static int home_course_continue_img=0x7f0a026b;
        public static int home_course_custom_big=0x7f0a026c;
        public static int home_course_custom_big_img=0x7f0a026d;
        public static int home_course_custom_small=0x7f0a026e;
        public static int home_course_custom_small_img=0x7f0a026f;
        public static int home_course_map=0x7f0a0270;
        public static int home_course_map_img=0x7f0a0271;
        public static int home_custom_parent=0x7f0a0272;
        public static int home_custom_tv_name=0x7f0a0273;
        public static int home_error_view=0x7f0a0274;
        public static int home_guide_third=0x7f0a0275;
        public static int home_info_icon=0x7f0a0276;
        public static int home_info_num=0x7f0a0277;
        public static int home_learn_pop_arrow=0x7f0a0278;
        public static int home_learn_pop_tv=0x7f0a0279;
        public static int home_main_view=0x7f0a027a;
        public static int home_pop_text=0x7f0a027b;
        public static int home_pop_text_scroll=0x7f0a027c;
        public static int home_pop_top_space=0x7f0a027d;
        public static int home_pop_width_space=0x7f0a027e;
        public static int home_record_view=0x7f0a027f;
        public static int home_success_view=0x7f0a0281;
        public static int home_user_history=0x7f0a0282;
        public static int home_user_photo=0x7f0a0283;
        public static int image_gong=0x7f0a028e;
        public static int iv_back=0x7f0a02b0;
        public static int iv_boy=0x7f0a02b5;
        public static int iv_course_cover=0x7f0a02b9;
        public static int iv_doing_checker=0x7f0a02bc;
        public static int iv_girl=0x7f0a02c1;
        public static int iv_icon=0x7f0a02c2;
        public static int iv_level_logo=0x7f0a02c9;
        public static int iv_next_btn=0x7f0a02cb;
        public static int iv_refresh=0x7f0a02d0;
        public static int iv_selected_bg=0x7f0a02d4;
        public static int iv_tab=0x7f0a02d7;
        public static int iv_tab_bar_bg=0x7f0a02d8;
        public static int iv_top_image=0x7f0a02d9;
        public static int iv_vip_entrance=0x7f0a02db;
        public static int learn_info_parent=0x7f0a02f1;
        public static int ll_goal_options=0x7f0a031c;
        public static int ll_main_container=0x7f0a031e;
        public static int ll_map_container=0x7f0a0320;
        public static int ll_progress_filter=0x7f0a0325;
        public static int ll_right_tabs=0x7f0a0326;
        public static int loading_view=0x7f0a0330;
        public static int mask_view=0x7f0a0341;
        public static int rela_info_title=0x7f0a0403;
        public static int right_space=0x7f0a0412;
        public static int rlMainContainer=0x7f0a0413;
        public static int root=0x7f0a0417;
        public static int rv_grade_list=0x7f0a0423;
        public static int rv_course_grid=0x7f0a0421;
        public static int scroll_margin_space=0x7f0a0431;
        public static int scroll_view=0x7f0a0432;
        public static int tv_select_birthday=0x7f0a053d;
        public static int tv_select_grade=0x7f0a053e;
        public static int tv_course_name=0x7f0a050f;
        public static int tv_courselist_tips=0x7f0a0510;
        public static int tv_courselist_title=0x7f0a0511;
        public static int tv_goal_title=0x7f0a051d;
        public static int tv_grade_name=0x7f0a051f;
        public static int tv_info_title=0x7f0a0525;
        public static int tv_label=0x7f0a052a;
        public static int tv_status=0x7f0a0546;
        public static int tv_tab_text=0x7f0a0549;
        public static int tv_tips=0x7f0a0550;
        public static int tv_title=0x7f0a0551;
        public static int tv_type=0x7f0a0554;
        public static int user_vip_icon=0x7f0a0565;
        public static int view_top1=0x7f0a0576;
        public static int view_top2=0x7f0a0577;
        public static int view_top3=0x7f0a0578;

        private id() {

        }
    }

    public static final class anim {
        public static int home_fragment_fade_in=0x7f010026;
        public static int home_fragment_fade_in_pop=0x7f010027;
        public static int home_fragment_fade_out=0x7f010028;
        public static int home_fragment_fade_out_pop=0x7f010029;

        private anim() {

        }
    }

    public static final class color {
        public static int black=0x7f060022;
        public static int grade_text_selector=0x7f0600d6;
        public static int white=0x7f060404;

        private color() {

        }
    }

    public static final class dimen {
        public static int chat_home_pop_arrow_width=0x7f07005a;
        public static int grade_button_height=0x7f070535;
        public static int grade_button_margin=0x7f070536;
        public static int grade_button_width=0x7f070537;
        public static int home_edit_info_content_margin=0x7f07053f;

        private dimen() {

        }
    }

    public static final class drawable {
        public static int app_divider_white=0x7f08009e;
        public static int app_shape_bg=0x7f0800aa;
        public static int app_shape_bg_r12=0x7f0800ab;
        public static int app_shape_bg_r16=0x7f0800ac;
        public static int app_shape_confirm_btn=0x7f0800ad;
        public static int bg_goal_normal=0x7f0800be;
        public static int bg_goal_selected=0x7f0800bf;
        public static int bg_goal_selected_r16=0x7f0800c0;
        public static int bg_grade_circle=0x7f0800c1;
        public static int bg_grade_normal=0x7f0800c2;
        public static int bg_grade_selected=0x7f0800c3;
        public static int bg_orange_button=0x7f0800c6;
        public static int bg_white_r16=0x7f0800c9;
        public static int ic_graduation_cap=0x7f080274;
        public static int ic_lottie_close=0x7f08027e;
        public static int ic_no_goal=0x7f080288;
        public static int ic_search=0x7f08028d;
        public static int ic_sex_bot_highlight=0x7f08028f;
        public static int ic_sex_boy=0x7f080290;
        public static int ic_sex_boy_highlight=0x7f080291;
        public static int ic_sex_girl=0x7f080292;
        public static int ic_sex_girl_highlight=0x7f080293;
        public static int ic_white_arrow=0x7f080295;
        public static int image_default_bg=0x7f080296;
        public static int loading_bg=0x7f08031c;
        public static int mask_bg_r16=0x7f08032a;
        public static int vip_entrance=0x7f0803a3;
        public static int course_cover_placeholder=0x7f08016b;
        public static int course_filter_bg=0x7f08016c;
        public static int course_item_bg=0x7f08016d;
        public static int course_list_container=0x7f08016e;
        public static int course_list_text_bg=0x7f08016f;
        public static int course_list_text_bg_first=0x7f080170;
        public static int course_list_white_container=0x7f080171;
        public static int course_status_complete_bg=0x7f080172;
        public static int course_status_progress_bg=0x7f080173;
        public static int course_tab_text_selector=0x7f080174;
        public static int course_type_bg=0x7f080175;
        public static int courselist_back=0x7f080176;
        public static int courselist_empty=0x7f080177;
        public static int courselist_error=0x7f080178;
        public static int courselist_gong_dialog=0x7f080179;
        public static int courselist_refresh=0x7f08017a;
        public static int courselist_tab_bg=0x7f08017b;
        public static int courselist_tips=0x7f08017c;
        public static int couselist_ic_lock=0x7f08017d;
        public static int custom_alert_dialog_count_bg=0x7f080190;
        public static int custom_config_card_bg=0x7f080191;
        public static int custom_go_topic_bg=0x7f080192;
        public static int custom_level_bg=0x7f080193;
        public static int custom_level_one=0x7f080194;
        public static int custom_level_three=0x7f080195;
        public static int custom_level_two=0x7f080196;
        public static int custom_loading_icon=0x7f080197;
        public static int custom_loading_progress_bg=0x7f080198;
        public static int custom_topic_item_bg=0x7f080199;
        public static int ic_arrow_down=0x7f08025c;
        public static int ic_back_black=0x7f08025d;
        public static int ic_book=0x7f080260;
        public static int ic_check_selected=0x7f080267;
        public static int ic_check_unselected=0x7f080268;
        public static int ic_circle_arrow=0x7f080269;
        public static int ic_exam=0x7f080272;
        public static int ic_quality_expansion=0x7f08028b;
        public static int ic_folder=0x7f080273;
        public static int ic_next_btn_highlight=0x7f080287;
        public static int ic_next_btn=0x7f080286;
        public static int ic_ok_btn=0x7f080289;
        public static int ic_prev_btn=0x7f08028a;
        public static int ic_scholl_sync=0x7f08028c;
        public static int dino=0x7f08019f;
        public static int grade_item_selector=0x7f080217;
        public static int home_chat_pop_bg=0x7f080235;
        public static int home_continue_icon_shake=0x7f080237;
        public static int home_course_bottom_contine=0x7f080238;
        public static int home_course_bottom_custom_big=0x7f080239;
        public static int home_course_bottom_custom_small=0x7f08023a;
        public static int home_course_card_close=0x7f08023b;
        public static int home_course_card_progress_bg=0x7f08023c;
        public static int home_course_card_refresh=0x7f08023d;
        public static int home_course_card_tips=0x7f08023e;
        public static int home_course_top_map=0x7f08023f;
        public static int home_custom_history_icon=0x7f080240;
        public static int home_custom_history_text_bg=0x7f080241;
        public static int home_dino=0x7f080242;
        public static int home_gift_bg=0x7f080243;
        public static int home_guide_dino=0x7f080244;
        public static int home_guide_first_bottom=0x7f080245;
        public static int home_guide_first_top=0x7f080246;
        public static int home_guide_fourth_bottom=0x7f080247;
        public static int home_guide_fourth_center=0x7f080248;
        public static int home_guide_second_center=0x7f080249;
        public static int home_guide_second_right=0x7f08024a;
        public static int home_guide_skip_bg=0x7f08024b;
        public static int home_guide_third_icon=0x7f08024c;
        public static int home_learn_history_icon=0x7f08024d;
        public static int home_learn_pop_arrow=0x7f08024e;
        public static int home_person_learn_info_bg=0x7f08024f;

        private drawable() {

        }
    }

    public static final class layout {
        public static int activity_course_list=0x7f0d001d;
        public static int activity_custom_course=0x7f0d001e;
        public static int activity_custom_loading=0x7f0d001f;
        public static int activity_home=0x7f0d0025;
        public static int activity_info=0x7f0d0026;
        public static int custom_confim_view=0x7f0d0051;
        public static int custom_count_alert_dialog=0x7f0d0052;
        public static int custom_last_next_view=0x7f0d0054;
        public static int custom_level_item_view=0x7f0d0055;
        public static int custom_level_view=0x7f0d0056;
        public static int custom_topic_item=0x7f0d0058;
        public static int fragment_courselist_empty=0x7f0d0079;
        public static int fragment_courselist_error=0x7f0d007a;
        public static int fragment_courselist_gong=0x7f0d007b;
        public static int fragment_information=0x7f0d007d;
        public static int fragment_learning_goal=0x7f0d007e;
        public static int fragment_user_info_end=0x7f0d0081;
        public static int goal_item=0x7f0d0084;
        public static int home_content_space=0x7f0d0091;
        public static int home_course_card_view=0x7f0d0092;
        public static int home_custom_course=0x7f0d0093;
        public static int home_gift_layout=0x7f0d0094;
        public static int home_guide=0x7f0d0095;
        public static int home_learn_info_layout=0x7f0d0096;
        public static int home_learn_info_pop=0x7f0d0097;
        public static int home_main_fragment=0x7f0d0098;
        public static int home_person_info=0x7f0d0099;
        public static int item_course_grid=0x7f0d00a8;
        public static int item_course_tab=0x7f0d00a9;
        public static int item_grade_label=0x7f0d00aa;
        public static int item_grade_list=0x7f0d00ab;

        private layout() {

        }
    }

    public static final class string {
        public static int course_last_card_go_last=0x7f130164;
        public static int course_last_card_go_learn=0x7f130165;
        public static int course_map_title=0x7f130166;
        public static int custom_select_level=0x7f130184;

        private string() {

        }
    }

    public static final class style {
        public static int TransparentDialog=0x7f140328;

        private style() {

        }
    }

}
