/*
 * View binding for the about layout, whose DrawerLayout root holds a TextView, a NavigationView, a
 * Button and a WebView. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id and either returns a binding with every field set or throws, naming the first id it
 * could not find. drawerLayout and getRoot() both refer to the same root view.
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

public final class AboutBinding implements ViewBinding {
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
  public final WebView webView;

  private AboutBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView localDetail, @NonNull NavigationView navigation,
      @NonNull Button openMenu, @NonNull WebView webView) {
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
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // The root is itself the drawer, so rootView must be a DrawerLayout or this cast fails before
    // any child lookup.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; e.g. a
    // missing webView skips the return, and the exception names webView's resource.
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new AboutBinding((DrawerLayout) rootView, drawerLayout, localDetail, navigation,
          openMenu, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
