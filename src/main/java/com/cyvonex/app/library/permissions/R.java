package com.cyvonex.app.library.permissions;

public final class R {
    private R() {
    }

    public static final class string {
        public static int audio_explain = 0x7f13045f;
        public static int storage_explain = 0x7f130460;
        public static int camera_explain = 0x7f130461;

        private string() {
        }
    }
}
