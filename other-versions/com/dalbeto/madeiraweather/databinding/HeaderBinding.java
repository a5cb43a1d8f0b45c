/*
 * Binds the two TextViews of the header layout under a RelativeLayout root. inflate creates the
 * layout and passes its root to bind. bind looks up madeiraWeatherEmail and then textView, and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView madeiraWeatherEmail;

  @NonNull
  public final TextView textView;

  /**
   * Private, so the only instances come from bind with both views confirmed present.
   */
  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView madeiraWeatherEmail,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.madeiraWeatherEmail = madeiraWeatherEmail;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false when inflating. A true attachToParent adds the root with addView
   * afterwards, which requires a non-null parent.
   */
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it identifies the missing view, for example
    // R.id.textView when only the email view exists.
    int id;
    missingId: {
      id = R.id.madeiraWeatherEmail;
      TextView madeiraWeatherEmail = ViewBindings.findChildViewById(rootView, id);
      if (madeiraWeatherEmail == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both lookups passed. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new HeaderBinding((RelativeLayout) rootView, madeiraWeatherEmail, textView);
    }
    // Reached only through a break, so id is the missing view's id, turned into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
