package com.cyvonex.aistudy.course;

public final class R {
  private R() {}

  public static final class attr {
    public static int bgvAnimationDuration = 0x7f04008d;

    public static int bgvBlurRadiusDp = 0x7f04008e;

    public static int bgvBorderColor = 0x7f04008f;

    public static int bgvCornerRadiusDp = 0x7f040090;

    public static int bgvFadeInEndPercent = 0x7f040091;

    public static int bgvFadeOutEndPercent = 0x7f040092;

    public static int bgvMaxOpacity = 0x7f040093;

    public static int bgvMaxScale = 0x7f040094;

    public static int bgvScaleEndPercent = 0x7f040095;

    public static int bgvScaleStartPercent = 0x7f040096;

    public static int bgvStrokeWidthDp = 0x7f040097;

    private attr() {}
  }

  public static final class color {
    public static int crs_lesson_status_done_bg_color = 0x7f060080;

    private color() {}
  }

  public static final class drawable {
    public static int crs_ic_lesson_card_divider = 0x7f08017e;

    public static int crs_ic_lesson_doing = 0x7f08017f;

    public static int crs_ic_lesson_done = 0x7f080180;

    public static int crs_ic_lesson_failed = 0x7f080181;

    public static int crs_ic_lesson_generating = 0x7f080182;

    public static int crs_ic_lesson_undone = 0x7f080183;

    public static int crs_ic_lock = 0x7f080184;

    public static int crs_ic_tag_star = 0x7f080185;

    public static int crs_lesson_card_mask = 0x7f080186;

    public static int crs_lesson_dialog_expert = 0x7f080187;

    public static int crs_lesson_footer_done = 0x7f080188;

    public static int crs_lesson_footer_undone = 0x7f080189;

    public static int crs_lesson_level_tag_bg = 0x7f08018a;

    public static int crs_lesson_list_default_bg = 0x7f08018b;

    public static int crs_lesson_status_doing_bg = 0x7f08018c;

    public static int crs_lesson_status_done_bg = 0x7f08018d;

    public static int crs_lesson_tag_bg = 0x7f08018e;

    public static int crs_lesson_tag_divider = 0x7f08018f;

    private drawable() {}
  }

  public static final class id {
    public static int background_blur = 0x7f0a00a0;

    public static int background_image = 0x7f0a00a1;

    public static int breathing_glow_view = 0x7f0a00bf;

    public static int btn_back = 0x7f0a00c4;

    public static int dino_lottie = 0x7f0a0173;

    public static int divider_end = 0x7f0a017e;

    public static int divider_start = 0x7f0a017f;

    public static int error_view = 0x7f0a01a3;

    public static int expert_guide_close = 0x7f0a01e0;

    public static int expert_guide_container = 0x7f0a01e1;

    public static int expert_guide_text = 0x7f0a01e2;

    public static int iv_cover = 0x7f0a02ba;

    public static int iv_expert_entrance = 0x7f0a02be;

    public static int iv_footer_status = 0x7f0a02bf;

    public static int iv_lesson_status = 0x7f0a02c8;

    public static int iv_mask_cover_image = 0x7f0a02ca;

    public static int lesson_card_container = 0x7f0a0301;

    public static int lesson_card_view = 0x7f0a0302;

    public static int lesson_list = 0x7f0a0303;

    public static int loading_view = 0x7f0a0330;

    public static int mask_upside_container = 0x7f0a0340;

    public static int mask_view = 0x7f0a0341;

    public static int progress_view = 0x7f0a03f1;

    public static int root_view = 0x7f0a0419;

    public static int tag_container = 0x7f0a04b1;

    public static int title_container = 0x7f0a04e9;

    public static int tv_lesson_status = 0x7f0a052c;

    public static int tv_lesson_title = 0x7f0a052d;

    public static int tv_level = 0x7f0a052e;

    public static int tv_mask_cover_text = 0x7f0a0531;

    public static int tv_tag = 0x7f0a054a;

    public static int tv_title = 0x7f0a0551;

    private id() {}
  }

  public static final class layout {
    public static int crs_item_lesson_card = 0x7f0d004d;

    public static int crs_item_lesson_footer = 0x7f0d004e;

    public static int crs_layout_lesson_tag_txt = 0x7f0d004f;

    public static int crs_lesson_list_activity = 0x7f0d0050;

    private layout() {}
  }

  public static final class string {
    public static int crs_lesson_doing = 0x7f13017d;

    public static int crs_lesson_done = 0x7f13017e;

    public static int crs_lesson_generation_fail = 0x7f13017f;

    public static int crs_lesson_relearn_dialog_message = 0x7f130180;

    public static int crs_lesson_relearn_dialog_relearn = 0x7f130181;

    private string() {}
  }

  public static final class style {
    public static int CrsRoundedImageView_18 = 0x7f140129;

    private style() {}
  }

  public static final class styleable {
    public static int[] BreathingGlowView = { 0x7f04008d, 0x7f04008e, 0x7f04008f, 0x7f040090, 0x7f040091, 0x7f040092, 0x7f040093, 0x7f040094, 0x7f040095, 0x7f040096, 0x7f040097 };

    public static int BreathingGlowView_bgvAnimationDuration = 0;

    public static int BreathingGlowView_bgvBlurRadiusDp = 1;

    public static int BreathingGlowView_bgvBorderColor = 2;

    public static int BreathingGlowView_bgvCornerRadiusDp = 3;

    public static int BreathingGlowView_bgvFadeInEndPercent = 4;

    public static int BreathingGlowView_bgvFadeOutEndPercent = 5;

    public static int BreathingGlowView_bgvMaxOpacity = 6;

    public static int BreathingGlowView_bgvMaxScale = 7;

    public static int BreathingGlowView_bgvScaleEndPercent = 8;

    public static int BreathingGlowView_bgvScaleStartPercent = 9;

    public static int BreathingGlowView_bgvStrokeWidthDp = 10;

    private styleable() {}
  }
}
