/*
 * Declares order operations for carts, history and details, pricing and submission, payment,
 * feedback, promos and catering, each returning the RxJava type that fits its result. Completable
 * reports only success or failure, Maybe at most one value, Single exactly one value, and
 * Observable a stream that may emit more than once. Calls taking Map<String, Any?> leave the keys
 * to the implementation and its callers, so the compiler checks none of them.
 */
package app.order

import android.net.Uri
import com.cymero.mobile.data.order.entity.GetCateringDeliveryTimeRequest
import com.cymero.mobile.data.order.entity.OrderUploadSuccessResponse
import com.cymero.mobile.data.order.entity.RebuyRequest
import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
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
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Order related operations.
 */
interface OrderApi {

    /**
     * Clears only the cart. clearOrderCache further down is a separate call, so clearing both
     * needs both calls.
     */
    fun clearCart(): Completable

    fun getShoppingCart(): Single<ShoppingCartEntity>

    fun addToCart(menu: MenuEntity): Completable

    fun getOrderHistory(params: Map<String, Any?>): Single<OrderHistoryEntity>

    /**
     * Rebuy, submit, calculate, order number and catering delivery time take an explicit token and
     * a typed body, while the map-based calls have no token parameter.
     */
    fun rebuyOrder(token: String, body: RebuyRequest): Single<RebuyEntity>

    fun submitOrder(token: String, body: ReviewOrderRequestData): Single<OrderResultEntity>

    fun getPromoSchema(params: Map<String, Any?>): Single<PromoSchemaEntity>

    fun getOrderDetail(params: Map<String, Any?>): Single<OrderDetailEntity>

    fun isPaymentValid(params: Map<String, Any?>): Single<Boolean>

    /**
     * Takes the same token and request as submitOrder, so an order can be priced before it is
     * submitted.
     */
    fun calculateOrder(token: String, body: ReviewOrderRequestData): Single<CalculateOrderEntity>

    /**
     * Maybe can complete with no value, so callers must handle the empty case as well as success
     * and error.
     */
    fun getMenuById(id: Long): Maybe<MenuEntity>

    fun getCateringTiers(): Observable<List<CateringTierEntity>>

    fun getOrderNumber(token: String, depth: String): Maybe<Long>

    /**
     * This returns an Observable rather than a Single, so a subscriber cannot assume the URL
     * arrives exactly once.
     */
    fun getPaymentUrl(orderId: String, saveCard: Boolean): Observable<String>

    fun getPaymentMethods(params: Map<String, Any?>): Single<List<PaymentMethodEntity>>

    fun checkFeedback(params: Map<String, Any?>): Single<CheckFeedbackEntity>

    fun isOrderingEnabled(forceRefresh: Boolean): Observable<Boolean>

    fun getBankAccounts(orderId: String): Single<List<BankAccountInformationEntity>>

    fun getRecentOrders(params: Map<String, Any?>): Single<OrderHistoryEntity>

    fun clearOrderCache(): Completable

    fun getOrderReceipt(params: Map<String, Any?>): Single<OrderDetailEntity>

    fun submitFeedback(params: Map<String, Any?>): Single<FeedbackEntity>

    fun uploadOrderResult(params: Map<String, Any?>): Single<OrderUploadSuccessResponse>

    fun getCateringDeliveryTime(
        token: String,
        request: GetCateringDeliveryTimeRequest
    ): Single<CateringDeliveryTimeEntity>

    /**
     * The receipt comes in as a Uri, so opening and reading the file happens behind this
     * interface.
     */
    fun uploadReceipt(bankId: String, fileUri: Uri): Single<String>

    fun getPromoInfo(params: Map<String, Any?>): Single<GetPromoInfoEntity>

    /**
     * A Completable reports nothing back, so a caller that needs promo data must fetch it
     * separately, for example with getPromoInfo.
     */
    fun applyPromoCode(params: Map<String, Any?>): Completable

    /**
     * Takes the order id and a re-payment flag and returns a stream of booleans rather than a
     * single answer.
     */
    fun isOrderEligible(orderId: String, isRePayment: Boolean): Observable<Boolean>

    /**
     * The result is true once the cart is stored; a failure arrives as an error, never as false.
     */
    fun validateCart(entity: ShoppingCartEntity): Single<Boolean>

}
