package com.cyvonex.payment;

/**
 * Resource class for payment module
 */
public final class R {
    
    private R() {
    }
    
    /**
     * Layout resource IDs
     */
    public static final class layout {
        /**
         * Activity layout for payment flow
         */
        public static int activity_pay = 2131558440;
        
        /**
         * Fragment layout for web view payment
         */
        public static int fragment_webview_pay = 2131558530;
        
        private layout() {
            // Private constructor
        }
    }
    
    /**
     * View ID resources
     */
    public static final class id {
        /**
         * Fragment container ID
         */
        public static int fl_container = 2131362299;
        
        /**
         * Back button ID
         */
        public static int btn_back = 2131361988;
        
        /**
         * Loading view ID
         */
        public static int loadingView = 2131362602;
        
        /**
         * WebView ID
         */
        public static int webview = 2131363207;
        
        private id() {
            // Private constructor
        }
    }
}
