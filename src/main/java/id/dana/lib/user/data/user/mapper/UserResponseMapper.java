/*
 * Converts network response objects into domain models, copying fields one by one. Each method
 * returns null rather than a model when its input is missing, and the nested helpers do the same,
 * so a UserInfoModel can carry null balance, KYB or KYC parts. toUserInfoModel calls the three
 * private helpers, while toBalanceModel and toUserQrModel stand alone.
 */
package id.dana.lib.user.data.user.mapper;

import android.text.TextUtils;

import id.dana.lib.user.data.user.repository.source.network.response.CurrencyAmountResponse;
import id.dana.lib.user.data.user.repository.source.network.response.KybInfoResponse;
import id.dana.lib.user.data.user.repository.source.network.response.KycInfoResponse;
import id.dana.lib.user.data.user.repository.source.network.response.UserInfoRpcResponse;
import id.dana.lib.user.data.user.repository.source.network.response.UserQrRpcResponse;
import id.dana.lib.user.domain.userinfo.model.BalanceModel;
import id.dana.lib.user.domain.userinfo.model.KybInfoModel;
import id.dana.lib.user.domain.userinfo.model.KycInfoModel;
import id.dana.lib.user.domain.userinfo.model.UserInfoModel;
import id.dana.lib.user.domain.userinfo.model.UserQrModel;

public class UserResponseMapper {

    /**
     * A null response gives null; otherwise a model is always returned, whatever its nested parts
     * hold.
     */
    public UserInfoModel toUserInfoModel(UserInfoRpcResponse userInfoRpcResponse) {
        UserInfoModel balanceModel = null;
        if (userInfoRpcResponse != null) {
            balanceModel = new UserInfoModel();
            balanceModel.setLoginId(userInfoRpcResponse.getLoginId());
            balanceModel.setPendingTransaction(userInfoRpcResponse.getPendingTransaction());
            balanceModel.setNickname(userInfoRpcResponse.getNickname());
            balanceModel.setPublicId(userInfoRpcResponse.getPublicId());
            balanceModel.setAvatarUrl(userInfoRpcResponse.getAvatarUrl());
            balanceModel.setRegSource(userInfoRpcResponse.getRegSource());
            balanceModel.setKycCertified(userInfoRpcResponse.isKycCertified());
            // Reads the raw balance field, whereas toBalanceModel reads balanceDisplay from the
            // same response type.
            balanceModel.setBalance(toAmountBalanceModel(userInfoRpcResponse.getBalance()));
            balanceModel.setKybInfoModel(toKybInfoModel(userInfoRpcResponse.getKybInfo()));
            // KYC is built from two separate response fields, the kyc object and the kycLevel
            // string.
            balanceModel.setKycInfoModel(
                    toKycInfoModel(userInfoRpcResponse.getKyc(), userInfoRpcResponse.getKycLevel())
            );
        }
        return balanceModel;
    }

    public BalanceModel toBalanceModel(UserInfoRpcResponse balanceInfoResponse) {
        BalanceModel balanceModel = null;
        // Both the response and its balanceDisplay must be non-null; either one missing gives
        // null.
        if (balanceInfoResponse != null && balanceInfoResponse.getBalanceDisplay() != null) {
            balanceModel = new BalanceModel();
            balanceModel.setAmount(balanceInfoResponse.getBalanceDisplay().getAmount());
            balanceModel.setCurrency(balanceInfoResponse.getBalanceDisplay().getCurrency());
        }
        return balanceModel;
    }

    /**
     * Used only for the nested balance of toUserInfoModel; null input gives null.
     */
    private BalanceModel toAmountBalanceModel(CurrencyAmountResponse balanceInfoResponse) {
        BalanceModel balanceModel = null;
        if (balanceInfoResponse != null) {
            balanceModel = new BalanceModel();
            balanceModel.setAmount(balanceInfoResponse.getAmount());
            balanceModel.setCurrency(balanceInfoResponse.getCurrency());
        }
        return balanceModel;
    }

    private KybInfoModel toKybInfoModel(KybInfoResponse kybInfoResponse) {
        KybInfoModel kybInfoModel = null;
        // Fields are copied unchecked, so null values inside a present response pass straight
        // through.
        if (kybInfoResponse != null) {
            kybInfoModel = new KybInfoModel();
            kybInfoModel.setKybLevel(kybInfoResponse.getKybLevel());
            kybInfoModel.setOrderStatus(kybInfoResponse.getOrderStatus());
            kybInfoModel.setFailedReason(kybInfoResponse.getFailedReason());
        }
        return kybInfoModel;
    }

    // The model is only built when a KYC level is present; response details override it
    private KycInfoModel toKycInfoModel(KycInfoResponse kycInfoResponse, String kycLevel) {
        KycInfoModel kycInfoModel = null;
        // TextUtils.isEmpty treats null and "" alike: kycLevel "" gives null even when
        // kycInfoResponse is full, while a non-empty level with a null response gives a model
        // holding only that level.
        if (!TextUtils.isEmpty(kycLevel)) {
            kycInfoModel = new KycInfoModel();
            kycInfoModel.setKycLevel(kycLevel);
            if (kycInfoResponse != null) {
                // Replaces the level set just above even when getLevel() returns null or empty.
                kycInfoModel.setKycLevel(kycInfoResponse.getLevel());
                kycInfoModel.setRejectReason(kycInfoResponse.getOrderStatus());
                kycInfoModel.setVerified(kycInfoResponse.isGovFlag());
                kycInfoModel.setDisplayName(kycInfoResponse.getTncUrl());
                kycInfoModel.setPendingReview(kycInfoResponse.isUserQuits());
            }
        }
        return kycInfoModel;
    }

    public UserQrModel toUserQrModel(UserQrRpcResponse userQrRpcResponse) {
        UserQrModel qrModel = null;
        // A null response, a null QR code and an empty QR code all give null.
        if (userQrRpcResponse != null && !TextUtils.isEmpty(userQrRpcResponse.getQrCode())) {
            qrModel = new UserQrModel();
            qrModel.setQrCode(userQrRpcResponse.getQrCode());
        }
        return qrModel;
    }
}
