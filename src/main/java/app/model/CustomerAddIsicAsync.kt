/*
 * Sends a request that attaches an ISIC registration number to a customer. Every argument is
 * copied into a CustomerAddIsic body, and the client's nullable response is returned unchanged.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.CustomerAddIsic
import eshop.model.CustomerAddIsicResponse

suspend fun MskWebWsApiAsync.customerAddIsicAsync(
    serviceKey: String?,
    eshopWs: EshopWs,
    sessionId: String?,
    customerId: String?,
    registeredNumberIsic: String?,
    mode: Int,
    userIpAddress: String?,
    language: String?
): CustomerAddIsicResponse? {
    val body = CustomerAddIsic()
    // Whenever serviceKey is null, the EshopWs session token is used.
    body.serviceKey = serviceKey ?: eshopWs.sessionToken
    body.sessionId = sessionId
    body.customerId = customerId
    body.registeredNumberIsic = registeredNumberIsic
    body.mode = mode
    body.userIpAddress = userIpAddress
    body.language = language
    return customerAddIsic(body)
}
