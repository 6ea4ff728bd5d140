/*
 * Publishes a received ticker through postValue, so it may run on any thread, after first forcing
 * it inactive when the isTickerReview preference is set.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.setting.entity.TickerEntity
import io.reactivex.functions.Consumer

class TickerEntityConsumer(
    private val model: ReviewOrderViewModel
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        (value as TickerEntity).let {
            // The entity is changed in place: true and isTickerReview true gives false, and a
            // false value stays false.
            it.active = !model.sharedPrefsValue.isTickerReview && it.active
            model.tickerLiveData.postValue(it)
        }
    }
}
