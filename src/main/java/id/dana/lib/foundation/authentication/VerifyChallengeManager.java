package id.dana.lib.foundation.authentication;

import java.util.List;

/**
 * Tells whether a login answer asks the user for a further verification (OTP, password, ...).
 */
public final class VerifyChallengeManager {

    private VerifyChallengeManager() {
    }

    /**
     * A challenge is needed when the server offers any verification method.
     */
    public static boolean isNeedChallenge(List<String> verificationMethods) {
        return verificationMethods != null && !verificationMethods.isEmpty();
    }
}
