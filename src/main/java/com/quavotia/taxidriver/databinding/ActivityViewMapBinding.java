/*
 * Gives typed access to the view-map layout: a back button, a content text, a back image and a
 * MapView. The inflate overloads inflate it unattached, optionally add it to a parent and hand the
 * root to bind. bind finds the four views in order and throws on the first absent one; the private
 * constructor is reached only from bind.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.quavotia.taxidriver.R;

public final class ActivityViewMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final ImageView viewMapBack;

  /**
   * The map widget itself; this class only holds the reference and calls none of its methods.
   */
  @NonNull
  public final MapView viewMapView;

  private ActivityViewMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull TextView tvContentText, @NonNull ImageView viewMapBack,
      @NonNull MapView viewMapView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvContentText = tvContentText;
    this.viewMapBack = viewMapBack;
    this.viewMapView = viewMapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so bind always receives this layout's root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_view_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress, and a break leaves it pointing at the missing view. For
    // example, a missing view_map_back stops the checks before view_map_view is tried.
    missingId: {
      id = com.xining.taxidriver.R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tv_content_text;
      TextView tvContentText = rootView.findViewById(id);
      if (tvContentText == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.view_map_back;
      ImageView viewMapBack = rootView.findViewById(id);
      if (viewMapBack == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.view_map_view;
      MapView viewMapView = rootView.findViewById(id);
      if (viewMapView == null) {
        break missingId;
      }

      return new ActivityViewMapBinding((ConstraintLayout) rootView, btnBack, tvContentText,
          viewMapBack, viewMapView);
    }
    // getResourceName converts the numeric id into its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
