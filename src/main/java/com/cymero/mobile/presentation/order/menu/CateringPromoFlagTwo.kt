/*
 * Recomputes the catering-available flag when new promo info arrives, reading the selected store
 * and menu list from their LiveData.
 */
package com.cymero.mobile.presentation.order.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import com.cymero.mobile.domain.store.entity.StoreEntity

class CateringPromoFlagTwo(
  private val getSelectedStoreLiveData: LiveData<StoreEntity?>,
  private val getMenuLiveData: LiveData<List<MenuEntity>?>,
  private val isCateringAvailableLiveData: MediatorLiveData<Boolean>
) : (GetPromoInfoEntity?) -> Unit {

  override fun invoke(getPromoInfoResult: GetPromoInfoEntity?) {
    val getSelectedStoreResult = getSelectedStoreLiveData.value
    val getMenuResult = getMenuLiveData.value
    // postValue sets the value asynchronously on the main thread. Example: a null promo, a "CAT"
    // store and a menu with one first-menu-catering item posts true; the same with a non-"CAT"
    // store posts false.
    isCateringAvailableLiveData.postValue(
      getPromoInfoResult?.isPromoAvailable == true ||
        (getSelectedStoreResult?.orderType == "CAT") &&
        getMenuResult?.any { it.isFirstMenuCatering } == true
    )
  }
}
