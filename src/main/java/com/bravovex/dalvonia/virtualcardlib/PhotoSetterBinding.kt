/*
 * Adapts a bitmap callback to the edit-user view model's photo setter.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.graphics.Bitmap
import viewmodel.EditUserViewModel

internal class PhotoSetterBinding(private val viewModel: EditUserViewModel) {
    fun applyPhoto(bitmap: Bitmap) = viewModel.setPhoto(bitmap)
}
