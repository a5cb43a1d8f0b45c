/*
 * Binds the views of the madeira_weather layout: a DrawerLayout root holding a TextView, a
 * NavigationView, a Button and a WebView. inflate creates the layout and passes the root to bind.
 * bind takes the root itself as the drawer, then looks up local_detail, navigation, openMenu and
 * webView in that order. It throws a NullPointerException naming the first missing id, or else
 * returns a binding with every field non-null.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;
import com.google.android.material.navigation.NavigationView;

public final class MadeiraWeatherBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the private root, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView localDetail;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final Button openMenu;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances exist only after bind has confirmed every view.
   */
  private MadeiraWeatherBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView localDetail, @NonNull NavigationView navigation, @NonNull Button openMenu,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.localDetail = localDetail;
    this.navigation = navigation;
    this.openMenu = openMenu;
    this.webView = webView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MadeiraWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false when inflating. A true attachToParent adds the root with addView
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static MadeiraWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.madeira_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MadeiraWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a DrawerLayout throws ClassCastException
      // before any missing view is reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the missing view; without
      // webView, for example, id ends as R.id.webView.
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All four lookups succeeded, and the root is passed both as rootView and as drawerLayout.
      return new MadeiraWeatherBinding((DrawerLayout) rootView, drawerLayout, localDetail,
          navigation, openMenu, webView);
    }
    // Only reachable via a break, so id is the first missing view's id, converted to a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
