/*
 * Gives typed references to an image view and a text view inside a FlexboxLayout root. inflate
 * builds the tree and passes it to bind, which finds both children by id. bind then either returns
 * a binding or throws, naming the first id it could not find.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;
import com.google.android.flexbox.FlexboxLayout;

public final class SingleLineBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView linetext;

  /**
   * Only bind calls this, after both lookups have succeeded, so neither field is ever null.
   */
  private SingleLineBinding(@NonNull FlexboxLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView linetext) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.linetext = linetext;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; when attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.linetext;
      TextView linetext = ViewBindings.findChildViewById(rootView, id);
      if (linetext == null) {
        break missingId;
      }

      // The root is cast only now, after both lookups, so a root that is not a FlexboxLayout
      // throws ClassCastException even when both children exist.
      return new SingleLineBinding((FlexboxLayout) rootView, imageView1, linetext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
