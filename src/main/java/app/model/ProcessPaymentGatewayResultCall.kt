/*
 * Forwards payment-gateway result data to the service: invoke places the captured paymentGWData
 * and session context into a PaymentGatewayResult and suspends on
 * async.processPaymentGatewayResult, returning the nullable response.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.PaymentGatewayResult
import eshop.model.PaymentGatewayResultResponse

class ProcessPaymentGatewayResultCall (
        private val paymentGWData: String?,
        private val serviceKey: String?,
        private val receiver: EshopWs,
        private val sessionId: String?,
        private val userIpAddress: String?,
        private val language: String?
) {
    suspend operator fun invoke(async: MskWebWsApiAsync): PaymentGatewayResultResponse? {
        val processPaymentGatewayResult = PaymentGatewayResult()
        // paymentGWData is passed through as given; no parsing or checking happens here, so its
        // format is whatever the caller supplies.
        processPaymentGatewayResult.paymentGWData = paymentGWData
        processPaymentGatewayResult.serviceKey = serviceKey ?: receiver.sessionToken
        processPaymentGatewayResult.sessionId = sessionId
        processPaymentGatewayResult.userIpAddress = userIpAddress
        processPaymentGatewayResult.language = language
        return async.processPaymentGatewayResult(processPaymentGatewayResult)
    }
}
