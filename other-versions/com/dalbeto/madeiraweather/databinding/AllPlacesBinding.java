/*
 * View binding for the all_places layout. Its DrawerLayout root holds the buttons back, backD,
 * front, frontD, now, openMenu and optionsAllPlaces, along with the forec_date and local_detail
 * TextViews, the barraTempo FlexboxLayout, an ExpandableListView and a NavigationView. bind looks
 * up these twelve children by id in a fixed order and returns a binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id. inflate always inflates
 * without attaching, then adds the root to the parent itself when asked.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.navigation.NavigationView;

public final class AllPlacesBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final Button backD;

  @NonNull
  public final FlexboxLayout barraTempo;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView forecDate;

  @NonNull
  public final Button front;

  @NonNull
  public final Button frontD;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final TextView localDetail;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final Button now;

  @NonNull
  public final Button openMenu;

  @NonNull
  public final Button optionsAllPlaces;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field it sets is
   * non-null.
   */
  private AllPlacesBinding(@NonNull DrawerLayout rootView, @NonNull Button back,
      @NonNull Button backD, @NonNull FlexboxLayout barraTempo,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView forecDate, @NonNull Button front,
      @NonNull Button frontD, @NonNull ExpandableListView listView, @NonNull TextView localDetail,
      @NonNull NavigationView navigation, @NonNull Button now, @NonNull Button openMenu,
      @NonNull Button optionsAllPlaces) {
    this.rootView = rootView;
    this.back = back;
    this.backD = backD;
    this.barraTempo = barraTempo;
    this.drawerLayout = drawerLayout;
    this.forecDate = forecDate;
    this.front = front;
    this.frontD = frontD;
    this.listView = listView;
    this.localDetail = localDetail;
    this.navigation = navigation;
    this.now = now;
    this.openMenu = openMenu;
    this.optionsAllPlaces = optionsAllPlaces;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is done by hand below, parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.all_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPlacesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the id that failed; e.g. if both forec_date and
    // now are missing, the lookups stop at forec_date and the message names only that id.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backD;
      Button backD = ViewBindings.findChildViewById(rootView, id);
      if (backD == null) {
        break missingId;
      }

      id = R.id.barraTempo;
      FlexboxLayout barraTempo = ViewBindings.findChildViewById(rootView, id);
      if (barraTempo == null) {
        break missingId;
      }

      // This cast of the root runs only after back, backD and barraTempo are found, so a root of
      // another type then throws ClassCastException rather than the missing-id error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.forec_date;
      TextView forecDate = ViewBindings.findChildViewById(rootView, id);
      if (forecDate == null) {
        break missingId;
      }

      id = R.id.front;
      Button front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.frontD;
      Button frontD = ViewBindings.findChildViewById(rootView, id);
      if (frontD == null) {
        break missingId;
      }

      id = R.id.listView;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.local_detail;
      TextView localDetail = ViewBindings.findChildViewById(rootView, id);
      if (localDetail == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.now;
      Button now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.openMenu;
      Button openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      id = R.id.optionsAllPlaces;
      Button optionsAllPlaces = ViewBindings.findChildViewById(rootView, id);
      if (optionsAllPlaces == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView behind getRoot() and once as the
      // public drawerLayout field.
      return new AllPlacesBinding((DrawerLayout) rootView, back, backD, barraTempo, drawerLayout,
          forecDate, front, frontD, listView, localDetail, navigation, now, openMenu,
          optionsAllPlaces);
    }
    // getResourceName turns the numeric id that failed into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
