/*
 * Tracks quantities for a reward menu dialog where at most one unit may be chosen in total.
 * setRewards supplies the list, and increaseQuantity and decreaseQuantity edit one item by its
 * code. totalQuantity sums all quantities so the increase can enforce the cap.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.presentation.common.base.BaseViewModel

class SelectMenuRewardViewModel : BaseViewModel() {

    private val _rewards = MutableLiveData<List<RewardMenuEntity>>()
    val rewards: LiveData<List<RewardMenuEntity>> get() = _rewards

    val totalQuantity: LiveData<Int> =
        Transformations.map(_rewards, TotalQuantityMapper())

    val maxQuantity: Int = 1

    private class TotalQuantityMapper : Function<List<RewardMenuEntity>, Int> {
        override fun apply(rewards: List<RewardMenuEntity>): Int {
            return rewards.sumOf { it.quantity }
        }
    }

    fun setRewards(reward: List<RewardMenuEntity>) {
        _rewards.postValue(reward)
    }

    fun increaseQuantity(reward: RewardMenuEntity) {
        // totalQuantity only stays current while it is observed; otherwise this reads 0. With
        // maxQuantity 1, the first increase on any item succeeds, and every further one is refused
        // until an item is decreased.
        val quantity = totalQuantity.value ?: 0
        val rewards = _rewards.value?.toMutableList() ?: mutableListOf()
        val rewardIndex = rewards.indexOfFirst {
            it.code == reward.code
        }
        if (rewardIndex != -1 && quantity < maxQuantity) {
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
        // A decrease never takes a quantity below 0. The passed object is updated and put back at
        // the matching index.
        if (rewardIndex != -1 && reward.quantity > 0) {
            reward.apply {
                this.quantity -= 1
            }
            rewards[rewardIndex] = reward
            _rewards.value = rewards.toList()
        }
    }

}
