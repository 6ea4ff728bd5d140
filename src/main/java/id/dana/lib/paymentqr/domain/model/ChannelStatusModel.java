package id.dana.lib.paymentqr.domain.model;

/**
 * Whether a payment channel can be used now, and why not.
 */
public class ChannelStatusModel {
    private boolean channelEnabled;
    private String disableReason;

    public boolean isChannelEnabled() {
        return channelEnabled;
    }

    public void setChannelEnabled(boolean channelEnabled) {
        this.channelEnabled = channelEnabled;
    }

    public String getDisableReason() {
        return disableReason;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }
}
