/*
 * Binds the item_invitation_record layout, a LinearLayout with invitation_name, invitation_status
 * and invitation_time TextViews, into final fields. inflate builds the tree and delegates to bind.
 * bind's ordered lookups either produce a fully populated binding or throw, naming the first
 * absent view. getRoot then returns the LinearLayout that was bound.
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

public final class ItemInvitationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through the same R.id.invitation_name as in ItemInvitationBinding; each binding
   * searches only inside its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final TextView invitationName;

  @NonNull
  public final TextView invitationStatus;

  @NonNull
  public final TextView invitationTime;

  private ItemInvitationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invitationName, @NonNull TextView invitationStatus,
      @NonNull TextView invitationTime) {
    this.rootView = rootView;
    this.invitationName = invitationName;
    this.invitationStatus = invitationStatus;
    this.invitationTime = invitationTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested: parent only supplies layout
    // parameters here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_invitation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.invitation_name;
      TextView invitationName = rootView.findViewById(id);
      if (invitationName == null) {
        break missingId;
      }

      id = R.id.invitation_status;
      TextView invitationStatus = rootView.findViewById(id);
      if (invitationStatus == null) {
        break missingId;
      }

      id = R.id.invitation_time;
      TextView invitationTime = rootView.findViewById(id);
      if (invitationTime == null) {
        break missingId;
      }

      return new ItemInvitationRecordBinding((LinearLayout) rootView, invitationName,
          invitationStatus, invitationTime);
    }
    // Reached only through a break, so id is the resource id of the missing view, converted here
    // to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
