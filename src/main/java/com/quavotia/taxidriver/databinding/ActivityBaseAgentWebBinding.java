/*
 * Binds the activity_base_agent_web layout: inflate inflates it and hands the root to bind. bind
 * then requires a toolbar and a FrameLayout container before it builds the object. A missing view
 * ends in an exception that names its id.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.taxidriver.R;

public final class ActivityBaseAgentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolBaseAgentWeb;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityBaseAgentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolBar toolBaseAgentWeb, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.toolBaseAgentWeb = toolBaseAgentWeb;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseAgentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseAgentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; the parent only lends
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_base_agent_web, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseAgentWebBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The toolbar is checked first, so if both views are missing the toolbar's id is the one
      // reported.
      id = com.xining.taxidriver.R.id.toolBaseAgentWeb;
      CustomToolBar toolBaseAgentWeb = rootView.findViewById(id);
      if (toolBaseAgentWeb == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.webContainer;
      FrameLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a ConstraintLayout.
      return new ActivityBaseAgentWebBinding((ConstraintLayout) rootView, toolBaseAgentWeb,
          webContainer);
    }
    // The resource name of the last id tried becomes the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
