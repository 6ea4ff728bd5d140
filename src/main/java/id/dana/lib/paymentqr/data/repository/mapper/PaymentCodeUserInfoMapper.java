/*
 * Converts the network entities for a payment code and for user info into domain models. Both
 * methods work the same way: a null entity gives null, and otherwise the success flag is copied,
 * followed by either the payload fields or the error code and message.
 */
package id.dana.lib.paymentqr.data.repository.mapper;

import id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode.PaymentCodeEntity;
import id.dana.lib.paymentqr.data.repository.source.network.response.paymentcode.UserInfoEntity;
import id.dana.lib.paymentqr.domain.model.PaymentCodeModel;
import id.dana.lib.paymentqr.domain.model.UserInfoModel;

public class PaymentCodeUserInfoMapper {
  public PaymentCodeModel toPaymentCodeModel(PaymentCodeEntity paymentCodeEntity) {
    PaymentCodeModel paymentCodeModel = null;
    if (null != paymentCodeEntity) {
      paymentCodeModel = new PaymentCodeModel();
      paymentCodeModel.setSuccess(paymentCodeEntity.success);

      // Payload and error fields never mix. On success the model's error fields keep their
      // defaults, and on failure the current payment code is never set.
      if (paymentCodeEntity.success) {
        paymentCodeModel.setCurrentPaymentCode(paymentCodeEntity.getCurrentPaymentCode());
      } else {
        paymentCodeModel.setErrorCode(paymentCodeEntity.errorCode);
        paymentCodeModel.setErrorMessage(paymentCodeEntity.errorMessage);
      }
    }
    return paymentCodeModel;
  }

  public UserInfoModel toUserInfoModel(UserInfoEntity userInfoEntity) {
    UserInfoModel userInfoModel = null;
    if (null != userInfoEntity) {
      userInfoModel = new UserInfoModel();
      userInfoModel.setSuccess(userInfoEntity.success);

      // For example, an entity with success false passes only errorCode and errorMessage to the
      // model, leaving nickname, ncc and shortcode unset.
      if (userInfoEntity.success) {
        userInfoModel.setNickname(userInfoEntity.getNickname());
        userInfoModel.setNcc(userInfoEntity.getNcc());
        userInfoModel.setShortcode(userInfoEntity.getShortcode());
      } else {
        userInfoModel.setErrorCode(userInfoEntity.errorCode);
        userInfoModel.setErrorMessage(userInfoEntity.errorMessage);
      }
    }
    return userInfoModel;
  }
}
