/*
 * Loads the available order types in two chained steps: first an access token, then the list
 * request built with that token and an empty body. loading is true while this runs and is cleared
 * on success or on an error from either step. The list goes to orderTypes and handled errors go to
 * errors. Both subscriptions are registered with addDisposable.
 */
package com.cymero.mobile.presentation.ordertype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import io.reactivex.functions.Consumer
import app.error.handleException
import app.common.result.Resource
import app.register.AccessTokenUseCase
import app.ordertype2.OrderTypeListLoader

class SelectOrderViewModel(
        private val getOAuthTokenUseCase: AccessTokenUseCase,
        private val getAvailableOrderTypeUseCase: OrderTypeListLoader
) : BaseViewModel() {

    private val loadingMutable = MutableLiveData<Boolean>()
    override val loading: LiveData<Boolean> = loadingMutable

    private val orderTypesMutable = MutableLiveData<List<OrderTypeEntity>>()
    val orderTypes: LiveData<List<OrderTypeEntity>> = orderTypesMutable

    fun fetchOrderTypes() {
        // This uses setValue, so fetchOrderTypes must be called on the main thread. Later updates
        // use postValue, which is allowed from any thread.
        loadingMutable.value = true

        val disposable = getOAuthTokenUseCase.execute().subscribe(object : Consumer<String> {
            override fun accept(token: String) {
                val params = mapOf<String, Any>(
                        "REQUEST_TOKEN" to token,
                        "REQUEST_BODY" to emptyMap<String, Any>()
                )

                // This request starts only once the token arrives, and its errors also go through
                // ErrorCallback.
                val disposable = getAvailableOrderTypeUseCase.build(params)
                    .subscribe(ConsumerAdapter { types: List<OrderTypeEntity> ->
                        loadingMutable.postValue(false)
                        orderTypesMutable.postValue(types)
                    }, ErrorCallback(this@SelectOrderViewModel))

                addDisposable(disposable)
            }
        }, ErrorCallback(this))

        addDisposable(disposable)
    }

    /**
     * Shared by both steps; it clears loading before passing the exception to handleException,
     * whose callback posts the result to errors.
     */
    private class ErrorCallback(private val model: SelectOrderViewModel) : ErrorConsumer() {
        override fun onError(exception: KFCHttpException) {
            model.loadingMutable.postValue(false)
            exception.handleException<Resource<Any>>({ model.errors.postValue(it) })
        }
    }
}
