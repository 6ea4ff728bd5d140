package id.dana.lib.paymentqr.presentation.model;

/**
 * Why a payment QR call failed: an error code and a message.
 */
public class ErrorInfo {
    private final String code;
    private final String message;

    public ErrorInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorInfo: {code: " + code + ", message: " + message + "}";
    }
}
