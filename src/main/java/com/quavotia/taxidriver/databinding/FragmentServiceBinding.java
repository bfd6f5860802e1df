/*
 * Wraps the fragment_service layout so callers reach its Banner, RecyclerView and TextView through
 * typed fields instead of repeated view lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child by id and creates the binding only when all
 * three are present. getRoot then hands back the ConstraintLayout root for the fragment to
 * display.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;
import com.youth.banner.Banner;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerServiceAd;

  @NonNull
  public final RecyclerView rvServiceContent;

  @NonNull
  public final TextView textView16;

  private FragmentServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerServiceAd, @NonNull RecyclerView rvServiceContent,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.bannerServiceAd = bannerServiceAd;
    this.rvServiceContent = rvServiceContent;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can size the root for it, but attaching is always false
    // here; the addView below does it when asked.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = com.xining.taxidriver.R.id.banner_service_ad;
      Banner bannerServiceAd = (Banner) rootView.findViewById(id);
      if (bannerServiceAd == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.rv_service_content;
      RecyclerView rvServiceContent = (RecyclerView) rootView.findViewById(id);
      if (rvServiceContent == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here, not the missing-view error.
      return new FragmentServiceBinding((ConstraintLayout) rootView, bannerServiceAd,
          rvServiceContent, textView16);
    }
    // getResourceName turns the numeric id into its package:type/name text so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
