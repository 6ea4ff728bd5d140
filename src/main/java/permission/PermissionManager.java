/*
 * Requests Android runtime permissions on one activity and reports the held state of each
 * configured permission to one listener. request asks the system only for the permissions not yet
 * held, or reports at once when none are missing. The activity must then pass its result to
 * onRequestPermissionsResult, which reports once for that pending request. The asking flag ties a
 * result to a request this instance made. Each report checks every permission again instead of
 * reading the grant results it is handed.
 */
package permission;

import android.app.Activity;
import android.content.Context;

import id.dana.lib.user.PermissionChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Asks for runtime permissions and hands the listener one result per permission. The hosting
 * activity hands its permission result to onRequestPermissionsResult.
 */
public final class PermissionManager {

    /**
     * Marks the requests this class makes, so that results for the activity's other permission
     * requests are ignored.
     */
    private static final int REQUEST_CODE = 0x5052;

    private final Activity activity;
    private final List<String> permissions;
    private final Listener listener;
    /**
     * Set only while a system request is pending. A result that arrives without it, such as a
     * second delivery of the same result, is dropped.
     */
    private boolean asking;

    private PermissionManager(Builder builder) {
        activity = builder.activity;
        permissions = builder.permissions;
        listener = builder.listener;
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionChecker.hasPermission(context, permission);
    }

    /** Reports at once when every permission is held; otherwise the system asks the user. */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            report();
        } else {
            asking = true;
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** Reports only the answer to this manager's own pending request. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && asking) {
            asking = false;
            report();
        }
    }

    private void report() {
        // Results cover every configured permission in builder order, including those already held
        // before asking. For example, two permissions with one already held and the other denied
        // give two entries: true, then false.
        List<Permission> results = new ArrayList<>();
        for (String permission : permissions) {
            results.add(new Permission(permission, hasPermission(activity, permission)));
        }
        // A manager built without setListener still requests, but its report goes nowhere.
        if (listener != null) {
            listener.onResult(results);
        }
    }

    public interface Listener {
        void onResult(Collection<Permission> permissions);
    }

    public static final class Permission {
        private final String permission;
        private final boolean granted;

        Permission(String permission, boolean granted) {
            this.permission = permission;
            this.granted = granted;
        }

        public String getPermission() {
            return permission;
        }

        public boolean isGranted() {
            return granted;
        }
    }

    public static final class Builder {
        private final Activity activity;
        private final List<String> permissions = new ArrayList<>();
        private Listener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addPermission(String permission) {
            permissions.add(permission);
            return this;
        }

        public Builder addPermissions(String... permissions) {
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public PermissionManager build() {
            return new PermissionManager(this);
        }
    }
}
