/*
 * Wraps the item_point_mall_service_ad layout, rooted at a RelativeLayout, exposing one ImageView
 * and one TextView. inflate creates the view tree and calls bind. bind looks up ivItemNews, then
 * tvItemNews, and returns a binding only if both are found; otherwise it throws, naming the
 * missing one.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ItemPointMallServiceAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemNews;

  @NonNull
  public final TextView tvItemNews;

  private ItemPointMallServiceAdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemNews, @NonNull TextView tvItemNews) {
    this.rootView = rootView;
    this.ivItemNews = ivItemNews;
    this.tvItemNews = tvItemNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointMallServiceAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointMallServiceAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here; attaching happens through the addView below,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_point_mall_service_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointMallServiceAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivItemNews;
      ImageView ivItemNews = rootView.findViewById(id);
      if (ivItemNews == null) {
        break missingId;
      }

      // If tvItemNews is absent, the first check has already passed and id was reassigned just
      // above, so the break reports tvItemNews.
      id = R.id.tvItemNews;
      TextView tvItemNews = rootView.findViewById(id);
      if (tvItemNews == null) {
        break missingId;
      }

      // Both views were found; rootView must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ItemPointMallServiceAdBinding((RelativeLayout) rootView, ivItemNews, tvItemNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
