/*
 * Binds the item_chat_lesson layout, whose ConstraintLayout root holds a guideline, a flexbox for
 * tags, an image and a title text. bind looks up the four children in the order content_guide,
 * flexbox_tags, iv_lesson, tv_lesson_title and throws NullPointerException for the first one
 * absent; the inflate overloads create the layout and pass it to bind.
 */
package com.cyvonex.aistudy.gongteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvonex.aistudy.gongteacher.R;

public final class ItemChatLessonBinding implements ViewBinding {
    /**
     * Guideline is a ConstraintLayout helper view, so it too must be present as a child for bind
     * to succeed.
     */
    @NonNull
    public final Guideline contentGuide;
    /**
     * FlexboxLayout comes from the Google flexbox library; it lays out its children in flexible
     * lines.
     */
    @NonNull
    public final FlexboxLayout flexboxTags;
    @NonNull
    public final ImageView ivLesson;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvLessonTitle;

    private ItemChatLessonBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline contentGuide, @NonNull FlexboxLayout flexboxTags, @NonNull ImageView ivLesson, @NonNull TextView tvLessonTitle) {
        this.rootView = rootView;
        this.contentGuide = contentGuide;
        this.flexboxTags = flexboxTags;
        this.ivLesson = ivLesson;
        this.tvLessonTitle = tvLessonTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Nesting means a view found early is discarded if any later lookup fails; only the id of the
     * first missing view reaches the message.
     */
    @NonNull
    public static ItemChatLessonBinding bind(@NonNull View rootView) {
        View view = rootView;
        int id = R.id.content_guide;
        Guideline content_guide = (Guideline)ViewBindings.findChildViewById(view, id);
        if (content_guide != null) {
            id = R.id.flexbox_tags;
            FlexboxLayout flexbox_tags = (FlexboxLayout)ViewBindings.findChildViewById(view, id);
            if (flexbox_tags != null) {
                id = R.id.iv_lesson;
                ImageView iv_lesson = (ImageView)ViewBindings.findChildViewById(view, id);
                if (iv_lesson != null) {
                    id = R.id.tv_lesson_title;
                    TextView tv_lesson_title = (TextView)ViewBindings.findChildViewById(view, id);
                    if (tv_lesson_title != null) {
                        return new ItemChatLessonBinding((ConstraintLayout)view, content_guide, flexbox_tags, iv_lesson, tv_lesson_title);
                    }
                }
            }
        }

        // Example: with content_guide and flexbox_tags present but iv_lesson absent, the third
        // check fails, id still holds the iv_lesson id, and the message ends with its full
        // resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    @NonNull
    public static ItemChatLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * parent may be null only when attachToParent is false, as addView is called on it otherwise.
     */
    @NonNull
    public static ItemChatLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
