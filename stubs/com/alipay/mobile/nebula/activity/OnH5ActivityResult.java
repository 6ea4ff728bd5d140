// Stand-in for the wallet vendor's H5 container (not obtainable): a plugin's receiver of the container Activity's results.
package com.alipay.mobile.nebula.activity;

import android.content.Intent;

public interface OnH5ActivityResult {
    void onGetResult(int requestType, int resultCode, Intent data);
}
