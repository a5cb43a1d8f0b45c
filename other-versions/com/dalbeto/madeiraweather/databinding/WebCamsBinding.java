/*
 * Gives typed references to the views of the web_cams layout: a DrawerLayout root with a
 * NavigationView, a WebView, a Button and two TextViews. inflate builds the tree and calls bind,
 * which casts the root and looks up five children by id in a fixed order. bind throws on the first
 * child that is absent, so a returned binding has all its fields set.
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

public final class WebCamsBinding implements ViewBinding {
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
  public final WebView webView1;

  @NonNull
  public final TextView webcamName;

  /**
   * Private, so instances come only from bind; rootView and drawerLayout are passed the same view.
   */
  private WebCamsBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView localDetail, @NonNull NavigationView navigation, @NonNull Button openMenu,
      @NonNull WebView webView1, @NonNull TextView webcamName) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.localDetail = localDetail;
    this.navigation = navigation;
    this.openMenu = openMenu;
    this.webView1 = webView1;
    this.webcamName = webcamName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebCamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebCamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does it only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.web_cams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebCamsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root doubles as the drawer; this cast comes before any lookup, so a wrong root type
      // throws ClassCastException even if children are missing.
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

      id = R.id.webView1;
      // The WebView is looked up like any other child; if it is absent, the three earlier lookups
      // have passed and the break leaves id at R.id.webView1.
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      id = R.id.webcam_name;
      TextView webcamName = ViewBindings.findChildViewById(rootView, id);
      if (webcamName == null) {
        break missingId;
      }

      // Casting rootView again cannot fail here, because the drawerLayout cast already passed.
      return new WebCamsBinding((DrawerLayout) rootView, drawerLayout, localDetail, navigation,
          openMenu, webView1, webcamName);
    }
    // The id is turned into a resource name such as
    // "com.dalbeto.madeiraweather:id/webcam_name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
