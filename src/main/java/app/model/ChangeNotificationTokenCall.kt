/*
 * Wraps one change-notification-token request: the constructor captures every field, and invoke,
 * called as call(async), packs them into a fresh ChangeNotificationToken and suspends on
 * async.changeNotificationToken, returning its nullable BaseResponse2 unchanged.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.ChangeNotificationToken
import eshop.model.BaseResponse2

class ChangeNotificationTokenCall (
        private val serviceKey: String?,
        private val receiver: EshopWs,
        private val sessionId: String?,
        private val customerId: String?,
        private val token: String?,
        private val customerCardId: String?,
        private val inactive: Boolean,
        private val userIpAddress: String?,
        private val language: String?
) {
    suspend operator fun invoke(async: MskWebWsApiAsync): BaseResponse2? {
        val changeNotificationToken = ChangeNotificationToken()
        // An explicit serviceKey wins; when it is null, receiver.sessionToken is read at the
        // moment invoke runs, not at construction, so it picks up whatever token the receiver
        // holds then.
        changeNotificationToken.serviceKey = serviceKey ?: receiver.sessionToken
        changeNotificationToken.sessionId = sessionId
        changeNotificationToken.customerId = customerId
        changeNotificationToken.token = token
        changeNotificationToken.customerCardId = customerCardId
        changeNotificationToken.inactive = inactive
        changeNotificationToken.userIpAddress = userIpAddress
        changeNotificationToken.language = language
        return async.changeNotificationToken(changeNotificationToken)
    }
}
