package id.dana.lib.appcontainer.h5app.activity;

import com.alipay.mobile.nebula.activity.H5BaseActivity;

import permission.PermissionManager;
import permissions.PermissionHelper;

/**
 * The screen that hosts the SDK's container pages. The container lays out each page (title bar
 * and web content from DanaViewProvider) when this screen is created for it. The permission
 * requests of the page's JSAPIs (imagePicker, downloadFile, requestPermissions) are kept here and
 * get the user's answer.
 */
public class DanaContainerActivity extends H5BaseActivity {

    public PermissionManager permissionManager;
    public PermissionHelper permissionHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionManager != null) {
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
