/*
 * Sends a customer's image update: invoke copies the colour and black-and-white photo strings,
 * image type and file name, together with session details, into a CustomerUpdateImage and suspends
 * on async.updateImage for the nullable BaseResponse2.
 */
package app.model

import com.bravovex.dalvonia.mskwebws.client.api.MskWebWsApiAsync
import eshop.model.BaseResponse2
import eshop.model.CustomerUpdateImage

class UpdateImageCall (
        private val serviceKey: String?,
        private val receiver: EshopWs,
        private val sessionId: String?,
        private val customerId: String?,
        private val photoColor: String?,
        private val photoBw: String?,
        private val customerImageType: Int,
        private val fileName: String?,
        private val userIpAddress: String?,
        private val language: String?
) {
    suspend operator fun invoke(async: MskWebWsApiAsync): BaseResponse2? {
        val updateImageRequest = CustomerUpdateImage()
        updateImageRequest.serviceKey = serviceKey ?: receiver.sessionToken
        updateImageRequest.sessionId = sessionId
        updateImageRequest.customerId = customerId
        // Both photo fields are set independently and either may be null; this class neither
        // requires one of them nor checks their content.
        updateImageRequest.photoColor = photoColor
        updateImageRequest.photoBw = photoBw
        updateImageRequest.customerImageType = customerImageType
        updateImageRequest.fileName = fileName
        updateImageRequest.userIpAddress = userIpAddress
        updateImageRequest.language = language
        return async.updateImage(updateImageRequest)
    }
}
