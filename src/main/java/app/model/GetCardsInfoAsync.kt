/*
 * Fetches card token information for one customer by building a CardTokensRequest and calling
 * getTokens. The service key falls back to the EshopWs session token when the caller passes null.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.CardTokensRequest
import eshop.model.CardTokensResponse

suspend fun MskWebWsApiAsync.getCardsInfoAsync(
    serviceKey: String?,
    eshopWs: EshopWs,
    sessionId: String?,
    customerId: String?,
    userIpAddress: String?,
    language: String?
): CardTokensResponse? {
    val body = CardTokensRequest()
    body.serviceKey = serviceKey ?: eshopWs.sessionToken
    body.sessionId = sessionId
    body.customerId = customerId
    body.userIpAddress = userIpAddress
    body.language = language
    return getTokens(body)
}
