package id.dana.lib.paymentqr;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import id.dana.lib.foundation.facade.LbsFacade;
import id.dana.lib.paymentqr.domain.model.DeviceInfo;
import id.dana.lib.paymentqr.presentation.PaymentCodeCallback;
import id.dana.lib.paymentqr.presentation.PaymentCodePresenter;
import id.dana.lib.paymentqr.presentation.PaymentResultCallback;

/**
 * The payment QR: start shows a fresh payment code through the callback and reports payments made
 * with it, code after code, until stop. getDefaultQR is the code shown when none could be made.
 */
public final class PaymentQR {

    /** The placeholder code, the same the presenter shows for an empty code from the server. */
    private static final String DEFAULT_QR = "http://qrpay.example";

    private static volatile PaymentQR instance;

    private final PaymentCodePresenter presenter = new PaymentCodePresenter();

    private PaymentQR() {
    }

    public static PaymentQR getInstance() {
        if (instance == null) {
            synchronized (PaymentQR.class) {
                if (instance == null) {
                    instance = new PaymentQR();
                }
            }
        }
        return instance;
    }

    public String getDefaultQR() {
        return DEFAULT_QR;
    }

    public void start(Context context, PaymentCodeCallback paymentCodeCallback,
                      PaymentResultCallback paymentResultCallback) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        deviceInfo.setDeviceModel(Build.MODEL);
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        presenter.start(deviceInfo, paymentCodeCallback, paymentResultCallback,
                LbsFacade.generateMobileEnvLocationInfo(context));
    }

    public void stop() {
        presenter.cancelAll();
    }
}
