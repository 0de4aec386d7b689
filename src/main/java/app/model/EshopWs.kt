/*
 * Wraps a Retrofit client for an e-shop web service. configure builds the Retrofit instance with
 * OkHttp timeouts and a Gson converter. Each public wrapper from getAccount to getServices then
 * runs its call through doRequestOnWsAsync, which creates the MskWebWsApiAsync service and turns
 * HTTP and connection failures into VirtualCardLibException. Most wrappers pass their arguments by
 * position into a request builder, either a member extension on MskWebWsApiAsync or a plain member
 * function that takes the service as its first argument, and the builder fills a request object
 * and calls the matching API method. Every builder here that sets a service key falls back to
 * sessionToken when the caller's token is null, and both payment builders fall back to
 * defaultEshopRedirectUrl. configure must run before any request, because the Retrofit field
 * starts out null.
 */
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
import app.virtualcard.RegistrationStatus as ChangeVirtualCardStateCodeHolder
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
import app.virtualcard.AppUtils
import eshop.model.AddItemToOrderRequest
import eshop.model.AuthenticateLogin
import eshop.model.CartAutoPaymentProcessAutoPaymentReg
import eshop.model.CartNotificationCouponBought
import eshop.model.CustomerInput
import eshop.model.InitiateOrderPayment
import eshop.model.UserSessionAlive
import eshop.model.CartAutoPaymentInitAutoPaymentReg
import eshop.model.CartGetVisualInspectionKeys
import eshop.model.CartGetZones
import eshop.model.CustomerImageRequest
import eshop.model.CustomersGetLastConfirmedPhoto
import eshop.model.GetCustomersRequest
import model.ServerTimeRequest
import eshop.model.TariffProfilesRequest


/**
 * Only configure synchronizes on the instance. The token fields and the request path read and
 * write without a lock.
 */
class EshopWs {
    companion object {
        /**
         * Log tag for the warnings written when a host can't be resolved or a connection fails. It
         * is the fully qualified class name.
         */
        private val TAG: String = EshopWs::class.java.name
    }

    /**
     * Public and writable from outside. Every service-key fallback in this class reads it when the
     * request is built, so a change applies to the next request built, not to one already sent. If
     * both this and the caller's token are null, the service key is null.
     */
    var sessionToken: String? = null
    private var userToken: String? = null
    private var cardToken: String? = null
    private var orderToken: String? = null
    var cartToken: String? = null

    /** The service key that the request builders below fall back to: the same key as sessionToken. */
    private val defaultServiceKey: String?
        get() = sessionToken

    /** Where the payment gateway returns to: the prefix that the payment web page (TicketPayCompose) watches for. */
    private val defaultEshopRedirectUrl: String = "https://gatewayreturn.example/"

    /**
     * Null until configure runs. doRequestOnWsAsync dereferences it with !!, so a request made
     * before configure fails with a NullPointerException, and that exception is not among the ones
     * caught there.
     */
    private var retrofit: Retrofit? = null
    /**
     * Kept from the last configure call. The Retrofit instance is built from it right after it is
     * stored.
     */
    private var baseUrl: String? = null
    /**
     * Timeouts in milliseconds, copied from configure. The OkHttp client is built from the method
     * arguments, which shadow these fields, not from the fields themselves.
     */
    private var connectTimeout: Long = 0L
    private var readTimeout: Long = 0L
    private var writeTimeout: Long = 0L


    /**
     * Replaces the Retrofit instance on each call, so later requests use the new URL and timeouts,
     * while a request already running keeps the service it created. The fields are stored before
     * the lock is taken; only building and assigning retrofit happens inside synchronized(this). A
     * null url throws at baseUrl!! after the fields are already overwritten, and Retrofit rejects
     * a base URL whose path does not end in a slash with IllegalArgumentException.
     */
    fun configure(url: String?, connectTimeout: Long, readTimeout: Long, writeTimeout: Long) {
        baseUrl = url
        this.connectTimeout = connectTimeout
        this.readTimeout = readTimeout
        this.writeTimeout = writeTimeout
        synchronized(this){
            // OkHttp reads each value in milliseconds, and zero means no timeout, so
            // configure(url, 0, 0, 0) leaves connecting, reading and writing unbounded.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .build()
            // Date, OffsetDateTime and ByteArray values in requests and responses go through these
            // adapters instead of Gson's reflective handling. All other types use Gson's defaults.
            val gson = GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateDeserializer())
                .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
                .registerTypeAdapter(ByteArray::class.java, ByteArrayAdapter())
                .create()

            // The Gson converter serializes request bodies and parses response bodies for every
            // call made through this instance.
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl!!)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
    }

    /**
     * Runs one API call and normalises its failures. The lambda's result, including null, is
     * returned unchanged. HTTP errors and the two network exceptions become
     * VirtualCardLibException. Anything else, such as a socket timeout, a parse error or coroutine
     * cancellation, propagates as thrown. Every public wrapper goes through here, so changing this
     * mapping changes error handling for all of them.
     */
    private suspend fun <T> doRequestOnWsAsync(request: suspend (ws: MskWebWsApiAsync) -> T?): T? {
        try {
            // A new service proxy is created on each call from whatever retrofit holds at that
            // moment, so a configure between calls takes effect on the next one.
            val mskWebWsApi = retrofit!!.create(MskWebWsApiAsync::class.java)
            return request(mskWebWsApi)

        } catch (httpEx: HttpException) {
            // Yields -1 when the exception carries no response, otherwise the HTTP status, for
            // example 404.
            val code = if (httpEx.response() != null)
                httpEx.response()!!.code()
            else
                -1
            // Reads the whole error body into a string. An OkHttp body can be consumed only once,
            // so it cannot be read again after this.
            val errorBodyText = if (httpEx.response() != null && httpEx.response()!!.errorBody() != null )
                httpEx.response()!!.errorBody()!!.readErrorBody()
            else
                null

            // When this check passes, the call yields null instead of an exception. The status
            // code itself is never passed on to the thrown exception.
            if (isSuccessCode(code))
                return null

            // Only the error body text travels with the exception. The HttpException is not
            // attached as the cause, unlike in the ConnectException branch.
            throw VirtualCardLibException(StatusCode.WS_CALL_ERROR, errorText = errorBodyText)

        } catch (uhEx: UnknownHostException) {
            // Logged at warning level before being replaced, because the thrown
            // VirtualCardLibException carries no cause here.
            Log.w(TAG, uhEx)
            throw VirtualCardLibException(StatusCode.SERVER_UNAVAILABLE)

        } catch (cEx: ConnectException) {
            // Logged, then wrapped with the original as its cause. This shares WS_CALL_ERROR with
            // HTTP failures, so callers can tell them apart only by errorText or cause.
            Log.w(TAG, cEx)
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
     * Declared as a public member extension, so it can be called on a ResponseBody only where an
     * EshopWs is in scope as a receiver. string() decodes the entire body into memory.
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
        // Forwards to getCardsInfoAsync on the service, with this instance as the second argument.
        // The result, or null, comes back through doRequestOnWsAsync, and HTTP or connection
        // failures arrive as VirtualCardLibException.
        return doRequestOnWsAsync<CardTokensResponse?> { it.getCardsInfoAsync(cancellationToken, this, customerToken, paymentMethodToken, email, phone) }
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
        // Passes maxCount and firstIndex ahead of fromDate and toDate, which is not the order of
        // this method's own parameters. Check the helper's signature whenever either side changes.
        return doRequestOnWsAsync<CouponValidityResponse?> { it.getCouponValidityAsync(cancellationToken, this, customerToken, maxCount, firstIndex, fromDate, toDate, customerIp, storeNumber, terminalToken, batteryLevel) }
    }

    suspend fun getCardDetails(
        cancellationToken: String? = null,
        customerToken: String?,
        ean: String?,
        activateOnlyOldest: Boolean,
        email: String? = null,
        imei: String? = null
    ): GetCouponsResponse? {
        // Arguments go to getCouponsAsync in declaration order, with this instance inserted after
        // cancellationToken.
        return doRequestOnWsAsync<GetCouponsResponse?> { it.getCouponsAsync(cancellationToken, this, customerToken, ean, activateOnlyOldest, email, imei) }
    }

    suspend fun getPaymentStatus(
        cancellationToken: String? = null,
        customerToken: String?,
        includeVisualInspectionSupport: Boolean,
        includeCartSupport: Boolean,
        email: String? = null,
        imei: String? = null
    ): CartGetCustomerProfilesResponse? {
        // includeCartSupport is passed before includeVisualInspectionSupport, the reverse of how
        // this method declares them. Two Booleans can swap without a compile error, so keep this
        // order in step with the helper.
        return doRequestOnWsAsync<CartGetCustomerProfilesResponse?> { it.getCustomerProfilesAsync(cancellationToken, this, customerToken, includeCartSupport, includeVisualInspectionSupport, email, imei) }
    }

    suspend fun getCardBalance(
        cancellationToken: String? = null,
        customerToken: String?,
        token: String? = null,
        email: String? = null
    ): CustomersResponse? {
        // Arguments land in getCustomersAsync by position: cancellationToken becomes the service
        // key, customerToken the session id, token the user IP field and email the language field.
        // For example, with sessionToken "S" and cancellationToken null, the request's serviceKey
        // becomes "S".
        return doRequestOnWsAsync<CustomersResponse?> { getCustomersAsync(it, cancellationToken, customerToken, token, email) }
    }

    suspend fun getTransactions(
        cancellationToken: String? = null,
        customerToken: String?,
        cardToken: String,
        maxResultCount: Int,
        lastTransactionId: String? = null,
        firstTransactionId: String? = null
    ): CustomersGetImageResponse? {
        // By position, customerToken is the session id and the cardToken parameter, which shadows
        // the field, fills customerId. maxResultCount becomes customerImageType, and
        // lastTransactionId and firstTransactionId fill the user IP and language fields.
        return doRequestOnWsAsync<CustomersGetImageResponse?> { getImageAsync(it, cancellationToken, customerToken, cardToken, maxResultCount, lastTransactionId, firstTransactionId) }
    }

    suspend fun getCardInfo(
        cancellationToken: String? = null,
        customerToken: String?,
        whiteCode: String,
        imei: String? = null,
        email: String? = null
    ): GetPhotoResponse? {
        // whiteCode becomes the customerId of the photo request, customerToken the session id,
        // imei the user IP field and email the language field.
        return doRequestOnWsAsync<GetPhotoResponse?> { getLastConfirmedPhotoAsync(it, cancellationToken, customerToken, whiteCode, imei, email) }
    }

    suspend fun getProduct(
        cancellationToken: String?
    ): ServerTimeResponse? {
        // The only argument becomes the session id of a server-time request. That request carries
        // no service key, so sessionToken plays no part here.
        return doRequestOnWsAsync<ServerTimeResponse?> { getServerTime2Async(it, cancellationToken) }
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
        // By position, batteryLevel fills customerNo and customerId fills cardTypeNo.
        // excludeExpiredProfiles and includeCardActivationDate fill isAutoPayment and
        // isFamilyTariff, and email and imei fill the user IP and language fields.
        return doRequestOnWsAsync<TariffProfilesResponse?> { getTariffProfilesAsync(it, cancellationToken, customerToken, startDate, batteryLevel, customerId, excludeExpiredProfiles, includeCardActivationDate, email, imei) }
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
        // offset becomes the visual inspection key type and limit the collection id, both later
        // widened from Byte to Int. ean is the customer card id, and fromDate and toDate are the
        // begin and end of the range.
        return doRequestOnWsAsync<CartGetVisualInspectionKeysResponse?> { getVisualInspectionKeysAsync(it, cancellationToken, customerToken, offset, limit, ean, fromDate, toDate, email, imei) }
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
        // validToDate becomes the zone request's startDate. country, status and customerCategory
        // fill customerProfileNo, tariffProfileNo and cardType, in that order.
        return doRequestOnWsAsync<GetZonesResponse?> { getZonesAsync(it, cancellationToken, customerToken, validToDate, country, status, customerCategory, email, imei) }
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
        // initAutoPaymentRegAsync takes language before userIpAddress, so imei ends up as the
        // language, and the orderToken parameter, which shadows the field, ends up as the user IP.
        // customerPin fills the redirect URL slot, so leaving it null selects
        // defaultEshopRedirectUrl. includeCustomerAttributes becomes userAgrees.
        return doRequestOnWsAsync<CartAutoPaymentInitAutoPaymentRegResponse?> { initAutoPaymentRegAsync(it, cancellationToken, customerToken, customerPin, language, otpInfoDefinition, includeCustomerAttributes, email, imei, orderToken) }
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
        // The cardToken parameter fills the redirect URL slot, so with its default of null the
        // request uses defaultEshopRedirectUrl. merchantOrderNumber becomes orderID, failUrl the
        // response method, returnUrl the language and description the user IP.
        return doRequestOnWsAsync<InitiateOrderPaymentResponse?> { it.initiateOrderPaymentCall(cancellationToken, this, customerToken, cardToken, merchantOrderNumber, failUrl, returnUrl, description) }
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
        // Maps every value by position onto addItemToOrderCall. For example, customerPin goes to
        // email, smsCodes to customerCardId, acceptedAt to validFrom, timeZone and orderStatus to
        // the customer and tariff profile numbers, and deviceMake and deviceModel to the user IP
        // and language. Passing smsCodes as null sends null, not the helper's empty-list default.
        return doRequestOnWsAsync<CartAddItemToOrderResponse?> { it.addItemToOrderCall(cancellationToken, this, customerToken, customerPin, smsCodes, customerNumber, orderNumber, paymentMethod, maxKids, acceptedAt, timeZone, orderStatus, offerToken, customerVersion, callToken, uiTranslations, inactiveDays, passValue, tcVersion, kidsInfo, acceptanceForm, deviceMake, deviceModel) }
    }

    suspend fun getDeliveryOptions(
        cancellationToken: String? = null,
        customerToken: String?,
        email: String? = null,
        imei: String? = null
    ): IsSessionAliveResponse? {
        // Builds a session-alive check in which customerToken is the session id, email the user IP
        // field and imei the language.
        return doRequestOnWsAsync<IsSessionAliveResponse?> { it.isSessionAliveCall(cancellationToken, this, customerToken, email, imei) }
    }

    suspend fun registerCard(
        cancellationToken: String? = null,
        customerToken: String,
        cardToken: String,
        email: String? = null,
        imei: String? = null
    ): AuthenticateLoginResponse? {
        // customerToken and cardToken become the userName and password of the login request. Both
        // are non-null here, unlike most tokens in this class.
        return doRequestOnWsAsync<AuthenticateLoginResponse?> { it.authenticateLoginCall(cancellationToken, this, customerToken, cardToken, email, imei) }
    }

    suspend fun getProductDetails(
        pickupToken: String? = null,
        country: String?,
        organization: String?,
        livrareToken: String?,
        adultCount: String? = null,
        kidsCount: String? = null
    ): CartNotificationCouponBoughtResponse? {
        // pickupToken fills the service key slot, so a null falls back to sessionToken. country,
        // organization and livrareToken become the session id, order id and transaction id, and
        // the two counts fill the user IP and language fields.
        return doRequestOnWsAsync<CartNotificationCouponBoughtResponse?> { it.notificationCouponBoughtCall(pickupToken, this, country, organization, livrareToken, adultCount, kidsCount) }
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
        // Arguments map onto the customer record by position, not by name. For example,
        // validToDate becomes dateOfBirth, isUser becomes isCompany, customerFirstName becomes the
        // ISIC number, and email and imei become the user IP and language.
        return doRequestOnWsAsync<CustomerInputResponse?> { it.changeCustomerCall(cancellationToken, this, customerToken, customerPin, language, customerTypeToken, customerNumber, phoneNumber, orderNumber, cardCategory, cardBatterLevel, validToDate, customerFirstName, isUser, customerLastName, customerEmail, customerDateOfBirth, customerAddress, customerStreet, email, imei) }
    }

    suspend fun getShopInfo(
        cancellationToken: String,
        customerToken: String? = null,
        orderToken: String?,
        email: String? = null,
        imei: String? = null
    ): AutoPaymentRegResponse? {
        // The argument order differs from the other wrappers. cancellationToken fills
        // paymentGWData, customerToken is the token that falls back to sessionToken, orderToken
        // becomes the session id, and email and imei become the user IP and language.
        return doRequestOnWsAsync<AutoPaymentRegResponse?> { it.processAutoPaymentRegCall(cancellationToken, customerToken, this, orderToken, email, imei) }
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
        // Constructs a ChangeNotificationTokenCall from the arguments and invokes it with the
        // service. Its invocation therefore runs inside doRequestOnWsAsync, and its failures are
        // mapped there.
        return doRequestOnWsAsync<BaseResponse2?> { ChangeNotificationTokenCall(cancellationToken, this, customerToken, platform, pushToken, infoToken, confirmed, email, imei)(it) }
    }

    suspend fun getInvoice(
        cancellationToken: String,
        customerToken: String? = null,
        orderToken: String?,
        email: String? = null,
        imei: String? = null
    ): PaymentGatewayResultResponse? {
        // As in getShopInfo, customerToken comes before this instance in the arguments passed to
        // ProcessPaymentGatewayResultCall. The built call object is then invoked with the service.
        return doRequestOnWsAsync<PaymentGatewayResultResponse?> { ProcessPaymentGatewayResultCall(cancellationToken, customerToken, this, orderToken, email, imei)(it) }
    }

    suspend fun activateCard(
        cancellationToken: String,
        siteId: Int,
        customerToken: String? = null,
        promoToken: String?,
        email: String? = null,
        imei: String? = null
    ): ChangeOrderPaymentTypeResponse? {
        // siteId and customerToken come before this instance in the ChangeOrderPaymentTypeCall
        // arguments. The call object is then invoked with the service inside doRequestOnWsAsync.
        return doRequestOnWsAsync<ChangeOrderPaymentTypeResponse?> { ChangeOrderPaymentTypeCall(cancellationToken, siteId, customerToken, this, promoToken, email, imei)(it) }
    }

    suspend fun cancelSubscription(
        cancellationToken: String? = null,
        customerToken: String?,
        promoCode: String,
        decodingPromotion: String,
        email: String?,
        imei: String? = null
    ): BaseResponse2? {
        // promoCode and decodingPromotion are non-null here. The built ChangePasswordCall is
        // invoked with the service, so its errors follow the same mapping as every other wrapper.
        return doRequestOnWsAsync<BaseResponse2?> { ChangePasswordCall(cancellationToken, this, customerToken, promoCode, decodingPromotion, email, imei)(it) }
    }

    fun setCardToken(
        cardToken: String?
    ) {
        // Overwrites the stored card token, and null clears it. The cardToken parameters of
        // getTransactions, getOrderStatus and registerCard shadow this field and do not read it.
        this.cardToken = cardToken
    }

    fun setOrderToken(
        orderToken: String?
    ) {
        // Overwrites the stored order token. The orderToken parameters of updateCustomer,
        // getShopInfo and getInvoice are separate values and leave this field untouched.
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
        // loyaltyStatusCode is a RegistrationStatus under its import alias. The built
        // ChangeVirtualCardStateCall is invoked with the service.
        return doRequestOnWsAsync<BaseResponse2?> { ChangeVirtualCardStateCall(cancellationToken, this, customerToken, avatarUrl, loyaltyStatusCode, ideCode, email)(it) }
    }

    fun setUserToken(
        userToken: String?
    ) {
        // Overwrites the stored user token, and null clears it.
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
        // CheckCouponZonesCall receives every argument in declaration order, with this instance
        // after cancellationToken. Its result becomes the result of doRequestOnWsAsync.
        return doRequestOnWsAsync<CheckCouponZonesResponse?> { CheckCouponZonesCall(cancellationToken, this, customerToken, validFromDate, memberStatus, membershipTypeOid, email, imei, phone, email2, startDate, endDate)(it) }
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
        // Forwards all arguments in declaration order to createAutoPaymentCouponAsync, with this
        // instance after cancellationToken.
        return doRequestOnWsAsync<AutoPaymentCouponResponse?> { it.createAutoPaymentCouponAsync(cancellationToken, this, customerToken, productCodes, customerNumber, orderNumber, email, imei, validToDate, customerCategory, phone, email2) }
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
        // Builds an UpdateImageCall from the arguments in declaration order and invokes it with
        // the service.
        return doRequestOnWsAsync<BaseResponse2?> { UpdateImageCall(cancellationToken, this, customerToken, ean, kidCategory, startDate, priceBeforeTax, email, phone, whiteCode)(it) }
    }

    suspend fun getDeliveryStatus(
        cancellationToken: String? = null,
        customerToken: String?,
        status: String?,
        telephone: String?,
        email: String? = null,
        email2: String? = null
    ): CardVirtualOdisCardCreateResponse? {
        // Forwards to createVirtualCardAsync in declaration order, with this instance after
        // cancellationToken.
        return doRequestOnWsAsync<CardVirtualOdisCardCreateResponse?> { it.createVirtualCardAsync(cancellationToken, this, customerToken, status, telephone, email, email2) }
    }

    suspend fun updateAddress(
        cancellationToken: String? = null,
        customerToken: String?,
        csc: Int?,
        customerEmail: String? = null,
        customerTelephone: String? = null,
        customerCountry: String? = null
    ): BaseResponse2? {
        // Builds a WriteUsCall in which csc may be null and is passed on as given, then invokes it
        // with the service.
        return doRequestOnWsAsync<BaseResponse2?> { WriteUsCall(cancellationToken, this, customerToken, csc, customerEmail, customerTelephone, customerCountry)(it) }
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
        // Forwards to customerAddIsicAsync in declaration order. visualInspectionKey and
        // visualInspectionLength are the only non-nullable arguments.
        return doRequestOnWsAsync<CustomerAddIsicResponse?> { it.customerAddIsicAsync(cancellationToken, this, customerToken, visualInspectionKey, customerNumber, visualInspectionLength, email, imei) }
    }

    suspend fun getServices(
        cancellationToken: String? = null,
        customerToken: String? = null,
        ideCode: String? = null,
        email: String? = null
    ): AutoPaymentConfigResponse? {
        // Every parameter defaults to null, so calling getServices() with no arguments compiles
        // and sends a request.
        return doRequestOnWsAsync<AutoPaymentConfigResponse?> { it.getAutoPaymentConfigAsync(cancellationToken, this, customerToken, ideCode, email) }
    }




    /**
     * A member extension: calling it needs both an EshopWs in scope and a service receiver. The
     * explicit eshopWs argument is the instance whose sessionToken supplies the fallback key. It
     * builds one CustomerInput and sends it with changeCustomer.
     */
    suspend fun MskWebWsApiAsync.changeCustomerCall(sessionToken: String?, eshopWs: EshopWs, sessionId: String?, customerId: String?, displayName: String?, title: String?, firstName: String?, middleName: String?, lastName: String?, mobile: String?, email: String?, dateOfBirth: LocalDate?, isic: String?, isicValidator: Boolean?, companyName: String?, companyIco: String?, companyDic: String?, firstRowText: String?, secondRowText: String?, userIpAddress: String?, language: String?): CustomerInputResponse?{

        return changeCustomer(

            CustomerInput().also{
                // The caller's token wins when it is non-null. For example, sessionToken "S" with
                // this argument null gives a serviceKey of "S".
                it.serviceKey = sessionToken ?: eshopWs.sessionToken
                it.sessionId = sessionId
                it.customerId = customerId
                it.displayName = displayName
                it.title = title
                it.firstName = firstName
                it.middleName = middleName
                it.lastName = lastName
                it.mobile = mobile
                it.email = email
                // The LocalDate goes through AppUtils' start-of-day conversion before it is
                // stored.
                it.dateOfBirth = AppUtils.instance.toStartOfDayOffsetDateTime(dateOfBirth)
                it.registeredNumberIsic = isic
                // The Boolean named isicValidator is what sets isCompany.
                it.isCompany = isicValidator
                it.companyName = companyName
                it.companyIco = companyIco
                it.companyDic = companyDic
                it.firstRowText = firstRowText
                it.secondRowText = secondRowText
                it.userIpAddress = userIpAddress
                it.language = language
            }

        )

    }



    /**
     * Builds the request that starts a payment. A null redirect URL is replaced by
     * defaultEshopRedirectUrl, which is read from the EshopWs in scope rather than from the
     * eshopWs argument.
     */
    suspend fun MskWebWsApiAsync.initiateOrderPaymentCall(sessionToken: String?,
                                                          eshopWs: EshopWs,
                                                          sessionId: String?,
                                                          eshopRedirectUrl: String?,
                                                          orderID: String?,
                                                          responseMethod: String?,
                                                          language: String?,
                                                          userIpAddress: String?): InitiateOrderPaymentResponse? {

        val request = InitiateOrderPayment()
        request.serviceKey = sessionToken ?: eshopWs.sessionToken
        request.sessionId = sessionId
        // Only null triggers the fallback. Any non-null value is sent as given.
        request.eshopRedirectUrl = eshopRedirectUrl ?: defaultEshopRedirectUrl
        request.orderID = orderID
        request.responseMethod = responseMethod
        request.language = language
        request.userIpAddress = userIpAddress
        return initiateOrderPayment(request)

    }


    /**
     * Takes the gateway data first and the token second, unlike the other builders, where the
     * token comes first. A null token falls back to eshopWs.sessionToken.
     */
    suspend fun MskWebWsApiAsync.processAutoPaymentRegCall(paymentGWData: String?,
                                                           sessionToken: String?,
                                                           eshopWs: EshopWs,
                                                           sessionId: String?,
                                                           userIpAddress: String?,
                                                           language: String?): AutoPaymentRegResponse? {

        val request = CartAutoPaymentProcessAutoPaymentReg()
        request.paymentGWData = paymentGWData
        request.serviceKey = sessionToken ?: eshopWs.sessionToken
        request.sessionId = sessionId
        request.userIpAddress = userIpAddress
        request.language = language
        return processAutoPaymentReg(request)

    }

    /**
     * Expression-bodied: the request is built inside also and passed straight to addItemToOrder,
     * whose return type becomes this function's. customerCardId defaults to an empty list only
     * when the argument is omitted; an explicit null is stored as null.
     */
    suspend fun MskWebWsApiAsync.addItemToOrderCall(
            sessionToken: String?,
            eshopWs: EshopWs,
            sessionId: String?,
            email: String?,
            customerCardId: List<String>? = listOf(),
            cardIdentifier: String?,
            cardCVC: String?,
            orderId: String?,
            itemTypeNo: Int,
            validFrom: LocalDateTime?,
            customerProfileNo: Short,
            tariffProfileNo: Short,
            zones: String?,
            price: Double,
            cardRequestId: String?,
            tariffSurchargePaymentReferenceNumber: String?,
            tariffSurchargePaymentReferenceNumber2: String?,
            tariffSurchargeAmount: Double,
            tariffSurchargeInterest: Double,
            tariffSurchargeFare: Double,
            requestSource: Int,
            userIpAddress: String?,
            language: String?
    ) = addItemToOrder(AddItemToOrderRequest().also {
        it.serviceKey = sessionToken ?: eshopWs.sessionToken
        it.sessionId = sessionId
        it.email = email
        it.customerCardId = customerCardId
        it.cardIdentifier = cardIdentifier
        it.cardCVC = cardCVC
        it.orderId = orderId
        it.itemTypeNo = itemTypeNo
        // validFrom goes through AppUtils' conversion from LocalDateTime to OffsetDateTime.
        it.validFrom = AppUtils.instance.toOffsetDateTime(validFrom)
        // A Short widens to Int without loss, so -3 stays -3.
        it.customerProfileNo = customerProfileNo.toInt()
        it.tariffProfileNo = tariffProfileNo.toInt()
        it.zones = zones
        it.price = price
        it.cardRequestId = cardRequestId
        it.tariffSurchargePaymentReferenceNumber = tariffSurchargePaymentReferenceNumber
        it.tariffSurchargePaymentReferenceNumber2 = tariffSurchargePaymentReferenceNumber2
        it.tariffSurchargeAmount = tariffSurchargeAmount
        it.tariffSurchargeInterest = tariffSurchargeInterest
        it.tariffSurchargeFare = tariffSurchargeFare
        it.requestSource = requestSource
        it.userIpAddress = userIpAddress
        it.language = language
    })

    /**
     * Builds the smallest request in this class: service key, session id, user IP and language.
     */
    suspend fun MskWebWsApiAsync.isSessionAliveCall(sessionToken: String?,
                                 eshopWs: EshopWs,
                                 sessionId: String?,
                                 userIpAddress: String?,
                                 language: String?): IsSessionAliveResponse? {

           val request = UserSessionAlive()
           request.serviceKey = sessionToken ?: eshopWs.sessionToken
           request.sessionId = sessionId
           request.userIpAddress = userIpAddress
           request.language = language

           return isSessionAlive(request)
       }

        /**
         * The EshopWs parameter is named service here, but its role is the same: its sessionToken
         * is the fallback service key. userName and password are copied into the AuthenticateLogin
         * body as given.
         */
        suspend fun MskWebWsApiAsync.authenticateLoginCall(
                sessionToken: String?,
                service: EshopWs,
                userName: String?,
                password: String?,
                userIpAddress: String?,
                language: String?
    ): AuthenticateLoginResponse? {
        val request = AuthenticateLogin()
        request.serviceKey = sessionToken ?: service.sessionToken
        request.userName = userName
        request.password = password
        request.userIpAddress = userIpAddress
        request.language = language
        return authenticateLogin(request)
    }



    /**
     * The first argument is the service key itself, falling back to eshopService.sessionToken when
     * null. The rest fill the coupon-bought notification in order.
     */
    suspend fun MskWebWsApiAsync.notificationCouponBoughtCall(
            serviceKey: String?,
            eshopService: EshopWs,
            sessionId: String?,
            orderID: String?,
            voTransactionID: String?,
            userIPAddress: String?,
            language: String?
    ): CartNotificationCouponBoughtResponse? {
        val request = CartNotificationCouponBought().also {
            it.serviceKey = serviceKey ?: eshopService.sessionToken
            it.sessionId = sessionId
            it.orderId = orderID
            it.voTransactionId = voTransactionID
            it.userIpAddress = userIPAddress
            it.language = language
        }




        return notificationCouponBought(request)
    }

    /**
     * A plain member function rather than an extension. The service is passed as api, and the
     * fallback key comes from defaultServiceKey, which reads this instance's sessionToken instead
     * of a passed EshopWs.
     */
    suspend fun getCustomersAsync(api: MskWebWsApiAsync, token: String?, sessionId: String?, userIpAddress: String?, language: String?): CustomersResponse? {
        val request = GetCustomersRequest()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        request.userIpAddress = userIpAddress
        request.language = language
        return api.getCustomers(request)
    }

    /**
     * customerImageType is an Int with no default, so every caller must supply one.
     */
    suspend fun getImageAsync(api: MskWebWsApiAsync, token: String?, sessionId: String?, customerId: String?, customerImageType: Int, userIpAddress: String?, language: String?): CustomersGetImageResponse? {
        val request = CustomerImageRequest()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        request.customerId = customerId
        request.customerImageType = customerImageType
        request.userIpAddress = userIpAddress
        request.language = language
        return api.getImage(request)
    }

    /**
     * Same pattern as getCustomersAsync, with a customerId added to the request.
     */
    suspend fun getLastConfirmedPhotoAsync(api: MskWebWsApiAsync, token: String?, sessionId: String?, customerId: String?, userIpAddress: String?, language: String?): GetPhotoResponse? {
        val request = CustomersGetLastConfirmedPhoto()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        request.customerId = customerId
        request.userIpAddress = userIpAddress
        request.language = language
        return api.getLastConfirmedPhoto(request)
    }

    /**
     * Sets only the session id. No service key is attached, so the request goes out without
     * sessionToken whatever its value.
     */
    suspend fun getServerTime2Async(api: MskWebWsApiAsync, sessionId: String?): ServerTimeResponse? {
        val request = ServerTimeRequest()
        request.sessionId = sessionId
        return api.getServerTime_3(request)
    }

    /**
     * customerNo arrives as a Short and is widened to Int, and startDate is converted with
     * AppUtils before it is stored.
     */
    suspend fun getTariffProfilesAsync(
        api: MskWebWsApiAsync,
        token: String?,
        sessionId: String?,
        startDate: LocalDateTime?,
        customerNo: Short,
        cardTypeNo: Int,
        isAutoPayment: Boolean?,
        isFamilyTariff: Boolean?,
        userIpAddress: String?,
        language: String?,
    ): TariffProfilesResponse? {
        val request = TariffProfilesRequest()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        request.startDate = AppUtils.instance.toOffsetDateTime(startDate)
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
        sessionId: String?, visualInspectionKeyTypeNo: Byte,
        collectionId: Byte?,
        customerCardId: String?,
        begin: LocalDateTime?,
        end: LocalDateTime?,
        userIpAddress: String?,
        language: String?,
    ): CartGetVisualInspectionKeysResponse? {
        val request = CartGetVisualInspectionKeys()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        // A Byte widens to Int keeping its sign, so a Byte of -1 becomes -1, not 255.
        request.visualInspectionKeyTypeNo = visualInspectionKeyTypeNo.toInt()
        // The safe call keeps a null collectionId null; only a present value is widened.
        request.collectionId = collectionId?.toInt()
        request.customerCardId = customerCardId
        request.begin = AppUtils.instance.toOffsetDateTime(begin)
        request.end = AppUtils.instance.toOffsetDateTime(end)
        request.userIpAddress = userIpAddress
        request.language = language
        return api.getVisualInspectionKeys(request)
    }

    /**
     * Both profile numbers widen from Short to Int, while cardType is already an Int.
     */
    suspend fun getZonesAsync(
        api: MskWebWsApiAsync,
        token: String?,
        sessionId: String?,
        startDate: LocalDateTime?,
        customerProfileNo: Short,
        tariffProfileNo: Short,
        cardType: Int,
        userIpAddress: String?,
        language: String?
    ): GetZonesResponse? {
        val request = CartGetZones()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        request.startDate = AppUtils.instance.toOffsetDateTime(startDate)
        request.customerProfileNo = customerProfileNo.toInt()
        request.tariffProfileNo = tariffProfileNo.toInt()
        request.cardType = cardType
        request.userIpAddress = userIpAddress
        request.language = language
        return api.getZones(request)
    }

    /**
     * Unlike the other builders, language comes before userIpAddress in the parameter list, so
     * positional callers must follow that order. A null redirect falls back to
     * defaultEshopRedirectUrl, as in initiateOrderPaymentCall.
     */
    suspend fun initAutoPaymentRegAsync(
        api: MskWebWsApiAsync,
        token: String?,
        sessionId: String?,
        eshopRedirectUrl: String?,
        orderId: String?,
        responseMethod: String?,
        userAgrees: Boolean,
        autoPaymentAgreementId: String?,
        language: String?,
        userIpAddress: String?,

        ): CartAutoPaymentInitAutoPaymentRegResponse? {
        val request = CartAutoPaymentInitAutoPaymentReg()
        request.serviceKey = token ?: defaultServiceKey
        request.sessionId = sessionId
        request.eshopRedirectUrl = eshopRedirectUrl ?: defaultEshopRedirectUrl
        request.orderId = orderId
        request.responseMethod = responseMethod
        request.userAgrees = userAgrees
        request.autoPaymentAgreementId = autoPaymentAgreementId
        request.language = language
        request.userIpAddress = userIpAddress
        return api.initAutoPaymentReg(request)
    }
}
