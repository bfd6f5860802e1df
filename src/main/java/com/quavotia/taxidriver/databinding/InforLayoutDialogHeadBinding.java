/*
 * Binds the infor_layout_dialog_head layout, which has a RelativeLayout root. Its children are a
 * CircleImageView, a LinearLayout and four TextViews. The inflate overloads create the tree and
 * call bind. bind resolves all six children in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws with the resource name of the first missing child.
 * Callers read the public fields and use getRoot as the dialog's content view.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.widget.CircleImageView;

public final class InforLayoutDialogHeadBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout through getRoot. bind casts the inflated root to this type without
   * an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivContent;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSingleConfirm;

  @NonNull
  public final TextView tvTitle;

  private InforLayoutDialogHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivContent, @NonNull LinearLayout llButton, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvSingleConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llButton = llButton;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSingleConfirm = tvSingleConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforLayoutDialogHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root is free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforLayoutDialogHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here; attachment happens below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.infor_layout_dialog_head, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforLayoutDialogHeadBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, with id left at the first id whose view was not found.
    missingId: {
      id = com.xining.taxidriver.R.id.iv_content;
      CircleImageView ivContent = (CircleImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = (LinearLayout) rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      // tv_cancel, tv_confirm and tv_title are read from com.baidu.ocr.ui.R. The lookup succeeds
      // only if that id value matches a view in this layout.
      id = com.baidu.ocr.ui.R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.baidu.ocr.ui.R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tv_single_confirm and tv_confirm are separate ids, and both are required for bind to
      // succeed.
      id = R.id.tv_single_confirm;
      TextView tvSingleConfirm = (TextView) rootView.findViewById(id);
      if (tvSingleConfirm == null) {
        break missingId;
      }

      id = com.baidu.ocr.ui.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child has been found by now. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new InforLayoutDialogHeadBinding((RelativeLayout) rootView, ivContent, llButton,
          tvCancel, tvConfirm, tvSingleConfirm, tvTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
