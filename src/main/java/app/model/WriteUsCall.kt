/*
 * Sends a customer message: invoke builds a CustomerWriteUs from the captured text and
 * defaultTextType plus session context, then suspends on async.writeUs and returns its nullable
 * result.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.BaseResponse2
import eshop.model.CustomerWriteUs

class WriteUsCall (
        private val serviceKey: String?,
        private val receiver: EshopWs,
        private val sessionId: String?,
        private val defaultTextType: Int?,
        private val text: String?,
        private val userIpAddress: String?,
        private val language: String?
) {
    suspend operator fun invoke(async: MskWebWsApiAsync): BaseResponse2? {
        val writeUsRequest = CustomerWriteUs()
        writeUsRequest.serviceKey = serviceKey ?: receiver.sessionToken
        writeUsRequest.sessionId = sessionId
        // defaultTextType is nullable, so a missing value reaches the request as null instead of
        // falling back to a number.
        writeUsRequest.defaultTextType = defaultTextType
        writeUsRequest.text = text
        writeUsRequest.userIpAddress = userIpAddress
        writeUsRequest.language = language
        return async.writeUs(writeUsRequest)
    }
}
