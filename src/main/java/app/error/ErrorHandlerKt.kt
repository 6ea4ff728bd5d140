/*
 * Converts the exception into a Resource for the callback: the subtype picks the status, and for
 * server or other exceptions a zero errorId sends errorMessage in place of the id.
 */
package app.error

import app.common.result.Resource
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.data.common.exceptions.KFCNoNearbyOutletException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.domain.common.ExceptionStatus

// Maps the exception to a Resource carrying the matching ExceptionStatus and hands it to the callback.
fun <T> KFCHttpException.handleException(callback: ((T) -> Unit)? = null, isError2: Boolean = false) {
    // Subtype checks run before the errorId fallback, so those subtypes never get an ERROR_STYLE
    // status.
    val resource = if (this is KFCNetWorkException)
        Resource<Any>(ExceptionStatus.NO_CONNECTION, "")
    else if (this is KFCServerException)
        if(this.errorId == 0)
            Resource<Any>(ExceptionStatus.SERVER_CONNECTION, (this as KFCHttpException).errorMessage)
        else
            Resource<Any>(ExceptionStatus.SERVER_CONNECTION_RES, this.errorId)
    else if (this is KFCNoNearbyOutletException)
        Resource<Any>(ExceptionStatus.NOTHING_POP, "")
    else if(this.errorId == 0)
        Resource<Any>(if(isError2) ExceptionStatus.ERROR_STYLE2 else ExceptionStatus.ERROR_STYLE1 , (this as KFCHttpException).errorMessage)
    else
        Resource<Any>(if(isError2) ExceptionStatus.ERROR_STYLE2_RES else ExceptionStatus.ERROR_STYLE1_RES , this.errorId)

    // Unchecked cast, so T must accept a Resource; a null callback means nothing happens.
    callback?.invoke(resource as T)
}
