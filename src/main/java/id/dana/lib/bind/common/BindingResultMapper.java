/*
 * Converts a binding entity into a UserBindingResult by copying the login flag and reducing the
 * type to either LOGIN or REGISTER.
 */
package id.dana.lib.bind.common;

import id.dana.lib.bind.model.UserBindingEntity;
import id.dana.lib.bind.model.UserBindingResult;

public class BindingResultMapper {

    public static UserBindingResult toResult(UserBindingEntity entity){
        final UserBindingResult result = new UserBindingResult();
        // A null entity yields the new result untouched.
        if (entity != null) {
            result.setSuccess(entity.isLoginSuccess());
            // Any type other than LOGIN, compared ignoring case, becomes REGISTER: "login" gives
            // LOGIN, while "SIGNUP" gives REGISTER.
            result.setType(!entity.getType().equalsIgnoreCase(BindingType.LOGIN) ? BindingType.REGISTER : BindingType.LOGIN);
        }
        return result;
    }
}
