/*
 * Maps the activity_invitation layout, rooted at a RelativeLayout, to typed references for six
 * required children, one of which is a nested include binding. The inflate overloads inflate the
 * layout and pass the root to bind, which can also be called directly. bind resolves the children
 * in declaration order and wraps the include view in its own BaseTitleWhiteBinding before it
 * checks the rest. The first absent child stops the work and raises NullPointerException.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the include view rather than the raw view, so the title's
   * children are reached through this object.
   */
  @NonNull
  public final BaseTitleWhiteBinding include;

  @NonNull
  public final Button invitationCopyBtn;

  @NonNull
  public final TextView invitationRecord;

  @NonNull
  public final RecyclerView invitationRecycler;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout lin1;

  private ActivityInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleWhiteBinding include, @NonNull Button invitationCopyBtn,
      @NonNull TextView invitationRecord, @NonNull RecyclerView invitationRecycler,
      @NonNull ImageView ivBg, @NonNull LinearLayout lin1) {
    this.rootView = rootView;
    this.include = include;
    this.invitationCopyBtn = invitationCopyBtn;
    this.invitationRecord = invitationRecord;
    this.invitationRecycler = invitationRecycler;
    this.ivBg = ivBg;
    this.lin1 = lin1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so bind always receives the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws surfaces before the button, text,
      // list, image or lin1 are checked.
      BaseTitleWhiteBinding binding_include = BaseTitleWhiteBinding.bind(include);

      id = R.id.invitation_copy_btn;
      // findViewById is generic: if the view with this id is not a Button, the implicit cast
      // throws ClassCastException instead of taking the missingId path.
      Button invitationCopyBtn = rootView.findViewById(id);
      if (invitationCopyBtn == null) {
        break missingId;
      }

      id = R.id.invitation_record;
      TextView invitationRecord = rootView.findViewById(id);
      if (invitationRecord == null) {
        break missingId;
      }

      id = R.id.invitation_recycler;
      RecyclerView invitationRecycler = rootView.findViewById(id);
      if (invitationRecycler == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityInvitationBinding((RelativeLayout) rootView, binding_include,
          invitationCopyBtn, invitationRecord, invitationRecycler, ivBg, lin1);
    }
    // Only the first absent child in lookup order is named; any later absent children go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
