/*
 * Declares the order operations a data source must provide: history, detail, promotions, payment
 * methods and tokens, feedback, catering checks, image and order uploads, pricing, submission,
 * rebuy and bank accounts. Most calls take an untyped map of parameters, while the pricing,
 * submission, rebuy, image upload, bank and catering time calls take a token or a typed request.
 * One-shot results are Single, catering and payment token results are Observable, and cache writes
 * and clears are Completable.
 */
package com.cymero.mobile.data.order

import android.net.Uri
import com.cymero.mobile.data.order.entity.GetCateringDeliveryTimeRequest
import com.cymero.mobile.data.order.entity.OrderUploadSuccessResponse
import com.cymero.mobile.data.order.entity.RebuyRequest
import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import com.cymero.mobile.domain.order.entity.BankAccountInformationEntity
import com.cymero.mobile.domain.order.entity.CateringDeliveryTimeEntity
import com.cymero.mobile.domain.order.entity.CateringTierEntity
import com.cymero.mobile.domain.order.entity.CheckFeedbackEntity
import com.cymero.mobile.domain.order.entity.FeedbackEntity
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.domain.order.entity.OrderHistoryEntity
import com.cymero.mobile.domain.order.entity.OrderResultEntity
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.order.entity.PromoSchemaEntity
import com.cymero.mobile.domain.order.entity.RebuyEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface OrderRepository {
    /**
     * The signature does not check map keys or value types, so callers and implementations must
     * agree on them.
     */
    fun getOrderHistory(data: Map<String, Any?>): Single<OrderHistoryEntity>

    fun getPromoSchema(data: Map<String, Any?>): Single<PromoSchemaEntity>

    fun checkOrderStatus(data: Map<String, Any?>): Single<Boolean>

    fun getOrderDetail(data: Map<String, Any?>): Single<OrderDetailEntity>

    /**
     * Returns an Observable rather than a Single, so an implementation may emit more than one
     * result.
     */
    fun checkCateringSlot(outletCode: String, timestamp: Boolean): Observable<Boolean>

    fun getCateringTiers(): Observable<List<CateringTierEntity>>

    fun getOrderDetailSummary(data: Map<String, Any?>): Single<OrderDetailEntity>

    /**
     * Signals only completion or failure, and no cached value comes back from this call.
     */
    fun cacheOrder(data: Map<String, Any?>): Completable

    fun clearOrderCache(): Completable

    fun getPromoInfo(data: Map<String, Any?>): Single<GetPromoInfoEntity>

    fun getPaymentMethods(data: Map<String, Any?>): Single<List<PaymentMethodEntity>>

    fun getPaymentToken(paymentOptionId: String, paySuccess: Boolean): Observable<String>

    fun checkFeedback(data: Map<String, Any?>): Single<CheckFeedbackEntity>

    fun getFeedback(data: Map<String, Any?>): Single<FeedbackEntity>

    fun isCateringAvailable(isDelivery: Boolean): Observable<Boolean>

    fun getCateringDeliveryTime(
        token: String,
        request: GetCateringDeliveryTimeRequest
    ): Single<CateringDeliveryTimeEntity>

    fun uploadOrderImage(token: String, file: Uri): Single<String>

    fun uploadOrder(data: Map<String, Any?>): Single<OrderUploadSuccessResponse>

    /**
     * Takes the same request type as submitOrder, so one built ReviewOrderRequestData can be
     * priced and then submitted.
     */
    fun calculateOrder(token: String, request: ReviewOrderRequestData): Single<CalculateOrderEntity>

    fun submitOrder(token: String, request: ReviewOrderRequestData): Single<OrderResultEntity>

    fun rebuyOrder(token: String, request: RebuyRequest): Single<RebuyEntity>

    /**
     * Shares OrderHistoryEntity with getOrderHistory, so both can feed the same consumers.
     */
    fun getRecentOrderHistory(data: Map<String, Any?>): Single<OrderHistoryEntity>

    fun getBankAccounts(token: String): Single<List<BankAccountInformationEntity>>
}
