/*
 * Holds the data for one user binding and starts it. A Builder takes the four required values and
 * the callback in its constructor and lets optional values be set by setters. build copies them
 * into a UserBinder whose values can then only be read. start obtains an executor from
 * BindingFactory and runs it through a BindingStarter, and results return through
 * UserBindingCallback.
 */
package id.dana.lib.bind;

import android.text.TextUtils;

import id.dana.lib.bind.factory.BindingFactory;
import id.dana.lib.bind.model.UserBindingResult;
import id.dana.lib.foundation.base.model.ErrorInfo;

public class UserBinder {

    /**
     * Replaced on each start call, so only the latest starter is kept.
     */
    private BindingStarter starter;

    /**
     * Copies every builder field, so later changes to the builder do not affect this binder.
     */
    private UserBinder(Builder builder) {
        this.merchantUserId = builder.merchantUserId;
        this.lbsCheckInTime = builder.lbsCheckInTime;
        this.merchantUserEmail = builder.merchantUserEmail;
        this.userMobileNumber = builder.userMobileNumber;
        this.userRegistrationIp = builder.userRegistrationIp;
        this.userRegistrationLatitude = builder.userRegistrationLatitude;
        this.userRegistrationLongitude = builder.userRegistrationLongitude;
        this.userRegistrationTime = builder.userRegistrationTime;
        this.userBindingCallback = builder.userBindingCallback;
        this.userMobileNumberCountryCode = builder.userMobileNumberCountryCode;
        this.clientId = builder.clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getLbsCheckInTime() {
        return lbsCheckInTime;
    }

    public String getMerchantUserEmail() {
        return merchantUserEmail;
    }

    public String getMerchantUserId() {
        return merchantUserId;
    }

    public UserBindingCallback getUserBindingCallback() {
        return userBindingCallback;
    }

    public String getUserMobileNumber() {
        return userMobileNumber;
    }

    public String getUserMobileNumberCountryCode() {
        return userMobileNumberCountryCode;
    }

    public String getUserRegistrationIp() {
        return userRegistrationIp;
    }

    public String getUserRegistrationLatitude() {
        return userRegistrationLatitude;
    }

    public String getUserRegistrationLongitude() {
        return userRegistrationLongitude;
    }

    public String getUserRegistrationTime() {
        return userRegistrationTime;
    }

    /**
     * The four required values below are not checked here; empty ones are reported through the
     * callback when start runs.
     */
    private String clientId;

    private String merchantUserId;

    private String userMobileNumberCountryCode;

    private String userMobileNumber;

    //Optional
    private String merchantUserEmail;

    //Optional
    private String lbsCheckInTime;

    //Optional
    private String userRegistrationTime;

    //Optional
    private String userRegistrationIp;

    //Optional
    private String userRegistrationLatitude;

    //Optional
    private String userRegistrationLongitude;

    /**
     * May be null; then validation failures and binding results go unreported.
     */
    private UserBindingCallback userBindingCallback;

    /**
     * Required values and the callback come only through the constructor, and optional values only
     * through setters. Each optional field starts as "-", so the binding query never carries an
     * empty or null value for it.
     */
    public static class Builder {

        private String clientId;

        private String merchantUserId;

        private String userMobileNumberCountryCode;

        private String userMobileNumber;

        //Optional
        private String merchantUserEmail = "-";

        //Optional
        private String lbsCheckInTime = "-";

        //Optional
        private String userRegistrationTime = "-";

        //Optional
        private String userRegistrationIp = "-";

        //Optional
        private String userRegistrationLatitude = "-";

        //Optional
        private String userRegistrationLongitude = "-";

        private UserBindingCallback userBindingCallback;

        /**
         * Null or empty required values are accepted here; BindingExecutorImpl rejects them when
         * binding starts.
         */
        public Builder(String clientId, String merchantUserId, String userMobileNumberCountryCode, String userMobileNumber, UserBindingCallback userBindingCallback) {
            this.clientId = clientId;
            this.merchantUserId = merchantUserId;
            this.userMobileNumberCountryCode = userMobileNumberCountryCode;
            this.userMobileNumber = userMobileNumber;
            this.userBindingCallback = userBindingCallback;
        }

        /**
         * Each optional setter ignores null or empty input and keeps the previous value, so
         * setLbsCheckInTime("") leaves "-" in place. Every setter returns this for chaining.
         */
        public UserBinder.Builder setLbsCheckInTime(String lbsCheckInTime) {
            if (!TextUtils.isEmpty(lbsCheckInTime))
                this.lbsCheckInTime = lbsCheckInTime;
            return this;
        }

        public UserBinder.Builder setMerchantUserEmail(String merchantUserEmail) {
            if (!TextUtils.isEmpty(merchantUserEmail))
                this.merchantUserEmail = merchantUserEmail;
            return this;
        }

        public UserBinder.Builder setUserRegistrationIp(String userRegistrationIp) {
            if (!TextUtils.isEmpty(userRegistrationIp))
                this.userRegistrationIp = userRegistrationIp;
            return this;
        }

        public UserBinder.Builder setUserRegistrationLatitude(String userRegistrationLatitude) {
            if (!TextUtils.isEmpty(userRegistrationLatitude))
                this.userRegistrationLatitude = userRegistrationLatitude;
            return this;
        }

        public UserBinder.Builder setUserRegistrationLongitude(String userRegistrationLongitude) {
            if (!TextUtils.isEmpty(userRegistrationLongitude))
                this.userRegistrationLongitude = userRegistrationLongitude;
            return this;
        }

        public UserBinder.Builder setUserRegistrationTime(String userRegistrationTime) {
            if (!TextUtils.isEmpty(userRegistrationTime))
                this.userRegistrationTime = userRegistrationTime;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new binder from the builder's current
         * values.
         */
        public UserBinder build() {
            return new UserBinder(this);
        }
    }

    /**
     * A new executor and starter are made on every call, so repeated calls run separate binding
     * flows.
     */
    public void start() throws NullPointerException {
        BindingExecutor bindingExecutor = BindingFactory.create();
        starter = new BindingStarter(this, bindingExecutor);
        starter.run();
    }

    /**
     * Receives onSuccess with the mapped result, or onFailed with error info when validation or
     * binding fails.
     */
    public interface UserBindingCallback {

        /**
         * Return if success
         *
         * @param result binding result
         */
        void onSuccess(UserBindingResult result);

        /**
         * Return if failed with error info
         *
         * @param info failed info
         */
        void onFailed(ErrorInfo info);
    }
}
