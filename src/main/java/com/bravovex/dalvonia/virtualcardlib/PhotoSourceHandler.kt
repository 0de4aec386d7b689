/*
 * Turns a chosen image source into a photo request of the PHOTO document type.
 */
package com.bravovex.dalvonia.virtualcardlib

import app.model.DocumentType
import app.virtualcard.PhotoSelect

internal class PhotoSourceHandler(private val activity: VirtualCardActivity) {
    fun onPhotoSourceSelected(photoSource: VirtualCardActivity.ImageSource) {
        // A result bitmap is handed to the activity's view model through PhotoSetterBinding, and
        // an error message becomes a toast through ErrorToastHandler.
        PhotoSelect.requestPhoto(
            source = photoSource,
            customerPhotoType = DocumentType.PHOTO,
            setImage = PhotoSetterBinding(activity.appViewModel)::applyPhoto,
            onError = ErrorToastHandler(activity)::showError
        )
    }
}
