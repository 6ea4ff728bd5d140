// Stand-in for the wallet vendor's H5 container (not obtainable): hands the container Activity's results
// (H5BaseActivity.onActivityResult) to the receivers the plugins put here.
package com.alipay.mobile.nebula.activity;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class H5ActivityResultManager {

    private static final H5ActivityResultManager INSTANCE = new H5ActivityResultManager();

    private final List<OnH5ActivityResult> receivers = new CopyOnWriteArrayList<>();

    public static H5ActivityResultManager getInstance() {
        return INSTANCE;
    }

    public void put(OnH5ActivityResult receiver) {
        receivers.add(receiver);
    }

    public void remove(OnH5ActivityResult receiver) {
        receivers.remove(receiver);
    }

    public void sendResult(int requestCode, int resultCode, Intent data) {
        for (OnH5ActivityResult receiver : receivers) {
            receiver.onGetResult(requestCode, resultCode, data);
        }
    }
}
