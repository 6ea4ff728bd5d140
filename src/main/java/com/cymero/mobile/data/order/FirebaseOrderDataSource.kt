/*
 * Implements OrderRepository over four Firebase-backed channels: callable functions wrapped in
 * Single.create, bearer-authenticated HTTP endpoints on functionApi, Firestore snapshot listeners
 * exposed as Observables, and a Storage file upload. Most request methods follow one path: log the
 * request, make the call, log the raw reply, let ResponseParser.parseResponse turn it into a
 * JSONObject or an exception, decode the JSONObject with Gson into a response type, and pass that
 * to a mapper for the domain entity. The listener methods share state through four
 * ListenerRegistration fields, so a later call with removeListener = true, or clearOrderCache,
 * tears down the listener an earlier call registered. A listener method must first have been
 * subscribed with removeListener = false for the matching removal call to have anything to remove.
 */
package com.cymero.mobile.data.order

import android.content.Context
import android.net.Uri
import api.FunctionsApi
import app.mapper.BankAccountMapper
import app.mapper.CalculatePriceMapper
import app.mapper.CateringDeliveryTimeMapper
import app.mapper.CateringTierMapper
import app.mapper.CheckFeedbackMapper
import app.mapper.FeedbackMapper
import app.mapper.GetPromoInfoMapper
import app.mapper.OrderDetailMapper
import app.mapper.OrderHistoryMapper
import app.mapper.OrderResultMapper
import app.mapper.PaymentMethodMapper
import app.mapper.PromoSchemaMapper
import app.mapper.RebuyListMapper
import app.mapper.RebuyMapper
import app.network.CloudFunctionClient
import app.network.CloudFunctionSource
import app.network.ResponseParser
import app.preferences.AppPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.base.BaseResponse
import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.order.entity.CalculatePriceData
import com.cymero.mobile.data.order.entity.CheckFeedbackResponse
import com.cymero.mobile.data.order.entity.FeedbackResponse
import com.cymero.mobile.data.order.entity.GetBankPaymentListRequest
import com.cymero.mobile.data.order.entity.GetBankPaymentListResponse
import com.cymero.mobile.data.order.entity.GetCateringDeliveryTimeRequest
import com.cymero.mobile.data.order.entity.GetCateringDeliveryTimeResponse
import com.cymero.mobile.data.order.entity.GetPromoInfoResponse
import com.cymero.mobile.data.order.entity.GetRebuyByLocationListResponse
import com.cymero.mobile.data.order.entity.OrderDetailResponse
import com.cymero.mobile.data.order.entity.OrderHistoryResponse
import com.cymero.mobile.data.order.entity.OrderUploadSuccessResponse
import com.cymero.mobile.data.order.entity.PaymentMethodResponse
import com.cymero.mobile.data.order.entity.PromoSchemaResponse
import com.cymero.mobile.data.order.entity.RebuyRequest
import com.cymero.mobile.data.order.entity.RebuyResponse
import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.data.order.entity.UploadSuccessResponse
import com.cymero.mobile.data.register.entity.CateringTier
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
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import com.cymero.mobile.extension.toBearerHeader
import com.cymero.mobile.extension.authHeaders
import logging.AppLogger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import java.util.Date
import org.json.JSONObject
import request.BaseRequest

/**
 * The constructor supplies three ways to reach the backend. firebaseFunctions serves the callables
 * that go through ResponseParser.callFunction. functions, the CloudFunctionClient, is used only by
 * getRecentOrderHistory. functionApi serves the HTTP endpoints that take a bearer header. context
 * is passed into parseResponse. sharedPrefs keeps the last order-status timestamp that
 * isCateringAvailable has seen.
 */
class FirebaseOrderDataSource constructor(
    private val context: Context,
    private val firebaseFunctions: FirebaseFunctions,
    private val functions: CloudFunctionClient,
    private val firestore: FirebaseFirestore,
    private val auth: FirebaseAuth,
    private val sharedPrefs: AppPreferences,
    private val functionApi: FunctionsApi,
    private val storage: FirebaseStorage
) : OrderRepository {

    /**
     * Registration from checkCateringSlot; it is removed when that method is called with
     * removeListener = true or when the watched order reaches a terminal status.
     */
    private var deliveryListener: ListenerRegistration? = null
    /**
     * Registration from getPaymentToken, which removes any previous one on every subscription, so
     * at most one order-status listener from this source is active.
     */
    private var orderStatusListener: ListenerRegistration? = null
    /**
     * Registration from isCateringAvailable on the signed-in user's document; cleared by
     * removeOrderHistoryStatusListener.
     */
    private var userListener: ListenerRegistration? = null
    /**
     * Registration from getCateringTiers; clearOrderCache removes it and sets it to null.
     */
    private var cateringTiersListener: ListenerRegistration? = null

    /**
     * Runs the "getOrderHistoryV3" callable with the map as payload and emits the mapped history.
     * The body is the template that the other callable-based Single methods repeat with different
     * names and types.
     */
    override fun getOrderHistory(data: Map<String, Any?>): Single<OrderHistoryEntity> {
        // This runs when the method is called, not when the Single is subscribed, so the request
        // is logged even if nobody subscribes.
        logNetworkEvent(data.toString(), LogStatus.REQUEST, "getOrderHistoryV3")
        // Single.create defers the callable until subscription, and each new subscription issues a
        // new call.
        return Single.create<OrderHistoryEntity> { emitter ->
            ResponseParser.callFunction(firebaseFunctions, "getOrderHistoryV3", data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // A null task result becomes an empty string, which is passed to
                        // parseResponse unchanged.
                        val result = task.result?.toJsonString().orEmpty()
                        logNetworkEvent(result, LogStatus.RESPONSE, "getOrderHistoryV3")
                        // parseResponse yields a JSONObject for a usable body or a
                        // KFCHttpException for a backend error; any other value is reported as a
                        // generic "Unknown error".
                        when (val json = ResponseParser.parseResponse(result, context)) {
                            is JSONObject -> {
                                val data = Gson().fromJson(json.toString(), OrderHistoryResponse::class.java)
                                // Only the inner data field is handed to the mapper, whereas most
                                // other methods pass the whole response object.
                                val map = OrderHistoryMapper.map(data.data)
                                emitter.onSuccess(map)
                            }
                            is KFCHttpException -> emitter.tryOnError(json)
                            else -> emitter.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
                        }
                    } else {
                        // A failed task that carries no exception still fails the Single, using
                        // the same generic "Unknown error".
                        val e = task.exception ?: KFCHttpException(ErrorResponse("Unknown error"))
                        e.message?.let { logNetworkEvent(it, LogStatus.ERROR, "getOrderHistoryV3") }
                        // tryOnError is a no-op if the subscriber has already disposed, instead of
                        // routing the error to RxJavaPlugins as onError would.
                        emitter.tryOnError(e)
                    }
                }
        }
    }

    /**
     * Posts the rebuy request to the HTTP API and maps a BaseResponse<RebuyResponse> into a
     * RebuyEntity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun rebuyOrder(token: String, body: RebuyRequest): Single<RebuyEntity> {
        // The token is turned into a bearer value and wrapped in the auth header map that every
        // functionApi call here expects.
        val header = authHeaders(token.toBearerHeader())
        // Only the header keys are logged, so the token value is not written to the log.
        logNetworkEvent(header.keys.toString(), LogStatus.REQUEST, "AuthToken")
        // If the body cannot be serialised, nothing is logged and the request still goes out.
        body.toJsonString()?.let {
            logNetworkEvent(it, LogStatus.REQUEST, "/rebuyV2")
        }

        // The body is wrapped in BaseRequest. flatMap turns the raw reply into either a one-value
        // Single or an error Single, so HTTP failures from functionApi pass through untouched.
        return functionApi.rebuy(header, BaseRequest(body)).flatMap {
            val res = it.string()
            logNetworkEvent(res, LogStatus.RESPONSE, "/rebuyV2")
            // This overload of parseResponse takes no context, unlike the callable-based methods.
            when (val json = ResponseParser.parseResponse(res)) {
                is JSONObject -> {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime so
                    // Gson decodes the nested type; the cast is unchecked, hence the suppression
                    // on the method.
                    val type: Type = object : TypeToken<BaseResponse<RebuyResponse>>() {}.type
                    val data = Gson().fromJson(json.toString(), type) as BaseResponse<RebuyResponse>
                    val entity = RebuyMapper.map(data)
                    Single.just(entity)
                }
                is KFCHttpException -> Single.error(json)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    /**
     * Sends the order to the consultAndSaveOrder endpoint and maps the UploadSuccessResponse into
     * an OrderResultEntity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun submitOrder(token: String, body: ReviewOrderRequestData): Single<OrderResultEntity> {
        val header = authHeaders(token.toBearerHeader())
        logNetworkEvent(header.keys.toString(), LogStatus.REQUEST, "AuthToken")
        body.toJsonString()?.let {
            logNetworkEvent(it, LogStatus.REQUEST, "/consultAndSaveOrder")
        }

        return functionApi.consultAndSaveOrder(header, BaseRequest(body)).flatMap {
            val res = it.string()
            logNetworkEvent(res, LogStatus.RESPONSE, "/consultAndSaveOrder")
            when (val json = ResponseParser.parseResponse(res)) {
                is JSONObject -> {
                    // Decoding and mapping sit in a try so a reply whose shape does not match
                    // UploadSuccessResponse can be handled by payment method.
                    try {
                        val type: Type = object : TypeToken<UploadSuccessResponse>() {}.type
                        val data = Gson().fromJson(json.toString(), type) as UploadSuccessResponse
                        val entity = OrderResultMapper.map(data)
                        Single.just(entity)
                    } catch (e: JsonSyntaxException) {
                        // Only the first payment entry decides the outcome. For example, payments
                        // [CSH] with a mismatched reply emit an empty OrderResultEntity(),
                        // payments [CC] emit the JsonSyntaxException, and an empty list gives null
                        // and also errors.
                        val payment = body.payment.firstOrNull()
                        /**
                         * an unparseable response counts as success
                         * only for payment method "CSH"
                         * */
                        if (payment?.paymentMethodCode == "CSH") {
                            Single.just(OrderResultEntity())
                        } else {
                            Single.error(e)
                        }
                    } catch (e: Exception) {
                        Single.error(e)
                    }
                }
                is KFCHttpException -> Single.error(json)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    /**
     * Runs the "getPromotionSchema" callable and maps the whole PromoSchemaResponse into a
     * PromoSchemaEntity.
     */
    override fun getPromoSchema(data: Map<String, Any?>): Single<PromoSchemaEntity> {
        logNetworkEvent(data.toString(), LogStatus.REQUEST, "getPromotionSchema")
        return Single.create<PromoSchemaEntity> {
            ResponseParser.callFunction(firebaseFunctions, "getPromotionSchema", data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val result = task.result?.toJsonString().orEmpty()
                        logNetworkEvent(result, LogStatus.RESPONSE, "getPromotionSchema")
                        when (val json = ResponseParser.parseResponse(result, context)) {
                            is JSONObject -> {
                                val data = Gson().fromJson(json.toString(), PromoSchemaResponse::class.java)
                                val map = data.let { mapper -> PromoSchemaMapper.map(mapper) }
                                it.onSuccess(map)
                            }
                            is KFCHttpException -> it.tryOnError(json)
                            else -> it.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
                        }
                    } else {
                        val e = task.exception ?: KFCHttpException(ErrorResponse("Unknown error"))
                        e.message?.let { logNetworkEvent(it, LogStatus.ERROR, "getPromotionSchema") }
                        it.tryOnError(e)
                    }
                }
        }
    }

    /**
     * Fetches the latest order through the "getLastOrder" callable. It uses separate success and
     * failure listeners instead of a completion listener, so only a failed task reaches the error
     * path.
     */
    override fun getOrderDetail(data: Map<String, Any?>): Single<OrderDetailEntity> {
        val funcName = "getLastOrder"
        logNetworkEvent(data.toString(), LogStatus.REQUEST, funcName)
        return Single.create<OrderDetailEntity> {
            ResponseParser.callFunction(firebaseFunctions, funcName, data)
                .addOnSuccessListener { res ->
                    val result = res.toJsonString().orEmpty()
                    logNetworkEvent(result, LogStatus.RESPONSE, funcName)
                    // Unlike most callables here, the function name is passed to parseResponse as
                    // a third argument.
                    when (val json = ResponseParser.parseResponse(result, context, funcName)) {
                        is JSONObject -> {
                            val data = Gson().fromJson(json.toString(), OrderDetailResponse::class.java)
                            val map = OrderDetailMapper.map(data)
                            it.onSuccess(map)
                        }
                        is KFCHttpException -> it.tryOnError(json)
                        else -> it.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
                    }
                }
                .addOnFailureListener { e ->
                    e.message?.let { logNetworkEvent(it, LogStatus.ERROR, funcName) }
                    it.tryOnError(e)
                }
        }
    }

    /**
     * Invokes the "cancelOrder" callable and emits true for any reply that parses to a JSONObject;
     * the body's content is not decoded or checked further.
     */
    override fun checkOrderStatus(data: Map<String, Any?>): Single<Boolean> {
        val functionName = "cancelOrder"
        logNetworkEvent(data.toString(), LogStatus.REQUEST, functionName)
        return Single.create<Boolean> {
            ResponseParser.callFunction(firebaseFunctions, functionName, data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // This uses Gson().toJson on the raw result instead of toJsonString; Gson
                        // writes a null result as the text "null".
                        val result = Gson().toJson(task.result)
                        logNetworkEvent(result, LogStatus.RESPONSE, functionName)
                        when (val json = ResponseParser.parseResponse(result, context)) {
                            is JSONObject -> it.onSuccess(true)
                            is KFCHttpException -> it.tryOnError(json)
                            else -> it.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
                        }
                    } else {
                        val e = task.exception ?: KFCHttpException(ErrorResponse("Unknown error"))
                        e.message?.let { logNetworkEvent(it, LogStatus.ERROR, functionName) }
                        it.tryOnError(e)
                    }
                }
        }
    }

    /**
     * Asks the calculateOrderPricing endpoint to price the order and maps
     * ResponseWithResult<CalculatePriceData> into a CalculateOrderEntity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun calculateOrder(token: String, body: ReviewOrderRequestData): Single<CalculateOrderEntity> {
        val header = authHeaders(token.toBearerHeader())
        logNetworkEvent(header.keys.toString(), LogStatus.REQUEST, "AuthToken")
        body.toJsonString()?.let {
            logNetworkEvent(it, LogStatus.REQUEST, "/calculateOrderPricing")
        }

        return functionApi.calculateOrderPricing(header, BaseRequest(body)).flatMap {
            val res = it.string()
            logNetworkEvent(res, LogStatus.RESPONSE, "/calculateOrderPricing")
            when (val json = ResponseParser.parseResponse(res)) {
                is JSONObject -> {
                    // The result payload sits inside ResponseWithResult, so the TypeToken names
                    // both layers for Gson.
                    val type: Type = object : TypeToken<ResponseWithResult<CalculatePriceData>>() {}.type
                    val data = Gson().fromJson(json.toString(), type) as ResponseWithResult<CalculatePriceData>
                    val entity = CalculatePriceMapper.map(data)
                    Single.just(entity)
                }
                is KFCHttpException -> Single.error(json)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    /**
     * Runs the "getPaymentMethodsV2" callable and maps the reply into a list of payment method
     * entities.
     */
    override fun getPaymentMethods(data: Map<String, Any?>): Single<List<PaymentMethodEntity>> {
        logNetworkEvent(data.toString(), LogStatus.REQUEST, "getPaymentMethodsV2")
        return Single.create<List<PaymentMethodEntity>> {
            ResponseParser.callFunction(firebaseFunctions, "getPaymentMethodsV2", data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Serialised with Gson like checkOrderStatus, not with toJsonString.
                        val result = Gson().toJson(task.result)
                        logNetworkEvent(result, LogStatus.RESPONSE, "getPaymentMethodsV2")
                        when (val json = ResponseParser.parseResponse(result, context)) {
                            is JSONObject -> {
                                val data = Gson().fromJson(json.toString(), PaymentMethodResponse::class.java)
                                val map = PaymentMethodMapper.map(data)
                                it.onSuccess(map)
                            }
                            is KFCHttpException -> it.tryOnError(json)
                            else -> it.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
                        }
                    } else {
                        val e = task.exception ?: KFCHttpException(ErrorResponse("Unknown error"))
                        e.message?.let { logNetworkEvent(it, LogStatus.ERROR, "getPaymentMethodsV2") }
                        it.tryOnError(e)
                    }
                }
        }
    }

    /**
     * Runs the "checkUserFeedbackSchedule" callable and maps the reply into a CheckFeedbackEntity.
     */
    override fun checkFeedback(data: Map<String, Any?>): Single<CheckFeedbackEntity> {
        logNetworkEvent(data.toString(), LogStatus.REQUEST, "checkUserFeedbackSchedule")
        return Single.create<CheckFeedbackEntity> {
            ResponseParser.callFunction(firebaseFunctions, "checkUserFeedbackSchedule", data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val result = task.result?.toJsonString().orEmpty()
                        logNetworkEvent(result, LogStatus.RESPONSE, "checkUserFeedbackSchedule")
                        when (val json = ResponseParser.parseResponse(result, context)) {
                            is JSONObject -> {
                                val data = Gson().fromJson(json.toString(), CheckFeedbackResponse::class.java)
                                val map = CheckFeedbackMapper.map(data)
                                it.onSuccess(map)
                            }
                            is KFCHttpException -> it.tryOnError(json)
                            else -> it.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
                        }
                    } else {
                        val e = task.exception ?: KFCHttpException(ErrorResponse("Unknown error"))
                        e.message?.let { logNetworkEvent(it, LogStatus.ERROR, "checkUserFeedbackSchedule") }
                        it.tryOnError(e)
                    }
                }
        }
    }

    /**
     * Lists bank accounts from the getBankPaymentList endpoint. The body is a freshly built
     * GetBankPaymentListRequest, so the token is the only input that varies per call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getBankAccounts(token: String): Single<List<BankAccountInformationEntity>> {
        val header = authHeaders(token.toBearerHeader())
        val body = GetBankPaymentListRequest()
        logNetworkEvent(header.keys.toString(), LogStatus.REQUEST, "AuthToken")
        body.toJsonString()?.let {
            logNetworkEvent(it, LogStatus.REQUEST, "/getBankPaymentList")
        }

        return functionApi.getBankPaymentList(header, BaseRequest(body)).flatMap {
            val res = it.string()
            logNetworkEvent(res, LogStatus.RESPONSE, "/getBankPaymentList")
            when (val json = ResponseParser.parseResponse(res)) {
                is JSONObject -> {
                    // The result is a list, so the TypeToken carries
                    // List<GetBankPaymentListResponse> for Gson to decode each element.
                    val type: Type = object : TypeToken<ResponseWithResult<List<GetBankPaymentListResponse>>>() {}.type
                    val data = Gson().fromJson(json.toString(), type) as ResponseWithResult<List<GetBankPaymentListResponse>>
                    val entity = BankAccountMapper.map(data)
                    Single.just(entity)
                }
                is KFCHttpException -> Single.error(json)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }


    /**
     * Runs the "getRebuyByLocationList" callable through CloudFunctionSource and the
     * CloudFunctionClient. Because Single.create takes a SingleOnSubscribe, the call starts on
     * each subscription.
     */
    override fun getRecentOrderHistory(data: Map<String, Any?>): Single<OrderHistoryEntity> {
        logNetworkEvent(data.toString(), LogStatus.REQUEST, "getRebuyByLocationList")
        return Single.create(
            CloudFunctionSource(
                functions,
                "getRebuyByLocationList",
                data,
                {
                    // The lambda receives the raw reply text and decodes it as
                    // BaseResponse<GetRebuyByLocationListResponse>; RebuyListMapper then builds
                    // the entity.
                    val type: Type = object : TypeToken<BaseResponse<GetRebuyByLocationListResponse>>() {}.type
                    Gson().fromJson<BaseResponse<GetRebuyByLocationListResponse>>(it, type)
                },
                RebuyListMapper
            )
        )
    }

    /**
     * The also block runs as soon as this method is called, not on subscription. It removes the
     * catering tiers listener and nulls the field so the next getCateringTiers registers a fresh
     * one.
     */
    override fun clearOrderCache(): Completable = Completable.complete().also {
        cateringTiersListener?.remove()
        cateringTiersListener = null
    }

    /**
     * Runs the "getOrderDetailV2" callable, whose name is held in assembledPager, and maps the
     * whole OrderDetailResponse with the same mapper as getOrderDetail.
     */
    override fun getOrderDetailSummary(data: Map<String, Any?>): Single<OrderDetailEntity> {
        val assembledPager = "getOrderDetailV2"
        logNetworkEvent(data.toString(), LogStatus.REQUEST, assembledPager)
        return Single.create<OrderDetailEntity> {
            ResponseParser.callFunction(firebaseFunctions, assembledPager, data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val result = task.result?.toJsonString().orEmpty()
                        logNetworkEvent(result, LogStatus.RESPONSE, assembledPager)
                        when (val json = ResponseParser.parseResponse(result, context)) {
                            is JSONObject -> {
                                val data = Gson().fromJson(json.toString(), OrderDetailResponse::class.java)
                                val map = OrderDetailMapper.map(data)
                                it.onSuccess(map)
                            }
                            is KFCHttpException -> it.tryOnError(json)
                            else -> it.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
                        }
                    } else {
                        val e = task.exception ?: KFCHttpException(ErrorResponse("Unknown error"))
                        e.message?.let { logNetworkEvent(it, LogStatus.ERROR, assembledPager) }
                        it.tryOnError(e)
                    }
                }
        }
    }

    /**
     * Submits feedback through the "saveUserFeedback" callable and maps the reply into a
     * FeedbackEntity.
     */
    override fun getFeedback(data: Map<String, Any?>): Single<FeedbackEntity> {
        logNetworkEvent(data.toString(), LogStatus.REQUEST, "saveUserFeedback")
        return Single.create<FeedbackEntity> {
            ResponseParser.callFunction(firebaseFunctions, "saveUserFeedback", data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val result = task.result?.toJsonString().orEmpty()
                        logNetworkEvent(result, LogStatus.RESPONSE, "saveUserFeedback")
                        when (val json = ResponseParser.parseResponse(result, context)) {
                            is JSONObject -> {
                                val data = Gson().fromJson(json.toString(), FeedbackResponse::class.java)
                                val map = FeedbackMapper.map(data)
                                it.onSuccess(map)
                            }
                            is KFCHttpException -> it.tryOnError(json)
                            else -> it.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
                        }
                    } else {
                        val e = task.exception ?: KFCHttpException(ErrorResponse("Unknown error"))
                        e.message?.let { logNetworkEvent(it, LogStatus.ERROR, "saveUserFeedback") }
                        it.tryOnError(e)
                    }
                }
        }
    }

    /**
     * Invokes the callable named in functionName and emits the decoded OrderUploadSuccessResponse
     * as is, with no mapper.
     */
    override fun uploadOrder(data: Map<String, Any?>): Single<OrderUploadSuccessResponse> {
        val functionName = "regenerateOttopaySecurePage"
        logNetworkEvent(data.toString(), LogStatus.REQUEST, functionName)
        return Single.create<OrderUploadSuccessResponse> {
            ResponseParser.callFunction(firebaseFunctions, functionName, data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val result = task.result?.toJsonString().orEmpty()
                        logNetworkEvent(result, LogStatus.RESPONSE, functionName)
                        // Passes the function name to parseResponse, as getOrderDetail does.
                        when (val json = ResponseParser.parseResponse(result, context, functionName)) {
                            is JSONObject -> {
                                val data = Gson().fromJson(json.toString(), OrderUploadSuccessResponse::class.java)
                                it.onSuccess(data)
                            }
                            is KFCHttpException -> it.tryOnError(json)
                            else -> it.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
                        }
                    } else {
                        val e = task.exception ?: KFCHttpException(ErrorResponse("Unknown error"))
                        e.message?.let { logNetworkEvent(it, LogStatus.ERROR, functionName) }
                        it.tryOnError(e)
                    }
                }
        }
    }

    /**
     * Queries the getCateringDeliveryTime endpoint and maps
     * ResponseWithResult<GetCateringDeliveryTimeResponse> into a CateringDeliveryTimeEntity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCateringDeliveryTime(
        token: String,
        body: GetCateringDeliveryTimeRequest
    ): Single<CateringDeliveryTimeEntity> {
        val header = authHeaders(token.toBearerHeader())
        logNetworkEvent(header.keys.toString(), LogStatus.REQUEST, "AuthToken")
        body.toJsonString()?.let {
            logNetworkEvent(it, LogStatus.REQUEST, "/getCateringDeliveryTime")
        }

        return functionApi.getCateringDeliveryTime(header, BaseRequest(body)).flatMap {
            val res = it.string()
            logNetworkEvent(res, LogStatus.RESPONSE, "/getCateringDeliveryTime")
            when (val json = ResponseParser.parseResponse(res)) {
                is JSONObject -> {
                    val type: Type = object : TypeToken<ResponseWithResult<GetCateringDeliveryTimeResponse>>() {}.type
                    val data =
                        Gson().fromJson(json.toString(), type) as ResponseWithResult<GetCateringDeliveryTimeResponse>
                    val entity = CateringDeliveryTimeMapper.map(data)
                    Single.just(entity)
                }
                is KFCHttpException -> Single.error(json)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    /**
     * Runs the "getPromotion" callable; the Single's type is inferred from the declared return
     * type.
     */
    override fun getPromoInfo(data: Map<String, Any?>): Single<GetPromoInfoEntity> {
        logNetworkEvent(data.toString(), LogStatus.REQUEST, "getPromotion")
        return Single.create {
            ResponseParser.callFunction(firebaseFunctions, "getPromotion", data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val result = task.result?.toJsonString().orEmpty()
                        logNetworkEvent(result, LogStatus.RESPONSE, "getPromotion")
                        when (val json = ResponseParser.parseResponse(result, context)) {
                            is JSONObject -> {
                                val data = Gson().fromJson(json.toString(), GetPromoInfoResponse::class.java)
                                val map = GetPromoInfoMapper.map(data)
                                it.onSuccess(map)
                            }
                            is KFCHttpException -> it.tryOnError(json)
                            else -> it.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
                        }
                    } else {
                        val e = task.exception ?: KFCHttpException(ErrorResponse("Unknown error"))
                        e.message?.let { logNetworkEvent(it, LogStatus.ERROR, "getPromotion") }
                        it.tryOnError(e)
                    }
                }
        }
    }

    /**
     * Reports a failed payment-transaction creation through a callable. The reply is logged but
     * never passed to parseResponse, so every successful task completes, whatever its body says.
     */
    override fun cacheOrder(data: Map<String, Any?>): Completable {
        val tag = "goPayCreateTransactionFailed"
        logNetworkEvent(data.toString(), LogStatus.REQUEST, tag)
        return Completable.create {
            ResponseParser.callFunction(firebaseFunctions, tag, data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val result = Gson().toJson(task.result)
                        logNetworkEvent(result, LogStatus.RESPONSE, tag)
                        it.onComplete()
                    } else {
                        val e = task.exception ?: KFCHttpException(ErrorResponse("Unknown error"))
                        e.message?.let { logNetworkEvent(it, LogStatus.ERROR, tag) }
                        it.tryOnError(e)
                    }
                }
        }
    }

    /**
     * Watches the single Order document matching orderId and emits whether the catering slot is
     * still held. Calling with removeListener = true removes the earlier registration and emits
     * nothing. The registration is not tied to disposal, so it ends only through that call or a
     * terminal status.
     */
    override fun checkCateringSlot(orderId: String, removeListener: Boolean) = Observable.create<Boolean> { emitter ->
        if (removeListener) {
            deliveryListener?.remove()
        } else {
            deliveryListener = firestore.collection("Order")
                .whereEqualTo("orderId", orderId)
                .limit(1)
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        emitter.tryOnError(error)
                        return@addSnapshotListener
                    }

                    // A query with no match gives null here; it emits false below, but the
                    // listener stays registered.
                    val data = snapshot?.documents?.firstOrNull()
                    if (data != null) {
                        // A missing deliveryStatus becomes "", which matches none of the active
                        // delivery states.
                        val deliveryStatus = data.getString("deliveryStatus").orEmpty()
                        // orderStatus stays nullable; null falls into no list and reaches the
                        // final true branch.
                        val orderStatus = data.getString("orderStatus")
                        when {
                            // The branches are checked in order, so COMPLETED, which is in both
                            // lists, emits true when the delivery type matches and the courier is
                            // still active. For example, PICKED with COMPLETED emits true and
                            // keeps listening, while another delivery type with COMPLETED emits
                            // false and removes the listener.
                            data.getString("deliveryType") == "GoSend" &&
                                    deliveryStatus in listOf("PICKED", "OUT_FOR_PICKUP", "OUT_FOR_DELIVERY", "ALLOCATED") &&
                                    orderStatus in listOf("PAYMENT_SUCCESS", "TRANSFERRED", "COMPLETED") -> emitter.onNext(true)
                            // Terminal statuses emit false and then drop the Firestore listener,
                            // so no further snapshots arrive for this order.
                            orderStatus in listOf("COMPLETED", "CANCELLED", "BAD", "EXPIRED", "FAIL_CREATE_ORDER") -> {
                                emitter.onNext(false)
                                removeDeliveryListener()
                            }
                            else -> emitter.onNext(true)
                        }
                    }

                    if (data == null) {
                        emitter.onNext(false)
                    }
                }
        }
    }

    /**
     * Watches the Order document matching orderId and emits tracking signals. Every subscription
     * first removes the previous registration; with removeListener = true it registers nothing and
     * emits nothing.
     */
    override fun getPaymentToken(orderId: String, removeListener: Boolean) = Observable.create<String> { emitter ->
        orderStatusListener?.remove()
        if (!removeListener) {
            orderStatusListener = firestore.collection("Order")
                .whereEqualTo("orderId", orderId)
                .limit(1)
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        emitter.tryOnError(error)
                        return@addSnapshotListener
                    }
                    val data = snapshot?.documents?.firstOrNull()
                    if (data != null) {
                        val orderStatus = data.getString("orderStatus").orEmpty()
                        val deliveryStatus = data.getString("deliveryStatus").orEmpty()
                        when {
                            // TRANSFERRED with OUT_FOR_PICKUP emits "START_TRACKING".
                            // DRIVER_NOT_FOUND emits "DELIVERY_CANCEL" whatever the order status.
                            // Any other combination, such as TRANSFERRED with PICKED, emits
                            // nothing.
                            orderStatus == "TRANSFERRED" &&
                                    deliveryStatus == "OUT_FOR_PICKUP"
                            -> emitter.onNext("START_TRACKING")
                            deliveryStatus == "DRIVER_NOT_FOUND"
                            -> emitter.onNext("DELIVERY_CANCEL")
                        }
                    }

                    // When no document matches, an empty string is emitted.
                    if (data == null) {
                        emitter.onNext("")
                    }
                }
        }
    }

    /**
     * Listens on the signed-in user's document and emits true whenever OrderStatusUpdateTime is
     * newer than the stored timestamp. With no signed-in user it registers nothing and emits
     * nothing; removeListener = true only removes the user listener.
     */
    override fun isCateringAvailable(removeListener: Boolean) = Observable.create<Boolean> { emitter ->
        if (removeListener) {
            removeOrderHistoryStatusListener()
        } else {
            AppLogger.tag("KFCListener").log("addOrderHistoryStatusListener")
            val uid = auth.currentUser?.uid
            uid?.let {
                // Any earlier user listener is removed first, so only one is active.
                userListener?.remove()
                userListener = firestore.collection("User")
                    .document(it)
                    .addSnapshotListener { snapshot, error ->
                        if (error != null) {
                            emitter.tryOnError(error)
                            return@addSnapshotListener
                        }

                        // false is emitted only when the user document is missing
                        val document = snapshot?.takeIf { it.exists() }?.also { existing ->
                            existing.data?.takeIf { it.containsKey("OrderStatusUpdateTime") }?.let {
                                // The field is read as a Long. For example, stored 1000 and new
                                // 1500 emits true and stores 1500; a repeat snapshot with 1500
                                // emits nothing.
                                val time = it["OrderStatusUpdateTime"] as Long
                                AppLogger.tag("KFCListener")
                                    .log("OrderStatusUpdateTime(local=${sharedPrefs.userOrderStatusTimestamp}, new=$time)")
                                if (time > sharedPrefs.userOrderStatusTimestamp) {
                                    emitter.onNext(true)
                                }
                                // The value is stored even when it is not newer, so a smaller
                                // value replaces a larger one.
                                sharedPrefs.userOrderStatusTimestamp = time
                            }
                        }
                        if (document == null) {
                            emitter.onNext(false)
                        }
                    }
                // The registration is captured now so that disposing this subscription removes
                // this listener even if userListener is later replaced.
                val registration = userListener
                emitter.setCancellable { registration?.remove() }
            }
        }
    }

    /**
     * Uploads the image to Storage under a time-stamped path and emits that path, not a download
     * URL. For example, orderId "A1" at time 123 gives "BankTransferProof/123_A1.jpg".
     */
    override fun uploadOrderImage(orderId: String, imageUri: Uri) = Single.create<String> { emmiter ->
        val imageRef = "BankTransferProof/${Date().time}_$orderId.jpg"
        storage.reference.child(imageRef)
            .putFile(imageUri)
            .addOnSuccessListener {
                // The constant name is only a log tag; no callable is invoked here.
                logNetworkEvent("OK", LogStatus.RESPONSE, uploadProofPaymentFunction)
                emmiter.onSuccess(imageRef)
            }
            .addOnFailureListener { e ->
                e.message?.let { logNetworkEvent(it, LogStatus.ERROR, uploadProofPaymentFunction) }
                emmiter.tryOnError(e)
            }
    }

    /**
     * Called from checkCateringSlot once the order reaches a terminal status.
     */
    private fun removeDeliveryListener() {
        deliveryListener?.remove()
    }

    /**
     * Nulls the field after removal, so a later isCateringAvailable call starts without a stale
     * registration.
     */
    private fun removeOrderHistoryStatusListener() {
        AppLogger.tag("KFCListener").log("removeOrderHistoryStatusListener")
        userListener?.remove()
        userListener = null
    }

    /**
     * Listens to the whole CateringTiers collection and emits the full mapped list on every
     * snapshot, including an empty list. A new subscription replaces any earlier listener.
     */
    override fun getCateringTiers(): Observable<List<CateringTierEntity>> = Observable.create { emitter ->
        cateringTiersListener?.remove()
        cateringTiersListener = firestore.collection("CateringTiers")
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    emitter.tryOnError(error)
                    return@addSnapshotListener
                }

                val documents = arrayListOf<CateringTier?>()
                snapshot?.documents?.forEach {
                    // Documents that do not exist or fail to convert add null, which filterNotNull
                    // drops before mapping.
                    val map = it.takeIf { it.exists() }?.toObject(CateringTier::class.java)
                    documents.add(map)
                }
                emitter.onNext(CateringTierMapper.map(documents.filterNotNull()))
            }
        // Captured so disposal removes this registration even after clearOrderCache or a later
        // call changes the field.
        val registration = cateringTiersListener
        emitter.setCancellable {
            registration?.remove()
        }
    }

    companion object {
        /**
         * Log tag shared by the success and failure paths of uploadOrderImage.
         */
        const val uploadProofPaymentFunction = "uploadProofPayment"
    }
}
