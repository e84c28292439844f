/*
 * Binds the balance bar views (a container, two images and a text) once their layout has been
 * inflated straight into a caller-supplied parent. Unlike the dialog bindings, the views live
 * inside that parent, so the parent itself becomes the binding's root. bind searches it for each
 * child id and throws on the first absent one.
 */
package com.melderio.cyvonex.engine.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.business.R;

public final class LayoutBalanceBarBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, rather than a view
   * taken from the layout itself.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout containerBalance;

  @NonNull
  public final ImageView ivBalancePlus;

  @NonNull
  public final ImageView ivBalanceStar;

  @NonNull
  public final TextView tvBalance;

  private LayoutBalanceBarBinding(@NonNull View rootView,
      @NonNull ConstraintLayout containerBalance, @NonNull ImageView ivBalancePlus,
      @NonNull ImageView ivBalanceStar, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.containerBalance = containerBalance;
    this.ivBalancePlus = ivBalancePlus;
    this.ivBalanceStar = ivBalanceStar;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the
    // message "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent and returns parent, which
    // is why bind is given parent.
    inflater.inflate(R.layout.layout_balance_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBalanceBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_balance;
      ConstraintLayout containerBalance = ViewBindings.findChildViewById(rootView, id);
      if (containerBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance_plus;
      ImageView ivBalancePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivBalancePlus == null) {
        break missingId;
      }

      id = R.id.iv_balance_star;
      ImageView ivBalanceStar = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceStar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      return new LayoutBalanceBarBinding(rootView, containerBalance, ivBalancePlus, ivBalanceStar,
          tvBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
