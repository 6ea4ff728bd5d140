/*
 * Declares the backend's endpoints for Retrofit, which builds the implementation at run time from
 * the annotations and resolves each relative path against the base URL of the Retrofit instance
 * that creates it. Every method returns a cold RxJava Single. Nothing is sent until subscription,
 * and each new subscription sends the request again. Most calls post a request entity as the body,
 * with a header map the caller chooses, and return the undecoded ResponseBody. The order and
 * payment calls wrap their data in BaseRequest. The token and public IP calls differ: they take no
 * header map, and their replies are converted to typed responses.
 */
package api

import com.cymero.mobile.data.account.entity.ChangePasswordRequest
import com.cymero.mobile.data.account.entity.LinkAccountRequest
import com.cymero.mobile.data.account.entity.UnLinkAccountRequest
import com.cymero.mobile.data.address.entity.GetPlaceIdRequest
import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryMethodChannelRequest
import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryPriceRequest
import com.cymero.mobile.data.menu.entity.GetMenuRequest
import com.cymero.mobile.data.order.entity.GetBankPaymentListRequest
import com.cymero.mobile.data.order.entity.GetCateringDeliveryTimeRequest
import com.cymero.mobile.data.order.entity.RebuyRequest
import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.data.otp.entity.CheckOTPRequest
import com.cymero.mobile.data.otp.entity.OTPRequest
import com.cymero.mobile.data.otp.entity.SubmitOTPRequest
import com.cymero.mobile.data.payment.entity.ChargeGoPayAccountRequest
import com.cymero.mobile.data.payment.entity.GetGoPayAccountRequest
import com.cymero.mobile.data.payment.entity.GetMidtransOrderStatusRequest
import com.cymero.mobile.data.payment.entity.LinkGoPayAccountRequest
import com.cymero.mobile.data.promotion.entity.PopupBannerRequest
import com.cymero.mobile.data.promotion.entity.PromotionByTypeRequest
import com.cymero.mobile.data.promotion.entity.PromotionDetailRequest
import com.cymero.mobile.data.register.entity.OAuthTokenRequest
import com.cymero.mobile.data.register.entity.OAuthTokenResponse
import com.cymero.mobile.data.register.entity.PublicIpResponse
import com.cymero.mobile.data.register.entity.RegisterRequest
import com.cymero.mobile.data.setting.entity.TickerRequest
import com.cymero.mobile.data.store.entity.GetStoreRequest
import com.cymero.mobile.data.store.entity.NearestOutletRequest
import com.cymero.mobile.data.store.entity.SearchOutletRequest
import com.cymero.mobile.data.voucher.entity.UserVoucherRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import request.BaseRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The HTTP functions of the backend. Each call posts a JSON body with the given auth headers and
 * hands back the raw body; the callers log it and run it through ResponseParser.
 */
interface FunctionsApi {

    /**
     * No header map is taken here, so only the headers the underlying client adds, if any, go with
     * it. The reply is decoded into OAuthTokenResponse by the converter rather than handed back
     * raw.
     */
    @POST("oAuthToken")
    fun fetchOAuthToken(@Body body: OAuthTokenRequest): Single<OAuthTokenResponse>

    @GET
    fun fetchPublicIp(@Url url: String): Single<PublicIpResponse>

    /**
     * As with the other raw-body calls, a non-2xx reply fails the Single with Retrofit's
     * HttpException instead of emitting a body. On success, the emitted ResponseBody is left for
     * the subscriber to read.
     */
    @POST("registerV5")
    fun postRegister(@HeaderMap headers: Map<String, String>, @Body body: RegisterRequest): Single<ResponseBody>

    @POST("changePassword")
    fun changePassword(@HeaderMap headers: Map<String, String>, @Body body: ChangePasswordRequest): Single<ResponseBody>

    @POST("doLinkSocial")
    fun doLinkSocial(@HeaderMap headers: Map<String, String>, @Body body: LinkAccountRequest): Single<ResponseBody>

    @POST("doUnLinkSocial")
    fun doUnLinkSocial(@HeaderMap headers: Map<String, String>, @Body body: UnLinkAccountRequest): Single<ResponseBody>

    @POST("getPlaceId")
    fun getPlaceId(@HeaderMap headers: Map<String, String>, @Body body: GetPlaceIdRequest): Single<ResponseBody>

    @POST("getDeliveryPrice")
    fun getDeliveryPrice(@HeaderMap headers: Map<String, String>, @Body body: GetDeliveryPriceRequest): Single<ResponseBody>

    @POST("getDeliveryChannel")
    fun getDeliveryMethodChannel(@HeaderMap headers: Map<String, String>, @Body body: GetDeliveryMethodChannelRequest): Single<ResponseBody>

    @POST("rebuyV2")
    fun rebuy(@HeaderMap headers: Map<String, String>, @Body body: BaseRequest<RebuyRequest>): Single<ResponseBody>

    /**
     * consultAndSaveOrder and calculateOrderPricing take the same
     * BaseRequest<ReviewOrderRequestData> body type, so one built request can be posted to either
     * path.
     */
    @POST("consultAndSaveOrder")
    fun consultAndSaveOrder(@HeaderMap headers: Map<String, String>, @Body body: BaseRequest<ReviewOrderRequestData>): Single<ResponseBody>

    @POST("calculateOrderPricing")
    fun calculateOrderPricing(@HeaderMap headers: Map<String, String>, @Body body: BaseRequest<ReviewOrderRequestData>): Single<ResponseBody>

    @POST("getBankPaymentList")
    fun getBankPaymentList(@HeaderMap headers: Map<String, String>, @Body body: BaseRequest<GetBankPaymentListRequest>): Single<ResponseBody>

    @POST("getCateringDeliveryTime")
    fun getCateringDeliveryTime(@HeaderMap headers: Map<String, String>, @Body body: BaseRequest<GetCateringDeliveryTimeRequest>): Single<ResponseBody>

    @POST("getMenuV2")
    fun getMenu(@HeaderMap headers: Map<String, String>, @Body body: GetMenuRequest): Single<ResponseBody>

    /**
     * The body is a plain string map, which the converter writes as a flat JSON object of its
     * entries. An empty map still posts a body, an empty object.
     */
    @POST("getAvailableOrderType")
    fun getAvailableOrderTypes(@HeaderMap headers: Map<String, String>, @Body body: Map<String, String>): Single<ResponseBody>

    /**
     * Each OTP step is a separate call with its own request type. Nothing here ties them together,
     * so any order between requesting, submitting and checking attempts is kept by the caller.
     */
    @POST("requestOTP")
    fun requestOtp(@HeaderMap headers: Map<String, String>, @Body body: OTPRequest): Single<ResponseBody>

    @POST("submitOTP")
    fun submitOtp(@HeaderMap headers: Map<String, String>, @Body body: SubmitOTPRequest): Single<ResponseBody>

    @POST("checkOTPAttempt")
    fun checkOtpAttempt(@HeaderMap headers: Map<String, String>, @Body body: CheckOTPRequest): Single<ResponseBody>

    /**
     * The payment calls share the BaseRequest wrapper with the order calls. The header map is sent
     * as given on each call, so the caller must supply the auth headers every time.
     */
    @POST("getMidTransOrderStatus")
    fun getMidtransOrderStatus(@HeaderMap headers: Map<String, String>, @Body body: BaseRequest<GetMidtransOrderStatusRequest>): Single<ResponseBody>

    @POST("chargeGoPayAccount")
    fun chargeGoPayAccount(@HeaderMap headers: Map<String, String>, @Body body: BaseRequest<ChargeGoPayAccountRequest>): Single<ResponseBody>

    @POST("linkGoPayAccount")
    fun linkGoPayAccount(@HeaderMap headers: Map<String, String>, @Body body: BaseRequest<LinkGoPayAccountRequest>): Single<ResponseBody>

    @POST("getGoPayAccount")
    fun getGoPayAccount(@HeaderMap headers: Map<String, String>, @Body body: BaseRequest<GetGoPayAccountRequest>): Single<ResponseBody>

    /**
     * The promotion calls post their entities directly, without the BaseRequest wrapper that the
     * order and payment calls use.
     */
    @POST("getPromotionByType")
    fun getPromotionByType(@HeaderMap headers: Map<String, String>, @Body body: PromotionByTypeRequest): Single<ResponseBody>

    @POST("getPromoDetail")
    fun getPromoDetail(@HeaderMap headers: Map<String, String>, @Body body: PromotionDetailRequest): Single<ResponseBody>

    @POST("getPopUpBanners")
    fun getPopupBanner(@HeaderMap headers: Map<String, String>, @Body body: PopupBannerRequest): Single<ResponseBody>

    @POST("getTicker")
    fun getTicker(@HeaderMap headers: Map<String, String>, @Body body: TickerRequest): Single<ResponseBody>

    @POST("getNearestOutletsV2")
    fun getNearestOutlets(@HeaderMap headers: Map<String, String>, @Body body: NearestOutletRequest): Single<ResponseBody>

    @POST("getStoreV3")
    fun getStore(@HeaderMap headers: Map<String, String>, @Body body: GetStoreRequest): Single<ResponseBody>

    @POST("outletSearch")
    fun getSearchOutlets(@HeaderMap headers: Map<String, String>, @Body body: SearchOutletRequest): Single<ResponseBody>

    @POST("getUserVoucherDetail")
    fun getUserVoucherDetail(@HeaderMap headers: Map<String, String>, @Body body: UserVoucherRequest): Single<ResponseBody>
}
