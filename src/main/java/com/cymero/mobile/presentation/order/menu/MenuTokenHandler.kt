/*
 * Given an auth token, builds a get-menu request from the outlet, the model's current menu version
 * and the order type. It subscribes to the repository call so that success goes to
 * MenuResponseHandler and failure goes to MenuErrorHandler.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.data.menu.entity.GetMenuData
import com.cymero.mobile.data.menu.entity.GetMenuRequest
import com.cymero.mobile.extension.ConsumerAdapter
import kotlin.jvm.internal.Lambda

internal class MenuTokenHandler(
    private val outletCode: String,
    private val model: OrderActivityViewModel,
    private val orderType: String
) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(token: String) {
        // The token and the request body are sent as one map under the keys REQUEST_TOKEN and
        // REQUEST_BODY.
        val requestBody = mapOf(
            "REQUEST_TOKEN" to token,
            "REQUEST_BODY" to GetMenuRequest(
                GetMenuData(
                    outletCode,
                    model.menuVersion,
                    orderType
                )
            )
        )
        // The subscription is handed to the model through addDisposable rather than being held
        // here.
        model.addDisposable(
            model.menuRepository.getMenu(requestBody)
                .subscribe(
                    ConsumerAdapter(MenuResponseHandler(model, outletCode, orderType)),
                    MenuErrorHandler(model)
                )
        )
    }
}
