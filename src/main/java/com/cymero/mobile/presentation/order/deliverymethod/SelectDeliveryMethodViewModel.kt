/*
 * Backs an order screen's delivery-method choice and shows a delivery price for each of three
 * methods. Each price LiveData watches channels, and when a matching channel arrives it posts
 * Loading, then Success or Failure. The fetch loads the user value and the shopping cart together,
 * posts the cart, and only then requests the price. currentPrice reads the stored price of the
 * selected method.
 */
package com.cymero.mobile.presentation.order.deliverymethod

import app.account.action.GetUserIdUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryPriceRequest
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.type.DeliveryMethod
import com.cymero.mobile.utils.DeliveryPriceMapper
import app.delivery.usecase.GetDeliveryPriceUseCase
import order.usecase.GetShoppingCartUseCase
import app.preferences.AppPreferences
import app.preferences.Resource
import io.reactivex.Single
import app.rx.ErrorConsumer

class SelectDeliveryMethodViewModel(
    private val sharedPrefs: AppPreferences,
    private val getUserTokenUseCase: GetUserIdUseCase,
    private val getShoppingCartUseCase: GetShoppingCartUseCase,
    private val getDeliveryPriceUseCase: GetDeliveryPriceUseCase
) : BaseViewModel() {

    /**
     * Written only as a side effect of a price fetch, so it stays empty until channels holds a
     * matching method and a price LiveData is observed.
     */
    private val mutableCart: MutableLiveData<ShoppingCartEntity?> = MutableLiveData()

    val cart: LiveData<ShoppingCartEntity?> = mutableCart

    /**
     * Must stay declared above the price properties: initializers run in order, and
     * createPriceLiveData reads channels. Each new list starts fresh fetches.
     */
    val channels: MutableLiveData<List<DeliveryMethodChannelEntity>> = MutableLiveData()
    val deliveryMethod: MutableLiveData<DeliveryMethod?> = MutableLiveData()

    // Live data for different prices
    val goSendPrice: LiveData<Resource<DeliveryPriceEntity>> = createPriceLiveData(DeliveryMethod.GoSend)
    val grabBikePrice: LiveData<Resource<DeliveryPriceEntity>> = createPriceLiveData(DeliveryMethod.GrabExpressBike)
    val grabCarPrice: LiveData<Resource<DeliveryPriceEntity>> = createPriceLiveData(DeliveryMethod.GrabExpressCar)

    val currentPrice:DeliveryPriceEntity?
        get() {
            // Example: with GrabExpressCar selected and grabCarPrice still Loading, the cast below
            // fails and the getter returns null.
            val price = when(deliveryMethod.value){
                is DeliveryMethod.GoSend -> goSendPrice.value
                is DeliveryMethod.GrabExpressBike -> grabBikePrice.value
                is DeliveryMethod.GrabExpressCar -> grabCarPrice.value
                null -> null
            }
            return (price as? Resource.Success<DeliveryPriceEntity>)?.data
        }

    private fun createPriceLiveData(type: DeliveryMethod): LiveData<Resource<DeliveryPriceEntity>> {
        val mediator = MediatorLiveData<Resource<DeliveryPriceEntity>>()
        // A MediatorLiveData only follows its source while it has an active observer, so
        // unobserved prices are never fetched. Channels are matched by identity, and only the
        // first match is used. With no match, the previous value stays.
        mediator.addSource(channels) { channels ->
            channels.firstOrNull { it.method === type }?.let { channel ->
                fetchDeliveryPrice(channel, mediator)
            }
        }
        return mediator
    }

    private fun fetchDeliveryPrice(
        channel: DeliveryMethodChannelEntity,
        to: MediatorLiveData<Resource<DeliveryPriceEntity>>
    ) {
        // postValue is used because results arrive from Rx callbacks. Earlier fetches are not
        // cancelled, so overlapping fetches can post out of order.
        to.postValue(Resource.Loading())
        addDisposable(
            Single.zip(
                getUserTokenUseCase.execute(),
                getShoppingCartUseCase.execute()
            ) { token: String, cart: ShoppingCartEntity ->
                val request = mapOf(
                    "REQUEST_TOKEN" to token,
                    "REQUEST_BODY" to createPriceRequest(channel.deliveryType, cart)
                )
                // The cart from this fetch is published before its price request is sent.
                mutableCart.postValue(cart)
                // The price request starts once both the token and the cart are loaded
                addDisposable(
                    getDeliveryPriceUseCase.execute(request).subscribe(ConsumerAdapter {
                        to.postValue(Resource.Success(it))
                    }, object : ErrorConsumer() {
                        override fun onError(it: KFCHttpException) {
                            to.postValue(Resource.Failure(it))
                        }
                    })
                )
            }.subscribe(ConsumerAdapter { }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    to.postValue(Resource.Failure(it))
                }
            })
        )
    }

    /**
     * Builds the request body from the channel's deliveryType and the cart.
     */
    private fun createPriceRequest(deliveryType: String, cart: ShoppingCartEntity): GetDeliveryPriceRequest {
        return DeliveryPriceMapper.toDeliveryPriceRequest(deliveryType, cart)
    }
}
