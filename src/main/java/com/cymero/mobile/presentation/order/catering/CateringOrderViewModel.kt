/*
 * Keeps the catering quantity bounds in app preferences in step with a stream of catering tiers.
 * registerTiersListener subscribes to the tiers use case and writes the smallest minQuantity and
 * the largest maxQuantity found across each non-empty tier list. removeTiersListener runs the
 * clear use case and only logs a failure. Both subscriptions are handed to addDisposable.
 */
package com.cymero.mobile.presentation.order.catering

import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.order.entity.CateringTierEntity
import com.cymero.mobile.extension.NoOpRunnable
import com.cymero.mobile.presentation.common.base.BaseViewModel
import app.rx.ErrorConsumer
import app.preferences.AppPreferences
import order.usecase.ClearOrderUseCase
import order.usecase.GetCateringTiersUseCase

class CateringOrderViewModel(
        private val sharedPrefs: AppPreferences,
        private val registerCateringTiersListenerUseCase: GetCateringTiersUseCase,
        private val removeCateringTiersListenerUseCase: ClearOrderUseCase
    ): BaseViewModel() {

    fun registerTiersListener() {
        // Each non-empty tier emission overwrites both stored bounds in preferences.
        addDisposable(registerCateringTiersListenerUseCase.execute()
            .subscribe { tiers ->
                if (tiers.isEmpty()) return@subscribe
                saveMinQuantity(tiers)
                saveMaxQuantity(tiers)
            })
    }

    fun removeTiersListener() {
        addDisposable(removeCateringTiersListenerUseCase.execute()
            .subscribe(
                NoOpRunnable,
                CateringTiersErrorListener()
            ))
    }

    private fun saveMaxQuantity(tiers: List<CateringTierEntity>) {
        // Example: tiers with maxQuantity 50 and 200 store 200.
        val maxCateringCapacity = tiers.maxOf { it.maxQuantity }
        sharedPrefs.maxCateringCapacity = maxCateringCapacity
    }

    private fun saveMinQuantity(tiers: List<CateringTierEntity>) {
        // Example: minQuantity 10 and 25 store 10. minOf throws on an empty list, and the
        // emptiness check in registerTiersListener keeps that from happening.
        val minQuantity = tiers.minOf { it.minQuantity }
        sharedPrefs.minCateringQuantity = minQuantity
    }

    class CateringTiersErrorListener : ErrorConsumer() {
        /**
         * Only logs the error, so any bounds already stored stay as they were.
         */
        override fun onError(it: KFCHttpException) {
            timber.log.Timber.e(it, "CATERING TIERS LISTENER")
        }
    }
}
