package app.model

import android.util.Log
import com.google.gson.GsonBuilder
import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException
import eshop.model.AutoPaymentConfigResponse
import eshop.model.AutoPaymentCouponResponse
import eshop.model.AutoPaymentRegResponse
import eshop.model.AuthenticateLoginResponse
import eshop.model.BaseResponse2
import eshop.model.CardTokensResponse
import eshop.model.CardVirtualOdisCardCreateResponse
import eshop.model.CartAddItemToOrderResponse
import eshop.model.CartAutoPaymentInitAutoPaymentRegResponse
import eshop.model.CartGetCustomerProfilesResponse
import eshop.model.CartGetVisualInspectionKeysResponse
import eshop.model.CartNotificationCouponBoughtResponse
import eshop.model.CheckCouponZonesResponse
import eshop.model.ChangeOrderPaymentTypeResponse
import eshop.model.CouponValidityResponse
import eshop.model.CustomerAddIsicResponse
import eshop.model.CustomerInputResponse
import eshop.model.CustomersGetImageResponse
import eshop.model.CustomersResponse
import eshop.model.GetCouponsResponse
import eshop.model.GetPhotoResponse
import eshop.model.GetZonesResponse
import eshop.model.InitiateOrderPaymentResponse
import eshop.model.IsSessionAliveResponse
import eshop.model.PaymentGatewayResultResponse
import eshop.model.ServerTimeResponse
import eshop.model.TariffProfilesResponse
import app.virtualcard.ChangeVirtualCardStateCodeHolder
import app.virtualcard.StatusCode
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import app.json.ByteArrayAdapter
import app.json.DateDeserializer
import app.json.OffsetDateTimeAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.TimeUnit

class EshopWs {
    companion object {
        private val TAG: String = EshopWs::class.java.name
    }

    /**
     * Public and mutable, so callers can set or clear it directly. The call objects receive this
     * instance and may read it.
     */
    var sessionToken: String? = null
    private var userToken: String? = null
    private var cardToken: String? = null
    private var orderToken: String? = null
    /**
     * Public and mutable like sessionToken, while the other tokens below are private and change
     * only through their setters.
     */
    var cartToken: String? = null

    private var retrofit: Retrofit? = null
    private var baseUrl: String? = null
    private var connectTimeout: Long = 0L
    private var readTimeout: Long = 0L
    private var writeTimeout: Long = 0L


    /**
     * The timeouts are in milliseconds. A value of 0 means OkHttp applies no timeout for that
     * phase. Calling this again replaces the Retrofit instance, so later calls use the new URL and
     * timeouts.
     */
    fun configure(url: String?, connectTimeout: Long, readTimeout: Long, writeTimeout: Long) {
        baseUrl = url
        this.connectTimeout = connectTimeout
        this.readTimeout = readTimeout
        this.writeTimeout = writeTimeout
        // Only the Retrofit rebuild is inside the lock. The field assignments above it are not
        // synchronized, and doRequestOnWsAsync reads retrofit without locking.
        synchronized(this){
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .build()
            // These adapters decide how Date, OffsetDateTime and ByteArray fields in responses are
            // parsed. Removing one leaves Gson to its default handling of that type.
            val gson = GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateDeserializer())
                .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
                .registerTypeAdapter(ByteArray::class.java, ByteArrayAdapter())
                .create()

            // A null url fails here with NullPointerException. Retrofit.Builder.baseUrl also
            // rejects a malformed URL, and one whose path does not end in a slash.
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl!!)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
    }

    /**
     * Every web-service call funnels through here so that transport failures reach callers as
     * VirtualCardLibException. A null result means the call itself returned null or an HTTP error
     * was classed as success. Exceptions not listed below, such as timeouts, pass through to the
     * caller unwrapped.
     */
    private suspend fun <T> doRequestOnWsAsync(request: suspend (ws: MskWebWsApiAsync) -> T?): T? {
        try {
            // Throws NullPointerException if configure has not run first, because retrofit is only
            // assigned there. This throw is not caught by the handlers below. A fresh service
            // proxy is built on every call; it holds no state of its own.
            val mskWebWsApi = retrofit!!.create(MskWebWsApiAsync::class.java)
            return request(mskWebWsApi)

        } catch (httpEx: HttpException) {
            // An HttpException may carry no response, so the code falls back to -1. That value
            // never counts as success.
            val code = if (httpEx.response() != null)
                httpEx.response()!!.code()
            else
                -1
            // The error body is read once and turned into text for the exception hint.
            // ResponseBody.string consumes the stream, so nothing can read the body again after
            // this.
            val errorBodyText = if (httpEx.response() != null && httpEx.response()!!.errorBody() != null )
                httpEx.response()!!.errorBody()!!.readErrorBody()
            else
                null

            // isSuccessCode always returns false, so this branch never returns. Every HTTP error
            // reaches the throw below.
            if (isSuccessCode(code))
                return null

            // Only the error-body text travels with this exception, not the HTTP status code or
            // the original HttpException.
            throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, errorHint = errorBodyText)

        } catch (uhEx: UnknownHostException) {
            // An unresolvable host is reported as SERVER_UNAVAILABLE rather than as a generic call
            // error. Callers can use this to tell a missing network or a bad base URL apart from a
            // failed request.
            Log.w(TAG, uhEx)
            throw VirtualCardLibException(StatusCode.SERVER_UNAVAILABLE)

        } catch (cEx: ConnectException) {
            Log.w(TAG, cEx)
            // A refused connection keeps the original exception as the cause. The unknown-host
            // case above does not do this and only logs it.
            throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, cause = cEx)

        }

    }

    /**
     * No HTTP error code is treated as success, so every HttpException becomes a WS call error.
     */
    private fun isSuccessCode(code: Int): Boolean {
        return false
    }

    /**
     * Declared as a member extension, so it can only be called inside EshopWs. It reads the entire
     * error body into memory as a string.
     */
    fun ResponseBody.readErrorBody(): String {
        return string()
    }

    suspend fun getAccount(
        cancellationToken: String? = null,
        customerToken: String?,
        paymentMethodToken: String,
        email: String? = null,
        phone: String? = null
    ): CardTokensResponse? {
        // Each wrapper passes this instance to its call object. That lets the request read the
        // tokens stored on this object as well as its own arguments.
        return doRequestOnWsAsync<CardTokensResponse?>(GetCardsInfoAsync(cancellationToken, this, customerToken, paymentMethodToken, email, phone));
    }

    suspend fun getOrderHistory(
        cancellationToken: String? = null,
        customerToken: String?,
        fromDate: LocalDateTime,
        toDate: LocalDateTime?,
        maxCount: Short,
        firstIndex: Short,
        customerIp: String?,
        storeNumber: Int,
        terminalToken: String? = null,
        batteryLevel: String? = null
    ): CouponValidityResponse? {
        // The argument order differs from this method's parameter order: maxCount and firstIndex
        // go before the dates. Keep this order if the call's constructor changes.
        return doRequestOnWsAsync<CouponValidityResponse?>(GetCouponValidityAsync(cancellationToken, this, customerToken, maxCount, firstIndex, fromDate, toDate, customerIp, storeNumber, terminalToken, batteryLevel));
    }

    suspend fun getCardDetails(
        cancellationToken: String? = null,
        customerToken: String?,
        ean: String?,
        activateOnlyOldest: Boolean,
        email: String? = null,
        imei: String? = null
    ): GetCouponsResponse? {
        return doRequestOnWsAsync<GetCouponsResponse?>(GetCouponsAsync(cancellationToken, this, customerToken, ean, activateOnlyOldest, email, imei));
    }

    suspend fun getPaymentStatus(
        cancellationToken: String? = null,
        customerToken: String?,
        includeVisualInspectionSupport: Boolean,
        includeCartSupport: Boolean,
        email: String? = null,
        imei: String? = null
    ): CartGetCustomerProfilesResponse? {
        // includeCartSupport is passed before includeVisualInspectionSupport, the reverse of the
        // parameter order here. Both are Boolean, so swapping them would compile without error.
        return doRequestOnWsAsync<CartGetCustomerProfilesResponse?>(GetCustomerProfilesAsync(cancellationToken, this, customerToken, includeCartSupport, includeVisualInspectionSupport, email, imei));
    }

    suspend fun getCardBalance(
        cancellationToken: String? = null,
        customerToken: String?,
        token: String? = null,
        email: String? = null
    ): CustomersResponse? {
        return doRequestOnWsAsync<CustomersResponse?>(GetCustomersCall(cancellationToken, this, customerToken, token, email));
    }

    suspend fun getTransactions(
        cancellationToken: String? = null,
        customerToken: String?,
        cardToken: String,
        maxResultCount: Int,
        lastTransactionId: String? = null,
        firstTransactionId: String? = null
    ): CustomersGetImageResponse? {
        return doRequestOnWsAsync<CustomersGetImageResponse?>(GetImageCall(cancellationToken, this, customerToken, cardToken, maxResultCount, lastTransactionId, firstTransactionId));
    }

    suspend fun getCardInfo(
        cancellationToken: String? = null,
        customerToken: String?,
        whiteCode: String,
        imei: String? = null,
        email: String? = null
    ): GetPhotoResponse? {
        return doRequestOnWsAsync<GetPhotoResponse?>(GetLastConfirmedPhotoCall(cancellationToken, this, customerToken, whiteCode, imei, email));
    }

    suspend fun getProduct(
        cancellationToken: String?
    ): ServerTimeResponse? {
        // This call receives only the cancellation token and not this instance, so it does not
        // read any stored token.
        return doRequestOnWsAsync<ServerTimeResponse?>(GetServerTime2Call(cancellationToken));
    }

    suspend fun getTariffProfiles(
        cancellationToken: String? = null,
        customerToken: String?,
        startDate: LocalDateTime,
        batteryLevel: Short,
        customerId: Int,
        excludeExpiredProfiles: Boolean? = null,
        includeCardActivationDate: Boolean? = null,
        email: String? = null,
        imei: String? = null
    ): TariffProfilesResponse? {
        return doRequestOnWsAsync<TariffProfilesResponse?>(GetTariffProfilesCall(cancellationToken,
            this, customerToken, startDate, batteryLevel, customerId, excludeExpiredProfiles, includeCardActivationDate, email, imei));
    }

    suspend fun reserveOrder(
        cancellationToken: String? = null,
        customerToken: String?,
        offset: Byte,
        limit: Byte?,
        ean: String?,
        fromDate: LocalDateTime,
        toDate: LocalDateTime,
        email: String? = null,
        imei: String? = null
    ): CartGetVisualInspectionKeysResponse? {
        return doRequestOnWsAsync<CartGetVisualInspectionKeysResponse?>(GetVisualInspectionKeysCall(cancellationToken, this, customerToken, offset, limit, ean, fromDate, toDate, email, imei));
    }

    suspend fun cancelOrder(
        cancellationToken: String? = null,
        customerToken: String?,
        validToDate: LocalDateTime?,
        country: Short,
        status: Short,
        customerCategory: Int,
        email: String? = null,
        imei: String? = null
    ): GetZonesResponse? {
        return doRequestOnWsAsync<GetZonesResponse?>(GetZonesCall(cancellationToken, this, customerToken, validToDate, country, status, customerCategory, email, imei));
    }

    suspend fun updateCustomer(
        cancellationToken: String? = null,
        customerToken: String?,
        customerPin: String? = null,
        language: String?,
        otpInfoDefinition: String?,
        includeCustomerAttributes: Boolean,
        email: String?,
        imei: String?,
        orderToken: String? = null
    ): CartAutoPaymentInitAutoPaymentRegResponse? {
        return doRequestOnWsAsync<CartAutoPaymentInitAutoPaymentRegResponse?>(InitAutoPaymentRegCall(cancellationToken, this, customerToken, customerPin, language, otpInfoDefinition, includeCustomerAttributes, email, imei, orderToken));
    }

    suspend fun getOrderStatus(
        cancellationToken: String? = null,
        customerToken: String?,
        cardToken: String? = null,
        merchantOrderNumber: String?,
        failUrl: String?,
        returnUrl: String?,
        description: String? = null
    ): InitiateOrderPaymentResponse? {
        return doRequestOnWsAsync<InitiateOrderPaymentResponse?>(InitiateOrderPaymentCall(cancellationToken, this, customerToken, cardToken, merchantOrderNumber, failUrl, returnUrl, description));
    }

    suspend fun submitOrder(
        cancellationToken: String? = null,
        customerToken: String?,
        customerPin: String?,
        smsCodes: List<String>?,
        customerNumber: String?,
        orderNumber: String?,
        paymentMethod: String?,
        maxKids: Int,
        acceptedAt: LocalDateTime?,
        timeZone: Short,
        orderStatus: Short,
        offerToken: String?,
        customerVersion: Double,
        callToken: String?,
        uiTranslations: String?,
        inactiveDays: String?,
        passValue: Double,
        tcVersion: Double,
        kidsInfo: Double,
        acceptanceForm: Int,
        deviceMake: String? = null,
        deviceModel: String? = null
    ): CartAddItemToOrderResponse? {
        return doRequestOnWsAsync<CartAddItemToOrderResponse?>(AddItemToOrderCall(cancellationToken, this, customerToken, customerPin, smsCodes, customerNumber, orderNumber, paymentMethod, maxKids, acceptedAt, timeZone, orderStatus, offerToken, customerVersion, callToken, uiTranslations, inactiveDays, passValue, tcVersion, kidsInfo, acceptanceForm, deviceMake, deviceModel));
    }

    suspend fun getDeliveryOptions(
        cancellationToken: String? = null,
        customerToken: String?,
        email: String? = null,
        imei: String? = null
    ): IsSessionAliveResponse? {
        return doRequestOnWsAsync<IsSessionAliveResponse?>(IsSessionAliveCall(cancellationToken, this, customerToken, email, imei));
    }

    suspend fun registerCard(
        cancellationToken: String? = null,
        customerToken: String,
        cardToken: String,
        email: String? = null,
        imei: String? = null
    ): AuthenticateLoginResponse? {
        return doRequestOnWsAsync<AuthenticateLoginResponse?>(AuthenticateLoginCall(cancellationToken, this, customerToken, cardToken, email, imei));
    }

    suspend fun getProductDetails(
        pickupToken: String? = null,
        country: String?,
        organization: String?,
        livrareToken: String?,
        adultCount: String? = null,
        kidsCount: String? = null
    ): CartNotificationCouponBoughtResponse? {
        // pickupToken fills the slot where the other wrappers pass cancellationToken.
        return doRequestOnWsAsync<CartNotificationCouponBoughtResponse?>(NotificationCouponBoughtCall(pickupToken, this, country, organization, livrareToken, adultCount, kidsCount));
    }

    suspend fun placeOrder(
        cancellationToken: String? = null,
        customerToken: String?,
        customerPin: String?,
        language: String?,
        customerTypeToken: String?,
        customerNumber: String?,
        phoneNumber: String?,
        orderNumber: String?,
        cardCategory: String?,
        cardBatterLevel: String?,
        validToDate: LocalDate?,
        customerFirstName: String?,
        isUser: Boolean?,
        customerLastName: String?,
        customerEmail: String?,
        customerDateOfBirth: String?,
        customerAddress: String?,
        customerStreet: String?,
        email: String? = null,
        imei: String? = null
    ): CustomerInputResponse? {
        return doRequestOnWsAsync<CustomerInputResponse?>(ChangeCustomerCall(cancellationToken, this, customerToken, customerPin, language, customerTypeToken, customerNumber, phoneNumber, orderNumber, cardCategory, cardBatterLevel, validToDate, customerFirstName, isUser, customerLastName, customerEmail, customerDateOfBirth, customerAddress, customerStreet, email, imei));
    }

    suspend fun getShopInfo(
        cancellationToken: String,
        customerToken: String? = null,
        orderToken: String?,
        email: String? = null,
        imei: String? = null
    ): AutoPaymentRegResponse? {
        // customerToken comes before this instance here, unlike most wrappers, which pass this
        // second.
        return doRequestOnWsAsync<AutoPaymentRegResponse?>(ProcessAutoPaymentRegCall(cancellationToken, customerToken, this, orderToken, email, imei));
    }

    suspend fun confirmPayment(
        cancellationToken: String? = null,
        customerToken: String?,
        platform: String?,
        pushToken: String?,
        infoToken: String?,
        confirmed: Boolean,
        email: String? = null,
        imei: String? = null
    ): BaseResponse2? {
        return doRequestOnWsAsync<BaseResponse2?>(ChangeNotificationTokenCall(cancellationToken, this, customerToken, platform, pushToken, infoToken, confirmed, email, imei));
    }

    suspend fun getInvoice(
        cancellationToken: String,
        customerToken: String? = null,
        orderToken: String?,
        email: String? = null,
        imei: String? = null
    ): PaymentGatewayResultResponse? {
        // Same argument order as getShopInfo: customerToken is passed before this instance.
        return doRequestOnWsAsync<PaymentGatewayResultResponse?>(ProcessPaymentGatewayResultCall(cancellationToken, customerToken, this, orderToken, email, imei));
    }

    suspend fun activateCard(
        cancellationToken: String,
        siteId: Int,
        customerToken: String? = null,
        promoToken: String?,
        email: String? = null,
        imei: String? = null
    ): ChangeOrderPaymentTypeResponse? {
        // siteId and customerToken both come before this instance in the call.
        return doRequestOnWsAsync<ChangeOrderPaymentTypeResponse?>(ChangeOrderPaymentTypeCall(cancellationToken, siteId, customerToken, this, promoToken, email, imei));
    }

    suspend fun cancelSubscription(
        cancellationToken: String? = null,
        customerToken: String?,
        promoCode: String,
        decodingPromotion: String,
        email: String?,
        imei: String? = null
    ): BaseResponse2? {
        return doRequestOnWsAsync<BaseResponse2?>(ChangePasswordCall(cancellationToken, this, customerToken, promoCode, decodingPromotion, email, imei));
    }

    /**
     * Stored tokens are read by the call objects through this instance. Passing null clears the
     * stored value.
     */
    fun setCardToken(
        cardToken: String?
    ) {
        this.cardToken = cardToken
    }

    fun setOrderToken(
        orderToken: String?
    ) {
        this.orderToken = orderToken
    }

    suspend fun sendVoucher(
        cancellationToken: String? = null,
        customerToken: String?,
        avatarUrl: String,
        loyaltyStatusCode: ChangeVirtualCardStateCodeHolder,
        ideCode: String? = null,
        email: String? = null
    ): BaseResponse2? {
        return doRequestOnWsAsync<BaseResponse2?>(ChangeVirtualCardStateCall(cancellationToken, this, customerToken, avatarUrl, loyaltyStatusCode, ideCode, email));
    }

    fun setUserToken(
        userToken: String?
    ) {
        this.userToken = userToken
    }

    suspend fun getBasket(
        cancellationToken: String? = null,
        customerToken: String?,
        validFromDate: LocalDateTime?,
        memberStatus: Short,
        membershipTypeOid: Short,
        email: String?,
        imei: Int,
        phone: String? = null,
        email2: String? = null,
        startDate: String? = null,
        endDate: String? = null
    ): CheckCouponZonesResponse? {
        // Arguments are passed in the same order as they are declared here. imei is an Int in this
        // method, unlike the String imei used elsewhere.
        return doRequestOnWsAsync<CheckCouponZonesResponse?>(CheckCouponZonesCall(cancellationToken, this, customerToken, validFromDate, memberStatus, membershipTypeOid, email, imei, phone, email2, startDate, endDate));
    }

    suspend fun addToBasket(
        cancellationToken: String? = null,
        customerToken: String?,
        productCodes: List<String>,
        customerNumber: Short,
        orderNumber: Short,
        email: String,
        imei: LocalDateTime,
        validToDate: LocalDateTime?,
        customerCategory: Int,
        phone: String? = null,
        email2: String? = null
    ): AutoPaymentCouponResponse? {
        // imei is a LocalDateTime here and is passed straight through in its declared position.
        return doRequestOnWsAsync<AutoPaymentCouponResponse?>(CreateAutoPaymentCouponAsync(cancellationToken, this, customerToken, productCodes, customerNumber, orderNumber, email, imei, validToDate, customerCategory, phone, email2));
    }

    suspend fun applyCoupon(
        cancellationToken: String? = null,
        customerToken: String?,
        ean: String?,
        kidCategory: String?,
        startDate: String?,
        priceBeforeTax: Int,
        email: String?,
        phone: String? = null,
        whiteCode: String? = null
    ): BaseResponse2? {
        return doRequestOnWsAsync<BaseResponse2?>(UpdateImageCall(cancellationToken, this, customerToken, ean, kidCategory, startDate, priceBeforeTax, email, phone, whiteCode));
    }

    suspend fun getDeliveryStatus(
        cancellationToken: String? = null,
        customerToken: String?,
        status: String?,
        telephone: String?,
        email: String? = null,
        email2: String? = null
    ): CardVirtualOdisCardCreateResponse? {
        return doRequestOnWsAsync<CardVirtualOdisCardCreateResponse?>(CreateVirtualCardAsync(cancellationToken, this, customerToken, status, telephone, email, email2));
    }

    suspend fun updateAddress(
        cancellationToken: String? = null,
        customerToken: String?,
        csc: Int?,
        customerEmail: String? = null,
        customerTelephone: String? = null,
        customerCountry: String? = null
    ): BaseResponse2? {
        return doRequestOnWsAsync<BaseResponse2?>(WriteUsCall(cancellationToken, this, customerToken, csc, customerEmail, customerTelephone, customerCountry));
    }

    suspend fun getPaymentMethods(
        cancellationToken: String? = null,
        customerToken: String?,
        visualInspectionKey: String,
        customerNumber: String?,
        visualInspectionLength: Int,
        email: String? = null,
        imei: String? = null
    ): CustomerAddIsicResponse? {
        return doRequestOnWsAsync<CustomerAddIsicResponse?>(CustomerAddIsicAsync(cancellationToken, this, customerToken, visualInspectionKey, customerNumber, visualInspectionLength, email, imei));
    }

    suspend fun getServices(
        cancellationToken: String? = null,
        customerToken: String? = null,
        ideCode: String? = null,
        email: String? = null
    ): AutoPaymentConfigResponse? {
        return doRequestOnWsAsync<AutoPaymentConfigResponse?>(GetAutoPaymentConfigAsync(cancellationToken, this, customerToken, ideCode, email));
    }

}
