/*
 * Holds typed references to the views of the map layout, whose root must be a DrawerLayout. Both
 * inflate overloads end in bind, and bind looks up each required child by id before it calls the
 * private constructor. If a child is missing, bind throws a NullPointerException that names its
 * id, so every returned binding has all its fields set.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.navigation.NavigationView;

public final class MapBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button backDayMap;

  @NonNull
  public final FlexboxLayout barraTempo;

  @NonNull
  public final TextView dataDetail;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always equals rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button frontDayMap;

  @NonNull
  public final Button horaMaisMapa;

  @NonNull
  public final Button horaMenosMapa;

  @NonNull
  public final TextView localDetail;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final Button nowMap;

  @NonNull
  public final Button openMenu;

  @NonNull
  public final Button optMenuMap;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private MapBinding(@NonNull DrawerLayout rootView, @NonNull Button backDayMap,
      @NonNull FlexboxLayout barraTempo, @NonNull TextView dataDetail,
      @NonNull DrawerLayout drawerLayout, @NonNull Button frontDayMap,
      @NonNull Button horaMaisMapa, @NonNull Button horaMenosMapa, @NonNull TextView localDetail,
      @NonNull NavigationView navigation, @NonNull Button nowMap, @NonNull Button openMenu,
      @NonNull Button optMenuMap) {
    this.rootView = rootView;
    this.backDayMap = backDayMap;
    this.barraTempo = barraTempo;
    this.dataDetail = dataDetail;
    this.drawerLayout = drawerLayout;
    this.frontDayMap = frontDayMap;
    this.horaMaisMapa = horaMaisMapa;
    this.horaMenosMapa = horaMenosMapa;
    this.localDetail = localDetail;
    this.navigation = navigation;
    this.nowMap = nowMap;
    this.openMenu = openMenu;
    this.optMenuMap = optMenuMap;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout params fit it, but attaching always happens
    // separately below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup and breaks out of this labelled block on null, so
    // the code after the block knows which view was absent. If several are missing, only the first
    // in this order is reported.
    missingId: {
      id = R.id.back_day_map;
      Button backDayMap = ViewBindings.findChildViewById(rootView, id);
      if (backDayMap == null) {
        break missingId;
      }

      id = R.id.barraTempo;
      FlexboxLayout barraTempo = ViewBindings.findChildViewById(rootView, id);
      if (barraTempo == null) {
        break missingId;
      }

      id = R.id.data_detail;
      TextView dataDetail = ViewBindings.findChildViewById(rootView, id);
      if (dataDetail == null) {
        break missingId;
      }

      // The root must be a DrawerLayout; otherwise this cast throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.front_day_map;
      Button frontDayMap = ViewBindings.findChildViewById(rootView, id);
      if (frontDayMap == null) {
        break missingId;
      }

      id = R.id.hora_mais_mapa;
      Button horaMaisMapa = ViewBindings.findChildViewById(rootView, id);
      if (horaMaisMapa == null) {
        break missingId;
      }

      id = R.id.hora_menos_mapa;
      Button horaMenosMapa = ViewBindings.findChildViewById(rootView, id);
      if (horaMenosMapa == null) {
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

      id = R.id.now_map;
      Button nowMap = ViewBindings.findChildViewById(rootView, id);
      if (nowMap == null) {
        break missingId;
      }

      id = R.id.openMenu;
      Button openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      id = R.id.optMenuMap;
      Button optMenuMap = ViewBindings.findChildViewById(rootView, id);
      if (optMenuMap == null) {
        break missingId;
      }

      return new MapBinding((DrawerLayout) rootView, backDayMap, barraTempo, dataDetail,
          drawerLayout, frontDayMap, horaMaisMapa, horaMenosMapa, localDetail, navigation, nowMap,
          openMenu, optMenuMap);
    }
    // Reached only through a break. For example, if now_map is absent, every lookup through
    // navigation succeeds, id holds R.id.now_map, and the message ends in
    // com.dalbeto.madeiraweather:id/now_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
