/*
 * Links UI callers to five RxJava-based use cases that fetch balance, KYC, KYB, user info and a
 * user QR code. Each fetch method passes its use case a new DisposableObserver and a params object
 * built from the location info, then reports the outcome through a callback interface. Failures
 * fall into three kinds: RPC errors mapped by code through ErrorFactory, network errors that carry
 * their own code and message, and anything else, which is reported as SYSTEM_ERROR. A null item is
 * reported as the default unknown error. Each fetch has a matching dispose method that forwards to
 * the same use case.
 */
package id.dana.lib.user.presentation.userinfo;

import com.alipay.mobile.common.rpc.RpcException;

import id.dana.lib.foundation.base.model.ErrorInfo;
import id.dana.lib.foundation.network.error.DanaErrorCode;
import id.dana.lib.foundation.network.error.ErrorFactory;
import id.dana.lib.foundation.network.error.RPCNetworkException;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.user.domain.userinfo.usecase.GetBalanceUseCase;
import id.dana.lib.user.domain.userinfo.usecase.GetKybInfoUseCase;
import id.dana.lib.user.domain.userinfo.usecase.GetKycInfoUseCase;
import id.dana.lib.user.domain.userinfo.usecase.GetUserInfoBalanceUseCase;
import id.dana.lib.user.domain.userinfo.usecase.GetUserQrUseCase;
import id.dana.lib.user.domain.userinfo.model.BalanceModel;
import id.dana.lib.user.domain.userinfo.model.UserInfoModel;
import id.dana.lib.user.domain.userinfo.model.UserQrModel;
import id.dana.lib.user.presentation.userinfo.mapper.UserInfoMapper;
import io.reactivex.observers.DisposableObserver;

public class UserInfoPresenter {
    /**
     * Each use case field serves one fetch method and its dispose method; no two fetches share a
     * field.
     */
    private final GetKybInfoUseCase getKybInfoUseCase;
    private final GetKycInfoUseCase getKycInfoUseCase;
    /**
     * Holds the GetUserInfoBalanceUseCase; getUserInfo and disposeUserInfo both go through this
     * field.
     */
    private final GetUserInfoBalanceUseCase getUserInfoUseCase;
    /**
     * Shared by the four fetches that map their models; getUserQr does not use it.
     */
    private final UserInfoMapper userInfoMapper;
    private final GetUserQrUseCase getUserQrUseCase;
    private final GetBalanceUseCase getBalanceUseCase;

    /**
     * Each argument is stored in its matching field with no null check, so a null use case fails
     * only when its fetch or dispose method runs.
     */
    public UserInfoPresenter(GetUserInfoBalanceUseCase getUserInfoBalanceUseCase, GetBalanceUseCase getBalanceUseCase, GetKycInfoUseCase getKycInfoUseCase, GetKybInfoUseCase getKybInfoUseCase, GetUserQrUseCase getUserQrUseCase, UserInfoMapper userInfoMapper) {
        this.getUserInfoUseCase = getUserInfoBalanceUseCase;
        this.getBalanceUseCase = getBalanceUseCase;
        this.getKycInfoUseCase = getKycInfoUseCase;
        this.getKybInfoUseCase = getKybInfoUseCase;
        this.getUserQrUseCase = getUserQrUseCase;
        this.userInfoMapper = userInfoMapper;
    }

    /**
     * Builds a new ErrorInfo on each call from DanaErrorCode.SYSTEM_ERROR's code and msg. It is
     * the fallback for any throwable that is neither an RpcException nor an RPCNetworkException.
     */
    public ErrorInfo createSystemErrorInfo() {
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setErrorCode(DanaErrorCode.SYSTEM_ERROR.code);
        errorInfo.setErrorMsg(DanaErrorCode.SYSTEM_ERROR.msg);
        return errorInfo;
    }

    /**
     * Forwards to getBalanceUseCase.dispose. The four other dispose methods do the same, each
     * acting only on its own use case field, so disposing one fetch does not affect the others.
     */
    public void disposeBalance() {
        this.getBalanceUseCase.dispose();
    }

    public void disposeKybInfo() {
        this.getKybInfoUseCase.dispose();
    }

    public void disposeKycInfo() {
        this.getKycInfoUseCase.dispose();
    }

    public void disposeUserInfo() {
        this.getUserInfoUseCase.dispose();
    }

    public void disposeUserQr() {
        this.getUserQrUseCase.dispose();
    }

    /**
     * Runs getBalanceUseCase with a new observer on each call and with BalanceParams built from
     * the location info. The method returns nothing, so the callback is the only way the caller
     * sees the outcome.
     */
    public void getBalance(final MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo, final UserInfoBalanceCallback userInfoBalanceCallback) {
        this.getBalanceUseCase.execute(new DisposableObserver<BalanceModel>() {
            @Override
            public void onError(Throwable throwable) {
                // The callback is copied to a local and null-checked, so errors are dropped
                // silently when no callback was given.
                UserInfoBalanceCallback callback = userInfoBalanceCallback;
                if (callback != null) {
                    // RpcException is tested first, so a throwable that matches both types gets
                    // the code-based mapping.
                    if (throwable instanceof RpcException) {
                        callback.onError(UserInfoPresenter.this.toRpcErrorInfo((RpcException) throwable));
                    } else if (throwable instanceof RPCNetworkException) {
                        callback.onError(UserInfoPresenter.this.toNetworkErrorInfo((RPCNetworkException) throwable));
                    } else {
                        // Any other throwable type is reported as SYSTEM_ERROR, and its own
                        // message is lost.
                        callback.onError(UserInfoPresenter.this.createSystemErrorInfo());
                    }
                }
            }

            // Nothing to do on completion, because results and failures are already reported from
            // onNext and onError.
            @Override
            public final void onComplete() {
            }

            @Override
            public final void onNext(BalanceModel balanceModel) {
                // Each emitted item is passed on, so an observable that emits twice calls the
                // callback twice.
                handleSuccess(balanceModel);
            }

            public void handleSuccess(BalanceModel balanceModel) {
                // A null model is reported as ErrorInfo.getDefaultUnknownErrorInfo and is not
                // mapped; any other model is turned into a BalanceResult by userInfoMapper.
                if (balanceModel != null) {
                    userInfoBalanceCallback.onSuccess(UserInfoPresenter.this.userInfoMapper.toBalanceResult(balanceModel));
                } else {
                    userInfoBalanceCallback.onError(ErrorInfo.getDefaultUnknownErrorInfo());
                }
            }
        }, GetBalanceUseCase.BalanceParams.create(mobileEnvLocationInfo));
    }

    /**
     * Same flow as getBalance, except the KYB use case emits a whole UserInfoModel, which the
     * mapper narrows to a KybInfoResult.
     */
    public void getKybInfo(final MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo, final UserInfoKybCallback userInfoKybCallback) {
        this.getKybInfoUseCase.execute(new DisposableObserver<UserInfoModel>() {
            @Override
            public void onError(Throwable throwable) {
                UserInfoKybCallback callback = userInfoKybCallback;
                if (callback != null) {
                    if (throwable instanceof RpcException) {
                        callback.onError(UserInfoPresenter.this.toRpcErrorInfo((RpcException) throwable));
                    } else if (throwable instanceof RPCNetworkException) {
                        callback.onError(UserInfoPresenter.this.toNetworkErrorInfo((RPCNetworkException) throwable));
                    } else {
                        callback.onError(UserInfoPresenter.this.createSystemErrorInfo());
                    }
                }
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onNext(UserInfoModel userInfoModel) {
                // Each UserInfoModel is forwarded as it arrives; the mapper, not this observer,
                // picks out the KYB fields.
                handleSuccess(userInfoModel);
            }

            public void handleSuccess(UserInfoModel userInfoModel) {
                if (userInfoModel != null) {
                    // toKybInfoResult receives the full UserInfoModel, not the nested
                    // KybInfoModel.
                    userInfoKybCallback.onSuccess(UserInfoPresenter.this.userInfoMapper.toKybInfoResult(userInfoModel));
                } else {
                    userInfoKybCallback.onError(ErrorInfo.getDefaultUnknownErrorInfo());
                }
            }
        }, GetKybInfoUseCase.KybInfoParams.create(mobileEnvLocationInfo));
    }

    /**
     * Mirrors getKybInfo, with toKycInfoResult building the result from the UserInfoModel that the
     * KYC use case emits.
     */
    public void getKycInfo(final MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo, final UserInfoKycCallback userInfoKycCallback) {
        this.getKycInfoUseCase.execute(new DisposableObserver<UserInfoModel>() {
            @Override
            public void onError(Throwable throwable) {
                UserInfoKycCallback callback = userInfoKycCallback;
                if (callback != null) {
                    if (throwable instanceof RpcException) {
                        callback.onError(UserInfoPresenter.this.toRpcErrorInfo((RpcException) throwable));
                    } else if (throwable instanceof RPCNetworkException) {
                        callback.onError(UserInfoPresenter.this.toNetworkErrorInfo((RPCNetworkException) throwable));
                    } else {
                        callback.onError(UserInfoPresenter.this.createSystemErrorInfo());
                    }
                }
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onNext(UserInfoModel userInfoModel) {
                handleSuccess(userInfoModel);
            }

            public void handleSuccess(UserInfoModel userInfoModel) {
                if (userInfoModel != null) {
                    userInfoKycCallback.onSuccess(UserInfoPresenter.this.userInfoMapper.toKycInfoResult(userInfoModel));
                } else {
                    userInfoKycCallback.onError(ErrorInfo.getDefaultUnknownErrorInfo());
                }
            }
        }, GetKycInfoUseCase.KycInfoParams.create(mobileEnvLocationInfo));
    }

    /**
     * str and the location info both go into UserInfoParams; the use case emits a UserInfoModel,
     * which toUserInfoResult maps.
     */
    public void getUserInfo(String str, MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo, final UserInfoCallback userInfoCallback) {
        this.getUserInfoUseCase.execute(new DisposableObserver<UserInfoModel>() {
            @Override
            public void onError(Throwable throwable) {
                UserInfoCallback callback = userInfoCallback;
                if (callback != null) {
                    if (throwable instanceof RpcException) {
                        callback.onError(UserInfoPresenter.this.toRpcErrorInfo((RpcException) throwable));
                    } else if (throwable instanceof RPCNetworkException) {
                        callback.onError(UserInfoPresenter.this.toNetworkErrorInfo((RPCNetworkException) throwable));
                    } else {
                        callback.onError(UserInfoPresenter.this.createSystemErrorInfo());
                    }
                }
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onNext(UserInfoModel userInfoModel) {
                handleSuccess(userInfoModel);
            }

            public void handleSuccess(UserInfoModel userInfoModel) {
                if (userInfoModel != null) {
                    userInfoCallback.onSuccess(UserInfoPresenter.this.userInfoMapper.toUserInfoResult(userInfoModel));
                } else {
                    userInfoCallback.onError(ErrorInfo.getDefaultUnknownErrorInfo());
                }
            }
        }, GetUserInfoBalanceUseCase.UserInfoParams.create(str, mobileEnvLocationInfo));
    }

    /**
     * Unlike the other fetches, success skips the mapper and hands the callback the raw QR code
     * string, which can be null even when the model is not.
     */
    public void getUserQr(final MobileEnvInfo.MobileEnvLocationInfo mobileEnvLocationInfo, final UserQrCallback userQrCallback) {
        this.getUserQrUseCase.execute(new DisposableObserver<UserQrModel>() {
            @Override
            public void onError(Throwable throwable) {
                UserQrCallback callback = userQrCallback;
                if (callback != null) {
                    if (throwable instanceof RpcException) {
                        callback.onError(UserInfoPresenter.this.toRpcErrorInfo((RpcException) throwable));
                    } else if (throwable instanceof RPCNetworkException) {
                        callback.onError(UserInfoPresenter.this.toNetworkErrorInfo((RPCNetworkException) throwable));
                    } else {
                        callback.onError(UserInfoPresenter.this.createSystemErrorInfo());
                    }
                }
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onNext(UserQrModel userQrModel) {
                handleSuccess(userQrModel);
            }

            public void handleSuccess(UserQrModel userQrModel) {
                if (userQrModel != null) {
                    // getQrCode's value is passed on unchanged, null included.
                    userQrCallback.onSuccess(userQrModel.getQrCode());
                } else {
                    userQrCallback.onError(ErrorInfo.getDefaultUnknownErrorInfo());
                }
            }
        }, GetUserQrUseCase.UserQrParams.create(mobileEnvLocationInfo));
    }

    /**
     * Copies the exception's error code and message unchanged into a new ErrorInfo.
     */
    private ErrorInfo toNetworkErrorInfo(RPCNetworkException exception) {
        return new ErrorInfo(exception.getErrorCode(), exception.getMessage());
    }

    /**
     * Uses only the RpcException's code and drops its message; ErrorFactory supplies the ErrorInfo
     * for that code.
     */
    private ErrorInfo toRpcErrorInfo(RpcException rpcException) {
        return ErrorFactory.getErrorInfoFromErrorCodeRpcException(rpcException.getCode());
    }
}
