/*
 * Sets the state of the virtual card identified by tokenId: invoke maps the captured fields onto a
 * CardSetState and suspends on async.virtualOdisCardSetState for the nullable result.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import app.virtualcard.RegistrationStatus
import eshop.model.BaseResponse2
import eshop.model.CardSetState

class ChangeVirtualCardStateCall (
        private val serviceKey: String?,
        private val receiver: EshopWs,
        private val sessionId: String?,
        private val tokenId: String?,
        private val status: RegistrationStatus,
        private val userIpAddress: String?,
        private val language: String?
) {
    suspend operator fun invoke(async: MskWebWsApiAsync): BaseResponse2? {
        val cardSetState = CardSetState()
        cardSetState.serviceKey = serviceKey ?: receiver.sessionToken
        cardSetState.sessionId = sessionId
        cardSetState.tokenId = tokenId
        // The request takes the status's code, not the RegistrationStatus itself, so the value
        // sent is whatever code that status carries.
        cardSetState.cardState = status.code
        cardSetState.userIpAddress = userIpAddress
        cardSetState.language = language
        return async.virtualOdisCardSetState(cardSetState)
    }
}
