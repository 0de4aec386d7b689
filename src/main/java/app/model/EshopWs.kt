package app.model

import app.virtualcard.AppUtils
import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.AddItemToOrderRequest
import eshop.model.AuthenticateLogin
import eshop.model.AuthenticateLoginResponse
import eshop.model.CartAutoPaymentProcessAutoPaymentReg
import eshop.model.CartNotificationCouponBought
import eshop.model.CartNotificationCouponBoughtResponse
import eshop.model.AutoPaymentRegResponse
import eshop.model.CustomerInput
import eshop.model.CustomerInputResponse
import eshop.model.InitiateOrderPayment
import eshop.model.InitiateOrderPaymentResponse
import eshop.model.IsSessionAliveResponse
import eshop.model.UserSessionAlive
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class EshopWs {



    /**
     * Builds a CustomerInput from the arguments and sends it through changeCustomer on the
     * receiving MskWebWsApiAsync; every field is copied as given, so blank strings reach the
     * service unchanged.
     */
    suspend fun MskWebWsApiAsync.changeCustomerCall(sessionToken: String?, eshopWs: EshopWs, sessionId: String, customerId: String, displayName: String, title: String, firstName: String, middleName: String, lastName: String, mobile: String, email: String, dateOfBirth: LocalDate, isic: String, isicValidator: Boolean?, companyName: String, companyIco: String, companyDic: String, firstRowText: String, secondRowText: String, userIpAddress: String, language: String): CustomerInputResponse{

        return changeCustomer(

            CustomerInput().also{
                // A non-null sessionToken argument wins; the eshopWs.sessionToken fallback is used
                // only when the caller passes null.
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
                // The request carries an offset date-time, so the birth date is widened to the
                // start of that day by AppUtils before sending.
                it.dateOfBirth = AppUtils.instance.toStartOfDayOffsetDateTime(dateOfBirth)
                it.registeredNumberIsic = isic
                // isicValidator is sent as the isCompany flag, and a null value is passed through
                // as null.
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



    suspend fun MskWebWsApiAsync.initiateOrderPaymentCall(sessionToken: String?,
                                                          eshopWs: EshopWs,
                                                          sessionId: String,
                                                          eshopRedirectUrl: String?,
                                                          orderID: String,
                                                          responseMethod: String,
                                                          language: String,
                                                          userIpAddress: String): InitiateOrderPaymentResponse {

        val request = InitiateOrderPayment()
        request.serviceKey = sessionToken ?: eshopWs.sessionToken
        request.sessionId = sessionId
        // A null redirect URL falls back to eshopWs.cartToken, not to a URL field, so the service
        // receives the cart token in that case.
        request.eshopRedirectUrl = eshopRedirectUrl ?: eshopWs.cartToken
        request.orderID = orderID
        request.responseMethod = responseMethod
        request.language = language
        request.userIpAddress = userIpAddress
        return initiateOrderPayment(request)

    }


    suspend fun MskWebWsApiAsync.processAutoPaymentRegCall(paymentGWData: String,
                                                           sessionToken: String?,
                                                           eshopWs: EshopWs,
                                                           sessionId: String,
                                                           userIpAddress: String,
                                                           language: String): AutoPaymentRegResponse {

        val request = CartAutoPaymentProcessAutoPaymentReg()
        request.paymentGWData = paymentGWData
        request.serviceKey = sessionToken ?: eshopWs.sessionToken
        request.sessionId = sessionId
        request.userIpAddress = userIpAddress
        request.language = language
        return processAutoPaymentReg(request)

    }

    /**
     * Declared with an expression body, so the return type is whatever addItemToOrder returns for
     * an AddItemToOrderRequest.
     */
    suspend fun MskWebWsApiAsync.addItemToOrderCall(
            sessionToken: String?,
            eshopWs: EshopWs,
            sessionId: String,
            email: String,
            customerCardId: List<String>? = listOf(),
            cardIdentifier: String,
            cardCVC: String,
            orderId: String,
            itemTypeNo: Int,
            validFrom: LocalDateTime,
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
            userIpAddress: String,
            language: String
    ) = addItemToOrder(AddItemToOrderRequest().also {
        it.serviceKey = sessionToken ?: eshopWs.sessionToken
        it.sessionId = sessionId
        it.email = email
        // A null list is passed through as null; only an omitted argument yields the empty default
        // list.
        it.customerCardId = customerCardId
        it.cardIdentifier = cardIdentifier
        it.cardCVC = cardCVC
        it.orderId = orderId
        it.itemTypeNo = itemTypeNo
        // validFrom is a LocalDateTime without zone, so AppUtils converts it to an offset
        // date-time before it is sent.
        it.validFrom = AppUtils.instance.toOffsetDateTime(validFrom)
        // The profile numbers arrive as Short and are widened to Int for the request; widening
        // never changes the value.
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
     * Asks the service whether sessionId is still valid, using the same serviceKey fallback as the
     * other calls.
     */
    suspend fun MskWebWsApiAsync.isSessionAliveCall(sessionToken: String?,
                                 eshopWs: EshopWs,
                                 sessionId: String,
                                 userIpAddress: String,
                                 language: String): IsSessionAliveResponse {

           val request = UserSessionAlive()
           request.serviceKey = sessionToken ?: eshopWs.sessionToken
           request.sessionId = sessionId
           request.userIpAddress = userIpAddress
           request.language = language

           return isSessionAlive(request)
       }

        /**
         * Unlike the other calls this takes no sessionId; the user name and password are sent as
         * given to obtain a login response.
         */
        suspend fun MskWebWsApiAsync.authenticateLoginCall(
                sessionToken: String?,
                service: EshopWs,
                userName: String,
                password: String,
                userIpAddress: String,
                language: String
    ): AuthenticateLoginResponse {
        val request = AuthenticateLogin()
        // Here the fallback object is named service, but it plays the same role as eshopWs
        // elsewhere.
        request.serviceKey = sessionToken ?: service.sessionToken
        request.userName = userName
        request.password = password
        request.userIpAddress = userIpAddress
        request.language = language
        return authenticateLogin(request)
    }



    /**
     * The key argument is named serviceKey here rather than sessionToken, yet it falls back to
     * eshopService.sessionToken exactly as the other calls do.
     */
    suspend fun MskWebWsApiAsync.notificationCouponBoughtCall(
            serviceKey: String?,
            eshopService: EshopWs,
            sessionId: String,
            orderID: String,
            voTransactionID: String,
            userIPAddress: String,
            language: String
    ): CartNotificationCouponBoughtResponse {
        val request = CartNotificationCouponBought().also {
            it.serviceKey = serviceKey ?: eshopService.sessionToken
            it.sessionId = sessionId
            // The request property is orderId while the parameter is orderID; the value is copied
            // unchanged.
            it.orderId = orderID
            it.voTransactionId = voTransactionID
            it.userIpAddress = userIPAddress
            it.language = language
        }




        return notificationCouponBought(request)
    }




}
