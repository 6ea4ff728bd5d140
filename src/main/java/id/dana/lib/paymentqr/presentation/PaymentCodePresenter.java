/*
 * Builds a payment QR code for the current user, then waits for the payment made with it, and
 * reports both through two callbacks. start stores the callbacks, device and location info, clears
 * shared state, and fires three independent requests: a SIMPLE user-info lookup, a USER_PAN
 * user-info lookup and a payment-methods lookup. Each request sets its LoadState flag when it
 * emits or fails, and its finish step calls fetchPaymentCodeIfReady, so the code request starts
 * after the last of the three arrives. The code's raw value is then listened on for a result, and
 * each settled result requests a fresh code, looping until an error, a failed response or
 * cancelAll.
 */
package id.dana.lib.paymentqr.presentation;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.rpc.RpcException;

import id.dana.lib.appcontainer.DANAH5;
import id.dana.lib.appcontainer.DANAH5Listener;
import id.dana.lib.foundation.base.DefaultObserver;
import id.dana.lib.foundation.network.error.DanaErrorCode;
import id.dana.lib.foundation.network.error.RPCNetworkException;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.logger.DANALog;
import id.dana.lib.paymentqr.di.PaymentUseCaseFactory;
import id.dana.lib.paymentqr.domain.model.DeviceInfo;
import id.dana.lib.paymentqr.domain.model.PaymentCodeModel;
import id.dana.lib.paymentqr.domain.model.PaymentMethodModel;
import id.dana.lib.paymentqr.domain.model.PaymentMethodsResultModel;
import id.dana.lib.paymentqr.domain.model.PaymentResultModel;
import id.dana.lib.paymentqr.domain.model.UserInfoModel;
import id.dana.lib.paymentqr.domain.usecase.GetPaymentCodeUseCase;
import id.dana.lib.paymentqr.domain.usecase.GetPaymentCodeUseCase.GetPaymentCodeParams;
import id.dana.lib.paymentqr.domain.usecase.GetPaymentResultUseCase;
import id.dana.lib.paymentqr.domain.usecase.GetPaymentResultUseCase.GetPaymentResultParams;
import id.dana.lib.paymentqr.domain.usecase.GetUserInfoUseCase;
import id.dana.lib.paymentqr.domain.usecase.GetUserInfoUseCase.GetUserInfoParams;
import id.dana.lib.paymentqr.domain.usecase.paymentmethod.GetPaymentMethodsUseCase;
import id.dana.lib.paymentqr.domain.usecase.paymentmethod.GetPaymentMethodsUseCase.GetPaymentMethodsParams;
import id.dana.lib.paymentqr.presentation.qris.QrisCodeEncoder;
import id.dana.lib.paymentqr.presentation.qris.QrisPayloadBuilder;
import id.dana.lib.paymentqr.presentation.model.ErrorInfo;
import id.dana.lib.paymentqr.presentation.model.PaymentCode;
import id.dana.lib.paymentqr.presentation.model.PaymentResult;
import id.dana.lib.paymentqr.presentation.model.UserInfo;

public class PaymentCodePresenter {

  private static final String logTag = "c";

  /**
   * Shared between the two user-info requests, which write it, and toPaymentCode, which reads
   * nickname, ncc and shortcode into the QR payload; fields left null when a lookup fails are
   * passed on as null.
   */
  private UserInfo userInfo = new UserInfo();
  /**
   * Guarded by synchronized only in fetchPaymentCodeIfReady; the setters are called unsynchronized
   * from each observer.
   */
  private LoadState loadState = new LoadState();
  /**
   * Reset to 3 on each fetchAll; updatePaymentMethodType may change it to 2 or 1 before the code
   * is built.
   */
  private int paymentMethodType = 3;

  private DeviceInfo deviceInfo;
  private MobileEnvInfo.MobileEnvLocationInfo locationInfo;
  private PaymentCodeCallback paymentCodeCallback;
  private PaymentResultCallback paymentResultCallback;

  private GetUserInfoUseCase userInfoSimpleUseCase;
  private GetUserInfoUseCase userInfoUserPanUseCase;
  private GetPaymentCodeUseCase paymentCodeUseCase;
  private GetPaymentResultUseCase paymentResultUseCase;
  private GetPaymentMethodsUseCase paymentMethodsUseCase;

  /**
   * Entry point; the callbacks and location info must be set before fetchAll, because the request
   * params and observers read these fields.
   */
  public void start(DeviceInfo deviceInfo, PaymentCodeCallback paymentCodeCallback,
      PaymentResultCallback paymentResultCallback, MobileEnvInfo.MobileEnvLocationInfo locationInfo) {
    this.paymentCodeCallback = paymentCodeCallback;
    this.paymentResultCallback = paymentResultCallback;
    this.deviceInfo = deviceInfo;
    this.locationInfo = locationInfo;
    fetchAll();
  }

  /**
   * Disposes whichever use cases exist but leaves userInfo and LoadState as they are; a later
   * start clears them through resetUserInfo.
   */
  public void cancelAll() {
    if (paymentCodeUseCase != null) {
      paymentCodeUseCase.dispose();
    }
    if (paymentResultUseCase != null) {
      paymentResultUseCase.dispose();
    }
    if (userInfoUserPanUseCase != null) {
      userInfoUserPanUseCase.dispose();
    }
    if (userInfoSimpleUseCase != null) {
      userInfoSimpleUseCase.dispose();
    }
    if (paymentMethodsUseCase != null) {
      paymentMethodsUseCase.dispose();
    }
  }

  /**
   * The three lookups are started back to back without waiting, so their completions may arrive in
   * any order.
   */
  private void fetchAll() {
    resetUserInfo();
    fetchUserInfoSimple();
    fetchUserInfoUserPan();
    fetchPaymentMethods();
  }

  /**
   * Readiness counts only the requests that have emitted a value or failed. fetching stays true
   * after the first code request until the next reset, which keeps completions arriving later from
   * starting a second round.
   */
  private static class LoadState {

    private boolean simpleInfoLoaded;
    private boolean userPanLoaded;
    private boolean paymentMethodsLoaded;
    private boolean fetching;

    boolean isSimpleInfoLoaded() {
      return simpleInfoLoaded;
    }

    boolean isUserPanLoaded() {
      return userPanLoaded;
    }

    boolean isPaymentMethodsLoaded() {
      return paymentMethodsLoaded;
    }

    boolean isReady() {
      return isSimpleInfoLoaded() && isUserPanLoaded() && isPaymentMethodsLoaded();
    }

    void setSimpleInfoLoaded(boolean simpleInfoLoaded) {
      this.simpleInfoLoaded = simpleInfoLoaded;
    }

    void setUserPanLoaded(boolean userPanLoaded) {
      this.userPanLoaded = userPanLoaded;
    }

    void setPaymentMethodsLoaded(boolean paymentMethodsLoaded) {
      this.paymentMethodsLoaded = paymentMethodsLoaded;
    }

    void setFetching(boolean fetching) {
      this.fetching = fetching;
    }

    boolean isFetching() {
      return fetching;
    }

  }

  /**
   * Clearing the flags first means results from an earlier round cannot make the new round look
   * ready.
   */
  private void resetUserInfo() {
    userInfo.setNickname(null);
    userInfo.setNcc(null);
    userInfo.setShortcode(null);
    paymentMethodType = 3;
    loadState.setFetching(false);
    loadState.setUserPanLoaded(false);
    loadState.setSimpleInfoLoaded(false);
    loadState.setPaymentMethodsLoaded(false);
  }

  private void fetchPaymentCodeIfReady() {
    // Double-checked so the payment code is requested only once per round
    if (loadState.isReady() && !loadState.isFetching()) {
      // The second check inside the lock stops two observers, both seeing readiness at once, from
      // each starting fetchPaymentCode.
      synchronized (loadState) {
        if (loadState.isReady() && !loadState.isFetching()) {
          loadState.setFetching(true);
          fetchPaymentCode();
        }
      }
    }
  }

  /**
   * Disposes any earlier SIMPLE request so that only one observer per lookup writes to userInfo.
   */
  private void fetchUserInfoSimple() {
    if (userInfoSimpleUseCase != null) {
      userInfoSimpleUseCase.dispose();
    }
    userInfoSimpleUseCase = PaymentUseCaseFactory.createUserInfoUseCase();
    userInfoSimpleUseCase.execute(new DefaultObserver<UserInfoModel>() {
      @Override
      public void onNext(UserInfoModel result) {
        if (result.isSuccess()) {
          updateNickname(result);
        } else {
          DANALog.e(logTag, "GetUserInfo SIMPLE " + result.getErrorMessage());
        }
        // Set even for an unsuccessful response, so a failed lookup still lets the code request go
        // ahead, with the nickname left null.
        loadState.setSimpleInfoLoaded(true);
      }

      @Override
      public void onComplete() {
        finish();
      }

      @Override
      public void onError(Throwable e) {
        // onError never reaches onComplete, so it marks the flag and calls finish itself.
        loadState.setSimpleInfoLoaded(true);
        DANALog.e(logTag, "GetUserInfo SIMPLE " + e.getMessage());
        finish();
      }

      // Every completion path ends here; readiness is checked after each lookup finishes, and only
      // the last of the three finds all flags true.
      private void finish() {
        userInfoSimpleUseCase.dispose();
        fetchPaymentCodeIfReady();
      }
    }, GetUserInfoParams.create("SIMPLE", locationInfo));
  }

  /**
   * Same pattern as the SIMPLE lookup, but it fills ncc and shortcode and sets the USER_PAN flag.
   */
  private void fetchUserInfoUserPan() {
    if (userInfoUserPanUseCase != null) {
      userInfoUserPanUseCase.dispose();
    }
    userInfoUserPanUseCase = PaymentUseCaseFactory.createUserInfoUseCase();
    userInfoUserPanUseCase.execute(new DefaultObserver<UserInfoModel>() {
      @Override
      public void onNext(UserInfoModel result) {
        if (result.isSuccess()) {
          updateUserPan(result);
        } else {
          DANALog.e(logTag, "GetUserInfo USER_PAN " + result.getErrorMessage());
        }
        loadState.setUserPanLoaded(true);
      }

      @Override
      public void onError(Throwable e) {
        loadState.setUserPanLoaded(true);
        DANALog.e(logTag, "GetUserInfo USER_PAN " + e.getMessage());
        finish();
      }

      @Override
      public void onComplete() {
        finish();
      }

      private void finish() {
        userInfoUserPanUseCase.dispose();
        fetchPaymentCodeIfReady();
      }
    }, GetUserInfoParams.create("USER_PAN", locationInfo));
  }

  /**
   * Called once from the readiness check, then again from listenPaymentResult after each settled
   * result, and that second path skips the fetching flag.
   */
  private void fetchPaymentCode() {
    if (paymentCodeUseCase != null) {
      paymentCodeUseCase.dispose();
    }
    paymentCodeUseCase = PaymentUseCaseFactory.createPaymentCodeUseCase();
    paymentCodeUseCase.execute(new DefaultObserver<PaymentCodeModel>() {
      // Kept per observer so onComplete can see whether onNext built a usable code.
      private PaymentCode paymentCode;

      @Override
      public void onNext(PaymentCodeModel result) {
        if (result.isSuccess()) {
          paymentCode = toPaymentCode(result);
          paymentCodeCallback.onSuccess(paymentCode.getQrisCode());
        } else {
          DANALog.e(logTag, "GetPaymentCode " + result.getErrorMessage());
          paymentCodeCallback.onFailed(new ErrorInfo(result.getErrorCode(), result.getErrorMessage()));
        }
      }

      @Override
      public void onComplete() {
        paymentCodeUseCase.dispose();
        if (paymentCode != null && !paymentCode.getCode().equalsIgnoreCase("http://qrpay.example")) {
          listenPaymentResult(paymentCode.getCode());
        }
      }

      @Override
      public void onError(Throwable e) {
        // Reports through the code callback; no result listening starts and no retry is made.
        paymentCodeUseCase.dispose();
        reportError(paymentCodeCallback, "GetPaymentCode", e);
      }
    }, GetPaymentCodeParams.create(deviceInfo, locationInfo));
  }

  /**
   * Listens for the outcome of one specific code; the params carry the raw code, not the encoded
   * QR string.
   */
  private void listenPaymentResult(String paymentCode) {
    if (paymentResultUseCase != null) {
      paymentResultUseCase.dispose();
    }
    paymentResultUseCase = PaymentUseCaseFactory.createPaymentResultUseCase();
    paymentResultUseCase.execute(new DefaultObserver<PaymentResultModel>() {
      // Makes sure the next code is requested at most once per listener, even though finish can be
      // reached twice: once through the onComplete calls in dispatchPaymentResult and again when
      // the stream ends.
      boolean listening = true;

      @Override
      public void onNext(PaymentResultModel result) {
        if (result.isSuccess()) {
          // Statuses other than success, pending and failed match no case, so the listener stays
          // active and waits for more emissions.
          dispatchPaymentResult(result, this);
        } else {
          DANALog.e(logTag, "ListenPaymentResult " + result.getErrorMessage());
          paymentResultCallback.onFailed(new ErrorInfo(result.getErrorCode(), result.getErrorMessage()));
          // Clearing the flag before finish disposes the listener without requesting a new code,
          // which ends the loop.
          listening = false;
          finish();
        }
      }

      @Override
      public void onError(Throwable e) {
        // Unlike finish, this path requests no new code, so an error ends the loop.
        paymentResultUseCase.dispose();
        reportError(paymentResultCallback, "ListenPaymentResult", e);
      }

      @Override
      public void onComplete() {
        finish();
      }

      private void finish() {
        paymentResultUseCase.dispose();
        if (listening) {
          listening = false;
          fetchPaymentCode();
        }
      }
    }, GetPaymentResultParams.create(paymentCode, locationInfo));
  }

  /**
   * Each handled status ends the listener by calling observer.onComplete directly, and through
   * finish this fetches a fresh code. For "pending" that happens right after the cashier opens,
   * without waiting for the container to close.
   */
  private void dispatchPaymentResult(PaymentResultModel result, DefaultObserver<PaymentResultModel> observer) {
    switch (result.getStatus()) {
      case "success": {
        paymentResultCallback.onSuccess(buildResult(result, true));
        observer.onComplete();
        break;
      }
      case "pending": {
        openCashier(result);
        observer.onComplete();
        break;
      }
      case "failed": {
        // A failed payment is still delivered through onSuccess with status FAILED; onFailed is
        // kept for errors of the request itself.
        paymentResultCallback.onSuccess(buildResult(result, false));
        observer.onComplete();
        break;
      }
    }
  }

  /**
   * Sends a PENDING result twice: with openRiskFinished false when the container is created, and
   * true when it is destroyed.
   */
  private void openCashier(PaymentResultModel result) {
    DANAH5.getInstance().startContainerFullUrl(result.getCashierUrl(), new DANAH5Listener() {
      @Override
      public void onContainerCreated(Bundle bundle) {
        if (paymentResultCallback != null) {
          paymentResultCallback.onSuccess(buildPendingResult(false));
        }
      }

      @Override
      public void onContainerDestroyed(Bundle bundle) {
        if (paymentResultCallback != null) {
          paymentResultCallback.onSuccess(buildPendingResult(true));
        }
      }
    });
  }

  private void updatePaymentMethodType(PaymentMethodsResultModel result) {
    // The method at index 1 decides the type unless balance is the default
    if (result.isBalanceDefault() || result.getPaymentMethods().size() <= 1) {
      paymentMethodType = 3;
    } else {
      String assetType = ((PaymentMethodModel) result.getPaymentMethods().get(1)).getAssetType();
      // Example: with balance not default and methods [A, B, C], where B has asset type
      // "debit_card", the comparison ignores case and the type becomes 1; with a single method it
      // stays 3.
      if (assetType.equalsIgnoreCase("CREDIT_CARD")) {
        paymentMethodType = 2;
      } else if (assetType.equalsIgnoreCase("DEBIT_CARD")) {
        paymentMethodType = 1;
      } else {
        paymentMethodType = 3;
      }
    }
  }

  private void updateNickname(UserInfoModel result) {
    userInfo.setNickname(result.getNickname());
  }

  private void updateUserPan(UserInfoModel result) {
    userInfo.setNcc(result.getNcc());
    userInfo.setShortcode(result.getShortcode());
  }

  /**
   * Must run after the three lookups, since it reads userInfo and paymentMethodType as they stand
   * at that moment.
   */
  private PaymentCode toPaymentCode(PaymentCodeModel result) {
    PaymentCode pc = new PaymentCode();
    // An empty or null code from the server yields the literal string as both the code and the QR
    // string, and onComplete checks for that value.
    if (TextUtils.isEmpty(result.getCurrentPaymentCode())) {
      pc.setCode("http://qrpay.example");
      pc.setQrisCode("http://qrpay.example");
    } else {
      String payload = QrisPayloadBuilder.buildPayload(
          result.getCurrentPaymentCode(),
          userInfo.getNickname(),
          paymentMethodType,
          userInfo.getNcc(),
          userInfo.getShortcode());
      // The raw server code is stored separately from the encoded string, because the result
      // listener needs the raw one.
      QrisCodeEncoder encoder = QrisCodeEncoder.create(payload);
      pc.setCode(result.getCurrentPaymentCode());
      pc.setQrisCode(encoder.encode());
    }
    return pc;
  }

  /**
   * Its result only selects paymentMethodType; a failed lookup leaves the value at 3.
   */
  private void fetchPaymentMethods() {
    if (paymentMethodsUseCase != null) {
      paymentMethodsUseCase.dispose();
    }
    paymentMethodsUseCase = PaymentUseCaseFactory.createPaymentMethodsUseCase();
    paymentMethodsUseCase.execute(new DefaultObserver<PaymentMethodsResultModel>() {
      @Override
      public void onNext(PaymentMethodsResultModel result) {
        if (result.isSuccess()) {
          updatePaymentMethodType(result);
        } else {
          DANALog.e(logTag, "GetPaymentMethods " + result.getErrorMessage());
        }
        loadState.setPaymentMethodsLoaded(true);
      }

      @Override
      public void onError(Throwable e) {
        loadState.setPaymentMethodsLoaded(true);
        DANALog.e(logTag, "GetPaymentMethods " + e.getMessage());
        finish();
      }

      @Override
      public void onComplete() {
        finish();
      }

      private void finish() {
        paymentMethodsUseCase.dispose();
        fetchPaymentCodeIfReady();
      }
    }, GetPaymentMethodsParams.create(locationInfo));
  }

  /**
   * Copies the amount, product code and trade number as the order id; the success flag picks
   * between SUCCESS and FAILED.
   */
  private PaymentResult buildResult(PaymentResultModel resultModel, boolean success) {
    PaymentResult result = new PaymentResult();
    result.setStatus(success ? "SUCCESS" : "FAILED");
    result.setAmount(resultModel.getPayAmount());
    result.setProductCode(resultModel.getProductCode());
    result.setOrderId(resultModel.getTradeNo());
    return result;
  }

  /**
   * Carries only the status and the flag; amount and order id stay unset.
   */
  private PaymentResult buildPendingResult(boolean isOpenRiskFinished) {
    PaymentResult result = new PaymentResult();
    result.setStatus("PENDING");
    result.setOpenRiskFinished(isOpenRiskFinished);
    return result;
  }

  /**
   * Shared by the code and result observers. RpcException yields its code as a string with its
   * message, RPCNetworkException its own error code, and any other throwable the generic
   * SYSTEM_ERROR code and message.
   */
  private void reportError(FailureCallback callback, String prefix, Throwable e) {
    DANALog.e(logTag, prefix + " " + e.getMessage());
    if (e instanceof RpcException) {
      callback.onFailed(toRpcErrorInfo((RpcException) e));
    } else if (e instanceof RPCNetworkException) {
      callback.onFailed(toNetworkErrorInfo((RPCNetworkException) e));
    } else {
      callback.onFailed(systemError());
    }
  }

  private ErrorInfo toRpcErrorInfo(RpcException rpcException) {
    return new ErrorInfo(String.valueOf(rpcException.getCode()), rpcException.getMessage());
  }

  private ErrorInfo toNetworkErrorInfo(RPCNetworkException e) {
    return new ErrorInfo(e.getErrorCode(), e.getMessage());
  }

  private ErrorInfo systemError() {
    return new ErrorInfo(DanaErrorCode.SYSTEM_ERROR.code, DanaErrorCode.SYSTEM_ERROR.msg);
  }

}
