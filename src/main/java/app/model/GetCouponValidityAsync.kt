/*
 * Asks the service how long a coupon would be valid for the given customer profile, tariff
 * profile, zones and card type. Both date bounds go through AppUtils to become offset date-times,
 * the Short profile numbers are widened to Int, and the client's response is returned as is.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import app.virtualcard.AppUtils
import eshop.model.CartGetCouponValidity
import eshop.model.CouponValidityResponse
import org.threeten.bp.LocalDateTime

suspend fun MskWebWsApiAsync.getCouponValidityAsync(
    serviceKey: String?,
    eshopWs: EshopWs,
    sessionId: String?,
    customerProfileNo: Short,
    tariffProfileNo: Short,
    validFrom: LocalDateTime?,
    customerProfileValidTo: LocalDateTime?,
    zones: String?,
    cardTypeNo: Int,
    userIpAddress: String?,
    language: String?
): CouponValidityResponse? {
    val body = CartGetCouponValidity()
    // A null serviceKey is replaced by the EshopWs session token.
    body.serviceKey = serviceKey ?: eshopWs.sessionToken
    body.sessionId = sessionId
    body.customerProfileNo = customerProfileNo.toInt()
    body.tariffProfileNo = tariffProfileNo.toInt()
    body.validFrom = AppUtils.instance.toOffsetDateTime(validFrom)
    body.customerProfileValidTo = AppUtils.instance.toOffsetDateTime(customerProfileValidTo)
    body.zones = zones
    body.cardTypeNo = cardTypeNo
    body.userIpAddress = userIpAddress
    body.language = language
    return getCouponValidity(body)
}
