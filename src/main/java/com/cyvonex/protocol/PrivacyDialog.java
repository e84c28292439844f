/*
 * Shows a full-screen, non-cancelable dialog listing the account, privacy and child-privacy
 * agreements as tappable labels. The message is built once per instance from three resource labels
 * and fixed text. onCreate inflates the layout, finds the text view and both buttons, then
 * applyAgreementSpans styles the message and wires every tap. A tap on a label calls onUrlClick
 * with that agreement's address. The agree and disagree buttons dismiss the dialog, then notify
 * the caller, and every tap is reported through SensorsDataAutoTrackHelper.
 */
package com.cyvonex.protocol;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.WindowUtils;

import com.melderio.cyvonex.engine.language.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.AppContext;

public class PrivacyDialog extends Dialog {

    /**
     * Read from app resources when the dialog object is built; these three initializers must stay
     * above fullMessage, because Java runs field initializers in order and a later one would still
     * be null there, putting the word null into the text.
     */
    public String userAgreementText = AppContext.getInstance().getResources().getString(R.string.login_app_protocol_account);
    public String childPrivacyText = AppContext.getInstance().getResources().getString(R.string.login_app_protocol_child);
    public String privacyPolicyText = AppContext.getInstance().getResources().getString(R.string.login_app_protocol_private);
    public final String highlightText = "如您继续使用Brightleaf的产品或服务，请您点击同意后登录。";
    /**
     * Marks the nearly empty spacer lines that applyAgreementSpans shrinks.
     */
    public final String lineSeparator = " \n";
    /**
     * Contains lineSeparator at least three times by construction: after the first paragraph,
     * after the child-privacy label, and in the "\n \n" that follows highlightText.
     */
    public final String fullMessage =
            "感谢您下载并使用 Brightleaf 应用程序，我们非常重视您的个人信息和隐私保护。在您使用Brightleaf产品或服务前，请您仔细阅读、充分理解协议中的条款内容后再点击同意（尤其是以粗体标示的条款，因为这些条款可能会明确您应履行的义务或对您的权利有所限制）\n" +
            " \n" +
                    userAgreementText + "\n" +
                    privacyPolicyText + "\n" +
                    childPrivacyText + "\n" +
            " \n" +
            highlightText + "\n " +
            "\n" +
            "如您对以上协议内容有任何疑问，您可以随时与客服联系。";

    /**
     * May be null; every click handler checks it, and with no listener the buttons do not dismiss.
     */
    public final OnPrivacyDialogListener listener;
    public TextView contentText;
    public TextView disagreeButton;
    public TextView agreeButton;
    public final Context context;

    public PrivacyDialog(@NonNull Context context, OnPrivacyDialogListener listener) {
        super(context, com.melderio.cyvonex.engine.commonui.R.style.CommonDialogTheme);
        this.context = context;
        this.listener = listener;
    }


    /**
     * Requires onCreate to have found contentText and both buttons first, or the calls on them
     * throw NullPointerException.
     */
    private void applyAgreementSpans() {
        SpannableString spannableString = new SpannableString(fullMessage);
        // Always found, since fullMessage is built from highlightText; the bold and #333333 spans
        // cover exactly that sentence.
        int highlightTextStart = fullMessage.indexOf(highlightText);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), highlightTextStart, highlightTextStart + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), highlightTextStart, highlightTextStart + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 缩小空行分隔符的字号（5dp）
        int lineSpacing = fullMessage.indexOf(lineSeparator);
        // Each search resumes after the previous match, so matches never overlap, and indexOf
        // returns -1 after the last one, ending the loop. AbsoluteSizeSpan(5, true) sizes in dp,
        // so each spacer line renders about 5dp tall instead of a full text line.
        while (lineSpacing >= 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(5, true), lineSpacing, lineSpacing + lineSeparator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lineSpacing = fullMessage.indexOf(lineSeparator, lineSpacing + lineSeparator.length());
        }

        // 将用户协议文字设置为可点击
        int startAgreement = fullMessage.indexOf(userAgreementText);
        int endAgreement = startAgreement + userAgreementText.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onUrlClick("https://agreements.example/ucenter/agreement/detail/?type=user&from=app&title=%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE");
                }
                // Reports the tap to the analytics library after the listener has run, and also
                // when listener is null.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getColor(com.melderio.cyvonex.engine.commonui.R.color.common_primary_color));
                ds.setUnderlineText(true); // 是否需要下划线
                ds.bgColor = Color.parseColor("#FFFFFF");
            }
        }, startAgreement, endAgreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将隐私政策文字设置为可点击
        int startPrivacy = fullMessage.indexOf(privacyPolicyText);
        int endPrivacy = startPrivacy + privacyPolicyText.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onUrlClick("https://agreements.example/ucenter/agreement/detail/?type=privacy&from=app&title=%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96");
                   }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getColor(com.melderio.cyvonex.engine.commonui.R.color.common_primary_color));
                ds.setUnderlineText(true); // 是否需要下划线
                ds.bgColor = Color.parseColor("#FFFFFF");
            }
        }, startPrivacy, endPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将儿童隐私文字设置为可点击
        int startChild = fullMessage.indexOf(childPrivacyText);
        int endChild = startChild + childPrivacyText.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onUrlClick("https://agreements.example/ucenter/agreement/detail/?type=child&from=app&title=%E5%84%BF%E7%AB%A5%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getColor(com.melderio.cyvonex.engine.commonui.R.color.common_primary_color));
                ds.setUnderlineText(true); // 是否需要下划线
                ds.bgColor = Color.parseColor("#FFFFFF");
            }
        }, startChild, endChild, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 设置文本到TextView
        contentText.setText(spannableString);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans, so
        // the labels would look styled but never call onUrlClick.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());

        agreeButton.setOnClickListener(view -> {
            if (listener != null) {
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closing; with no listener the dialog stays open.
                dismiss();
                listener.onAgreeClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        disagreeButton.setOnClickListener(view -> {
            if (listener != null) {
                dismiss();
                listener.onDisagreeClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which otherwise returns null for these ids.
        setContentView(com.cyvonex.aistudy.R.layout.layout_dialog_privacy);

        contentText = findViewById(com.cyvonex.aistudy.R.id.dialog_privacy_text);
        disagreeButton = findViewById(com.cyvonex.aistudy.R.id.dialog_privacy_disagree);
        agreeButton = findViewById(com.cyvonex.aistudy.R.id.dialog_privacy_agree);

        // Together these keep back presses and outside taps from closing the dialog, so only the
        // two buttons do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Called only after the three views are found, since it uses them directly.
        applyAgreementSpans();
        WindowUtils.makeStatusBarTransparent(getWindow());
        Window window = getWindow();
        if(window != null){
            // Stretches the window over the whole screen with a transparent background, so only
            // what the layout draws is visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Implemented by the caller to act on the user's choice; onUrlClick receives the fixed
     * agreement address for the tapped label.
     */
    public interface OnPrivacyDialogListener {
        void onAgreeClick();
        void onDisagreeClick();
        void onUrlClick(String url);
    }
}
