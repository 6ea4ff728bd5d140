/*
 * Uses a received token to load ticker info with the query "Order Review", feeds the result to
 * TickerEntityConsumer, and registers the subscription with the model.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.functions.Consumer

class RequestTokenConsumer(
    private val model: ReviewOrderViewModel
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        val params = mapOf<String, Any>(
            "REQUEST_TOKEN" to value as String,
            "query" to "Order Review"
        )
        val disposable = model.tickerInfoUseCaseValue
            .execute(params)
            .subscribe(TickerEntityConsumer(model))

        model.addDisposable(disposable)
    }
}
