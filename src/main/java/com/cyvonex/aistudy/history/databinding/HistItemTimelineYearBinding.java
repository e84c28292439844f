/*
 * Binds the hist_item_timeline_year layout's year text and its two end images to final fields.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent, then
 * hand off to bind. bind checks year, year_end and year_start in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.cyvonex.aistudy.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.history.R;

public final class HistItemTimelineYearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView year;

  @NonNull
  public final ImageView yearEnd;

  @NonNull
  public final ImageView yearStart;

  private HistItemTimelineYearBinding(@NonNull ConstraintLayout rootView, @NonNull TextView year,
      @NonNull ImageView yearEnd, @NonNull ImageView yearStart) {
    this.rootView = rootView;
    this.year = year;
    this.yearEnd = yearEnd;
    this.yearStart = yearStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistItemTimelineYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistItemTimelineYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the inflater give the root layout params from
    // the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hist_item_timeline_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistItemTimelineYearBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so the message after a break names the missing view
    // and not the last one found.
    missingId: {
      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_end;
      ImageView yearEnd = ViewBindings.findChildViewById(rootView, id);
      if (yearEnd == null) {
        break missingId;
      }

      id = R.id.year_start;
      ImageView yearStart = ViewBindings.findChildViewById(rootView, id);
      if (yearStart == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HistItemTimelineYearBinding((ConstraintLayout) rootView, year, yearEnd, yearStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
