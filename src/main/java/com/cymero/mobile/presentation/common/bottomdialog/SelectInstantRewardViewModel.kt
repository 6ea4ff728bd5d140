/*
 * Backs a dialog where the user spreads a capped number of rewards across reward menus.
 * getPromoSchema loads the list from the promo schema use case, or setRewardMenu supplies it
 * directly. increaseQuantity and decreaseQuantity then edit one item by code, and totalQuantity
 * sums all quantities. maxQuantity caps that sum and starts at 0, so no increase succeeds until
 * the caller sets it.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.order.entity.PromoSchemaRequest
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toMap
import com.cymero.mobile.presentation.common.base.BaseViewModel
import app.rx.ErrorConsumer
import order.usecase.GetPromoSchemaUseCase

class SelectInstantRewardViewModel(
    private val getPromoSchemaUseCase: GetPromoSchemaUseCase
) : BaseViewModel() {

    private val _rewards = MutableLiveData<List<RewardMenuEntity>>()
    val rewards: LiveData<List<RewardMenuEntity>> get() = _rewards

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Transformations.map only recomputes while the result has an active observer. If nothing
     * observes it, increaseQuantity reads this as 0.
     */
    val totalQuantity: LiveData<Int> =
        Transformations.map(_rewards, TotalQuantityMapper())

    var maxQuantity = 0

    private class TotalQuantityMapper : Function<List<RewardMenuEntity>, Int> {
        override fun apply(rewards: List<RewardMenuEntity>): Int {
            return rewards.sumOf { it.quantity }
        }
    }

    fun setRewardMenu(list: List<RewardMenuEntity>) {
        // postValue applies the list later on the main thread, so an edit made before it lands
        // works on the previous list.
        _rewards.postValue(list)
    }

    fun increaseQuantity(reward: RewardMenuEntity) {
        val quantity: Int = totalQuantity.value ?: 0
        val rewards = _rewards.value?.toMutableList() ?: mutableListOf()
        val rewardIndex = rewards.indexOfFirst {
            it.code == reward.code
        }
        // With maxQuantity 3, a total of 2 allows one more unit and a total of 3 refuses it. The
        // passed object itself is incremented and stored at the matched index. An unknown code
        // changes nothing.
        if (rewardIndex != -1 && (quantity < maxQuantity)) {
            reward.apply {
                this.quantity += 1
            }
            rewards[rewardIndex] = reward
            _rewards.value = rewards.toList()
        }
    }

    fun decreaseQuantity(reward: RewardMenuEntity) {
        val rewards = _rewards.value?.toMutableList() ?: mutableListOf()
        val rewardIndex = rewards.indexOfFirst {
            it.code == reward.code
        }
        if (rewardIndex != -1 && (reward.quantity > 0)) {
            reward.apply {
                this.quantity -= 1
            }
            rewards[rewardIndex] = reward
            _rewards.value = rewards.toList()
        }
    }

    /**
     * The four arguments are wrapped in a promo schema request and converted to a map for the use
     * case. On success, rewardMenu replaces the whole list, including any quantities edited
     * locally.
     */
    fun getPromoSchema(
        transactionTotal: Int,
        outletCode: String,
        transactionAmount: Double,
        selectedItems: List<String>
    ) {
        val disposable = getPromoSchemaUseCase
            .execute(
                toMap(
                    PromoSchemaRequest(
                        transactionTotal,
                        outletCode,
                        transactionAmount,
                        selectedItems
                    )
                )
            )
            .doOnSubscribe { _isLoading.value = true }
            .subscribe(ConsumerAdapter {
                _isLoading.value = false
                _rewards.value = it.rewardMenu
            }, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    _isLoading.value = false
                    // An error is logged under GET_PROMO_SCHEMA only when it carries a message,
                    // and the reward list is left unchanged.
                    exception.errorMessage?.let { message ->
                        logNetworkEvent(message, LogStatus.ERROR, "GET_PROMO_SCHEMA")
                    }
                }
            })
        addDisposable(disposable)
    }

}
