/*
 * View binding for the toast layout: bind looks up toast_text under the given root and wraps both,
 * and throws a NullPointerException naming the missing ID when the lookup returns null.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.bamboo.R;

public final class ToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastText;

  private ToastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets the null check jump to the shared error path below.
    missingId: {
      id = R.id.toast_text;
      TextView toastText = (TextView) rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws.
      return new ToastBinding((LinearLayout) rootView, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
