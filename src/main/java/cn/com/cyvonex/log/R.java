package cn.com.cyvonex.log;

public final class R {

    public static final class string {
        public static int app_name = 2131951671; // 0x7f130037

        private string() {
        }
    }

    private R() {
    }
}
