package com.bravovex.dalvonia.virtualcardlib

import app.model.DocumentType
import app.virtualcard.PhotoSelect

internal class PhotoSourceHandler(private val activity: VirtualCardActivity) {
    fun onPhotoSourceSelected(photoSource: VirtualCardActivity.PhotoSource) {
        // Each request builds fresh callback objects bound to the current activity's view model,
        // so results land there.
        PhotoSelect.requestPhoto(
            photoSource = photoSource,
            documentType = DocumentType.PHOTO,
            photoCallback = PhotoSetterBinding(activity.getAppViewModel())::applyPhoto,
            errorMessageCallback = ErrorToastHandler(activity)::showError
        )
    }
}
