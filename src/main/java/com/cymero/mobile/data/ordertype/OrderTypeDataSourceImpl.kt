/*
 * Calls the order-type endpoint and turns the raw response body into domain entities.
 * fetchOrderTypes builds auth headers, logs the request, and passes the response body through
 * FunctionWrapper to OrderTypeResponseHandler. The handler reads the body, logs it, and lets
 * ResponseParser sort it into JSON or an error. It passes JSON text to OrderTypeResponseParser,
 * which deserializes it with Gson and maps it through OrderTypeMapper.
 */
package com.cymero.mobile.data.ordertype

import api.FunctionsApi
import app.network.FunctionWrapper
import app.network.ResponseParser
import app.ordertype.OrderTypeMapper
import com.google.gson.Gson
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.base.BaseResponse
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.ordertype.entity.OrderTypeResponse
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.extension.authHeaders
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import io.reactivex.Single
import io.reactivex.SingleSource
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONObject
import request.RequestMapper

class OrderTypeDataSourceImpl(private val functionsApi: FunctionsApi) : OrderTypeDataSource {

    override fun fetchOrderTypes(token: String, body: Map<String, String>): Single<List<OrderTypeEntity>> {
        val headers = authHeaders(token)
        val mapper = OrderTypeMapper
        val parser = OrderTypeResponseParser(mapper)
        // Only the header names are logged, so the token itself stays out of the logs
        headers.keys.toString().logNetworkEvent(LogStatus.REQUEST, "AuthToken")
        // toJsonString can return null, and the safe call then skips the request log instead of
        // failing the call.
        body.toJsonString()?.logNetworkEvent(LogStatus.REQUEST, "/getAvailableOrderType")
        // The handler gets the same endpoint name as the request log, so the response log carries
        // the same label as the request log.
        return functionsApi.getAvailableOrderTypes(headers, body)
                .flatMap(FunctionWrapper(OrderTypeResponseHandler("/getAvailableOrderType", parser)))

    }

    class OrderTypeResponseParser(private val mapper: RequestMapper<BaseResponse<List<OrderTypeResponse>>, List<OrderTypeEntity>>) : Function1<String, Single<List<OrderTypeEntity>>> {

        override fun invoke(response: String): Single<List<OrderTypeEntity>> {
            // A TypeToken subclass keeps the generic argument at runtime, while a plain class
            // literal would lose List<OrderTypeResponse> to erasure.
            val listType: Type = object : TypeToken<BaseResponse<List<OrderTypeResponse>>?>() {}.type
            return Single.just(mapper.map(Gson().fromJson<BaseResponse<List<OrderTypeResponse>>>(response, listType)))
        }

    }

    class OrderTypeResponseHandler(private val name: String, private val proceedResponse: Function1<String, Single<List<OrderTypeEntity>>>) : Function1<ResponseBody, SingleSource<out List<OrderTypeEntity>>> {

        override fun invoke(response: ResponseBody): SingleSource<out List<OrderTypeEntity>> {
            // ResponseBody.string() consumes the body, so it is read once here and the same string
            // is both logged and parsed.
            val responseString = response.string()
            responseString.logNetworkEvent(LogStatus.RESPONSE, name)
            val parsedResponse = ResponseParser.parseResponse(responseString)
            // A JSONObject goes on to the parser, and an exception returned by ResponseParser is
            // emitted as the error. Any other result becomes a generic Unknown error.
            return when (parsedResponse) {
                is JSONObject -> proceedResponse.invoke(parsedResponse.toString())
                is KFCHttpException -> Single.error<List<OrderTypeEntity>>(parsedResponse)
                else -> Single.error<List<OrderTypeEntity>>(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }

    }

}
