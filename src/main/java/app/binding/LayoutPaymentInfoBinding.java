package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cymero.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the payment info panel included in a payment method row; offers bind only.
 */
public final class LayoutPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerPaymentInfoBinded;

  @NonNull
  public final LinearLayout containerPaymentInfoCard;

  @NonNull
  public final LinearLayout containerPaymentInfoNotBinded;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewBindAccount;

  @NonNull
  public final TextView textViewPaymentMethodCardName;

  @NonNull
  public final TextView textViewPaymentMethodWalletName;

  @NonNull
  public final TextView textViewRefreshBalance;

  private LayoutPaymentInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerPaymentInfoBinded,
      @NonNull LinearLayout containerPaymentInfoCard,
      @NonNull LinearLayout containerPaymentInfoNotBinded,
      @NonNull TextView textViewBalance,
      @NonNull TextView textViewBindAccount,
      @NonNull TextView textViewPaymentMethodCardName,
      @NonNull TextView textViewPaymentMethodWalletName,
      @NonNull TextView textViewRefreshBalance) {
    this.rootView = rootView;
    this.containerPaymentInfoBinded = containerPaymentInfoBinded;
    this.containerPaymentInfoCard = containerPaymentInfoCard;
    this.containerPaymentInfoNotBinded = containerPaymentInfoNotBinded;
    this.textViewBalance = textViewBalance;
    this.textViewBindAccount = textViewBindAccount;
    this.textViewPaymentMethodCardName = textViewPaymentMethodCardName;
    this.textViewPaymentMethodWalletName = textViewPaymentMethodWalletName;
    this.textViewRefreshBalance = textViewRefreshBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.text_view_payment_method_card_name;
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

      return new LayoutPaymentInfoBinding((FrameLayout) rootView, containerPaymentInfoBinded, containerPaymentInfoCard, containerPaymentInfoNotBinded, textViewBalance, textViewBindAccount, textViewPaymentMethodCardName, textViewPaymentMethodWalletName, textViewRefreshBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
