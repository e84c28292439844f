/*
 * Binds vkg_login_fragment_login_register to seventeen typed view fields plus its ConstraintLayout
 * root. inflate builds the tree unattached and hands it to bind, which looks up each child by ID
 * in turn and constructs the binding only once all of them are found. The private constructor is
 * reachable only from bind, so every instance has every field set. A layout that drops or renames
 * any of these IDs fails in bind, and the missing ID appears in the message.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.widget.PrivacyLayout;

public final class VkgLoginFragmentLoginRegisterBinding implements ViewBinding {
    /**
     * The layout's root view, which getRoot also returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final AppCompatImageView editCodeInputDelete;

    @NonNull
    public final AppCompatImageView editCodePhoneDelete;

    @NonNull
    public final EditText etImageCode;

    @NonNull
    public final EditText etNumAccount;

    /**
     * Typed as the module's own PrivacyLayout, so the layout must use that class for
     * layout_privacy.
     */
    @NonNull
    public final PrivacyLayout layoutPrivacy;

    @NonNull
    public final LinearLayoutCompat llInputContainer;

    @NonNull
    public final LinearLayoutCompat llPhoneInputContainer;

    @NonNull
    public final TextView loginOneOther;

    @NonNull
    public final LinearLayout loginSendSmsParent;

    @NonNull
    public final ImageView loginVerifyBack;

    @NonNull
    public final RelativeLayout smsCodeView;

    @NonNull
    public final AppCompatTextView tvLoginRegisterTopic;

    @NonNull
    public final AppCompatTextView tvLoginRegisterTopicDesc;

    @NonNull
    public final AppCompatTextView tvRegionCode;

    @NonNull
    public final AppCompatTextView tvSendVerifyCode;

    private VkgLoginFragmentLoginRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnLogin, @NonNull TextView btnNext,
            @NonNull AppCompatImageView editCodeInputDelete,
            @NonNull AppCompatImageView editCodePhoneDelete, @NonNull EditText etImageCode,
            @NonNull EditText etNumAccount, @NonNull PrivacyLayout layoutPrivacy,
            @NonNull LinearLayoutCompat llInputContainer,
            @NonNull LinearLayoutCompat llPhoneInputContainer, @NonNull TextView loginOneOther,
            @NonNull LinearLayout loginSendSmsParent, @NonNull ImageView loginVerifyBack,
            @NonNull RelativeLayout smsCodeView, @NonNull AppCompatTextView tvLoginRegisterTopic,
            @NonNull AppCompatTextView tvLoginRegisterTopicDesc,
            @NonNull AppCompatTextView tvRegionCode, @NonNull AppCompatTextView tvSendVerifyCode) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnNext = btnNext;
        this.editCodeInputDelete = editCodeInputDelete;
        this.editCodePhoneDelete = editCodePhoneDelete;
        this.etImageCode = etImageCode;
        this.etNumAccount = etNumAccount;
        this.layoutPrivacy = layoutPrivacy;
        this.llInputContainer = llInputContainer;
        this.llPhoneInputContainer = llPhoneInputContainer;
        this.loginOneOther = loginOneOther;
        this.loginSendSmsParent = loginSendSmsParent;
        this.loginVerifyBack = loginVerifyBack;
        this.smsCodeView = smsCodeView;
        this.tvLoginRegisterTopic = tvLoginRegisterTopic;
        this.tvLoginRegisterTopicDesc = tvLoginRegisterTopicDesc;
        this.tvRegionCode = tvRegionCode;
        this.tvSendVerifyCode = tvSendVerifyCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to the constructor, meeting ViewBinding.getRoot
        // with a narrower return type.
        return rootView;
    }

    @NonNull
    public static VkgLoginFragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created but not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkgLoginFragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView call below rather than by the inflater, so bind
        // always receives the inflated root. Calling this with attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.vkg_login_fragment_login_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VkgLoginFragmentLoginRegisterBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // The seventeen lookups run in order from btn_login to tv_send_verify_code and stop at the
        // first one that returns null. id is assigned just before each search, so after a break it
        // still names that view. For example, a layout lacking sms_code_view reports sms_code_view
        // even if later IDs are also missing.
        missingId: {
            id = R.id.btn_login;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.edit_code_input_delete;
            // findChildViewById is generic, so the target type comes from the variable. A view
            // with this ID but of an unrelated class throws ClassCastException on assignment
            // rather than returning null.
            AppCompatImageView editCodeInputDelete = ViewBindings.findChildViewById(rootView, id);
            if (editCodeInputDelete == null) {
                break missingId;
            }

            id = R.id.edit_code_phone_delete;
            AppCompatImageView editCodePhoneDelete = ViewBindings.findChildViewById(rootView, id);
            if (editCodePhoneDelete == null) {
                break missingId;
            }

            id = R.id.et_image_code;
            // etImageCode and etNumAccount are the two EditText inputs bound here, and each is a
            // separate required lookup.
            EditText etImageCode = ViewBindings.findChildViewById(rootView, id);
            if (etImageCode == null) {
                break missingId;
            }

            id = R.id.et_num_account;
            EditText etNumAccount = ViewBindings.findChildViewById(rootView, id);
            if (etNumAccount == null) {
                break missingId;
            }

            id = R.id.layout_privacy;
            // The custom PrivacyLayout is looked up exactly like the platform widgets and falls
            // under the same type rule, so a plain view carrying this ID fails with
            // ClassCastException, not the missing-ID error.
            PrivacyLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacy == null) {
                break missingId;
            }

            id = R.id.ll_input_container;
            LinearLayoutCompat llInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInputContainer == null) {
                break missingId;
            }

            id = R.id.ll_phone_input_container;
            // ll_phone_input_container is searched for separately from ll_input_container; both
            // must exist even though they share a type.
            LinearLayoutCompat llPhoneInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneInputContainer == null) {
                break missingId;
            }

            id = R.id.login_one_other;
            TextView loginOneOther = ViewBindings.findChildViewById(rootView, id);
            if (loginOneOther == null) {
                break missingId;
            }

            id = R.id.login_send_sms_parent;
            // This field is a LinearLayout, not a LinearLayoutCompat like the two input
            // containers, so the view class declared in the layout must match each field's type.
            LinearLayout loginSendSmsParent = ViewBindings.findChildViewById(rootView, id);
            if (loginSendSmsParent == null) {
                break missingId;
            }

            id = R.id.login_verify_back;
            ImageView loginVerifyBack = ViewBindings.findChildViewById(rootView, id);
            if (loginVerifyBack == null) {
                break missingId;
            }

            id = R.id.sms_code_view;
            RelativeLayout smsCodeView = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeView == null) {
                break missingId;
            }

            id = R.id.tv_login_register_topic;
            AppCompatTextView tvLoginRegisterTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginRegisterTopic == null) {
                break missingId;
            }

            id = R.id.tv_login_register_topic_desc;
            // IDs that differ only by a suffix, such as tv_login_register_topic and its _desc
            // form, are separate lookups, and each must exist.
            AppCompatTextView tvLoginRegisterTopicDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginRegisterTopicDesc == null) {
                break missingId;
            }

            id = R.id.tv_region_code;
            AppCompatTextView tvRegionCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRegionCode == null) {
                break missingId;
            }

            id = R.id.tv_send_verify_code;
            // This is the last lookup, so finding it means every constructor argument is
            // available.
            AppCompatTextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendVerifyCode == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed. The cast requires a
            // ConstraintLayout root and throws ClassCastException otherwise.
            return new VkgLoginFragmentLoginRegisterBinding((ConstraintLayout) rootView, btnLogin,
                    btnNext, editCodeInputDelete, editCodePhoneDelete, etImageCode, etNumAccount,
                    layoutPrivacy, llInputContainer, llPhoneInputContainer, loginOneOther,
                    loginSendSmsParent, loginVerifyBack, smsCodeView, tvLoginRegisterTopic,
                    tvLoginRegisterTopicDesc, tvRegionCode, tvSendVerifyCode);
        }
        // Runs only after a break. getResourceName gives the package:type/name form of the ID,
        // which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
