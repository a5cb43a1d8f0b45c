/*
 * Holds typed references to the fourteen views of the bookmarks layout, so callers reach each view
 * without repeated lookups. Both inflate overloads create the layout from a LayoutInflater and
 * pass the new root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one that is absent; otherwise it hands all of them to the
 * private constructor. Because only bind calls the constructor, every public field of a returned
 * instance holds a non-null view, and the root is a DrawerLayout.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.navigation.NavigationView;

public final class BookmarksBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final GridView GridViewBookmarks;

  @NonNull
  public final Button backBookmarks;

  @NonNull
  public final Button backDBookmarks;

  @NonNull
  public final FlexboxLayout barraTempo;

  @NonNull
  public final FlexboxLayout container;

  @NonNull
  public final TextView dataDetail;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field and
   * getRoot() always return the same view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button frontBookmarks;

  @NonNull
  public final Button frontDBookmarks;

  @NonNull
  public final TextView localDetail;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final Button nowBookmarks;

  @NonNull
  public final Button openMenu;

  @NonNull
  public final Button optMenuBookmarks;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private BookmarksBinding(@NonNull DrawerLayout rootView, @NonNull GridView GridViewBookmarks,
      @NonNull Button backBookmarks, @NonNull Button backDBookmarks,
      @NonNull FlexboxLayout barraTempo, @NonNull FlexboxLayout container,
      @NonNull TextView dataDetail, @NonNull DrawerLayout drawerLayout,
      @NonNull Button frontBookmarks, @NonNull Button frontDBookmarks,
      @NonNull TextView localDetail, @NonNull NavigationView navigation,
      @NonNull Button nowBookmarks, @NonNull Button openMenu, @NonNull Button optMenuBookmarks) {
    this.rootView = rootView;
    this.GridViewBookmarks = GridViewBookmarks;
    this.backBookmarks = backBookmarks;
    this.backDBookmarks = backDBookmarks;
    this.barraTempo = barraTempo;
    this.container = container;
    this.dataDetail = dataDetail;
    this.drawerLayout = drawerLayout;
    this.frontBookmarks = frontBookmarks;
    this.frontDBookmarks = frontDBookmarks;
    this.localDetail = localDetail;
    this.navigation = navigation;
    this.nowBookmarks = nowBookmarks;
    this.openMenu = openMenu;
    this.optMenuBookmarks = optMenuBookmarks;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static BookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is always passed to the inflater with attach set to false, so it only supplies
   * layout params. When attachToParent is true, the root is added afterwards through addView, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static BookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first. When a lookup returns null and breaks out of the
    // labelled block, id still names the missing view. Since the lookups run in a fixed order,
    // only the first absent view is reported: if back_bookmarks is absent, the block exits with id
    // = R.id.back_bookmarks.
    int id;
    missingId: {
      id = R.id.Grid_View_Bookmarks;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
      // null instead of throwing when nothing matches.
      GridView GridViewBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (GridViewBookmarks == null) {
        break missingId;
      }

      id = R.id.back_bookmarks;
      Button backBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (backBookmarks == null) {
        break missingId;
      }

      id = R.id.backD_bookmarks;
      Button backDBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (backDBookmarks == null) {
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

      id = R.id.data_detail;
      TextView dataDetail = ViewBindings.findChildViewById(rootView, id);
      if (dataDetail == null) {
        break missingId;
      }

      // The root itself is taken as the drawer, without a lookup. A root that is not a
      // DrawerLayout throws ClassCastException here, unless one of the six earlier lookups already
      // failed and the missing-view error is thrown first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.front_bookmarks;
      Button frontBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (frontBookmarks == null) {
        break missingId;
      }

      id = R.id.frontD_bookmarks;
      Button frontDBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (frontDBookmarks == null) {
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

      id = R.id.now_bookmarks;
      Button nowBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (nowBookmarks == null) {
        break missingId;
      }

      id = R.id.openMenu;
      Button openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      id = R.id.optMenuBookmarks;
      Button optMenuBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (optMenuBookmarks == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast a second time for the
      // rootView parameter.
      return new BookmarksBinding((DrawerLayout) rootView, GridViewBookmarks, backBookmarks,
          backDBookmarks, barraTempo, container, dataDetail, drawerLayout, frontBookmarks,
          frontDBookmarks, localDetail, navigation, nowBookmarks, openMenu, optMenuBookmarks);
    }
    // Reached only through a break, so id is the missing view's id. getResourceName turns it into
    // a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
