/*
 * Carries the parsed fields of a direct-message request: the target application, the recipient id
 * and an optional message text.
 */
package id.dana.lib.appcontainer.h5app.plugin.launchothersapp.model;

public class DirectMessageEntity {
    private String application;
    private String id;
    private String text;

    /**
     * The no-argument constructor is private, so code outside this class must use the
     * three-argument one.
     */
    @SuppressWarnings("unused")
    private DirectMessageEntity() {

    }

    public DirectMessageEntity(String application, String id, String text) {
        this.application = application;
        this.id = id;
        this.text = text;
    }

    /**
     * Returns the application field, whose name differs from this getter's; the matching setter is
     * setApplication.
     */
    public String getApplicationName() {
        return application;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
