package id.dana.lib.appcontainer.h5app.activity;

import com.alipay.mobile.nebula.activity.H5BaseActivity;

/**
 * The screen that hosts the SDK's container pages. The container lays out each page (title bar
 * and web content from DanaViewProvider) when this screen is created for it.
 */
public class DanaContainerActivity extends H5BaseActivity {
}
