/*
 * Wraps any payload under the single JSON key data when Gson serializes it.
 */
package request

import com.google.gson.annotations.SerializedName

data class BaseRequest<T>(
   @SerializedName("data") val data: T
)
