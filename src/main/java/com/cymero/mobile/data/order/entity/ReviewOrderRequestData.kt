/*
 * Models the body of an order review request as nested data classes for Gson, with one class for
 * each JSON object: store, user, payment, order lines, vouchers, delivery address and client
 * environment. @SerializedName fixes every JSON key regardless of the Kotlin property name, and
 * @Keep keeps code shrinking from renaming or removing these classes. The caller must supply
 * requestId, destinationStore, orderType, user, envInfo, deliveryAddress and deliveryTime. Every
 * other property falls back to an empty list, an empty string, zero, false or null.
 */
package com.cymero.mobile.data.order.entity

import android.os.Build
import com.cymero.mobile.utils.TimeUtils
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * When no timezone is passed, the constructor fills it from TimeUtils.getTimeZoneOffset() at that
 * moment. copy() passes on the current value rather than calling it again. Default values apply
 * only when the Kotlin constructor runs.
 */
@Keep
data class ReviewOrderRequestData(

	@SerializedName("requestId")
	var requestId: String,

	@SerializedName("timezone")
	var timezone: String = TimeUtils.getTimeZoneOffset(),

	@SerializedName("payment")
	var payment: List<Payment> = emptyList(),

	@SerializedName("destinationStore")
	var destinationStore: DestinationStore,

	@SerializedName("orderType")
	var orderType: String,

	@SerializedName("user")
	var user: User,

	@SerializedName("orderLines")
	var orderLines: List<OrderLine> = emptyList(),

	@SerializedName("rewardLines")
	var rewardLines: List<OrderLine> = emptyList(),

	@SerializedName("envInfo")
	var envInfo: EnvInfo,

	@SerializedName("orderSource")
	var orderSource: String = "ANDROID",

	@SerializedName("deliveryAddress")
	var deliveryAddress: DeliveryAddress,

	@SerializedName("deliveryType")
	var deliveryType: String = "",

	@SerializedName("schemaId")
	var schemaId: Int? = null,

	@SerializedName("voucherUserId")
	var voucherUserId: String? = null,

	@SerializedName("voucherLines")
	var voucherLines: List<VoucherLine> = emptyList(),

	@SerializedName("isActual")
	var isActual: Boolean = false,

	@SerializedName("actualPrice")
	var actualPrice: Double = 0.0,

	@SerializedName("companyName")
	var companyName: String = "",

	@SerializedName("deliveryTime")
	var deliveryTime: String
) {

	/**
	 * One voucher line. Its setItems reuse SetItem, so each entry needs menuItemCode,
	 * modifierGroupCode and quantity.
	 */
	@Keep
	data class VoucherLine(

		@SerializedName("quantity")
		var quantity: Int = 0,

		@SerializedName("setItems")
		var setItems: List<SetItem> = emptyList(),

		@SerializedName("menuGroupCode")
		var menuGroupCode: String = "",

		@SerializedName("menuItemCode")
		var menuItemCode: String = "",

		@SerializedName("description")
		var description: String = ""
	)

	/**
	 * One payment entry. paymentMethodCode, paymentAmount and paymentUsed have no defaults, while
	 * reffNo falls back to an empty string.
	 */
	@Keep
	data class Payment(

		@SerializedName("paymentMethodCode")
		var paymentMethodCode: String,

		@SerializedName("paymentAmount")
		var paymentAmount: Double,

		@SerializedName("paymentUsed")
		var paymentUsed: Double,

		@SerializedName("reffNo")
		var reffNo: String = ""
	)

	/**
	 * A coordinate pair with fixed default values, used whenever a DeliveryAddress is built
	 * without a geolocation.
	 */
	@Keep
	data class Geolocation(

		@SerializedName("latitude")
		var latitude: Double = -6.210179,

		@SerializedName("longitude")
		var longitude: Double = 106.849806
	)

	/**
	 * geolocation is nullable but defaults to a new Geolocation() rather than null, so an address
	 * built with no arguments still carries the default coordinates. All text fields default to
	 * empty strings.
	 */
	@Keep
	data class DeliveryAddress(

		@SerializedName("address")
		var address: String = "",

		@SerializedName("geolocation")
		var geolocation: Geolocation? = Geolocation(),

		@SerializedName("notes")
		var notes: String = "",

		@SerializedName("zipCode")
		var zipCode: String = "",

		@SerializedName("areaName")
		var areaName: String = "",

		@SerializedName("cityName")
		var cityName: String = "",

		@SerializedName("countryName")
		var countryName: String = "",

		@SerializedName("stateName")
		var stateName: String = "",

		@SerializedName("name")
		var name: String = "",

		@SerializedName("plateNumber")
		var plateNumber: String = ""
	)

	/**
	 * Wraps the single outletCode that the root request sends as destinationStore.
	 */
	@Keep
	data class DestinationStore(

		@SerializedName("outletCode")
		var outletCode: String = ""
	)

	/**
	 * setItems defaults to a new mutable list, but the declared type is a read-only List, so
	 * callers see it as read-only.
	 */
	@Keep
	data class RewardLine(

		@SerializedName("quantity")
		var quantity: Int = 0,

		@SerializedName("menuGroupCode")
		var menuGroupCode: String = "",

		@SerializedName("menuItemCode")
		var menuItemCode: String = "",

		@SerializedName("setItems")
		var setItems: List<SetItem> = mutableListOf()
	)

	/**
	 * One ordered item. Nothing here derives subTotal from price and quantity, so price, subTotal
	 * and cdPrice are sent exactly as set. The root request also uses this class for rewardLines.
	 */
	@Keep
	data class OrderLine(

		@SerializedName("isCustomized")
		var isCustomized: Boolean = false,

		@SerializedName("menuGroupCode")
		var menuGroupCode: String = "",

		@SerializedName("menuItemCode")
		var menuItemCode: String = "",

		@SerializedName("quantity")
		var quantity: Int = 0,

		@SerializedName("setItems")
		var setItems: List<SetItem> = emptyList(),

		@SerializedName("description")
		var description: String = "",

		@SerializedName("price")
		var price: Double = 0.0,

		@SerializedName("subTotal")
		var subTotal: Double = 0.0,

		@SerializedName("isMenuSet")
		var isMenuSet: Boolean = false,

		@SerializedName("name")
		var name: String = "",

		@SerializedName("cdPrice")
		var cdPrice: Double = 0.0
	)

	/**
	 * One component of a set or modifier group. Only originalItemCode may be null; menuItemCode,
	 * modifierGroupCode and quantity have no defaults.
	 */
	@Keep
	data class SetItem(

		@SerializedName("menuItemCode")
		var menuItemCode: String,

		@SerializedName("modifierGroupCode")
		var modifierGroupCode: String,

		@SerializedName("originalItemCode")
		var originalItemCode: String? = null,

		@SerializedName("quantity")
		var quantity: Int
	)

	/**
	 * Describes the ordering user and device. osVersion and deviceModel default to
	 * Build.VERSION.RELEASE and Build.MODEL of the running device. orderLat and orderLon are
	 * strings, unlike the Double fields in Geolocation.
	 */
	@Keep
	data class User(

		@SerializedName("id")
		var id: String,

		@SerializedName("name")
		var name: String,

		@SerializedName("phoneNo")
		var phoneNo: String,

		@SerializedName("osVersion")
		var osVersion: String = Build.VERSION.RELEASE,

		@SerializedName("deviceModel")
		var deviceModel: String = Build.MODEL,

		@SerializedName("orderLat")
		var orderLat: String,

		@SerializedName("orderLon")
		var orderLon: String,

		@SerializedName("deviceId")
		var deviceId: String,

		@SerializedName("deviceRoot")
		var deviceRoot: String,

		@SerializedName("merchantId")
		var merchantId: String
	)

	/**
	 * Client environment block. Only clientIp is required; the rest default to fixed strings,
	 * empty strings, the "{}" JSON text or the companion constants.
	 */
	@Keep
	data class EnvInfo(

		@SerializedName("clientIp")
		var clientIp: String,

		@SerializedName("tokenId")
		var tokenId: String = "",

		@SerializedName("appVersion")
		var appVersion: String = "3.1.1",

		@SerializedName("clientKey")
		var clientKey: String = DANA_CLIENT_KEY,

		@SerializedName("extendInfo")
		var extendInfo: String = "{}",

		@SerializedName("merchantAppVersion")
		var merchantAppVersion: String = DANA_MERCHANT_APP_VERSION,

		@SerializedName("orderOsType")
		var orderOsType: String = "ANDROID",

		@SerializedName("orderTerminalType")
		var orderTerminalType: String = "APP",

		@SerializedName("osType")
		var osType: String = "ANDROID",

		@SerializedName("sdkVersion")
		var sdkVersion: String = "",

		@SerializedName("sessionId")
		var sessionId: String = "",

		@SerializedName("sourcePlatform")
		var sourcePlatform: String = DANA_SOURCE_PLATFORM,

		@SerializedName("websiteLanguage")
		var websiteLanguage: String = DANA_WEBSITE_LANGUAGE
	) {
		// These const values are inlined at compile time wherever EnvInfo's default arguments
		// refer to them.
		@Keep
		companion object {
			const val DANA_CLIENT_KEY = "YOUR_DANA_CLIENT_KEY"
			const val DANA_MERCHANT_APP_VERSION = "1.0"
			const val DANA_SOURCE_PLATFORM = "IPG"
			const val DANA_WEBSITE_LANGUAGE = "en_US"
		}
	}
}
