/*
 * Binds the four views of the downloadscr layout under a FlexboxLayout root: two ImageViews, a
 * TextView and a ProgressBar. inflate creates the layout and passes the root to bind. bind checks
 * arditi_logo, erro_tv, madeiraweatherLogo and progressBar1 in that order, and either builds the
 * binding or throws a NullPointerException naming the first missing id. Every field of a returned
 * instance is therefore non-null.
 */
package com.dalbeto.madeiraweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbeto.madeiraweather.R;
import com.google.android.flexbox.FlexboxLayout;

public final class DownloadscrBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView arditiLogo;

  @NonNull
  public final TextView erroTv;

  @NonNull
  public final ImageView madeiraweatherLogo;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Private, so callers must go through bind, which guarantees the four non-null views.
   */
  private DownloadscrBinding(@NonNull FlexboxLayout rootView, @NonNull ImageView arditiLogo,
      @NonNull TextView erroTv, @NonNull ImageView madeiraweatherLogo,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.arditiLogo = arditiLogo;
    this.erroTv = erroTv;
    this.madeiraweatherLogo = madeiraweatherLogo;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadscrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and without container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the parent is only used for layout params. A
   * true attachToParent then adds the root explicitly, which would fail on a null parent.
   */
  @NonNull
  public static DownloadscrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.downloadscr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadscrBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when one returns null, id identifies that view. A layout
    // without erro_tv, for instance, exits with id = R.id.erro_tv.
    int id;
    missingId: {
      id = R.id.arditi_logo;
      ImageView arditiLogo = ViewBindings.findChildViewById(rootView, id);
      if (arditiLogo == null) {
        break missingId;
      }

      id = R.id.erro_tv;
      TextView erroTv = ViewBindings.findChildViewById(rootView, id);
      if (erroTv == null) {
        break missingId;
      }

      id = R.id.madeiraweatherLogo;
      ImageView madeiraweatherLogo = ViewBindings.findChildViewById(rootView, id);
      if (madeiraweatherLogo == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast fails with ClassCastException if the root is not a
      // FlexboxLayout.
      return new DownloadscrBinding((FlexboxLayout) rootView, arditiLogo, erroTv, madeiraweatherLogo,
          progressBar1);
    }
    // Reached only via a break, so id names the missing view and getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
