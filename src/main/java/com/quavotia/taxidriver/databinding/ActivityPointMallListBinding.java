/*
 * Binds the activity_point_mall_list layout's search field, back button, three TextViews,
 * TabLayout and ViewPager into one object. inflate creates the view tree and delegates to bind,
 * which checks the seven IDs in a fixed order, starting with et_search and ending with viewPager,
 * and constructs the binding only when every lookup succeeded. The object only holds references;
 * it does not connect tabLayout to viewPager, so that wiring is left to the caller.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavotia.taxidriver.R;

public final class ActivityPointMallListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etSearch;

  public final ImageView ivBack;

  public final TextView mallListExchange;

  public final TextView mallListExchangeRecord;

  public final TextView mallListPoint;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityPointMallListBinding(LinearLayout rootView, EditText etSearch, ImageView ivBack,
      TextView mallListExchange, TextView mallListExchangeRecord, TextView mallListPoint,
      TabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.mallListExchange = mallListExchange;
    this.mallListExchangeRecord = mallListExchangeRecord;
    this.mallListPoint = mallListPoint;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned detached and without parent
   * layout params.
   */
  public static ActivityPointMallListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPointMallListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_point_mall_list, parent, false);
    // Attaching here instead of inside inflate keeps the returned root the layout's root; parent
    // must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPointMallListBinding bind(View rootView) {
    int id;
    // If several views are missing, only the first in this order is reported, since the block is
    // left at the first null; for example, with both tabLayout and viewPager absent the message
    // names tabLayout.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mall_list_exchange;
      TextView mallListExchange = rootView.findViewById(R.id.mall_list_exchange);
      if (mallListExchange == null) {
        break missingId;
      }

      id = R.id.mall_list_exchange_record;
      TextView mallListExchangeRecord = rootView.findViewById(R.id.mall_list_exchange_record);
      if (mallListExchangeRecord == null) {
        break missingId;
      }

      id = R.id.mall_list_point;
      TextView mallListPoint = rootView.findViewById(R.id.mall_list_point);
      if (mallListPoint == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(com.xining.taxidriver.R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(com.xining.taxidriver.R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPointMallListBinding((LinearLayout) rootView, etSearch, ivBack,
          mallListExchange, mallListExchangeRecord, mallListPoint, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
