package com.cyvonex.aistudy.history;

public final class R {
  private R() {}

  public static final class color {
    public static int hist_card_title_color = 2131099865;

    public static int hist_category_tab_txt_color = 2131099866;

    public static int hist_course_card_tag_overlay = 2131099867;

    public static int hist_course_card_tag_txt_color = 2131099868;

    public static int hist_course_text_link_color = 2131099869;

    public static int hist_month_active_txt_color = 2131099870;

    public static int hist_month_normal_txt_color = 2131099871;

    private color() {}
  }

  public static final class drawable {
    public static int hist_background = 2131231265;

    public static int hist_card_category_tag_bg = 2131231266;

    public static int hist_card_tag_bg = 2131231267;

    public static int hist_card_tag_divider = 2131231268;

    public static int hist_category_bg = 2131231269;

    public static int hist_category_tab_selector = 2131231270;

    public static int hist_checkbox_selector = 2131231271;

    public static int hist_ic_card_completed = 2131231272;

    public static int hist_ic_checkbox_checked = 2131231273;

    public static int hist_ic_checkbox_unchecked = 2131231274;

    public static int hist_ic_month_active = 2131231275;

    public static int hist_ic_right_arrow = 2131231276;

    public static int hist_month_down_arrow = 2131231277;

    public static int hist_month_shape_active_bg = 2131231278;

    public static int hist_month_shape_bg = 2131231279;

    public static int hist_shape_discontinued_bg = 2131231280;

    public static int hist_shape_round_orange_gradient_r20 = 2131231281;

    public static int hist_shape_round_white_r20 = 2131231282;

    public static int hist_timeline_divider = 2131231283;

    private drawable() {}
  }

  public static final class id {
    public static int background_image = 2131361953;

    public static int balance_bar = 2131361954;

    public static int blur_target = 2131361965;

    public static int blur_view = 2131361966;

    public static int btn_back = 2131361988;

    public static int btn_go_study = 2131361993;

    public static int cb_filter_doing = 2131362016;

    public static int checkbox_container = 2131362033;

    public static int course_list = 2131362094;

    public static int disableMask = 2131362169;

    public static int error_view = 2131362211;

    public static int expired_close = 2131362275;

    public static int expired_container = 2131362276;

    public static int expired_text = 2131362277;

    public static int iv_completed = 2131362487;

    public static int iv_course_cover = 2131362489;

    public static int iv_mask_cover_image = 2131362506;

    public static int loading_view = 2131362608;

    public static int main = 2131362622;

    public static int mask_upside_container = 2131362624;

    public static int mask_view = 2131362625;

    public static int month = 2131362661;

    public static int month_active = 2131362662;

    public static int month_active_arrow = 2131362663;

    public static int month_active_group = 2131362664;

    public static int month_active_logo = 2131362665;

    public static int month_container = 2131362666;

    public static int month_end = 2131362667;

    public static int month_start = 2131362673;

    public static int progress_study = 2131362800;

    public static int star_container = 2131362962;

    public static int tab_layout = 2131362987;

    public static int tab_text = 2131362988;

    public static int tag_container = 2131362993;

    public static int timeline_list = 2131363041;

    public static int top_container = 2131363058;

    public static int tv_course_category_tag = 2131363086;

    public static int tv_discontinued = 2131363091;

    public static int tv_mask_cover_text = 2131363121;

    public static int tv_tag = 2131363146;

    public static int tv_time = 2131363151;

    public static int tv_title = 2131363153;

    public static int year = 2131363251;

    public static int year_end = 2131363252;

    public static int year_start = 2131363253;

    private id() {}
  }

  public static final class layout {
    public static int activity_customized_history = 2131558432;

    public static int activity_history = 2131558436;

    public static int hist_item_course_card = 2131558538;

    public static int hist_item_generated_course_card = 2131558539;

    public static int hist_item_timeline_month = 2131558540;

    public static int hist_item_timeline_year = 2131558541;

    public static int hist_layout_card_tag_star = 2131558542;

    public static int hist_layout_card_tag_txt = 2131558543;

    public static int hist_layout_category_tab = 2131558544;

    private layout() {}
  }

  public static final class string {
    public static int hist_build_my_adventure = 2131952133;

    public static int hist_course_empty = 2131952134;

    public static int hist_customized_empty_list = 2131952135;

    public static int hist_customized_history_title = 2131952136;

    public static int hist_discontinued = 2131952137;

    public static int hist_discontinued_tips = 2131952138;

    public static int hist_doing_course_empty = 2131952139;

    public static int hist_filter_doing = 2131952140;

    public static int hist_generate_status_doing = 2131952141;

    public static int hist_generate_status_done = 2131952142;

    public static int hist_generate_status_fail = 2131952143;

    public static int hist_go_to_study = 2131952144;

    public static int hist_goto_adventure_map = 2131952145;

    public static int hist_month_txt_format = 2131952146;

    public static int hist_no_more_data = 2131952147;

    public static int hist_year_txt_format = 2131952148;

    private string() {}
  }
}
