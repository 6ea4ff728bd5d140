/*
 * Converts domain user-info models into presentation result objects. Each public method returns
 * null on null input and otherwise builds a result by calling private per-section converters, each
 * of which also returns null for a null sub-model. toKybInfoResult and toKycInfoResult carry the
 * user plus one verification section. toUserInfoResult fills every section plus the pending
 * transaction count. The mapper holds no state, so its methods can be called in any order.
 */
package id.dana.lib.user.presentation.userinfo.mapper;

import id.dana.lib.user.domain.userinfo.model.BalanceModel;
import id.dana.lib.user.domain.userinfo.model.KybInfoModel;
import id.dana.lib.user.domain.userinfo.model.KycInfoModel;
import id.dana.lib.user.domain.userinfo.model.UserInfoModel;
import id.dana.lib.user.presentation.userinfo.model.BalanceResult;
import id.dana.lib.user.presentation.userinfo.model.Kyb;
import id.dana.lib.user.presentation.userinfo.model.KybInfoResult;
import id.dana.lib.user.presentation.userinfo.model.Kyc;
import id.dana.lib.user.presentation.userinfo.model.KycInfoResult;
import id.dana.lib.user.presentation.userinfo.model.User;
import id.dana.lib.user.presentation.userinfo.model.UserInfoResult;

public class UserInfoMapper {
  /**
   * Also used by toUserInfoResult for the nested balance. A null model yields null rather than an
   * empty result, so callers must null-check.
   */
  public BalanceResult toBalanceResult(BalanceModel balanceModel) {
    BalanceResult balanceResult = null;
    if (balanceModel != null) {
      balanceResult = new BalanceResult();
      balanceResult.setCurrency(balanceModel.getCurrency());
      balanceResult.setAmount(balanceModel.getAmount());
      // The empty flag is copied from the model as is, not worked out from the amount.
      balanceResult.setEmpty(balanceModel.isEmpty());
    }
    return balanceResult;
  }

  private Kyb toKyb(KybInfoModel kybInfoModel) {
    Kyb kyb = null;
    if (kybInfoModel != null) {
      kyb = new Kyb()
          .setLevel(kybInfoModel.getLevel())
          .setOrderStatus(kybInfoModel.getOrderStatus())
          .setFailedReason(kybInfoModel.getFailedReason());
    }
    return kyb;
  }

  /**
   * kycCertified comes from the top-level UserInfoModel, not from the KYC model, so the caller
   * passes it in separately. When the KYC model is null, the flag is dropped along with it.
   */
  private Kyc toKyc(KycInfoModel kycInfoModel, boolean kycCertified) {
    Kyc kyc = null;
    if (kycInfoModel != null) {
      kyc = new Kyc()
          .setLevel(kycInfoModel.getKycLevel())
          .setOrderStatus(kycInfoModel.getRejectReason())
          .setTncUrl(kycInfoModel.getDisplayName())
          .setKycCertified(kycCertified)
          .setVerified(kycInfoModel.hasKycLevel());
    }
    return kyc;
  }

  /**
   * Builds the user section from top-level fields of the same model that the other sections are
   * read from.
   */
  private User toUser(UserInfoModel userInfoModel) {
    User user = null;
    if (userInfoModel != null) {
      user = new User()
          .setLoginId(userInfoModel.getLoginId())
          .setPublicId(userInfoModel.getPublicId())
          .setAvatarUrl(userInfoModel.getAvatarUrl())
          .setNickname(userInfoModel.getNickname())
          .setRegisterSource(userInfoModel.getRegSource());
    }
    return user;
  }

  public KybInfoResult toKybInfoResult(UserInfoModel response) {
    KybInfoResult result = null;
    if (response != null) {
      result = new KybInfoResult();
      result.setUser(toUser(response));
      // A missing KYB model leaves kyb null while user is still set.
      result.setKyb(toKyb(response.getKybInfoModel()));
    }
    return result;
  }

  public KycInfoResult toKycInfoResult(UserInfoModel response) {
    KycInfoResult result = null;
    if (response != null) {
      result = new KycInfoResult();
      result.setUser(toUser(response));
      result.setKyc(toKyc(response.getKycInfoModel(), response.isKycCertified()));
    }
    return result;
  }

  public UserInfoResult toUserInfoResult(UserInfoModel response) {
    UserInfoResult result = null;
    if (response != null) {
      result = new UserInfoResult();
      result.setUser(toUser(response));
      result.setBalance(toBalanceResult(response.getBalance()));
      result.setKyc(toKyc(response.getKycInfoModel(), response.isKycCertified()));
      result.setKyb(toKyb(response.getKybInfoModel()));
      // Only the full result carries the pending transaction count; neither partial result has a
      // field for it.
      result.setPendingTransaction(response.getPendingTransaction());
    }
    return result;
  }
}
