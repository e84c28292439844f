package com.melderio.cyvonex.engine.base;

public final class R {

    private R() {
    }

    public static final class layout {
        public static int base_item_horizontal_footer = 0x7f0d0031;

        /**
         * Instantiates a new Layout.
         */
        private layout() {
        }
    }

    public static final class id {
        public static int btn_back = 0x7f0a00c4;
        public static int btn_refresh = 0x7f0a00cd;
        public static int btn_setting = 0x7f0a00ce;
        public static int iv_back = 0x7f0a02b0;
        public static int progressBar = 0x7f0a03ea;
        public static int textView = 0x7f0a04c7;

        /**
         * Instantiates a new id.
         */
        private id() {
        }
    }


    public static final class string {
        /**
         * Global Res ID for load failed string
         */
        public static int footer_load_failed = 0x7f1301e5;

        /**
         * Global Res ID for loading string
         */
        public static int footer_loading = 0x7f1301e6;

        /**
         * Global Res ID for no more data string
         */
        public static int footer_no_more_data = 0x7f1301e7;

        /**
         * Instantiates a new String.
         */
        private string() {
        }
    }
}
