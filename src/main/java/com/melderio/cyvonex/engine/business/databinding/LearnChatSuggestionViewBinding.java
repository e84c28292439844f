/*
 * Gives typed access to the chat suggestion views. These are a content area, text, play and
 * translate images, a tips icon, and a group of fun views: a barrier, line, loading animation,
 * refresh icon, text and their parents. The layout is inflated straight into a required parent,
 * and that parent becomes the binding's root, with bind looking up all twelve children below it.
 * Lookups follow the field order and stop at the first absent id, which is reported by resource
 * name in a NullPointerException, so a binding is only built when every view exists.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melderio.cyvonex.engine.business.R;

public final class LearnChatSuggestionViewBinding implements ViewBinding {
  /**
   * Holds the parent the layout was inflated into, so getRoot returns a container that may also
   * hold views from outside this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout contentParent;

  /**
   * A ConstraintLayout Barrier is a helper view; it is found by id like any other child and must
   * be present for bind to succeed.
   */
  @NonNull
  public final Barrier funBarrier;

  @NonNull
  public final LinearLayout funIconParent;

  /**
   * Declared as plain View, so any view carrying the id fun_line satisfies the lookup.
   */
  @NonNull
  public final View funLine;

  @NonNull
  public final LottieAnimationView funLoading;

  @NonNull
  public final ImageView funRefreshIcon;

  @NonNull
  public final TextView funTv;

  @NonNull
  public final LinearLayoutCompat funTvParent;

  @NonNull
  public final ImageView leftTips;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final ImageView textPlayImg;

  @NonNull
  public final ImageView translateImg;

  private LearnChatSuggestionViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentParent, @NonNull Barrier funBarrier,
      @NonNull LinearLayout funIconParent, @NonNull View funLine,
      @NonNull LottieAnimationView funLoading, @NonNull ImageView funRefreshIcon,
      @NonNull TextView funTv, @NonNull LinearLayoutCompat funTvParent,
      @NonNull ImageView leftTips, @NonNull TextView textContent,
      @NonNull ImageView textPlayImg, @NonNull ImageView translateImg) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.funBarrier = funBarrier;
    this.funIconParent = funIconParent;
    this.funLine = funLine;
    this.funLoading = funLoading;
    this.funRefreshIcon = funRefreshIcon;
    this.funTv = funTv;
    this.funTvParent = funTvParent;
    this.leftTips = leftTips;
    this.textContent = textContent;
    this.textPlayImg = textPlayImg;
    this.translateImg = translateImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnChatSuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull only guides tools; without it a null parent would be
    // passed on to the inflater and to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated content to it and returns parent,
    // so parent is the view bind searches.
    inflater.inflate(R.layout.learn_chat_suggestion_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LearnChatSuggestionViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if fun_loading is missing, the four earlier lookups succeeded and id still
    // equals R.id.fun_loading when control leaves the block.
    missingId: {
      id = R.id.content_parent;
      ConstraintLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.fun_barrier;
      Barrier funBarrier = ViewBindings.findChildViewById(rootView, id);
      if (funBarrier == null) {
        break missingId;
      }

      id = R.id.fun_icon_parent;
      LinearLayout funIconParent = ViewBindings.findChildViewById(rootView, id);
      if (funIconParent == null) {
        break missingId;
      }

      id = R.id.fun_line;
      View funLine = ViewBindings.findChildViewById(rootView, id);
      if (funLine == null) {
        break missingId;
      }

      id = R.id.fun_loading;
      LottieAnimationView funLoading = ViewBindings.findChildViewById(rootView, id);
      if (funLoading == null) {
        break missingId;
      }

      id = R.id.fun_refresh_icon;
      ImageView funRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (funRefreshIcon == null) {
        break missingId;
      }

      id = R.id.fun_tv;
      TextView funTv = ViewBindings.findChildViewById(rootView, id);
      if (funTv == null) {
        break missingId;
      }

      id = R.id.fun_tv_parent;
      LinearLayoutCompat funTvParent = ViewBindings.findChildViewById(rootView, id);
      if (funTvParent == null) {
        break missingId;
      }

      id = R.id.left_tips;
      ImageView leftTips = ViewBindings.findChildViewById(rootView, id);
      if (leftTips == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_play_img;
      ImageView textPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (textPlayImg == null) {
        break missingId;
      }

      id = R.id.translate_img;
      ImageView translateImg = ViewBindings.findChildViewById(rootView, id);
      if (translateImg == null) {
        break missingId;
      }

      return new LearnChatSuggestionViewBinding(rootView, contentParent, funBarrier, funIconParent,
          funLine, funLoading, funRefreshIcon, funTv, funTvParent, leftTips, textContent,
          textPlayImg, translateImg);
    }
    // Only the first missing id is reported; once one lookup fails, the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
