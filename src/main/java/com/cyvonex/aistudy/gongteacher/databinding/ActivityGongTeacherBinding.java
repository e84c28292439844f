/*
 * Holds typed references to the views of the activity_gong_teacher layout, so callers skip
 * repeated id lookups. Instances come only from bind, reached directly or through either inflate
 * overload. bind resolves thirteen child ids in a fixed order and fails on the first one that is
 * absent. inflate creates the layout, optionally attaches it to a parent, then hands the root to
 * bind. All fields are final and set once in the private constructor.
 */
package com.cyvonex.aistudy.gongteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.business.record.AIChatRecordView;
import com.melderio.cyvonex.engine.business.record.AudioIconView;
import com.melderio.cyvonex.engine.commonui.view.VKSmartRefreshLayout;
import com.cyvonex.aistudy.gongteacher.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot.
 */
public final class ActivityGongTeacherBinding implements ViewBinding {
    /**
     * Bound from the audio_view id; field names differ from layout ids in several places, such as
     * editContainer from cl_edit_container.
     */
    @NonNull
    public final AudioIconView audioIconView;
    @NonNull
    public final ConstraintLayout editContainer;
    @NonNull
    public final EditText editChat;
    @NonNull
    public final LottieAnimationView gongDino;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCustomPlan;
    @NonNull
    public final ImageView ivKeyboard;
    @NonNull
    public final ImageView ivSend;
    @NonNull
    public final ImageView ivUserAvatar;
    @NonNull
    public final AIChatRecordView recordView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VKSmartRefreshLayout rvCourseList;
    /**
     * The inflated layout root itself, cast from the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Space spaceListStart;

    /**
     * Private, so every instance passes through bind's null checks; parameters arrive in the order
     * bind passes them, rootView first.
     */
    private ActivityGongTeacherBinding(@NonNull ConstraintLayout rootView, @NonNull AudioIconView audioIconView, @NonNull ConstraintLayout editContainer, @NonNull EditText editChat, @NonNull LottieAnimationView gongDino, @NonNull ImageView ivBack, @NonNull ImageView ivCustomPlan, @NonNull ImageView ivKeyboard, @NonNull ImageView ivSend, @NonNull ImageView ivUserAvatar, @NonNull AIChatRecordView recordView, @NonNull RecyclerView recyclerView, @NonNull VKSmartRefreshLayout rvCourseList, @NonNull Space spaceListStart) {
        this.rootView = rootView;
        this.audioIconView = audioIconView;
        this.editContainer = editContainer;
        this.editChat = editChat;
        this.gongDino = gongDino;
        this.ivBack = ivBack;
        this.ivCustomPlan = ivCustomPlan;
        this.ivKeyboard = ivKeyboard;
        this.ivSend = ivSend;
        this.ivUserAvatar = ivUserAvatar;
        this.recordView = recordView;
        this.recyclerView = recyclerView;
        this.rvCourseList = rvCourseList;
        this.spaceListStart = spaceListStart;
    }

    /**
     * Returns the same root given to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Throws NullPointerException naming the first required child view it cannot find; the root
     * must be a ConstraintLayout, or the cast on success throws ClassCastException.
     */
    @NonNull
    public static ActivityGongTeacherBinding bind(@NonNull View rootView) {
        View view = rootView;
        // id is reassigned before each lookup so that, when a check fails, it still holds the id
        // that was not found.
        int id = R.id.audio_view;
        // The nested checks run in a fixed order; a view found early is kept only if every later
        // lookup also succeeds.
        AudioIconView audio_view = (AudioIconView)ViewBindings.findChildViewById(view, id);
        if (audio_view != null) {
            id = R.id.cl_edit_container;
            ConstraintLayout cl_edit_container = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
            if (cl_edit_container != null) {
                id = R.id.edit_chat;
                EditText edit_chat = (EditText)ViewBindings.findChildViewById(view, id);
                if (edit_chat != null) {
                    id = R.id.gong_dino;
                    LottieAnimationView gong_dino = (LottieAnimationView)ViewBindings.findChildViewById(view, id);
                    if (gong_dino != null) {
                        id = R.id.iv_back;
                        ImageView iv_back = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (iv_back != null) {
                            id = R.id.iv_custom_plan;
                            ImageView iv_custom_plan = (ImageView)ViewBindings.findChildViewById(view, id);
                            if (iv_custom_plan != null) {
                                id = R.id.iv_keyboard;
                                ImageView iv_keyboard = (ImageView)ViewBindings.findChildViewById(view, id);
                                if (iv_keyboard != null) {
                                    id = R.id.iv_send;
                                    ImageView iv_send = (ImageView)ViewBindings.findChildViewById(view, id);
                                    if (iv_send != null) {
                                        id = R.id.iv_user_avatar;
                                        ImageView iv_user_avatar = (ImageView)ViewBindings.findChildViewById(view, id);
                                        if (iv_user_avatar != null) {
                                            id = R.id.record_view;
                                            AIChatRecordView record_view = (AIChatRecordView)ViewBindings.findChildViewById(view, id);
                                            if (record_view != null) {
                                                id = R.id.recyclerView;
                                                RecyclerView recycler_view = (RecyclerView)ViewBindings.findChildViewById(view, id);
                                                if (recycler_view != null) {
                                                    id = R.id.rv_course_list;
                                                    VKSmartRefreshLayout rv_course_list = (VKSmartRefreshLayout)ViewBindings.findChildViewById(view, id);
                                                    if (rv_course_list != null) {
                                                        id = R.id.space_list_start;
                                                        Space space_list_start = (Space)ViewBindings.findChildViewById(view, id);
                                                        if (space_list_start != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null views.
                                                            return new ActivityGongTeacherBinding((ConstraintLayout)view, audio_view, cl_edit_container, edit_chat, gong_dino, iv_back, iv_custom_plan, iv_keyboard, iv_send, iv_user_avatar, record_view, recycler_view, rv_course_list, space_list_start);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if gong_dino is absent, the chain exits after the fourth check with id still
        // set to the gong_dino id, and getResourceName turns it into a name of the form
        // package:id/gong_dino for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static ActivityGongTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is then called on it.
     */
    @NonNull
    public static ActivityGongTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching, so the inflater uses parent only to build layout
        // params, and the view is added below by addView instead.
        View root = inflater.inflate(R.layout.activity_gong_teacher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Binding happens after any attach, so a missing child still throws with the root already
        // added to parent.
        return bind(root);
    }
}
