/*
 * Gives typed references to the views of the webcams_all layout, whose DrawerLayout root has a
 * ListView in its tree. Both inflate methods end in bind, which uses the root as the drawer and
 * finds four children by id. bind throws on the first child that is missing, so only a complete
 * binding is returned.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;
import com.google.android.material.navigation.NavigationView;

public final class WebcamsAllBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView localDetail;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final Button openMenu;

  @NonNull
  public final ListView webcamsList;

  /**
   * Only bind calls this; rootView and drawerLayout refer to the same view.
   */
  private WebcamsAllBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView localDetail, @NonNull NavigationView navigation, @NonNull Button openMenu,
      @NonNull ListView webcamsList) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.localDetail = localDetail;
    this.navigation = navigation;
    this.openMenu = openMenu;
    this.webcamsList = webcamsList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebcamsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcamsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below; a true attachToParent with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.webcams_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcamsAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type fails with ClassCastException
      // rather than a missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.openMenu;
      Button openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      // webcams_list is checked last, so its id appears in the message only when local_detail,
      // navigation and openMenu were all found.
      id = R.id.webcams_list;
      ListView webcamsList = ViewBindings.findChildViewById(rootView, id);
      if (webcamsList == null) {
        break missingId;
      }

      return new WebcamsAllBinding((DrawerLayout) rootView, drawerLayout, localDetail, navigation,
          openMenu, webcamsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name that getResourceName built from id, not the
    // bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
