/*
 * Gives typed access to the splash screen layout: the accept and refuse texts, agreement panel,
 * content, title, name and version texts, two images, a scroll view and two plain views. bind is
 * the only path to the private constructor. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, then hand the root to bind, which checks each required view in
 * turn and throws on the first missing one.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it receives to ConstraintLayout, so the
   * layout root must be one or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final LinearLayout clAgreement;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent0;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSplashName;

  @NonNull
  public final TextView tvSplashVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View view;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAccept,
      @NonNull LinearLayout clAgreement, @NonNull ConstraintLayout clParent,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ScrollView scrollView2,
      @NonNull TextView textView5, @NonNull TextView tvContent, @NonNull TextView tvContent0,
      @NonNull TextView tvContent2, @NonNull TextView tvRefuse, @NonNull TextView tvSplashName,
      @NonNull TextView tvSplashVersion, @NonNull TextView tvTitle, @NonNull View vBackground,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.clAgreement = clAgreement;
    this.clParent = clParent;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.scrollView2 = scrollView2;
    this.textView5 = textView5;
    this.tvContent = tvContent;
    this.tvContent0 = tvContent0;
    this.tvContent2 = tvContent2;
    this.tvRefuse = tvRefuse;
    this.tvSplashName = tvSplashName;
    this.tvSplashVersion = tvSplashVersion;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still sets the
    // root's layout parameters; the manual addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Requires a non-null parent when true; the one-argument inflate passes null with false, so
    // this branch is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the view that was not found. Because checks run in the order
    // written, the first absent view wins: with tv_refuse and view both missing, the message names
    // tv_refuse.
    missingId: {
      id = com.xining.taxidriver.R.id.btn_accept;
      TextView btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.cl_agreement;
      LinearLayout clAgreement = rootView.findViewById(id);
      if (clAgreement == null) {
        break missingId;
      }

      // The root needs no lookup or null check, as it was passed in; the cast fails for a root of
      // any other type.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content0;
      TextView tvContent0 = rootView.findViewById(id);
      if (tvContent0 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_splash_name;
      TextView tvSplashName = rootView.findViewById(id);
      if (tvSplashName == null) {
        break missingId;
      }

      id = R.id.tv_splash_version;
      TextView tvSplashVersion = rootView.findViewById(id);
      if (tvSplashVersion == null) {
        break missingId;
      }

      id = com.baidu.ocr.ui.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the arguments follow the constructor's
      // parameter order, with rootView and clParent being the same view.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnAccept, clAgreement,
          clParent, imageView2, imageView3, scrollView2, textView5, tvContent, tvContent0,
          tvContent2, tvRefuse, tvSplashName, tvSplashVersion, tvTitle, vBackground, view);
    }
    // Only reached by a break. getResourceName turns the numeric id into its full resource name
    // for the message, and the exception is thrown in place of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
