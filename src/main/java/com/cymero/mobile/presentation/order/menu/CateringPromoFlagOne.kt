/*
 * Recomputes the catering-available flag when a new store value arrives, reading the current promo
 * and menu values and posting the result; the three CateringPromoFlag classes share this formula
 * and differ only in which input comes in as the argument.
 */
package com.cymero.mobile.presentation.order.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import com.cymero.mobile.domain.store.entity.StoreEntity

class CateringPromoFlagOne(
  private val getPromoInfoLiveData: LiveData<GetPromoInfoEntity?>,
  private val getMenuLiveData: LiveData<List<MenuEntity>?>,
  private val isCateringAvailableLiveData: MediatorLiveData<Boolean>
) : (StoreEntity?) -> Unit {

  override fun invoke(storeByIdData: StoreEntity?) {
    val getPromoInfoResult = getPromoInfoLiveData.value
    val getMenuResult = getMenuLiveData.value
    // Since && binds tighter than ||, an available promo alone gives true; any null input counts
    // as false.
    isCateringAvailableLiveData.postValue(
      getPromoInfoResult?.isPromoAvailable == true || (storeByIdData?.orderType == "CAT") && getMenuResult?.any { it.isFirstMenuCatering } == true
    )
  }
}
