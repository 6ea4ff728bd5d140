/*
 * Runs one permission request or check for a web page and sends the outcome through the bridge
 * context. All the work happens in the constructor. It validates the input, splits the named
 * groups into supported and unsupported ones, and expands the supported group names into Android
 * permissions. It then either asks the user through PermissionHelper or only checks current
 * grants. Rejected permissions are mapped back to group names and sent with the unsupported names
 * under a PermissionResults error code; when nothing is rejected or unsupported, a success result
 * is sent instead.
 */
package id.dana.lib.appcontainer.h5app.plugin.requestpermissions;

import android.app.Activity;
import android.content.Context;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

import id.dana.lib.appcontainer.h5app.activity.DanaContainerActivity;
import id.dana.lib.appcontainer.h5app.plugin.requestpermissions.model.RequestPermissionsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import permissions.PermissionHelper;

public final class PermissionRequester {

    /**
     * Assigned before any validation, so every failure path, the early returns included, can
     * reply.
     */
    final H5BridgeContext bridgeContext;
    /**
     * Holds the names the caller asked for that PermissionGroups does not know.
     * splitSupportedPermissions fills it, and it is appended to the data of the later failure
     * results, including the one sent from the request callback.
     */
    List<String> unsupportedPermissions;
    private PermissionGroups permissionGroups;

    protected PermissionRequester(H5BridgeContext bridgeContext, H5Event event, RequestPermissionsEntity entity, String action) {
        this.bridgeContext = bridgeContext;

        // A missing activity, entity or action, or an empty permission list, gives "001". After
        // this return the two fields below stay null.
        if (event.getActivity() == null || entity == null || entity.getPermissions() == null
                || entity.getPermissions().isEmpty() || action == null) {
            sendInvalidParams();
            return;
        }

        permissionGroups = new PermissionGroups();
        // Must be created before splitSupportedPermissions runs, because that method adds to it.
        unsupportedPermissions = new ArrayList<>();
        List<String> filtered = splitSupportedPermissions(entity);
        List<String> expanded = expandGroups(filtered);

        if (expanded == null) {
            sendInvalidParams();
            return;
        }

        String[] permissions = expanded.toArray(new String[expanded.size()]);

        // Only "request", in any letter case, asks the user; every other action only checks
        // current grants.
        if ("request".equalsIgnoreCase(action)) {
            // An empty list means no supported group expanded to a permission, for example when
            // only "NOTIFICATION" or only unknown names were given. The reply is "002" with the
            // unsupported names as data.
            if (permissions.length == 0){
                sendCodeResult("002");
                return;
            }
            Activity activity = event.getActivity();
            PermissionHelper requester = new PermissionHelper.Builder(activity)
                    .permissions(permissions)
                    .listener(new PermissionHelper.PermissionListener() {
                        @Override
                        public void onReportPermissions(Set<PermissionHelper.PermissionState> permissionStates) {
                            List<String> rejectedPermissions = new ArrayList<>();

                            for (PermissionHelper.PermissionState state : permissionStates) {
                                if (!state.isGranted()) {
                                    rejectedPermissions.add(state.getPermission());
                                }
                            }

                            // Runs after the user answers. "002" is used when every reported
                            // permission was rejected and "004" otherwise. For example, 2 states
                            // with 1 rejection give "004", and 2 states with no rejection but one
                            // unsupported name also give "004".
                            if (unsupportedPermissions.isEmpty() && rejectedPermissions.isEmpty()) {
                                bridgeContext.sendBridgeResult(PermissionResults.buildSuccessResult());
                            } else {
                                String errorCode;
                                if (permissionStates.size() == rejectedPermissions.size()) {
                                    errorCode = "002";
                                } else {
                                    errorCode = "004";
                                }
                                sendPermissionResult(rejectedPermissions, errorCode);
                            }
                        }
                    })
                    .build();
            ((DanaContainerActivity) activity).permissionHelper = requester;
            requester.request();
        } else {
            if (permissions.length == 0){
                sendCodeResult("003");
                return;
            }
            checkGrantedPermissions(event.getActivity(), permissions);
        }
    }

    private void sendInvalidParams() {
        bridgeContext.sendBridgeResult(PermissionResults.buildResult("001", null));
    }

    /**
     * The switch matches names exactly, so only upper-case group names add permissions;
     * NOTIFICATION and any other name add nothing. Duplicates are kept, so [CAMERA, CAMERA] gives
     * two camera entries.
     */
    private static List<String> expandGroups(List<String> permissionGroups) {
        if (permissionGroups == null) {
            return null;
        }

        List<String> permissions = new ArrayList<>();

        for (String group : permissionGroups) {
            List<String> groupPermissions = null;
            switch (group) {
                case "CAMERA":
                    groupPermissions = PermissionGroups.cameraPermissions();
                    break;
                case "CALENDAR":
                    groupPermissions = PermissionGroups.calendarPermissions();
                    break;
                case "STORAGE":
                    groupPermissions = PermissionGroups.storagePermissions();
                    break;
                case "LOCATION":
                    groupPermissions = PermissionGroups.locationPermissions();
                    break;
                case "CONTACT":
                    groupPermissions = PermissionGroups.contactPermissions();
                    break;
                case "PHONE":
                    groupPermissions = PermissionGroups.phonePermissions();
                    break;
                case "PHONE_STATE":
                    groupPermissions = PermissionGroups.phoneStatePermissions();
                    break;
            }
            if (groupPermissions != null) {
                permissions.addAll(groupPermissions);
            }
        }
        return permissions;
    }

    /**
     * Both lists keep the input order. isSupported ignores case when it decides which list a name
     * goes to.
     */
    private List<String> splitSupportedPermissions(RequestPermissionsEntity entity) {
        List<String> permissions = entity.getPermissions();
        List<String> filtered = new ArrayList<>();

        if (permissions != null) {
            for (String perm : permissions) {
                if (permissionGroups.isSupported(perm)) {
                    filtered.add(perm);
                } else {
                    unsupportedPermissions.add(perm);
                }
            }
        }
        return filtered;
    }

    /**
     * Used only when no permission is left to ask about, so the data holds just the unsupported
     * names.
     */
    private void sendCodeResult(String code) {
        List<String> rejected = unsupportedPermissions;
        bridgeContext.sendBridgeResult(PermissionResults.buildResult(code, rejected));
    }

    private void checkGrantedPermissions(Context context, String... permissions) {
        List<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionHelper.isPermissionGranted(context, permission)) {
                notGranted.add(permission);
            }
        }

        if (unsupportedPermissions.isEmpty() && notGranted.isEmpty()) {
            bridgeContext.sendBridgeResult(PermissionResults.buildSuccessResult());
        } else {
            // "003" means every checked permission is missing and "005" means only some are. For
            // example, checking [CAMERA, FOO] with the camera permission granted leaves notGranted
            // empty, but FOO is unsupported, so 1 != 0 gives "005" with data [FOO].
            String errorCode = permissions.length == notGranted.size() ? "003" : "005";
            sendPermissionResult(notGranted, errorCode);
        }
    }

    /**
     * Rejected Android permissions become group names first, then the unsupported names are
     * appended as received. For example, [android.permission.CAMERA] with unsupported [FOO]
     * becomes [CAMERA, FOO].
     */
    private void sendPermissionResult(List<String> rejectedItems, String errorCode) {
        List<String> rejected = permissionGroups.resolvePermissions(rejectedItems);
        rejected.addAll(unsupportedPermissions);
        bridgeContext.sendBridgeResult(PermissionResults.buildResult(errorCode, rejected));
    }
}
