/*
 * Loads the coupons for one card token by filling a CardGetCoupons body and calling getCoupons,
 * which returns a nullable GetCouponsResponse.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.CardGetCoupons
import eshop.model.GetCouponsResponse

suspend fun MskWebWsApiAsync.getCouponsAsync(
    serviceKey: String?,
    eshopWs: EshopWs,
    sessionId: String?,
    tokenId: String?,
    loadAllCoupons: Boolean,
    userIpAddress: String?,
    language: String?
): GetCouponsResponse? {
    val body = CardGetCoupons()
    // A null serviceKey falls back to the EshopWs session token.
    body.serviceKey = serviceKey ?: eshopWs.sessionToken
    body.sessionId = sessionId
    // The camel-case tokenId argument is stored in the body's tokenID field.
    body.tokenID = tokenId
    body.loadAllCoupons = loadAllCoupons
    body.userIpAddress = userIpAddress
    body.language = language
    return getCoupons(body)
}
