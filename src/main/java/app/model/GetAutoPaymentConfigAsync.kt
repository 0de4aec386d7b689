/*
 * Requests the auto-payment configuration. The body carries only the session, the client IP and
 * the language, plus a service key that becomes the EshopWs session token when it is null.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.GetAutoPaymentConfigRequest
import eshop.model.AutoPaymentConfigResponse

suspend fun MskWebWsApiAsync.getAutoPaymentConfigAsync(
    serviceKey: String?,
    eshopWs: EshopWs,
    sessionId: String?,
    userIpAddress: String?,
    language: String?
): AutoPaymentConfigResponse? {
    val body = GetAutoPaymentConfigRequest()
    body.serviceKey = serviceKey ?: eshopWs.sessionToken
    body.sessionId = sessionId
    body.userIpAddress = userIpAddress
    body.language = language
    return getAutoPaymentConfig(body)
}
