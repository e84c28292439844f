package cn.com.cyvonex.media;

public final class R {

    public static final class id {
        public static int back = 2131361949; // 0x7f0a009d
        public static int back_tiny = 2131361951; // 0x7f0a009f
        public static int bottom_progressbar = 2131361977; // 0x7f0a00b9
        public static int current = 2131362097; // 0x7f0a0131
        public static int custom_full_id = 2131362106; // 0x7f0a013a
        public static int custom_small_id = 2131362127; // 0x7f0a014f
        public static int empty_layout_bottom = 2131362202; // 0x7f0a019a
        public static int fullscreen = 2131362316; // 0x7f0a020c
        public static int layout_bottom = 2131362532; // 0x7f0a02e4
        public static int layout_top = 2131362541; // 0x7f0a02ed
        public static int loading = 2131362601; // 0x7f0a0329
        public static int lock_screen = 2131362610; // 0x7f0a0332
        public static int progress = 2131362793; // 0x7f0a03e9
        public static int small_close = 2131362928; // 0x7f0a0470
        public static int start = 2131362963; // 0x7f0a0493
        public static int surface_container = 2131362982; // 0x7f0a04a6
        public static int thumb = 2131363037; // 0x7f0a04dd
        public static int title = 2131363043; // 0x7f0a04e3
        public static int total = 2131363060; // 0x7f0a04f4

        private id() {
        }
    }

    public static final class layout {
        public static int player_base_video_layout_standard = 2131558708; // 0x7f0d0134
        public static int player_empty = 2131558709; // 0x7f0d0135

        private layout() {
        }
    }

    public static final class raw {
        public static int learn_lesson_finish = 2131886082; // 0x7f120002
        public static int learn_round_finish = 2131886083; // 0x7f120003
        public static int learn_word_water = 2131886084; // 0x7f120004

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131951671; // 0x7f130037
        public static int audio_to_match_picture = 2131951674; // 0x7f13003a
        public static int awesome_learned_sentences = 2131951676; // 0x7f13003c
        public static int current_volume_too_low = 2131952003; // 0x7f130183
        public static int did_not_hear_you = 2131952013; // 0x7f13018d
        public static int dino_cannot_hear_you = 2131952015; // 0x7f13018f
        public static int dino_connection_error = 2131952016; // 0x7f130190
        public static int dino_knows_you_wont_give_up = 2131952017; // 0x7f130191
        public static int even_dino_makes_mistakes = 2131952040; // 0x7f1301a8
        public static int explorer_never_gives_up = 2131952095; // 0x7f1301df
        public static int explorers_take_detours = 2131952096; // 0x7f1301e0
        public static int great_job_keep_wiping = 2131952117; // 0x7f1301f5
        public static int great_job_start_adventure = 2131952118; // 0x7f1301f6
        public static int let_try_again = 2131952197; // 0x7f130245
        public static int listen_and_repeat_sentences = 2131952230; // 0x7f130266
        public static int little_explorer_can_do_it = 2131952231; // 0x7f130267
        public static int mistakes_are_stepping_stones = 2131952362; // 0x7f1302ea
        public static int oops_try_again = 2131952436; // 0x7f130334
        public static int picture_to_match_sentence = 2131952454; // 0x7f130346
        public static int picture_to_match_word = 2131952455; // 0x7f130347
        public static int player_tips_not_wifi = 2131952460; // 0x7f13034c
        public static int player_tips_not_wifi_cancel = 2131952461; // 0x7f13034d
        public static int player_tips_not_wifi_confirm = 2131952462; // 0x7f13034e
        public static int reorder_scattered_words = 2131952477; // 0x7f13035d
        public static int so_close = 2131952587; // 0x7f1303cb
        public static int speech_not_recognized = 2131952588; // 0x7f1303cc
        public static int tap_handkerchief_to_wipe = 2131952613; // 0x7f1303e5
        public static int try_again_to_continue = 2131952621; // 0x7f1303ed
        public static int trying_is_part_of_exploration = 2131952622; // 0x7f1303ee
        public static int word_to_match_picture = 2131952731; // 0x7f13045b
        public static int wow_great_job_read_loudly = 2131952732; // 0x7f13045c

        private string() {
        }
    }

    private R() {
    }
}
