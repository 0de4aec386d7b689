/*
 * Builds the request for creating an auto-payment coupon from the caller's arguments, sends it
 * through the async web-service client and returns whatever that client returns, which may be
 * null. Both dates are converted from local to offset form before sending, and a missing service
 * key is taken from the given EshopWs session token.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import app.virtualcard.AppUtils
import eshop.model.CartAutoPaymentCreateAutoPaymentCoupon
import eshop.model.AutoPaymentCouponResponse
import org.threeten.bp.LocalDateTime

suspend fun MskWebWsApiAsync.createAutoPaymentCouponAsync(
    serviceKey: String?,
    eshopWs: EshopWs,
    sessionId: String?,
    customerCardIds: List<String>?,
    customerProfileNo: Short,
    tariffProfileNo: Short,
    zones: String?,
    validFrom: LocalDateTime?,
    lastPaymentDate: LocalDateTime?,
    requestSource: Int,
    userIpAddress: String?,
    language: String?
): AutoPaymentCouponResponse? {
    val body = CartAutoPaymentCreateAutoPaymentCoupon()
    // Only a null key is replaced. A non-null key, even a blank one, is sent as given.
    body.serviceKey = serviceKey ?: eshopWs.sessionToken
    body.sessionId = sessionId
    body.customerCardId = customerCardIds
    // Widening a Short to Int keeps the sign, so -1 is sent as -1.
    body.customerProfileNo = customerProfileNo.toInt()
    body.tariffProfileNo = tariffProfileNo.toInt()
    body.zones = zones
    body.validFrom = AppUtils.instance.toOffsetDateTime(validFrom)
    body.lastPaymentDate = AppUtils.instance.toOffsetDateTime(lastPaymentDate)
    body.requestSource = requestSource
    body.userIpAddress = userIpAddress
    body.language = language
    return createAutoPaymentCoupon(body)
}
