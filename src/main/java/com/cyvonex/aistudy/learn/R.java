package com.cyvonex.aistudy.learn;

public final class R {
    private R() { }

    public static final class attr {
        public static int learn_showType = 2130969418;

        private attr() {}
    }

    public static final class color {
        public static int learn_ai_tips_color = 2131099873;

        public static int learn_sentence_text_default_cn_color = 2131099874;

        public static int learn_sentence_text_default_en_color = 2131099875;

        private color() {}
    }

    public static final class dimen {
        public static int item_sentence_height = 2131166528;

        public static int item_sentence_margin = 2131166529;

        public static int item_sentence_width = 2131166530;

        public static int learn_ai_tips_size = 2131166534;

        public static int learn_exercises_bottom_height = 2131166535;

        public static int learn_exercises_bottom_inner = 2131166536;

        public static int learn_review_item_height = 2131166537;

        public static int learn_round_bottom_height = 2131166538;

        public static int learn_sentence_item_margin = 2131166539;

        private dimen() {}
    }

    public static final class drawable {
        public static int ai_chat_user_error_gray_tips = 2131230871;

        public static int ai_chat_user_error_tips = 2131230872;

        public static int ai_study_chat_user_error_tips = 2131230876;

        public static int ex_bg = 2131231138;

        public static int ex_combo_10 = 2131231139;

        public static int ex_combo_15 = 2131231140;

        public static int ex_combo_20 = 2131231141;

        public static int ex_combo_3 = 2131231142;

        public static int ex_combo_5 = 2131231143;

        public static int ex_combo_7 = 2131231144;

        public static int ex_ic_play = 2131231145;

        public static int ex_ic_progress = 2131231146;

        public static int ex_image_bg = 2131231147;

        public static int ex_option_btn_bg = 2131231148;

        public static int ex_right = 2131231149;

        public static int ex_shape_bg = 2131231150;

        public static int ex_wrong = 2131231151;

        public static int gong_ic_laba1 = 2131231239;

        public static int gong_ic_laba2 = 2131231240;

        public static int gong_ic_laba3 = 2131231241;

        public static int gong_ic_laba_bg = 2131231242;

        public static int learn_ai_book_bg = 2131231385;

        public static int learn_ai_book_voice_1 = 2131231386;

        public static int learn_ai_book_voice_2 = 2131231387;

        public static int learn_ai_book_voice_3 = 2131231388;

        public static int learn_ai_book_voice_anim = 2131231389;

        public static int learn_ai_chat_bg = 2131231390;

        public static int learn_ai_chat_teacher = 2131231391;

        public static int learn_ai_close = 2131231392;

        public static int learn_ai_page_item_bg = 2131231393;

        public static int learn_book_phone = 2131231394;

        public static int learn_book_scroll_bar = 2131231395;

        public static int learn_book_teacher_avtar = 2131231396;

        public static int learn_chat_ai_play_1 = 2131231397;

        public static int learn_chat_ai_play_2 = 2131231398;

        public static int learn_chat_ai_play_3 = 2131231399;

        public static int learn_chat_ai_play_anim = 2131231400;

        public static int learn_chat_done_text_bg = 2131231401;

        public static int learn_chat_finish_icon = 2131231403;

        public static int learn_chat_hang_up = 2131231405;

        public static int learn_chat_item_loading = 2131231406;

        public static int learn_chat_loading_anim = 2131231407;

        public static int learn_chat_teacher_pop_bg = 2131231409;

        public static int learn_chat_top_hand_up = 2131231410;

        public static int learn_chat_translate_anim = 2131231411;

        public static int learn_chat_translate_icon = 2131231412;

        public static int learn_chat_translate_play_1 = 2131231413;

        public static int learn_chat_translate_play_2 = 2131231414;

        public static int learn_chat_translate_play_3 = 2131231415;

        public static int learn_chat_user_pop_bg = 2131231416;

        public static int learn_chat_user_refresh_error_select = 2131231417;

        public static int learn_chat_voice_bg = 2131231418;

        public static int learn_create_job = 2131231419;

        public static int learn_ex_white_btn_bg = 2131231420;

        public static int learn_excellent = 2131231421;

        public static int learn_exercise_bottom_bg = 2131231422;

        public static int learn_fantastic = 2131231423;

        public static int learn_finished_anim_card1 = 2131231424;

        public static int learn_finished_anim_card2 = 2131231425;

        public static int learn_finished_anim_card3 = 2131231426;

        public static int learn_good_job = 2131231427;

        public static int learn_lesson_round_background_selector = 2131231428;

        public static int learn_lesson_round_default_img = 2131231429;

        public static int learn_review_close = 2131231433;

        public static int learn_round_progress_bg = 2131231434;

        public static int learn_score_excellent = 2131231435;

        public static int learn_score_good = 2131231436;

        public static int learn_score_great = 2131231437;

        public static int learn_sentence_pop_bg = 2131231438;

        public static int learn_sentence_title_bg = 2131231439;

        public static int learn_word_detail_bg = 2131231444;

        public static int learn_word_handkerchief = 2131231445;

        public static int learn_word_item_bg = 2131231447;

        public static int learn_word_review_item_bg = 2131231448;

        public static int speaker_animation = 2131231596;

        private drawable() {}
    }

    public static final class id {
        public static int act_error_view = 2131361850;

        public static int ai_chat_fun_error_parent = 2131361881;

        public static int ai_chat_fun_loading_lottie = 2131361882;

        public static int ai_chat_fun_parent = 2131361883;

        public static int ai_chat_robot_fun_refresh = 2131361890;

        public static int ai_chat_robot_fun_text = 2131361891;

        public static int ai_chat_view = 2131361892;

        public static int ai_play_img = 2131361894;

        public static int ai_play_parent = 2131361895;

        public static int ai_practice_fun_line = 2131361896;

        public static int ai_tips = 2131361897;

        public static int audio_view = 2131361923;

        public static int back = 2131361949;

        public static int blur = 2131361964;

        public static int blur_view = 2131361966;

        public static int book_left_list = 2131361968;

        public static int book_name = 2131361969;

        public static int book_parent = 2131361970;

        public static int book_right_list = 2131361971;

        public static int book_view = 2131361972;

        public static int book_voice = 2131361973;

        public static int bottomButton = 2131361975;

        public static int bottom_bg = 2131361976;

        public static int btnAnimate = 2131361984;

        public static int btnReset = 2131361985;

        public static int chat_list = 2131362026;

        public static int close_top = 2131362045;

        public static int close_top_img = 2131362046;

        public static int close_top_tv = 2131362047;

        public static int combo_img = 2131362053;

        public static int content = 2131362073;

        public static int content_end_space = 2131362076;

        public static int content_parent = 2131362078;

        public static int content_space = 2131362079;

        public static int content_start_space = 2131362080;

        public static int continue_chat = 2131362083;

        public static int detail_content_bg = 2131362148;

        public static int dino = 2131362162;

        public static int dino_lottie = 2131362163;

        public static int dino_space = 2131362165;

        public static int error_view = 2131362211;

        public static int exercises_back = 2131362215;

        public static int exercises_bg = 2131362216;

        public static int exercises_content_container = 2131362217;

        public static int finish = 2131362283;

        public static int finish_lottie = 2131362284;

        public static int first_name = 2131362285;

        public static int first_num = 2131362286;

        public static int first_parent = 2131362287;

        public static int fl_audio = 2131362298;

        public static int flower_img = 2131362308;

        public static int flower_lottie = 2131362309;

        public static int fun_barrier = 2131362318;

        public static int fun_icon_parent = 2131362319;

        public static int fun_line = 2131362320;

        public static int fun_loading = 2131362321;

        public static int fun_refresh_icon = 2131362322;

        public static int fun_tv = 2131362323;

        public static int fun_tv_parent = 2131362324;

        public static int guide_end = 2131362364;

        public static int guide_hand = 2131362371;

        public static int guide_start = 2131362381;

        public static int handkerchief = 2131362382;

        public static int handkerchief_light = 2131362383;

        public static int hang_up = 2131362384;

        public static int iv_correct = 2131362488;

        public static int iv_option = 2131362508;

        public static int iv_play = 2131362509;

        public static int iv_question = 2131362510;

        public static int iv_question_border = 2131362511;

        public static int iv_result = 2131362513;

        public static int iv_round_icon = 2131362515;

        public static int learn_bg = 2131362543;

        public static int learn_bubble_bg = 2131362544;

        public static int learn_water_lottie = 2131362546;

        public static int learn_word = 2131362547;

        public static int learn_word_handkerchief_space = 2131362548;

        public static int learn_word_img = 2131362549;

        public static int left_guide = 2131362553;

        public static int left_list_end_guideline = 2131362554;

        public static int left_list_start_guideline = 2131362555;

        public static int left_loading = 2131362556;

        public static int left_space = 2131362557;

        public static int left_tips = 2131362558;

        public static int left_tips_parent = 2131362559;

        public static int lesson_round_view = 2131362564;

        public static int list_bottom_guideline = 2131362580;

        public static int list_name = 2131362582;

        public static int ll_option_container = 2131362593;

        public static int ll_option_scroll = 2131362594;

        public static int ll_word = 2131362600;

        public static int pop_space = 2131362787;

        public static int progressBar = 2131362794;

        public static int progressBar1 = 2131362795;

        public static int progressBar2 = 2131362796;

        public static int progressBar3 = 2131362797;

        public static int record_view = 2131362810;

        public static int recyclerView = 2131362814;

        public static int review_dino_lottie = 2131362825;

        public static int right_guide = 2131362829;

        public static int right_list_end_guideline = 2131362831;

        public static int right_list_start_guideline = 2131362832;

        public static int right_space = 2131362834;

        public static int round_recycler_view = 2131362843;

        public static int rv_image_options = 2131362852;

        public static int rv_options = 2131362853;

        public static int second_name = 2131362878;

        public static int second_num = 2131362879;

        public static int second_parent = 2131362880;

        public static int sentence = 2131362910;

        public static int space_max_width = 2131362941;

        public static int success_view_group = 2131362977;

        public static int suggestion_view = 2131362979;

        public static int switch_anim = 2131362985;

        public static int teacher_avtar = 2131363003;

        public static int teacher_icon = 2131363004;

        public static int teacher_phone_parent = 2131363005;

        public static int teacher_space = 2131363006;

        public static int text_content = 2131363016;

        public static int text_parent = 2131363020;

        public static int text_play_img = 2131363021;

        public static int text_play_parent = 2131363022;

        public static int third_name = 2131363034;

        public static int third_num = 2131363035;

        public static int third_parent = 2131363036;

        public static int tips = 2131363042;

        public static int translate_parent = 2131363073;

        public static int translate_play_img = 2131363074;

        public static int translate_play_parent = 2131363075;

        public static int tv_english = 2131363093;

        public static int tv_info_title = 2131363109;

        public static int tv_item = 2131363110;

        public static int tv_sentence_type = 2131363136;

        public static int tv_target_word = 2131363147;

        public static int user_avatar = 2131363171;

        public static int view_background = 2131363179;

        public static int voice_img = 2131363204;

        public static int word = 2131363222;

        public static int wordImage = 2131363223;

        public static int wordText = 2131363224;

        public static int word_cn = 2131363225;

        public static int word_detail = 2131363226;

        public static int word_detail_card = 2131363227;

        public static int word_detail_card_one = 2131363228;

        public static int word_detail_card_space = 2131363229;

        public static int word_detail_card_two = 2131363230;

        public static int word_en = 2131363231;

        public static int word_img = 2131363232;

        public static int word_list = 2131363233;

        public static int word_review = 2131363234;

        public static int word_review_big_card = 2131363235;

        public static int word_review_big_parent = 2131363236;

        public static int word_score_img = 2131363237;

        private id() {}
    }

    public static final class layout {
        public static int custom_progress_bar_example = 2131558487;

        public static int ex_combo_flower_view = 2131558508;

        public static int ex_fragment_excises_start = 2131558509;

        public static int fragment_img_to_word = 2131558524;

        public static int fragment_sentence_drag = 2131558527;

        public static int fragment_sentence_to_img = 2131558528;

        public static int fragment_word_to_img = 2131558531;

        public static int learn_activity_exercises = 2131558576;

        public static int learn_activity_sentence_learning = 2131558577;

        public static int learn_ai_book_item = 2131558578;

        public static int learn_ai_chat = 2131558579;

        public static int learn_ai_chat_view = 2131558580;

        public static int learn_book_view = 2131558581;

        public static int learn_chat_done_item = 2131558582;

        public static int learn_chat_finish_flower_view = 2131558583;

        public static int learn_chat_function_view = 2131558584;

        public static int learn_chat_suggestion_item = 2131558585;

        public static int learn_chat_teacher_item = 2131558587;

        public static int learn_chat_user_item = 2131558588;

        public static int learn_common_finish_flower_view = 2131558589;

        public static int learn_dino_layout = 2131558590;

        public static int learn_ex_bottom_correct_anim = 2131558591;

        public static int learn_exercise_item_img_to_word = 2131558592;

        public static int learn_exercise_item_word_to_img = 2131558593;

        public static int learn_finished_anim_layout = 2131558594;

        public static int learn_fragment_audio_to_img = 2131558595;

        public static int learn_item_lesson_round = 2131558596;

        public static int learn_item_sentence = 2131558597;

        public static int learn_item_word = 2131558598;

        public static int learn_lesson_round_view = 2131558599;

        public static int learn_word_detail_card = 2131558600;

        public static int learn_word_detail_card_content = 2131558601;

        public static int learn_word_detail_view = 2131558602;

        public static int learn_word_review_item = 2131558603;

        public static int learn_word_review_view = 2131558604;

        private layout() {}
    }

    public static final class raw {
        public static int learn_bubble_animation = 2131886081;

        public static int voice_combo_wow = 2131886087;

        public static int voice_correct = 2131886088;

        public static int voice_error = 2131886089;

        public static int voice_excellent = 2131886090;

        public static int voice_good = 2131886091;

        public static int voice_great = 2131886092;

        public static int voice_on_round_end = 2131886093;

        private raw() {}
    }

    public static final class string {
        public static int learn_ai_bg_ai_tips = 2131952181;

        public static int learn_book_sentence_title = 2131952182;

        public static int learn_book_word_title = 2131952183;

        public static int learn_finished_count = 2131952184;

        public static int learn_finished_days = 2131952185;

        public static int learn_finished_words = 2131952186;

        public static int learn_lesson_round_icon = 2131952187;

        public static int learn_record_error_tips = 2131952188;

        public static int learn_round_not_done_tips = 2131952189;

        public static int learn_sentence_review_btn_name = 2131952190;

        public static int learn_speech_no_volume = 2131952191;

        public static int learn_speech_vad_stop_tips = 2131952192;

        public static int learn_word_review_btn_name = 2131952193;

        private string() {}
    }

    public static final class style {
        public static int Learn_FullScreenDialogTheme = 2132017487;

        public static int Learn_Number_Large = 2132017488;

        private style() {}
    }

    public static final class styleable {
        public static int[] WordDetailView = { 2130969418 };

        public static int WordDetailView_learn_showType = 0;

        private styleable() {}
    }
}
