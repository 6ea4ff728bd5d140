/*
 * Recomputes the catering-available flag when a new menu list arrives, taking the selected store
 * and promo info from their LiveData.
 */
package com.cymero.mobile.presentation.order.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import com.cymero.mobile.domain.store.entity.StoreEntity

class CateringPromoFlagThree(
  private val getSelectedStoreLiveData: LiveData<StoreEntity?>,
  private val getPromoInfoLiveData: LiveData<GetPromoInfoEntity?>,
  private val isCateringAvailableLiveData: MediatorLiveData<Boolean>
) : (List<MenuEntity>?) -> Unit {

  override fun invoke(getMenuResult: List<MenuEntity>?) {
    val getSelectedStoreResult = getSelectedStoreLiveData.value
    val getPromoInfoResult = getPromoInfoLiveData.value
    // A promo with isPromoAvailable true wins outright; otherwise the store's orderType must be
    // "CAT" and at least one menu item must have isFirstMenuCatering set. A null or empty menu
    // list gives false.
    isCateringAvailableLiveData.postValue(
      getPromoInfoResult?.isPromoAvailable == true ||
        (getSelectedStoreResult?.orderType == "CAT") &&
        getMenuResult?.any { it.isFirstMenuCatering } == true
    )
  }
}
