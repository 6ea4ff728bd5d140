/*
 * Wraps PermissionManager for callers that want permission states as a set. The builder's
 * activity, permissions and listener configure an inner manager, and each list of results that
 * manager reports is copied into PermissionState objects. request and onRequestPermissionsResult
 * pass straight through, so the same order of calls applies: request first, then the activity
 * forwards its permission result.
 */
package permissions;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

import permission.PermissionManager;

/**
 * The permission request in the form the requestPermissions JSAPI uses: the states come as a set.
 * The request itself is PermissionManager's; the hosting activity hands its permission result to
 * onRequestPermissionsResult.
 */
public final class PermissionHelper {

    private final PermissionManager manager;

    private PermissionHelper(Builder builder) {
        // The listener is read once here, so setting another listener on the builder after build
        // does not reach this helper.
        final PermissionListener listener = builder.listener;
        manager = new PermissionManager.Builder(builder.activity)
                .addPermissions(builder.permissions)
                .setListener(permissions -> {
                    // LinkedHashSet keeps the manager's order. PermissionState does not override
                    // equals, so two states for the same permission name both stay in the set.
                    Set<PermissionState> states = new LinkedHashSet<>();
                    for (PermissionManager.Permission permission : permissions) {
                        states.add(new PermissionState(permission.getPermission(), permission.isGranted()));
                    }
                    // A null listener still lets the request run; the states are simply dropped.
                    if (listener != null) {
                        listener.onReportPermissions(states);
                    }
                })
                .build();
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return PermissionManager.hasPermission(context, permission);
    }

    public void request() {
        manager.request();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public interface PermissionListener {
        void onReportPermissions(Set<PermissionState> permissionStates);
    }

    public static final class PermissionState {
        private final String permission;
        private final boolean granted;

        PermissionState(String permission, boolean granted) {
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
        /**
         * Defaults to no permissions. With none, request finds nothing missing and reports an
         * empty set at once.
         */
        private String[] permissions = new String[0];
        private PermissionListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder permissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder listener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public PermissionHelper build() {
            return new PermissionHelper(this);
        }
    }
}
