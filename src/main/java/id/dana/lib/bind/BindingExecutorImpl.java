/*
 * Validates a UserBinder and runs the binding flow through a BindingGateway. execute either
 * reports the first empty required field to the binder's callback or calls startBinding.
 * startBinding initialises the gateway, opens the container at baseUrl plus a built path and
 * query, and registers a callback that turns the finished entity into onSuccess or onFailed. That
 * callback is unregistered when the container is destroyed.
 */
package id.dana.lib.bind;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import id.dana.lib.appcontainer.DANAH5Listener;
import id.dana.lib.bind.common.BindingCallback;
import id.dana.lib.bind.common.BindingResultMapper;
import id.dana.lib.bind.model.UserBindingEntity;
import id.dana.lib.bind.model.UserBindingResult;
import id.dana.lib.foundation.base.model.ErrorInfo;

public class BindingExecutorImpl implements BindingExecutor {

    private final BindingGateway gateway;

    public BindingExecutorImpl(BindingGateway bindingGateway) {
        this.gateway = bindingGateway;
    }

    private void startBinding(final UserBinder binder) {

        // Gateway initialisation runs before the container starts, on every binding attempt.
        gateway.init();
        String params = buildBindingUrl(binder);
        // The path begins with a slash and is appended to baseUrl() as is, with no separator
        // added.
        gateway.startContainer(gateway.baseUrl() + params, new DANAH5Listener() {
            @Override
            public void onContainerCreated(Bundle extraData) {
            }

            @Override
            public void onContainerDestroyed(Bundle extraData) {
                // Clearing the callback on destroy stops later events from reaching this binder's
                // callback.
                gateway.unregisterCallback();
            }
        });

        // The callback is registered after the container is started, and it replaces any callback
        // left from an earlier binding.
        gateway.registerCallback(new BindingCallback() {
                                     @Override
                                     public void onBindingFinished(UserBindingEntity entity) {
                                         UserBinder.UserBindingCallback callback = binder.getUserBindingCallback();
                                         if (callback != null) {
                                             // Failed entities become an ErrorInfo with the
                                             // entity's own code and message. Nothing is reported
                                             // when the binder has no callback.
                                             if (entity.isLoginSuccess()) {
                                                 UserBindingResult result = BindingResultMapper.toResult(entity);
                                                 callback.onSuccess(result);
                                             } else {
                                                 ErrorInfo error = new ErrorInfo(entity.getErrorCode(), entity.getErrorMsg());
                                                 callback.onFailed(error);
                                             }
                                         }
                                     }
                                 }
        );

    }

    /**
     * Fills the path with the platform name and the query with ten URL-encoded binder values in a
     * fixed order. Optional values left unset arrive as "-", which Uri.encode leaves unchanged, so
     * the query then carries userEmail=- and the like.
     */
    private String buildBindingUrl(UserBinder binder) {
        return String.format("/m/%s/init?" +
                        "clientId=%s&" +
                        "publicUserId=%s&" +
                        "userMobileCountryCode=%s&" +
                        "userMobileNumber=%s&" +
                        "userEmail=%s&" +
                        "lbsCheckinTime=%s&" +
                        "userRegistrationIp=%s&" +
                        "userRegistrationLatitude=%s&" +
                        "userRegistrationLongitude=%s&" +
                        "userRegistrationTime=%s",
                gateway.platformName(),
                encodeParam(binder.getClientId()),
                encodeParam(binder.getMerchantUserId()),
                encodeParam(binder.getUserMobileNumberCountryCode()),
                encodeParam(binder.getUserMobileNumber()),
                encodeParam(binder.getMerchantUserEmail()),
                encodeParam(binder.getLbsCheckInTime()),
                encodeParam(binder.getUserRegistrationIp()),
                encodeParam(binder.getUserRegistrationLatitude()),
                encodeParam(binder.getUserRegistrationLongitude()),
                encodeParam(binder.getUserRegistrationTime())
        );
    }

    /**
     * String.valueOf turns null into the text "null" before encoding; "a b" becomes "a%20b".
     */
    private static String encodeParam(Object value) {
        return Uri.encode(String.valueOf(value));
    }

    @Override
    public void execute(UserBinder binder) {
        // Checks run in this order and stop at the first empty field. For example, an empty client
        // ID together with an empty mobile number yields only "Client ID cannot be empty."
        if (TextUtils.isEmpty(binder.getClientId())) {
            notifyValidationError(binder.getUserBindingCallback(), "Client ID");
        } else if (TextUtils.isEmpty(binder.getMerchantUserId())) {
            notifyValidationError(binder.getUserBindingCallback(), "Merchant user's ID");
        } else if (TextUtils.isEmpty(binder.getUserMobileNumberCountryCode())) {
            notifyValidationError(binder.getUserBindingCallback(), "User's mobile number country code");
        } else if (TextUtils.isEmpty(binder.getUserMobileNumber())) {
            notifyValidationError(binder.getUserBindingCallback(), "User's mobile number");
        } else {
            startBinding(binder);
        }
    }

    /**
     * Does nothing when the callback is null. The code comes from gateway.getErrorCode, and the
     * message is the field label followed by " cannot be empty."
     */
    private void notifyValidationError(UserBinder.UserBindingCallback callback, String text) {
        if (callback != null) {
            String errorCode = gateway.getErrorCode("021");
            callback.onFailed(new ErrorInfo(errorCode, String.format("%s cannot be empty.", text)));
        }
    }

}
