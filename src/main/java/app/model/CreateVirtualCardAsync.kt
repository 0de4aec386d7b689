/*
 * Copies each argument into a CardVirtualOdisCardCreate body and passes it to
 * virtualOdisCardCreate, which creates the virtual card; the possibly null response is returned
 * unchanged.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.CardVirtualOdisCardCreate
import eshop.model.CardVirtualOdisCardCreateResponse

suspend fun MskWebWsApiAsync.createVirtualCardAsync(
    serviceKey: String?,
    eshopWs: EshopWs,
    sessionId: String?,
    customerId: String?,
    cardName: String?,
    userIpAddress: String?,
    language: String?
): CardVirtualOdisCardCreateResponse? {
    val body = CardVirtualOdisCardCreate()
    // A null serviceKey falls back to the EshopWs session token.
    body.serviceKey = serviceKey ?: eshopWs.sessionToken
    body.sessionId = sessionId
    body.customerId = customerId
    body.cardName = cardName
    body.userIpAddress = userIpAddress
    body.language = language
    return virtualOdisCardCreate(body)
}
