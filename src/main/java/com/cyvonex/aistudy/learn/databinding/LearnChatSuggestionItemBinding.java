/*
 * Binds the learn_chat_suggestion_item layout to a holder with its ConstraintLayout root, two
 * guidelines and a SuggestionView. bind looks up the three children in order and builds the holder
 * only if all are present; otherwise it throws with the resource name of the first missing id.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.record.SuggestionView;
import com.cyvonex.aistudy.learn.R;

/**
 * Created only through bind, with every field fixed at construction.
 */
public final class LearnChatSuggestionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  /**
   * Must be a SuggestionView; a view of another class under this id makes the lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final SuggestionView suggestionView;

  private LearnChatSuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull SuggestionView suggestionView) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.suggestionView = suggestionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnChatSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is inflated against parent for its
   * layout params, added afterwards, and then bound.
   */
  @NonNull
  public static LearnChatSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_chat_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnChatSuggestionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If guide_start is missing, guide_end is found, id stays at R.id.guide_start, and
    // suggestion_view is never searched.
    missingId: {
      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.suggestion_view;
      SuggestionView suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      // Reached only when all three children are found; the root cast throws ClassCastException
      // for any type other than ConstraintLayout.
      return new LearnChatSuggestionItemBinding((ConstraintLayout) rootView, guideEnd, guideStart,
          suggestionView);
    }
    // The message carries the package-qualified name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
