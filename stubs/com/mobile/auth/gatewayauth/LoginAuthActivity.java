// Stand-in for the number authentication (one-key login) SDK (com.mobile.auth.gatewayauth), written for this project: only the members the app uses.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The auth page: the masked number, the login button, the agreement check box and the app's own
 * layouts and views, styled from AuthUIConfig (drawables and anims by entry name).
 */
public class LoginAuthActivity extends Activity {
    private PhoneNumberAuthHelper helper;
    private CheckBox checkBox;
    private ProgressBar loading;
    private Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = PhoneNumberAuthHelper.current();
        AuthUIConfig config = helper.uiConfig;
        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(Color.WHITE);

        for (AuthRegisterXmlConfig xml : helper.xmlConfigs) {
            View view = LayoutInflater.from(this).inflate(xml.layoutId, root, false);
            root.addView(view);
            xml.delegate.setRootView(view);
            xml.delegate.onViewCreated(view);
        }

        LinearLayout center = new LinearLayout(this);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView number = new TextView(this);
        number.setText(helper.maskedNumber());
        number.setTextSize(config.numberSizeDp > 0 ? config.numberSizeDp : 24);
        number.setTextColor(config.numberColor != 0 ? config.numberColor : Color.BLACK);
        center.addView(number);
        loginButton = new Button(this);
        loginButton.setText(TextUtils.isEmpty(config.logBtnText) ? "本机号码一键登录" : config.logBtnText);
        if (config.logBtnTextSize > 0) {
            loginButton.setTextSize(config.logBtnTextSize);
        }
        if (config.logBtnTextColor != 0) {
            loginButton.setTextColor(config.logBtnTextColor);
        }
        Drawable background = drawable(config.logBtnBackgroundPath);
        if (background != null) {
            loginButton.setBackground(background);
        }
        loginButton.setOnClickListener(v -> onLoginClick());
        center.addView(loginButton, new LinearLayout.LayoutParams(dp(config.logBtnWidth > 0 ? config.logBtnWidth : 240),
                dp(config.logBtnHeight > 0 ? config.logBtnHeight : 48)));
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        center.addView(loading);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(center, centerParams);

        LinearLayout privacy = new LinearLayout(this);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(this);
        Drawable checked = drawable(config.checkedImgPath);
        Drawable unchecked = drawable(config.uncheckedImgPath);
        if (checked != null && unchecked != null) {
            StateListDrawable box = new StateListDrawable();
            box.addState(new int[]{android.R.attr.state_checked}, checked);
            box.addState(new int[0], unchecked);
            checkBox.setButtonDrawable(box);
        }
        checkBox.setOnCheckedChangeListener((v, isChecked) -> click(PhoneNumberAuthHelper.CODE_CLICK_CHECKBOX, "isChecked", isChecked));
        privacy.addView(checkBox);
        TextView agreements = new TextView(this);
        agreements.setText(agreementText(config));
        agreements.setMovementMethod(LinkMovementMethod.getInstance());
        if (config.privacyTextSize > 0) {
            agreements.setTextSize(config.privacyTextSize);
        }
        privacy.addView(agreements);
        RelativeLayout.LayoutParams privacyParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        privacyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        privacyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        privacyParams.bottomMargin = dp(config.privacyOffsetY_B);
        root.addView(privacy, privacyParams);

        for (AuthRegisterViewConfig custom : helper.viewConfigs.values()) {
            if (custom.view.getParent() != null) {
                ((android.view.ViewGroup) custom.view.getParent()).removeView(custom.view);
            }
            root.addView(custom.view);
            custom.view.setOnClickListener(v -> custom.customInterface.onClick(this));
        }
        setContentView(root);
        animate(config.authPageActIn, config.authPageActInExit);
        helper.onPageShown(this);
    }

    /** The page's login button: reports the tap and, with the box checked, asks for the token. */
    private void onLoginClick() {
        boolean isChecked = checkBox.isChecked();
        click(PhoneNumberAuthHelper.CODE_CLICK_LOGIN, "isChecked", isChecked);
        if (isChecked) {
            showLoading(true);
            helper.onLogin();
        }
    }

    void showLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
        loginButton.setEnabled(!show);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public Button getLoginButton() {
        return loginButton;
    }

    @Override
    public void onBackPressed() {
        helper.onCancel();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        animate(helper.uiConfig.authPageActOut, helper.uiConfig.authPageActOutExit);
    }

    private CharSequence agreementText(AuthUIConfig config) {
        SpannableStringBuilder text = new SpannableStringBuilder(config.privacyBefore == null ? "" : config.privacyBefore);
        String[][] items = {{config.appPrivacyOneName, config.appPrivacyOneUrl},
                {config.appPrivacyTwoName, config.appPrivacyTwoUrl},
                {config.appPrivacyThreeName, config.appPrivacyThreeUrl}};
        for (String[] item : items) {
            if (TextUtils.isEmpty(item[0])) {
                continue;
            }
            String name = item[0];
            String url = item[1];
            int start = text.length();
            text.append(name);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openAgreement(name, url);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private void openAgreement(String name, String url) {
        click(PhoneNumberAuthHelper.CODE_CLICK_PROTOCOL, "url", url);
        AuthUIConfig config = helper.uiConfig;
        if (TextUtils.isEmpty(config.protocolAction)) {
            return;
        }
        Intent intent = new Intent(config.protocolAction);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        if (!TextUtils.isEmpty(config.packageName)) {
            intent.setPackage(config.packageName);
        }
        ResolveInfo target = getPackageManager().resolveActivity(intent, 0);
        if (target != null) {
            startActivity(intent);
        }
    }

    private void click(String code, String key, Object value) {
        if (helper.uiClickListener == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        helper.uiClickListener.onClick(code, this, json.toString());
    }

    private Drawable drawable(String name) {
        int id = TextUtils.isEmpty(name) ? 0 : getResources().getIdentifier(name, "drawable", getPackageName());
        return id == 0 ? null : getDrawable(id);
    }

    private void animate(String enter, String exit) {
        int in = TextUtils.isEmpty(enter) ? 0 : getResources().getIdentifier(enter, "anim", getPackageName());
        int out = TextUtils.isEmpty(exit) ? 0 : getResources().getIdentifier(exit, "anim", getPackageName());
        if (in != 0 || out != 0) {
            overridePendingTransition(in, out);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
