package id.dana.lib.paymentqr.presentation.qris;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Builds the data of a consumer-presented payment QR in the EMV layout of BER-TLV entries, as hex
 * text: the payload format indicator (tag 85, "CPV01") and one application template (tag 61)
 * holding the application id (4F), label (50), the user's card number (5A, from ncc), the
 * cardholder name (5F20, from the nickname) and a proprietary template (63) with the payment code
 * (DF01), the short code (DF02) and the payment method type (DF03).
 */
public final class QrisPayloadBuilder {

    /** Application id of the national QR payment application. */
    private static final String QRIS_AID = "A0000006022020";
    private static final String LABEL = "QRIS";
    private static final int MAX_NAME_LENGTH = 26;

    private QrisPayloadBuilder() {
    }

    /**
     * @param paymentCode the payment code from the server
     * @param nickname    shown as cardholder name; left out when null
     * @param methodType  1 debit card, 2 credit card, 3 other (balance)
     * @param ncc         the user's card number (digits); left out when null or empty
     * @param shortcode   left out when null or empty
     */
    public static String buildPayload(String paymentCode, String nickname, int methodType, String ncc,
                                      String shortcode) {
        StringBuilder application = new StringBuilder();
        application.append(tlv("4F", QRIS_AID));
        application.append(tlv("50", ascii(LABEL)));
        if (ncc != null && !ncc.isEmpty()) {
            application.append(tlv("5A", bcd(ncc)));
        }
        if (nickname != null && !nickname.isEmpty()) {
            String name = nickname.toUpperCase(Locale.ROOT);
            if (name.length() > MAX_NAME_LENGTH) {
                name = name.substring(0, MAX_NAME_LENGTH);
            }
            application.append(tlv("5F20", ascii(name)));
        }
        StringBuilder proprietary = new StringBuilder();
        proprietary.append(tlv("DF01", ascii(paymentCode)));
        if (shortcode != null && !shortcode.isEmpty()) {
            proprietary.append(tlv("DF02", ascii(shortcode)));
        }
        proprietary.append(tlv("DF03", String.format("%02X", methodType & 0xFF)));
        application.append(tlv("63", proprietary.toString()));
        return tlv("85", ascii("CPV01")) + tlv("61", application.toString());
    }

    private static String tlv(String tag, String hexValue) {
        return tag + length(hexValue.length() / 2) + hexValue;
    }

    /** BER length: short form below 128, else 81 or 82 and the length bytes. */
    private static String length(int length) {
        if (length < 0x80) {
            return String.format("%02X", length);
        }
        if (length <= 0xFF) {
            return String.format("81%02X", length);
        }
        return String.format("82%04X", length);
    }

    private static String ascii(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.US_ASCII)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** Digits packed two to a byte, padded with F to a whole byte. */
    private static String bcd(String digits) {
        String clean = digits.replaceAll("[^0-9]", "");
        return clean.length() % 2 == 0 ? clean : clean + "F";
    }
}
