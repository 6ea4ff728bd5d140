/*
 * Pairs the user section with the KYC section. The mapper leaves kyc null when the source has no
 * KYC model, while user is still filled.
 */
package id.dana.lib.user.presentation.userinfo.model;

public class KycInfoResult {
    private Kyc kyc;
    private User user;

    public KycInfoResult() {
    }

    public Kyc getKyc() {
        return this.kyc;
    }

    public User getUser() {
        return this.user;
    }

    public void setKyc(Kyc kyc) {
        this.kyc = kyc;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
