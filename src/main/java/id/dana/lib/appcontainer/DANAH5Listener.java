/*
 * Callbacks relayed from the container when a page opened by DANAH5 is created or destroyed; each
 * receives the container's Bundle.
 */
package id.dana.lib.appcontainer;

import android.os.Bundle;

public interface DANAH5Listener {

    void onContainerCreated(Bundle appId);

    void onContainerDestroyed(Bundle appId);
}
