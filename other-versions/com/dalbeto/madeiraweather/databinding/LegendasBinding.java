/*
 * Binds the views of the legendas layout, whose root is a DrawerLayout holding a TextView, a
 * ListView, a NavigationView and a Button. inflate creates the layout and passes its root to bind.
 * bind first takes the root itself as the drawer, then looks up legendas, lv_legenda, navigation
 * and openMenu in that order. It throws a NullPointerException naming the first missing id, or
 * else returns a binding whose fields are all non-null.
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

public final class LegendasBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the root, since bind casts the root instead of searching for it; drawerLayout
   * and getRoot() never differ.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView legendas;

  @NonNull
  public final ListView lvLegenda;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final Button openMenu;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private LegendasBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView legendas, @NonNull ListView lvLegenda, @NonNull NavigationView navigation,
      @NonNull Button openMenu) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.legendas = legendas;
    this.lvLegenda = lvLegenda;
    this.navigation = navigation;
    this.openMenu = openMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false. A true attachToParent adds the root
   * explicitly, which fails if parent is null.
   */
  @NonNull
  public static LegendasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legendas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException ahead of any missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here on, id is set before each lookup so that a break leaves it naming the missing
      // view; without lv_legenda, id ends as R.id.lv_legenda.
      id = R.id.legendas;
      TextView legendas = ViewBindings.findChildViewById(rootView, id);
      if (legendas == null) {
        break missingId;
      }

      id = R.id.lv_legenda;
      ListView lvLegenda = ViewBindings.findChildViewById(rootView, id);
      if (lvLegenda == null) {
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

      // All four lookups succeeded. The root is passed twice: once as rootView and once as
      // drawerLayout.
      return new LegendasBinding((DrawerLayout) rootView, drawerLayout, legendas, lvLegenda,
          navigation, openMenu);
    }
    // Only reachable through a break, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
