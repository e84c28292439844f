/*
 * Binds the learn_lesson_round_view layout, a LinearLayout root wrapping one RecyclerView. bind
 * looks the RecyclerView up by ID and returns a binding holding both views, or throws a
 * NullPointerException with the resource name of that ID when it is absent.
 */
package com.cyvonex.aistudy.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.learn.R;

public final class LearnLessonRoundViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only required child; the labelled block has just this one lookup, so every failure reports
   * round_recycler_view.
   */
  @NonNull
  public final RecyclerView roundRecyclerView;

  private LearnLessonRoundViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView roundRecyclerView) {
    this.rootView = rootView;
    this.roundRecyclerView = roundRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnLessonRoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards only when asked, in which case
   * parent must be non-null.
   */
  @NonNull
  public static LearnLessonRoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_lesson_round_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnLessonRoundViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.round_recycler_view;
      RecyclerView roundRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roundRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LearnLessonRoundViewBinding((LinearLayout) rootView, roundRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
