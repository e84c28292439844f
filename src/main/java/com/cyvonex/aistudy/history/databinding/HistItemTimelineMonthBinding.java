/*
 * Binds the hist_item_timeline_month layout to typed fields, so callers reach its eight child
 * views without their own lookups. Both inflate overloads end in bind, and bind can also wrap a
 * root that is already inflated. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent. It then throws a NullPointerException naming that id's
 * resource, and it builds the binding, whose fields never change afterwards, only when all eight
 * are found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonex.aistudy.history.R;

public final class HistItemTimelineMonthBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one or binding fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthActive;

  @NonNull
  public final ImageView monthActiveArrow;

  /**
   * A ConstraintLayout Group, which applies one visibility change to every view it references, so
   * callers can show or hide the active-month views together through this one field.
   */
  @NonNull
  public final Group monthActiveGroup;

  @NonNull
  public final ImageView monthActiveLogo;

  @NonNull
  public final ConstraintLayout monthContainer;

  @NonNull
  public final ImageView monthEnd;

  @NonNull
  public final ImageView monthStart;

  private HistItemTimelineMonthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView month,
      @NonNull TextView monthActive, @NonNull ImageView monthActiveArrow,
      @NonNull Group monthActiveGroup, @NonNull ImageView monthActiveLogo,
      @NonNull ConstraintLayout monthContainer, @NonNull ImageView monthEnd,
      @NonNull ImageView monthStart) {
    this.rootView = rootView;
    this.month = month;
    this.monthActive = monthActive;
    this.monthActiveArrow = monthActiveArrow;
    this.monthActiveGroup = monthActiveGroup;
    this.monthActiveLogo = monthActiveLogo;
    this.monthContainer = monthContainer;
    this.monthEnd = monthEnd;
    this.monthStart = monthStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistItemTimelineMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistItemTimelineMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root and not the parent; parent
    // only supplies layout params, and attachment happens below through addView. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.hist_item_timeline_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistItemTimelineMonthBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so after a break id names the first missing
    // view; the labeled block lets every failure share the one throw at the end.
    missingId: {
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_active;
      TextView monthActive = ViewBindings.findChildViewById(rootView, id);
      if (monthActive == null) {
        break missingId;
      }

      id = R.id.month_active_arrow;
      ImageView monthActiveArrow = ViewBindings.findChildViewById(rootView, id);
      if (monthActiveArrow == null) {
        break missingId;
      }

      id = R.id.month_active_group;
      Group monthActiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (monthActiveGroup == null) {
        break missingId;
      }

      id = R.id.month_active_logo;
      ImageView monthActiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (monthActiveLogo == null) {
        break missingId;
      }

      id = R.id.month_container;
      ConstraintLayout monthContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthContainer == null) {
        break missingId;
      }

      id = R.id.month_end;
      ImageView monthEnd = ViewBindings.findChildViewById(rootView, id);
      if (monthEnd == null) {
        break missingId;
      }

      id = R.id.month_start;
      ImageView monthStart = ViewBindings.findChildViewById(rootView, id);
      if (monthStart == null) {
        break missingId;
      }

      return new HistItemTimelineMonthBinding((ConstraintLayout) rootView, month, monthActive,
          monthActiveArrow, monthActiveGroup, monthActiveLogo, monthContainer, monthEnd,
          monthStart);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
