/*
 * Binds the four child views of the freguesias layout, whose root is a FlexboxLayout. inflate
 * creates the layout and delegates to bind. bind resolves Local, Temperatura, goToPlace and icon
 * in that order. It stops at the first id that is not found and throws a NullPointerException with
 * that id's resource name; otherwise it returns a binding with all four set.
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

public final class FreguesiasBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView Local;

  @NonNull
  public final TextView Temperatura;

  @NonNull
  public final ImageView goToPlace;

  @NonNull
  public final ImageView icon;

  /**
   * Private constructor; bind is its only caller and passes views already checked for null.
   */
  private FreguesiasBinding(@NonNull FlexboxLayout rootView, @NonNull TextView Local,
      @NonNull TextView Temperatura, @NonNull ImageView goToPlace, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.Local = Local;
    this.Temperatura = Temperatura;
    this.goToPlace = goToPlace;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreguesiasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false on the inflate call. When attachToParent is true, the root is added
   * afterwards with addView, so parent must then be non-null.
   */
  @NonNull
  public static FreguesiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.freguesias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreguesiasBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was
    // missing; if goToPlace is absent, id is R.id.goToPlace.
    int id;
    missingId: {
      id = R.id.Local;
      TextView Local = ViewBindings.findChildViewById(rootView, id);
      if (Local == null) {
        break missingId;
      }

      id = R.id.Temperatura;
      TextView Temperatura = ViewBindings.findChildViewById(rootView, id);
      if (Temperatura == null) {
        break missingId;
      }

      id = R.id.goToPlace;
      ImageView goToPlace = ViewBindings.findChildViewById(rootView, id);
      if (goToPlace == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast throws ClassCastException if the layout root is not
      // a FlexboxLayout.
      return new FreguesiasBinding((FlexboxLayout) rootView, Local, Temperatura, goToPlace, icon);
    }
    // Reachable only through a break, so the message always names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
