/*
 * Gives typed access to the four child views of the bookmark card layout, whose root is a
 * FlexboxLayout. inflate builds the layout and passes its root to bind. bind resolves Local,
 * Temperatura, cardView and icon in that order, then either builds the binding or throws with the
 * resource name of the first id not found.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;
import com.google.android.flexbox.FlexboxLayout;

public final class BookmarksCardBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView Local;

  @NonNull
  public final TextView Temperatura;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  /**
   * Private, so the only instances are those bind creates after confirming that all four views
   * exist.
   */
  private BookmarksCardBinding(@NonNull FlexboxLayout rootView, @NonNull TextView Local,
      @NonNull TextView Temperatura, @NonNull CardView cardView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.Local = Local;
    this.Temperatura = Temperatura;
    this.cardView = cardView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarksCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false. A true attachToParent instead triggers an
   * explicit addView, which needs a non-null parent.
   */
  @NonNull
  public static BookmarksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmarks_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksCardBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it identifies the view that was missing. If
    // cardView is absent, for example, id is R.id.cardView when the block exits.
    int id;
    missingId: {
      id = R.id.Local;
      TextView Local = ViewBindings.findChildViewById(rootView, id);
      if (Local == null) {
        break missingId;
      }

      id = R.id.Temperatura;
      TextView Temperatura = ViewBindings.findChildViewById(rootView, id);
      if (Temperatura == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FlexboxLayout; this is
      // checked only after all four lookups pass.
      return new BookmarksCardBinding((FlexboxLayout) rootView, Local, Temperatura, cardView, icon);
    }
    // Only reachable through a break, so the message always names a real missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
