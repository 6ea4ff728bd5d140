/*
 * Loads the user's loyalty balance by calling the callable function "getBalance" and exposes the
 * result as a Single. The call starts only on subscription; the completion listener then
 * re-serializes the result, parses it, maps it to UserLoyaltyEntity, caches its fields in
 * AppPreferences and emits it. Every failure path ends in tryOnError.
 */
package app.loyalty

import android.content.Context
import app.loyalty2.LoyaltyMapper
import app.network.ResponseParser
import app.preferences.AppPreferences
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.loyalty.entity.LoyaltyBalanceResponse
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import com.cymero.mobile.extension.logNetworkEvent
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.google.android.gms.tasks.Task
import org.json.JSONObject

class LoyaltyBalanceRepository(
    private val context: Context,
    private val functions: FirebaseFunctions,
    private val sharedPrefs: AppPreferences
) : LoyaltyBalanceSource {

    override fun fetchBalance(): Single<UserLoyaltyEntity> {
        // The function is called with a map whose "data" key is null.
        val payload = mapOf("data" to null)
        // Single.create defers the network call until subscription, so each subscriber triggers
        // its own call.
        return Single.create { emitter ->
            bindBalance(payload, emitter)
        }
    }

    private fun bindBalance(
        payload: Map<String, Any?>,
        emitter: SingleEmitter<UserLoyaltyEntity>
    ) {
        ResponseParser
            .callFunction(functions, "getBalance", payload)
            .addOnCompleteListener { task -> emitBalance(emitter, task) }
    }

    private fun emitBalance(
        emitter: SingleEmitter<UserLoyaltyEntity>,
        task: Task<*>
    ) {
        if (task.isSuccessful) {
            val result = task.result
            // The raw task result is turned back into JSON text so ResponseParser and Gson can
            // work on it.
            val response = Gson().toJson(result)
            logNetworkEvent(response, LogStatus.RESPONSE, "getBalance")

            // parseResponse may yield a JSONObject on success or a KFCHttpException; any other
            // value becomes a generic error.
            when (val parsed = ResponseParser.parseResponse(response, context)) {
                is JSONObject -> {
                    val mapped = Gson()
                        .fromJson(parsed.toString(), LoyaltyBalanceResponse::class.java)
                        .let { LoyaltyMapper.map(it) } as UserLoyaltyEntity
                    // Preferences are written before onSuccess, so subscribers already see the
                    // updated cache.
                    storeBalance(mapped)
                    emitter.onSuccess(mapped)
                }

                is KFCHttpException -> emitter.tryOnError(parsed)
                else -> emitter.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
            }
            return
        }

        // Covers a failed task that carries no exception.
        val cause = task.exception ?: KFCHttpException(ErrorResponse("Unknown error"))
        cause.message?.let { message ->
            logNetworkEvent(message, LogStatus.ERROR, "getBalance")
        }
        emitter.tryOnError(cause)
    }

    /**
     * Copies the balance, daily and monthly counts and limits, and expiry data into preferences.
     */
    private fun storeBalance(data: UserLoyaltyEntity) {
        sharedPrefs.setUserPointsBalance(data.totalBalance)
        sharedPrefs.loyaltyDailyPoints = data.dailyIssuedPoints
        sharedPrefs.loyaltyMonthlyPoints = data.monthlyIssuedPoints
        sharedPrefs.loyaltyDailyLimit = data.dailyIssueLimit
        sharedPrefs.loyaltyMonthlyLimit = data.monthlyIssuedLimit
        sharedPrefs.loyaltyTotalBalance = data.totalBalanceStr
        sharedPrefs.loyaltyWillExpire = data.totalWillExpired
        sharedPrefs.loyaltyExpireDate = data.expiredDate
    }
}
