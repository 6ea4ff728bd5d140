/*
 * Converts a payment-result entity into a domain model. A null entity gives null; otherwise the
 * success flag is copied, then either the full set of trade and payment fields or only the error
 * code and message.
 */
package id.dana.lib.paymentqr.data.repository.mapper;

import id.dana.lib.paymentqr.data.repository.source.network.response.paymentresult.PaymentResultEntity;
import id.dana.lib.paymentqr.domain.model.PaymentResultModel;

public class PaymentResultMapper {

  public PaymentResultModel toPaymentResultModel(PaymentResultEntity paymentResultEntity) {
    PaymentResultModel paymentResultModel = null;
    if (null != paymentResultEntity) {
      paymentResultModel = new PaymentResultModel();
      paymentResultModel.setSuccess(paymentResultEntity.isSuccess());

      // The check reads the flag just copied into the model, so it follows the entity's success
      // value.
      if (paymentResultModel.isSuccess()) {
        // The model's amount comes from the actual pay amount, while payAmount is copied
        // separately from the entity's pay amount. The two can therefore differ.
        paymentResultModel.setAmount(paymentResultEntity.getActualPayAmount());
        paymentResultModel.setBuyerUserId(paymentResultEntity.getBuyerUserId());
        paymentResultModel.setCashierUrl(paymentResultEntity.getCashierUrl());
        paymentResultModel.setPayAmount(paymentResultEntity.getPayAmount());
        paymentResultModel.setPayAmountCurrency(paymentResultEntity.getPayAmountCurrency());
        paymentResultModel.setPaymentCode(paymentResultEntity.getPaymentCode());
        paymentResultModel.setProductCode(paymentResultEntity.getProductCode());
        paymentResultModel.setResultBizType(paymentResultEntity.getResultBizType());
        // The entity's state becomes the model's status.
        paymentResultModel.setStatus(paymentResultEntity.getState());
        paymentResultModel.setTradeAmount(paymentResultEntity.getTradeAmount());
        paymentResultModel.setTradeAmountCurrency(paymentResultEntity.getTradeAmountCurrency());
        paymentResultModel.setTradeNo(paymentResultEntity.getTradeNo());

      } else {
        // On failure none of the trade fields are set, and they keep the model's defaults.
        paymentResultModel.setErrorCode(paymentResultEntity.getErrorCode());
        paymentResultModel.setErrorMessage(paymentResultEntity.getErrorMessage());

      }
    }

    return paymentResultModel;
  }
}
