/*
 * Holds the reward menus offered for selection, the entry most recently changed and a flag for
 * when the pick limit is hit. The quantity methods find the list entry whose code matches the
 * given menu, change its quantity in place and post that entry to selectedMenu. The list itself is
 * set through setRewardMenus, setInstantRewardMenus or replaceMenuAt, and each quantity method
 * does nothing while rewardMenus has no value.
 */
package com.cymero.mobile.presentation.order.chooserewardmenu

import androidx.lifecycle.MutableLiveData

import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.presentation.common.base.BaseViewModel

class ChooseRewardMenuViewModel : BaseViewModel() {

    val rewardMenus = MutableLiveData<MutableList<RewardMenuEntity>>()
    val selectedMenu = MutableLiveData<RewardMenuEntity?>()
    val limitReached = MutableLiveData<Boolean?>(false)

    fun resetQuantity(menu: RewardMenuEntity) {
        rewardMenus.value?.let { rewards ->
            val updated = rewards.firstOrNull { it.code == menu.code }
            updated?.quantity = 0
            selectedMenu.postValue(updated)
        }
    }

    fun getTotalQuantity(): Int = rewardMenus.value?.sumOf { it.quantity } ?: 0

    fun increaseQuantity(menu: RewardMenuEntity) {
        rewardMenus.value?.let { rewards ->
            val updated = rewards.firstOrNull { it.code == menu.code }
            // The count starts from the passed menu's quantity, but it is written to the list
            // entry with the same code.
            var qty = menu.quantity
            qty++
            // Only a single reward item may be chosen in total
            if (getTotalQuantity() + 1 > 1) {
                limitReached.postValue(true)
                return
            }
            updated?.quantity = qty
            selectedMenu.postValue(updated)
        }
    }

    fun decreaseQuantity(menu: RewardMenuEntity) {
        rewardMenus.value?.let { rewards ->
            val updated = rewards.firstOrNull { it.code == menu.code }
            var qty = menu.quantity
            qty--
            if (qty >= 0) {
                updated?.quantity = qty
                selectedMenu.postValue(updated)
            }
        }
    }

    fun setInstantRewardMenus(selectedInstantRewardMenu: List<RewardMenuEntity>) {
        // An empty input leaves the current list as it is.
        if (selectedInstantRewardMenu.isEmpty()) {
            return
        }

        val listRewardMenu = mutableListOf<RewardMenuEntity>()
        selectedInstantRewardMenu.map { menu ->
            menu.viewType = 0
            listRewardMenu.add(menu)
        }
        rewardMenus.postValue(listRewardMenu)
    }

    fun replaceMenuAt(newMenu: RewardMenuEntity, position: Int) {
        val currentList = rewardMenus.value  ?: return
        // This edits the list held by rewardMenus in place and then posts the same instance again.
        if (currentList.size > position) {
            currentList.removeAt(position)
            currentList.add(position, newMenu)
            rewardMenus.postValue(currentList)
        }
    }

    fun setRewardMenus(listRewardMenu: MutableList<RewardMenuEntity>) {
        rewardMenus.postValue(listRewardMenu)
    }
}
