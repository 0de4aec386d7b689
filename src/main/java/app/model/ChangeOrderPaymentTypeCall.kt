/*
 * Carries the inputs for changing an order's payment type; invoking it with the async client
 * builds a ChangeOrderPaymentType request and suspends until changeOrderPaymentType returns its
 * nullable response.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.ChangeOrderPaymentType
import eshop.model.ChangeOrderPaymentTypeResponse

class ChangeOrderPaymentTypeCall (
        private val orderId: String?,
        private val orderPaymentType: Int,
        private val serviceKey: String?,
        private val receiver: EshopWs,
        private val sessionId: String?,
        private val userIpAddress: String?,
        private val language: String?
) {
    suspend operator fun invoke(async: MskWebWsApiAsync): ChangeOrderPaymentTypeResponse? {
        val request = ChangeOrderPaymentType()
        request.orderId = orderId
        request.orderPaymentType = orderPaymentType
        // The receiver's current session token fills in only when serviceKey is null.
        request.serviceKey = serviceKey ?: receiver.sessionToken
        request.sessionId = sessionId
        request.userIpAddress = userIpAddress
        request.language = language
        return async.changeOrderPaymentType(request)
    }
}
