/*
 * Gives typed access to the twenty views of the wallet layout, from its title-bar images and texts
 * to the balance, total and income texts and the ll_bank_content row. Both inflate overloads
 * inflate the layout unattached, optionally add it to a parent and pass the root to bind. bind
 * looks up every view in a fixed order, stops at the first one missing and throws naming it. Only
 * on full success does it call the private constructor, so a built instance has no null view
 * fields.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ActivityWalletNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts its argument to FrameLayout, so
   * the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout found inside the root by R.id.constraintLayout, distinct from rootView,
   * which is a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * The title-bar images and texts are looked up directly in this hierarchy, so the layout must
   * contain views with all five of these ids, either itself or through an included layout, since
   * findViewById searches every descendant.
   */
  @NonNull
  public final ImageView ivBasetitleLeft;

  @NonNull
  public final ImageView ivBasetitleRight;

  @NonNull
  public final ImageView ivIconBlank;

  @NonNull
  public final LinearLayout llBankContent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBasetitle;

  @NonNull
  public final TextView tvBasetitleLeft;

  @NonNull
  public final TextView tvBasetitleRight;

  @NonNull
  public final TextView tvBlankName;

  @NonNull
  public final TextView tvBlankNo;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvH5;

  @NonNull
  public final TextView tvIncomeIn;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWalletDetails;

  @NonNull
  public final TextView tvWalletWithdraw;

  /**
   * Private, and its parameters follow the same order as the argument list in bind. Reordering one
   * without the other would put views in the wrong fields, without a compile error, wherever
   * adjacent parameters share a type.
   */
  private ActivityWalletNewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ImageView ivBasetitleLeft, @NonNull ImageView ivBasetitleRight,
      @NonNull ImageView ivIconBlank, @NonNull LinearLayout llBankContent,
      @NonNull TextView textView, @NonNull TextView textView7, @NonNull TextView tvBalance,
      @NonNull TextView tvBasetitle, @NonNull TextView tvBasetitleLeft,
      @NonNull TextView tvBasetitleRight, @NonNull TextView tvBlankName,
      @NonNull TextView tvBlankNo, @NonNull TextView tvFloat, @NonNull TextView tvH5,
      @NonNull TextView tvIncomeIn, @NonNull TextView tvTotal, @NonNull TextView tvWalletDetails,
      @NonNull TextView tvWalletWithdraw) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.ivBasetitleLeft = ivBasetitleLeft;
    this.ivBasetitleRight = ivBasetitleRight;
    this.ivIconBlank = ivIconBlank;
    this.llBankContent = llBankContent;
    this.textView = textView;
    this.textView7 = textView7;
    this.tvBalance = tvBalance;
    this.tvBasetitle = tvBasetitle;
    this.tvBasetitleLeft = tvBasetitleLeft;
    this.tvBasetitleRight = tvBasetitleRight;
    this.tvBlankName = tvBlankName;
    this.tvBlankNo = tvBlankNo;
    this.tvFloat = tvFloat;
    this.tvH5 = tvH5;
    this.tvIncomeIn = tvIncomeIn;
    this.tvTotal = tvTotal;
    this.tvWalletDetails = tvWalletDetails;
    this.tvWalletWithdraw = tvWalletWithdraw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; when a parent is given it only supplies layout parameters.
    // addView below attaches the root, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks here with id still set to the view that was absent. With both
    // tv_balance and tv_total missing, tv_balance is reported, since it is checked first.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.iv_basetitle_left;
      ImageView ivBasetitleLeft = rootView.findViewById(id);
      if (ivBasetitleLeft == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.iv_basetitle_right;
      ImageView ivBasetitleRight = rootView.findViewById(id);
      if (ivBasetitleRight == null) {
        break missingId;
      }

      id = R.id.iv_icon_blank;
      ImageView ivIconBlank = rootView.findViewById(id);
      if (ivIconBlank == null) {
        break missingId;
      }

      id = R.id.ll_bank_content;
      LinearLayout llBankContent = rootView.findViewById(id);
      if (llBankContent == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // Together with the two title-bar images above, these three texts make up the title-bar
      // views the layout must supply; a missing one stops binding at that point.
      id = com.xining.taxidriver.R.id.tv_basetitle;
      TextView tvBasetitle = rootView.findViewById(id);
      if (tvBasetitle == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tv_basetitle_left;
      TextView tvBasetitleLeft = rootView.findViewById(id);
      if (tvBasetitleLeft == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tv_basetitle_right;
      TextView tvBasetitleRight = rootView.findViewById(id);
      if (tvBasetitleRight == null) {
        break missingId;
      }

      id = R.id.tv_blank_name;
      TextView tvBlankName = rootView.findViewById(id);
      if (tvBlankName == null) {
        break missingId;
      }

      id = R.id.tv_blank_no;
      TextView tvBlankNo = rootView.findViewById(id);
      if (tvBlankNo == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tv_float;
      TextView tvFloat = rootView.findViewById(id);
      if (tvFloat == null) {
        break missingId;
      }

      // tv_h5 is checked after tv_float; either one missing aborts binding before the income,
      // total and wallet texts are looked up.
      id = R.id.tv_h5;
      TextView tvH5 = rootView.findViewById(id);
      if (tvH5 == null) {
        break missingId;
      }

      id = R.id.tv_income_in;
      TextView tvIncomeIn = rootView.findViewById(id);
      if (tvIncomeIn == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_wallet_details;
      TextView tvWalletDetails = rootView.findViewById(id);
      if (tvWalletDetails == null) {
        break missingId;
      }

      id = R.id.tv_wallet_withdraw;
      TextView tvWalletWithdraw = rootView.findViewById(id);
      if (tvWalletWithdraw == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the arguments line up one-to-one with the
      // constructor parameters.
      return new ActivityWalletNewBinding((FrameLayout) rootView, constraintLayout, imageView,
          ivBasetitleLeft, ivBasetitleRight, ivIconBlank, llBankContent, textView, textView7,
          tvBalance, tvBasetitle, tvBasetitleLeft, tvBasetitleRight, tvBlankName, tvBlankNo,
          tvFloat, tvH5, tvIncomeIn, tvTotal, tvWalletDetails, tvWalletWithdraw);
    }
    // Only reached by a break. getResourceName gives the full resource name of the missing id, so
    // the message identifies which of the twenty views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
