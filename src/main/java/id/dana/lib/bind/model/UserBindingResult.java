package id.dana.lib.bind.model;

/**
 * Outcome of a binding: whether it succeeded, and whether the user logged in to an existing
 * wallet account (LOGIN) or registered a new one (REGISTER).
 */
public class UserBindingResult {

    private boolean success;

    private String type;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "UserBindingResult: {success: " + success + ", type: " + type + "}";
    }
}
