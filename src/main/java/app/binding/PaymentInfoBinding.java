/*
 * Gives typed access to nine required views under a FrameLayout root: three LinearLayout
 * containers and six TextViews. Only bind is offered, with no inflate, so the caller must supply a
 * view tree that already contains these ids. bind resolves each id in the listed order and builds
 * the binding only when all are found. Otherwise it throws with the name of the first missing id.
 * The object stores the views and returns the root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.mobile.R;

public final class PaymentInfoBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The three containers and six text fields are non-null for any instance, because bind reaches
   * the constructor only after every lookup succeeds.
   */
  public final LinearLayout containerPaymentInfoBinded;

  public final LinearLayout containerPaymentInfoCard;

  public final LinearLayout containerPaymentInfoNotBinded;

  public final TextView textViewBalance;

  public final TextView textViewBindAccount;

  public final TextView textViewLabelBalance;

  public final TextView textViewPaymentMethodCardName;

  public final TextView textViewPaymentMethodWalletName;

  public final TextView textViewRefreshBalance;

  private PaymentInfoBinding(FrameLayout rootView,
      LinearLayout containerPaymentInfoBinded,
      LinearLayout containerPaymentInfoCard,
      LinearLayout containerPaymentInfoNotBinded, TextView textViewBalance,
      TextView textViewBindAccount, TextView textViewLabelBalance,
      TextView textViewPaymentMethodCardName,
      TextView textViewPaymentMethodWalletName,
      TextView textViewRefreshBalance) {
    this.rootView = rootView;
    this.containerPaymentInfoBinded = containerPaymentInfoBinded;
    this.containerPaymentInfoCard = containerPaymentInfoCard;
    this.containerPaymentInfoNotBinded = containerPaymentInfoNotBinded;
    this.textViewBalance = textViewBalance;
    this.textViewBindAccount = textViewBindAccount;
    this.textViewLabelBalance = textViewLabelBalance;
    this.textViewPaymentMethodCardName = textViewPaymentMethodCardName;
    this.textViewPaymentMethodWalletName = textViewPaymentMethodWalletName;
    this.textViewRefreshBalance = textViewRefreshBalance;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout whose descendants hold all nine ids; findChildViewById searches
   * below it, not the root itself.
   */
  public static PaymentInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in declaration order; if container_payment_info_card and text_view_balance are
      // both absent, the card container is the one reported.
      id = R.id.container_payment_info_binded;
      LinearLayout containerPaymentInfoBinded = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentInfoBinded == null) {
        break missingId;
      }

      id = R.id.container_payment_info_card;
      LinearLayout containerPaymentInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentInfoCard == null) {
        break missingId;
      }

      id = R.id.container_payment_info_not_binded;
      LinearLayout containerPaymentInfoNotBinded = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentInfoNotBinded == null) {
        break missingId;
      }

      id = R.id.text_view_balance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.text_view_bind_account;
      TextView textViewBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBindAccount == null) {
        break missingId;
      }

      id = R.id.text_view_label_balance;
      TextView textViewLabelBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelBalance == null) {
        break missingId;
      }

      id = R.id.text_view_payment_method_card_name;
      // The lookup is generic over the declared type; a view found under this id that is not a
      // TextView throws ClassCastException here rather than the missing-view error.
      TextView textViewPaymentMethodCardName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethodCardName == null) {
        break missingId;
      }

      id = R.id.text_view_payment_method_wallet_name;
      TextView textViewPaymentMethodWalletName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethodWalletName == null) {
        break missingId;
      }

      id = R.id.text_view_refresh_balance;
      TextView textViewRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefreshBalance == null) {
        break missingId;
      }

      // Six TextView parameters come in a row, so argument order alone ties each view to its
      // field, and swapping two of them would still compile.
      return new PaymentInfoBinding((FrameLayout) rootView, containerPaymentInfoBinded,
          containerPaymentInfoCard, containerPaymentInfoNotBinded, textViewBalance,
          textViewBindAccount, textViewLabelBalance, textViewPaymentMethodCardName,
          textViewPaymentMethodWalletName, textViewRefreshBalance);
    }
    // getResourceName yields the package:type/entry form, giving a message that ends like
    // id/text_view_refresh_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
