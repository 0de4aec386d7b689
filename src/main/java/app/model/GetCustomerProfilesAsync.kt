/*
 * Retrieves customer profiles by sending a GetCustomerProfilesRequest that carries the two boolean
 * filter flags unchanged, and returns the client's nullable CartGetCustomerProfilesResponse.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.GetCustomerProfilesRequest
import eshop.model.CartGetCustomerProfilesResponse

suspend fun MskWebWsApiAsync.getCustomerProfilesAsync(
    serviceKey: String?,
    eshopWs: EshopWs,
    sessionId: String?,
    filterForDiscount: Boolean,
    filterForRequest: Boolean,
    userIpAddress: String?,
    language: String?
): CartGetCustomerProfilesResponse? {
    val body = GetCustomerProfilesRequest()
    // When serviceKey is null, the EshopWs session token is sent instead.
    body.serviceKey = serviceKey ?: eshopWs.sessionToken
    body.sessionId = sessionId
    body.filterForDiscount = filterForDiscount
    body.filterForRequest = filterForRequest
    body.userIpAddress = userIpAddress
    body.language = language
    return getCustomerProfiles(body)
}
