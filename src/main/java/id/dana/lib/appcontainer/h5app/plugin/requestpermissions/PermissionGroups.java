/*
 * Defines the permission groups a web page may name and the Android permissions behind each one,
 * and maps between the two. The constructor builds an ordered list of eight single-entry maps,
 * each from a group name to its permission list. isSupported checks a name against those keys, and
 * resolvePermissions turns a list of Android permissions back into group names. The static list
 * builders also feed PermissionRequester when it expands group names into permissions, so a change
 * to a group's list affects both directions.
 */
package id.dana.lib.appcontainer.h5app.plugin.requestpermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PermissionGroups {

    /**
     * One map per group, kept in a list so that resolvePermissions reports groups in the order
     * they are added below.
     */
    private List<Map<String, List<String>>> groupMaps;

    protected PermissionGroups() {
        groupMaps = new ArrayList<>();

        Map<String, List<String>> map0 = new HashMap<>();
        map0.put("CALENDAR", calendarPermissions());

        Map<String, List<String>> map1 = new HashMap<>();
        map1.put("CAMERA", cameraPermissions());

        Map<String, List<String>> map2 = new HashMap<>();
        map2.put("CONTACT", contactPermissions());

        Map<String, List<String>> map3 = new HashMap<>();
        map3.put("LOCATION", locationPermissions());

        Map<String, List<String>> map4 = new HashMap<>();
        map4.put("PHONE", phonePermissions());

        Map<String, List<String>> map5 = new HashMap<>();
        map5.put("PHONE_STATE", phoneStatePermissions());

        Map<String, List<String>> map6 = new HashMap<>();
        map6.put("STORAGE", storagePermissions());

        Map<String, List<String>> map7 = new HashMap<>();
        // NOTIFICATION holds a single empty entry. matchGroup skips empty input items, so
        // resolvePermissions never reports this group, though isSupported still accepts its name.
        map7.put("NOTIFICATION", new ArrayList<>(Collections.singletonList("")));

        groupMaps.addAll(Arrays.asList(map0, map1, map2, map3, map4, map5, map6, map7));
    }

    /**
     * Each builder returns a new ArrayList on every call, so callers may add to the result without
     * changing the group definitions.
     */
    static List<String> phoneStatePermissions() {
        return new ArrayList<>(Collections.singletonList("android.permission.READ_PHONE_STATE"));
    }

    static List<String> phonePermissions() {
        return new ArrayList<>(Collections.singletonList("android.permission.CALL_PHONE"));
    }

    static List<String> locationPermissions() {
        return new ArrayList<>(Collections.singletonList("android.permission.ACCESS_FINE_LOCATION"));
    }

    static List<String> contactPermissions() {
        return new ArrayList<>(Arrays.asList(
                "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS"
        ));
    }

    static List<String> calendarPermissions() {
        return new ArrayList<>(Collections.singletonList("android.permission.WRITE_CALENDAR"));
    }

    static List<String> cameraPermissions() {
        return new ArrayList<>(Collections.singletonList("android.permission.CAMERA"));
    }

    static List<String> storagePermissions() {
        return new ArrayList<>(Arrays.asList(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        ));
    }

    /**
     * Each group contributes its name at most once. For example,
     * [android.permission.READ_EXTERNAL_STORAGE, android.permission.CAMERA] yields [CAMERA,
     * STORAGE], because CAMERA's map comes before STORAGE's.
     */
    final List<String> resolvePermissions(List<String> permissions) {
        List<String> matchedPermission = new ArrayList<>();

        for (Map<String, List<String>> groupMap : groupMaps) {
            for (Map.Entry<String, List<String>> entry : groupMap.entrySet()) {
                List<String> match = matchGroup(entry.getKey(), groupMap.get(entry.getKey()), permissions);
                matchedPermission.addAll(match);
            }
        }
        return matchedPermission;
    }

    private static List<String> matchGroup(String group, List<String> groupMap, List<String> permissions) {
        // An empty or absent group list returns null rather than an empty list. Every group built
        // above has at least one entry.
        if (groupMap == null || groupMap.size() <= 0) {
            return null;
        }
        List<String> permission = new ArrayList<>();
        for (String item : groupMap) {
            // Stops after the first hit, so the group name is added once even when several of its
            // permissions match. The comparison ignores case.
            if (!permission.isEmpty()) {
                break;
            }
            for (String blockedPermission : permissions) {
                if (!blockedPermission.isEmpty() && blockedPermission.equalsIgnoreCase(item)) {
                    permission.add(group);
                    break;
                }
            }
        }
        return permission;
    }

    /**
     * Matches group names, not Android permission strings, and ignores case, so "camera" and
     * "CAMERA" are both accepted. A null argument throws NullPointerException.
     */
    public final boolean isSupported(String permission) {
        for (Map<String, List<String>> item : groupMaps) {
            for (String group : item.keySet()) {
                if (permission.equalsIgnoreCase(group)) {
                    return true;
                }
            }
        }
        return false;
    }
}
