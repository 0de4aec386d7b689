/*
 * Sends a coupon-zone check for a zone string, card details and customer and tariff profile
 * numbers, valid from a chosen time. Invoke fills a fresh CheckCouponZones from the captured
 * values, converting the time and the two Short profile numbers into the request's types, then
 * suspends on async.checkCouponZones for the nullable response.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import app.virtualcard.AppUtils
import eshop.model.CheckCouponZones
import eshop.model.CheckCouponZonesResponse
import org.threeten.bp.LocalDateTime

class CheckCouponZonesCall (
        private val serviceKey: String?,
        private val receiver: EshopWs,
        private val sessionId: String?,
        private val time: LocalDateTime?,
        private val customerProfileNo: Short,
        private val tariffProfileNo: Short,
        private val zones: String?,
        private val cardType: Int,
        private val customerCardId: String?,
        private val cardIdentifier: String?,
        private val userIpAddress: String?,
        private val language: String?
) {
    suspend operator fun invoke(async: MskWebWsApiAsync): CheckCouponZonesResponse? {
        val checkCouponZonesRequest = CheckCouponZones()
        checkCouponZonesRequest.serviceKey = serviceKey ?: receiver.sessionToken
        checkCouponZonesRequest.sessionId = sessionId
        // The LocalDateTime goes through AppUtils.instance.toOffsetDateTime, and that result
        // becomes validFrom, so the request carries an offset-aware value rather than the local
        // one.
        checkCouponZonesRequest.validFrom = AppUtils.instance.toOffsetDateTime(time)
        // Short widens to Int without loss, sign included: a profile number of 12 goes out as 12,
        // and -1 as -1.
        checkCouponZonesRequest.customerProfileNo = customerProfileNo.toInt()
        checkCouponZonesRequest.tariffProfileNo = tariffProfileNo.toInt()
        checkCouponZonesRequest.zones = zones
        checkCouponZonesRequest.cardType = cardType
        checkCouponZonesRequest.customerCardId = customerCardId
        checkCouponZonesRequest.cardIdentifier = cardIdentifier
        checkCouponZonesRequest.userIpAddress = userIpAddress
        checkCouponZonesRequest.language = language
        return async.checkCouponZones(checkCouponZonesRequest)
    }
}
