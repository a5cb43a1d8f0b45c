/*
 * View binding for the ajuda layout: a DrawerLayout root with a TextView, a NavigationView, a
 * Button and the WebView webViewAjuda. Both inflate overloads end in bind, which resolves the four
 * children by id in order and either builds the binding or throws a NullPointerException naming
 * the first missing id. getRoot() returns the same object held in drawerLayout.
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

public final class AjudaBinding implements ViewBinding {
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
  public final WebView webViewAjuda;

  private AjudaBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView localDetail, @NonNull NavigationView navigation,
      @NonNull Button openMenu, @NonNull WebView webViewAjuda) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.localDetail = localDetail;
    this.navigation = navigation;
    this.openMenu = openMenu;
    this.webViewAjuda = webViewAjuda;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjudaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjudaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the root is added to parent here only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ajuda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjudaBinding bind(@NonNull View rootView) {
    // Casting the root first means a layout whose top view is not a DrawerLayout fails with
    // ClassCastException, not the missing-id error.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // Lookups run local_detail, navigation, openMenu, webViewAjuda, and the first null one stops
    // the rest; e.g. with both navigation and webViewAjuda absent, only navigation is reported.
    missingId: {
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

      id = R.id.webViewAjuda;
      WebView webViewAjuda = ViewBindings.findChildViewById(rootView, id);
      if (webViewAjuda == null) {
        break missingId;
      }

      return new AjudaBinding((DrawerLayout) rootView, drawerLayout, localDetail, navigation,
          openMenu, webViewAjuda);
    }
    // getResourceName turns the numeric id left in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
