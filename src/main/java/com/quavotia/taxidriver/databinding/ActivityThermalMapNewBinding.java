/*
 * Gives typed access to the thermal-map layout: a left title image, a tab strip and a
 * NoScrollViewPager. Callers inflate through either overload or bind an existing hierarchy. bind
 * looks up the three views in order and builds the instance through the private constructor only
 * when all are found, so its fields are never null.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quavotia.common.common.widgets.NoScrollViewPager;
import com.quavotia.taxidriver.R;

public final class ActivityThermalMapNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBasetitleLeft;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as NoScrollViewPager, so the view found under R.id.viewPager must be of that class; a
   * view of another class fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityThermalMapNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBasetitleLeft, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivBasetitleLeft = ivBasetitleLeft;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThermalMapNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThermalMapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root, not the parent; the parent, if given, only
    // shapes the layout parameters until addView below.
    View root = inflater.inflate(R.layout.activity_thermal_map_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThermalMapNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id naming the missing view. Later views are not checked,
    // so the message names at most one.
    missingId: {
      id = com.xining.taxidriver.R.id.iv_basetitle_left;
      ImageView ivBasetitleLeft = rootView.findViewById(id);
      if (ivBasetitleLeft == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityThermalMapNewBinding((LinearLayout) rootView, ivBasetitleLeft, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
