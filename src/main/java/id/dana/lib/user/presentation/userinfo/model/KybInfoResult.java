/*
 * Pairs the user section with the KYB section. Either may be null, because the mapper fills each
 * from a converter that returns null for missing input.
 */
package id.dana.lib.user.presentation.userinfo.model;

public class KybInfoResult {
    private Kyb kyb;
    private User user;

    public KybInfoResult() {
    }

    public Kyb getKyb() {
        return this.kyb;
    }

    public User getUser() {
        return this.user;
    }

    public void setKyb(Kyb kyb) {
        this.kyb = kyb;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
