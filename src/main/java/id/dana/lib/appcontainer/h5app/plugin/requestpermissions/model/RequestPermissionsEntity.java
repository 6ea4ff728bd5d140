package id.dana.lib.appcontainer.h5app.plugin.requestpermissions.model;

import java.util.List;

/**
 * Parameters of requestPermissions: the permission group names the page asks for.
 */
public class RequestPermissionsEntity {
    private List<String> permissions;

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }
}
