/*
 * Converts the entity that reports the payment method chosen for a QR payment into a result model,
 * returning null when the entity is null.
 */
package id.dana.lib.paymentqr.data.repository.mapper;

import id.dana.lib.paymentqr.data.repository.source.network.response.paymentmethod.QrPaymentMethodEntity;
import id.dana.lib.paymentqr.domain.model.QrPaymentMethodResultModel;

public class QrPaymentMethodMapper {

    public QrPaymentMethodResultModel toQrPaymentMethodResultModel(
            QrPaymentMethodEntity qrPaymentMethodEntity) {
        if (null == qrPaymentMethodEntity) {
            return null;
        }

        QrPaymentMethodResultModel qrPaymentMethodResultModel = new QrPaymentMethodResultModel();
        qrPaymentMethodResultModel.setSuccess(qrPaymentMethodEntity.success);
        // On success only the card index, pay method and pay option are copied. On failure only
        // the error code and message are copied.
        if (qrPaymentMethodEntity.success) {
            qrPaymentMethodResultModel.setCardIndexNo(qrPaymentMethodEntity.getCardIndexNo());
            qrPaymentMethodResultModel.setPayMethod(qrPaymentMethodEntity.getPayMethod());
            qrPaymentMethodResultModel.setPayOption(qrPaymentMethodEntity.getPayOption());
        } else {
            qrPaymentMethodResultModel.setErrorCode(qrPaymentMethodEntity.errorCode);
            qrPaymentMethodResultModel.setErrorMessage(qrPaymentMethodEntity.errorMessage);
        }

        return qrPaymentMethodResultModel;
    }
}
