// Stand-in for the number authentication (one-key login) SDK (com.mobile.auth.gatewayauth), written for this project: only the members the app uses.
package com.mobile.auth.gatewayauth;

/** How the auth page looks: what AuthUIConfig.Builder was given. Zero, false or null where not set. */
public class AuthUIConfig {
    int screenOrientation;
    int statusBarColor;
    boolean lightColor;
    boolean navHidden;
    boolean sloganHidden;
    int numberSizeDp;
    int numberColor;
    int numFieldOffsetY_B;
    int logBtnOffsetY_B;
    int logBtnWidth;
    int logBtnHeight;
    String logBtnText;
    int logBtnTextSize;
    int logBtnTextColor;
    String logBtnBackgroundPath;
    boolean switchAccHidden;
    boolean logBtnToastHidden;
    int statusBarUIFlag;
    String checkedImgPath;
    String uncheckedImgPath;
    int checkBoxWidth;
    int checkBoxHeight;
    int privacyTextSize;
    boolean logoHidden;
    int privacyOffsetY_B;
    String vendorPrivacyPrefix;
    String vendorPrivacySuffix;
    String privacyBefore;
    String protocolAction;
    String packageName;
    boolean statusBarHidden;
    String authPageActIn;
    String authPageActInExit;
    String authPageActOut;
    String authPageActOutExit;
    String appPrivacyOneName;
    String appPrivacyOneUrl;
    String appPrivacyTwoName;
    String appPrivacyTwoUrl;
    String appPrivacyThreeName;
    String appPrivacyThreeUrl;
    int appPrivacyBaseColor;
    int appPrivacyColor;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setScreenOrientation(int value) {
            config.screenOrientation = value;
            return this;
        }

        public Builder setStatusBarColor(int value) {
            config.statusBarColor = value;
            return this;
        }

        public Builder setLightColor(boolean value) {
            config.lightColor = value;
            return this;
        }

        public Builder setNavHidden(boolean value) {
            config.navHidden = value;
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            config.sloganHidden = value;
            return this;
        }

        public Builder setNumberSizeDp(int value) {
            config.numberSizeDp = value;
            return this;
        }

        public Builder setNumberColor(int value) {
            config.numberColor = value;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int value) {
            config.numFieldOffsetY_B = value;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int value) {
            config.logBtnOffsetY_B = value;
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            config.logBtnWidth = value;
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            config.logBtnHeight = value;
            return this;
        }

        public Builder setLogBtnText(String value) {
            config.logBtnText = value;
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            config.logBtnTextSize = value;
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            config.logBtnTextColor = value;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            config.logBtnBackgroundPath = value;
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            config.switchAccHidden = value;
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            config.logBtnToastHidden = value;
            return this;
        }

        public Builder setStatusBarUIFlag(int value) {
            config.statusBarUIFlag = value;
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            config.checkedImgPath = value;
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            config.uncheckedImgPath = value;
            return this;
        }

        public Builder setCheckBoxWidth(int value) {
            config.checkBoxWidth = value;
            return this;
        }

        public Builder setCheckBoxHeight(int value) {
            config.checkBoxHeight = value;
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            config.privacyTextSize = value;
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            config.logoHidden = value;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int value) {
            config.privacyOffsetY_B = value;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            config.vendorPrivacyPrefix = value;
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            config.vendorPrivacySuffix = value;
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            config.privacyBefore = value;
            return this;
        }

        public Builder setProtocolAction(String value) {
            config.protocolAction = value;
            return this;
        }

        public Builder setPackageName(String value) {
            config.packageName = value;
            return this;
        }

        public Builder setStatusBarHidden(boolean value) {
            config.statusBarHidden = value;
            return this;
        }

        public Builder setAuthPageActIn(String first, String second) {
            config.authPageActIn = first;
            config.authPageActInExit = second;
            return this;
        }

        public Builder setAuthPageActOut(String first, String second) {
            config.authPageActOut = first;
            config.authPageActOutExit = second;
            return this;
        }

        public Builder setAppPrivacyOne(String first, String second) {
            config.appPrivacyOneName = first;
            config.appPrivacyOneUrl = second;
            return this;
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            config.appPrivacyTwoName = first;
            config.appPrivacyTwoUrl = second;
            return this;
        }

        public Builder setAppPrivacyThree(String first, String second) {
            config.appPrivacyThreeName = first;
            config.appPrivacyThreeUrl = second;
            return this;
        }

        public Builder setAppPrivacyColor(int first, int second) {
            config.appPrivacyBaseColor = first;
            config.appPrivacyColor = second;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
