package id.dana.lib.paymentqr.presentation.qris;

import java.util.Base64;

/**
 * Turns the hex payload of QrisPayloadBuilder into the text put in the QR code: its bytes in
 * Base64.
 */
public final class QrisCodeEncoder {

    private final String payload;

    private QrisCodeEncoder(String payload) {
        this.payload = payload;
    }

    public static QrisCodeEncoder create(String payload) {
        return new QrisCodeEncoder(payload);
    }

    public String encode() {
        byte[] bytes = new byte[payload.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(payload.substring(2 * i, 2 * i + 2), 16);
        }
        return Base64.getEncoder().encodeToString(bytes);
    }
}
