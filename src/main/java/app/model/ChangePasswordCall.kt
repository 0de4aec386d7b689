/*
 * Holds the old and new password plus session context, and on invoke turns them into a
 * ChangePasswordRequest sent through async.changePassword, passing back the nullable BaseResponse2
 * as received.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.BaseResponse2
import eshop.model.ChangePasswordRequest

class ChangePasswordCall (
        private val serviceKey: String?,
        private val receiver: EshopWs,
        private val sessionId: String?,
        private val oldPassword: String?,
        private val password: String?,
        private val language: String?,
        private val userIpAddress: String?
) {
    suspend operator fun invoke(async: MskWebWsApiAsync): BaseResponse2? {
        // A new request object is built per call, so invoking the same instance twice sends the
        // same values twice, except that the service key fallback is re-read each time.
        val changePasswordRequest = ChangePasswordRequest()
        changePasswordRequest.serviceKey = serviceKey ?: receiver.sessionToken
        changePasswordRequest.sessionId = sessionId
        changePasswordRequest.oldPassword = oldPassword
        changePasswordRequest.password = password
        changePasswordRequest.language = language
        changePasswordRequest.userIpAddress = userIpAddress
        return async.changePassword(changePasswordRequest)
    }
}
