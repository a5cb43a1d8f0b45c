/*
 * Gives typed, non-null references to the views of the satellite layout, so callers need no id
 * lookups of their own. Both inflate methods build the tree and pass it to bind, which can also
 * take a tree built elsewhere. bind resolves fifteen children by id, uses the root itself as the
 * drawer, and hands everything to the private constructor. If any required child is absent, bind
 * throws instead of returning, so every field of an existing instance is set.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.slider.Slider;
import com.ortiz.touchview.TouchImageView;

public final class SatelliteBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, since bind takes both from the one root view; getRoot returns it
   * with its DrawerLayout type.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button Eview;

  @NonNull
  public final FlexboxLayout barraTempo;

  @NonNull
  public final FlexboxLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView localDetail;

  @NonNull
  public final Button naturalColour;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final Button openMenu;

  @NonNull
  public final Button optMenuSatellite;

  @NonNull
  public final ImageView playSat;

  @NonNull
  public final ProgressBar progressBarSat;

  @NonNull
  public final Button sat24;

  @NonNull
  public final TextView satC;

  @NonNull
  public final TouchImageView satView;

  @NonNull
  public final Slider sliderImage;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  /**
   * Private, so instances only come from bind, which has already checked every argument; the
   * constructor just stores them.
   */
  private SatelliteBinding(@NonNull DrawerLayout rootView, @NonNull Button Eview,
      @NonNull FlexboxLayout barraTempo, @NonNull FlexboxLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView localDetail,
      @NonNull Button naturalColour, @NonNull NavigationView navigation,
      @NonNull Button openMenu, @NonNull Button optMenuSatellite, @NonNull ImageView playSat,
      @NonNull ProgressBar progressBarSat, @NonNull Button sat24, @NonNull TextView satC,
      @NonNull TouchImageView satView, @NonNull Slider sliderImage,
      @NonNull MaterialButtonToggleGroup toggleButton) {
    this.rootView = rootView;
    this.Eview = Eview;
    this.barraTempo = barraTempo;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.localDetail = localDetail;
    this.naturalColour = naturalColour;
    this.navigation = navigation;
    this.openMenu = openMenu;
    this.optMenuSatellite = optMenuSatellite;
    this.playSat = playSat;
    this.progressBarSat = progressBarSat;
    this.sat24 = sat24;
    this.satC = satC;
    this.satView = satView;
    this.sliderImage = sliderImage;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static SatelliteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatelliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only uses parent to make layout params
    // for the root, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.satellite, parent, false);
    // attachToParent may only be true with a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, but its root must be a DrawerLayout or a
   * cast below throws ClassCastException.
   */
  @NonNull
  public static SatelliteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the code after it; id is set just
    // before each lookup, so at that point it holds the failing id.
    missingId: {
      id = R.id.Eview;
      // The lookup searches the views below rootView, and the result is cast to the declared type
      // on assignment, so a view with this id but another class throws ClassCastException.
      Button Eview = ViewBindings.findChildViewById(rootView, id);
      if (Eview == null) {
        break missingId;
      }

      id = R.id.barraTempo;
      FlexboxLayout barraTempo = ViewBindings.findChildViewById(rootView, id);
      if (barraTempo == null) {
        break missingId;
      }

      id = R.id.container;
      FlexboxLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The drawer is the root itself; this cast only runs after Eview, barraTempo and container
      // are found, so a missing one of those is reported before a wrong root type is.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.local_detail;
      TextView localDetail = ViewBindings.findChildViewById(rootView, id);
      if (localDetail == null) {
        break missingId;
      }

      id = R.id.naturalColour;
      Button naturalColour = ViewBindings.findChildViewById(rootView, id);
      if (naturalColour == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.openMenu;
      Button openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      id = R.id.optMenuSatellite;
      Button optMenuSatellite = ViewBindings.findChildViewById(rootView, id);
      if (optMenuSatellite == null) {
        break missingId;
      }

      id = R.id.play_sat;
      ImageView playSat = ViewBindings.findChildViewById(rootView, id);
      if (playSat == null) {
        break missingId;
      }

      id = R.id.progressBar_sat;
      ProgressBar progressBarSat = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSat == null) {
        break missingId;
      }

      id = R.id.sat24;
      Button sat24 = ViewBindings.findChildViewById(rootView, id);
      if (sat24 == null) {
        break missingId;
      }

      id = R.id.satC;
      TextView satC = ViewBindings.findChildViewById(rootView, id);
      if (satC == null) {
        break missingId;
      }

      id = R.id.satView;
      TouchImageView satView = ViewBindings.findChildViewById(rootView, id);
      if (satView == null) {
        break missingId;
      }

      id = R.id.sliderImage;
      // For example, if sliderImage is absent, the thirteen earlier lookups succeed, the break
      // leaves id set to R.id.sliderImage, and the message below names that view.
      Slider sliderImage = ViewBindings.findChildViewById(rootView, id);
      if (sliderImage == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the cast for drawerLayout already passed,
      // and both arguments are the same object.
      return new SatelliteBinding((DrawerLayout) rootView, Eview, barraTempo, container,
          drawerLayout, localDetail, naturalColour, navigation, openMenu, optMenuSatellite, playSat,
          progressBarSat, sat24, satC, satView, sliderImage, toggleButton);
    }
    // The numeric id is turned into its full resource name for the message, e.g.
    // "com.dalbeto.madeiraweather:id/satView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
