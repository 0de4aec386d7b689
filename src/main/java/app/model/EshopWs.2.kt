package app.model

import app.virtualcard.AppUtils
import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.CartAutoPaymentInitAutoPaymentReg
import eshop.model.CartAutoPaymentInitAutoPaymentRegResponse
import eshop.model.CartGetVisualInspectionKeys
import eshop.model.CartGetVisualInspectionKeysResponse
import eshop.model.CartGetZones
import eshop.model.CustomerImageRequest
import eshop.model.CustomersGetImageResponse
import eshop.model.CustomersGetLastConfirmedPhoto
import eshop.model.CustomersResponse
import eshop.model.GetCustomersRequest
import eshop.model.GetPhotoResponse
import eshop.model.GetZonesResponse
import model.ServerTimeRequest
import eshop.model.ServerTimeResponse
import eshop.model.TariffProfilesRequest
import eshop.model.TariffProfilesResponse
import org.threeten.bp.LocalDateTime

/**
 * Each call builds one request object from its arguments and sends it through the given api, so
 * the same EshopWs can serve several clients; nothing is cached between calls.
 */
class EshopWs {
    suspend fun getCustomersAsync(api: MskWebWsApiAsync, token: String?, sessionId: String, userIpAddress: String, language: String): CustomersResponse {
        val request = GetCustomersRequest()
        // A null token falls back to defaultServiceKey, so a request always carries some service
        // key; every method below does the same.
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        request.userIpAddress = userIpAddress
        request.language = language
        return api.getCustomers(request)
    }

    suspend fun getImageAsync(api: MskWebWsApiAsync, token: String?, sessionId: String, customerId: String, customerImageType: Int, userIpAddress: String, language: String): CustomersGetImageResponse {
        val request = CustomerImageRequest()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        request.customerId = customerId
        request.customerImageType = customerImageType
        request.userIpAddress = userIpAddress
        request.language = language
        return api.getImage(request)
    }

    suspend fun getLastConfirmedPhotoAsync(api: MskWebWsApiAsync, token: String?, sessionId: String, customerId: String, userIpAddress: String, language: String): GetPhotoResponse {
        val request = CustomersGetLastConfirmedPhoto()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        request.customerId = customerId
        request.userIpAddress = userIpAddress
        request.language = language
        return api.getLastConfirmedPhoto(request)
    }

    suspend fun getServerTime2Async(api: MskWebWsApiAsync, sessionId: String): ServerTimeResponse {
        val request = ServerTimeRequest()
        request.sessionId = sessionId
        // Only the session id is sent here: this request sets no service key, IP address or
        // language, unlike the other calls.
        return api.getServerTime_3(request)
    }

    suspend fun getTariffProfilesAsync(
        api: MskWebWsApiAsync,
        token: String?,
        sessionId: String,
        startDate: LocalDateTime,
        customerNo: Short,
        cardTypeNo: Int,
        isAutoPayment: Boolean?,
        isFamilyTariff: Boolean?,
        userIpAddress: String,
        language: String,
    ): TariffProfilesResponse {
        val request = TariffProfilesRequest()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        // The request wants an offset date-time, so the local start date goes through
        // AppUtils.toOffsetDateTime; the offset chosen there decides the instant the server sees.
        request.startDate = AppUtils.toOffsetDateTime(startDate)
        // customerNo arrives as Short but the request field is Int; widening keeps the value, e.g.
        // 12 stays 12 and negatives keep their sign.
        request.customerNo = customerNo.toInt()
        request.cardTypeNo = cardTypeNo
        request.isAutoPayment = isAutoPayment
        request.isFamilyTariff = isFamilyTariff
        request.userIpAddress = userIpAddress
        request.language = language
        return api.getTariffProfiles(request)
    }

    suspend fun getVisualInspectionKeysAsync(
        api: MskWebWsApiAsync,
        token: String?,
        sessionId: String, visualInspectionKeyTypeNo: Byte,
        collectionId: Byte?,
        customerCardId: String,
        begin: LocalDateTime,
        end: LocalDateTime,
        userIpAddress: String,
        language: String,
    ): CartGetVisualInspectionKeysResponse {
        val request = CartGetVisualInspectionKeys()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        // Byte widens to Int with its sign, so a byte above 127 passed as a negative Byte reaches
        // the server as a negative number, e.g. -1 rather than 255.
        request.visualInspectionKeyTypeNo = visualInspectionKeyTypeNo.toInt()
        // A null collectionId stays null instead of becoming 0.
        request.collectionId = collectionId?.toInt()
        request.customerCardId = customerCardId
        // begin and end are converted separately with no check that begin precedes end; ordering
        // is left to the server.
        request.begin = AppUtils.toOffsetDateTime(begin)
        request.end = AppUtils.toOffsetDateTime(end)
        request.userIpAddress = userIpAddress
        request.language = language
        return api.getVisualInspectionKeys(request)
    }

    suspend fun getZonesAsync(
        api: MskWebWsApiAsync,
        token: String?,
        sessionId: String,
        startDate: LocalDateTime,
        customerProfileNo: Short,
        tariffProfileNo: Short,
        cardType: Int,
        userIpAddress: String,
        language: String
    ): GetZonesResponse {
        val request = CartGetZones()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        request.startDate = AppUtils.toOffsetDateTime(startDate)
        // Both profile numbers widen from Short to Int with their values unchanged.
        request.customerProfileNo = customerProfileNo.toInt()
        request.tariffProfileNo = tariffProfileNo.toInt()
        request.cardType = cardType
        request.userIpAddress = userIpAddress
        request.language = language
        return api.getZones(request)
    }

    suspend fun initAutoPaymentRegAsync(
        api: MskWebWsApiAsync,
        token: String?,
        sessionId: String,
        eshopRedirectUrl: String?,
        orderId: String,
        responseMethod: String,
        userAgrees: Boolean,
        autoPaymentAgreementId: String,
        language: String,
        userIpAddress: String,

        ): CartAutoPaymentInitAutoPaymentRegResponse {
        val request = CartAutoPaymentInitAutoPaymentReg()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        // A null redirect URL falls back to defaultEshopRedirectUrl, so the request always names a
        // return address.
        request.eshopRedirectUrl = eshopRedirectUrl ?: defaultEshopRedirectUrl
        request.orderId = orderId
        request.responseMethod = responseMethod
        request.userAgrees = userAgrees
        request.autoPaymentAgreementId = autoPaymentAgreementId
        // Parameters here come in language-then-IP order, the reverse of the other methods, so
        // callers passing positional arguments must not swap them.
        request.language = language
        request.userIpAddress = userIpAddress
        return api.initAutoPaymentReg(request)
    }

}
