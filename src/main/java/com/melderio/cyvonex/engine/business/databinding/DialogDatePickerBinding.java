/*
 * Wraps the views of the dialog_date_picker layout so callers reach them through typed final
 * fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or hands an already inflated view straight to bind.
 * bind looks up each required child by id in a fixed order and stops at the first absent one,
 * throwing with that id's resource name. Otherwise it builds an instance whose fields never change
 * afterwards. getRoot returns the top ConstraintLayout, which is also stored a second time in
 * root.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;
import com.melderio.cyvonex.engine.business.widget.WheelPickerView;

import net.center.blurview.ShapeBlurView;

public final class DialogDatePickerBinding implements ViewBinding {
  /**
   * rootView and root point to the same ConstraintLayout, because bind passes the one cast view
   * for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final WheelPickerView wheelDay;

  @NonNull
  public final WheelPickerView wheelMonth;

  @NonNull
  public final WheelPickerView wheelYear;

  private DialogDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull ImageView confirmButton,
      @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout root,
      @NonNull LinearLayout containerLayout,
      @NonNull WheelPickerView wheelDay, @NonNull WheelPickerView wheelMonth,
      @NonNull WheelPickerView wheelYear) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.confirmButton = confirmButton;
    this.contentContainer = contentContainer;
    this.root = root;
    this.containerLayout = containerLayout;
    this.wheelDay = wheelDay;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; the view is added by
    // hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the code after the block can name it.
    missingId: {
      id = R.id.blur;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast runs after the first three lookups, so if blur is missing the caller sees the
      // missing-view exception rather than a ClassCastException from a root of another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ll_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.wheel_day;
      WheelPickerView wheelDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelPickerView wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelPickerView wheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      return new DialogDatePickerBinding(root, blurView, confirmButton,
          contentContainer, root, containerLayout, wheelDay,
          wheelMonth, wheelYear);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
