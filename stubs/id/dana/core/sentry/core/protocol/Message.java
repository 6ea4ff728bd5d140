// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): an event's message.
package id.dana.core.sentry.core.protocol;

public class Message {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
