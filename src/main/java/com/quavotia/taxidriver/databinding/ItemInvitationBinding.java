/*
 * Gives typed access to the three TextViews of the item_invitation layout under a LinearLayout
 * root: invitation_count, invitation_id and invitation_name. Both inflate overloads end in bind.
 * bind finds the three ids in that order and either constructs the binding or throws
 * NullPointerException naming the first id not found.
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

public final class ItemInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invitationCount;

  @NonNull
  public final TextView invitationId;

  @NonNull
  public final TextView invitationName;

  private ItemInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invitationCount, @NonNull TextView invitationId,
      @NonNull TextView invitationName) {
    this.rootView = rootView;
    this.invitationCount = invitationCount;
    this.invitationId = invitationId;
    this.invitationName = invitationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout parameters;
    // pass a parent when the row's size settings matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and its descendants, so a TextView nested at any depth
   * passes the check. For example, if only invitation_id is missing, invitation_count passes, the
   * second check breaks, and the message names invitation_id.
   */
  @NonNull
  public static ItemInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.invitation_count;
      TextView invitationCount = rootView.findViewById(id);
      if (invitationCount == null) {
        break missingId;
      }

      id = R.id.invitation_id;
      TextView invitationId = rootView.findViewById(id);
      if (invitationId == null) {
        break missingId;
      }

      id = R.id.invitation_name;
      TextView invitationName = rootView.findViewById(id);
      if (invitationName == null) {
        break missingId;
      }

      return new ItemInvitationBinding((LinearLayout) rootView, invitationCount, invitationId,
          invitationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
