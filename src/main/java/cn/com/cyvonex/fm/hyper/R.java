package cn.com.cyvonex.fm.hyper;

public final class R {
    private R() {
    }


    public static final class drawable {

        public static int hyper_icon_back_black_navbar = 2131231321;


        private drawable() {
        }
    }


    public static final class id {
        public static int open_url_root = 2131362745;
        public static int protocol_back_btn = 2131362802;
        public static int protocol_title_bar = 2131362805;
        public static int protocol_title_text = 2131362806;
        public static int webview_content = 2131363208;
        public static int webview_root = 2131363212;


        private id() {}

    }


    public static final class layout {
        public static int hyper_agree_web_act = 2131558555;
        public static int hyper_common_web_act = 2131558556;
        public static int hyper_open_url_act = 2131558557;

        private layout() {}
    }
}
