/*
 * Callback contract that receives the finished binding outcome as a UserBindingEntity.
 */
package id.dana.lib.bind.common;

import id.dana.lib.bind.model.UserBindingEntity;

public interface BindingCallback {

    void onBindingFinished(UserBindingEntity userBindingEntity);
}
