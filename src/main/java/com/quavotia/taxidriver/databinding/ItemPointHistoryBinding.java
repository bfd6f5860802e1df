/*
 * Maps the item_point_history layout, whose root is a LinearLayout, to three TextView fields:
 * history_point, history_subtitle and history_title. Callers inflate through either overload or
 * bind an existing view. bind checks the ids in that order and returns a binding only when every
 * one is present; otherwise it throws, naming the first missing id.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ItemPointHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyPoint;

  @NonNull
  public final TextView historySubtitle;

  @NonNull
  public final TextView historyTitle;

  /**
   * Private, so instances come only from bind, after each view has been checked against null.
   */
  private ItemPointHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyPoint, @NonNull TextView historySubtitle,
      @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.historyPoint = historyPoint;
    this.historySubtitle = historySubtitle;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception comes while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemPointHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.history_point;
      TextView historyPoint = rootView.findViewById(id);
      if (historyPoint == null) {
        break missingId;
      }

      id = R.id.history_subtitle;
      TextView historySubtitle = rootView.findViewById(id);
      if (historySubtitle == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemPointHistoryBinding((LinearLayout) rootView, historyPoint, historySubtitle,
          historyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
