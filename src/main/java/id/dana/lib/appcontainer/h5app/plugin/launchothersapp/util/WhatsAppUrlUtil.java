package id.dana.lib.appcontainer.h5app.plugin.launchothersapp.util;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Builds the parts of a wa.me link: the number in international form and the encoded path.
 */
public final class WhatsAppUrlUtil {

    public static final Charset SOURCE_CHARSET = StandardCharsets.UTF_8;
    public static final Charset TARGET_CHARSET = StandardCharsets.UTF_8;

    /**
     * Digits only, with a leading 0 read as the local prefix of Indonesia (62): "0812-345" gives
     * "62812345", "+62 812" gives "62812".
     */
    public static String normalizePhoneNumber(String phoneNumber) {
        String digits = phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
        return digits.startsWith("0") ? "62" + digits.substring(1) : digits;
    }

    public static String encode(String value) {
        return URLEncoder.encode(value, TARGET_CHARSET);
    }
}
