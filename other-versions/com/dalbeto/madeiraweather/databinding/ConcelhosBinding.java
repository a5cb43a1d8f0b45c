/*
 * Binds the two views of the concelhos layout, a TextView and an ImageView under a FlexboxLayout
 * root. inflate creates the layout and delegates to bind. bind looks up concelho and then expand,
 * and either returns a binding with both set or throws a NullPointerException carrying the
 * resource name of the first missing id.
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

public final class ConcelhosBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView concelho;

  @NonNull
  public final ImageView expand;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ConcelhosBinding(@NonNull FlexboxLayout rootView, @NonNull TextView concelho,
      @NonNull ImageView expand) {
    this.rootView = rootView;
    this.concelho = concelho;
    this.expand = expand;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcelhosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the parent only supplies layout params; the root is then added
   * by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ConcelhosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.concelhos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcelhosBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so that when concelho or expand is missing the exception
    // reports that exact id.
    int id;
    missingId: {
      id = R.id.concelho;
      TextView concelho = ViewBindings.findChildViewById(rootView, id);
      if (concelho == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      // Both lookups succeeded here. The root is cast to FlexboxLayout, and a root of any other
      // type throws ClassCastException.
      return new ConcelhosBinding((FlexboxLayout) rootView, concelho, expand);
    }
    // Runs only after a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
