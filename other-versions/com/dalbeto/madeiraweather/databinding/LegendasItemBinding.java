/*
 * Binds one TextView and two ImageViews from the legendas_item layout under a FlexboxLayout root.
 * inflate creates the layout and passes its root to bind. bind checks descr_legenda, icon1_legenda
 * and icon2_legenda in that order, and either builds the binding or throws a NullPointerException
 * with the resource name of the first missing id.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LegendasItemBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView descrLegenda;

  @NonNull
  public final ImageView icon1Legenda;

  @NonNull
  public final ImageView icon2Legenda;

  /**
   * Private; bind is the only caller and passes three views already checked for null.
   */
  private LegendasItemBinding(@NonNull FlexboxLayout rootView, @NonNull TextView descrLegenda,
      @NonNull ImageView icon1Legenda, @NonNull ImageView icon2Legenda) {
    this.rootView = rootView;
    this.descrLegenda = descrLegenda;
    this.icon1Legenda = icon1Legenda;
    this.icon2Legenda = icon2Legenda;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendasItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is unattached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false at inflation, and the parent only supplies layout params. A true
   * attachToParent then calls addView, which needs a non-null parent.
   */
  @NonNull
  public static LegendasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legendas_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendasItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it is the id of the view not found. If
    // only icon2_legenda is absent, id ends as R.id.icon2_legenda.
    int id;
    missingId: {
      id = R.id.descr_legenda;
      TextView descrLegenda = ViewBindings.findChildViewById(rootView, id);
      if (descrLegenda == null) {
        break missingId;
      }

      id = R.id.icon1_legenda;
      ImageView icon1Legenda = ViewBindings.findChildViewById(rootView, id);
      if (icon1Legenda == null) {
        break missingId;
      }

      id = R.id.icon2_legenda;
      ImageView icon2Legenda = ViewBindings.findChildViewById(rootView, id);
      if (icon2Legenda == null) {
        break missingId;
      }

      // Every lookup passed. The cast throws ClassCastException if the layout root is not a
      // FlexboxLayout.
      return new LegendasItemBinding((FlexboxLayout) rootView, descrLegenda, icon1Legenda, icon2Legenda);
    }
    // Reached only through a break, so the message always names a view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
