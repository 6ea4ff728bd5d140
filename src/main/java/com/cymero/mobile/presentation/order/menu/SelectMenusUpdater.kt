/*
 * Ignores the list it receives and writes the model's selectMenuList() result into the given
 * LiveData instead, so the published value comes from the model.
 */
package com.cymero.mobile.presentation.order.menu

import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class SelectMenusUpdater(
    private val liveData: MutableLiveData<List<MenuEntity>>,
    private val model: OrderActivityViewModel
) : Lambda<Unit>(1), (List<MenuEntity>) -> Unit {

    override fun invoke(list: List<MenuEntity>) {
        liveData.value = model.selectMenuList()
    }
}
