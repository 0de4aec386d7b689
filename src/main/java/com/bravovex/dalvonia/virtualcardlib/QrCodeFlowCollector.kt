/*
 * Collects visual inspection elements from a flow into the activity's virtual card view model,
 * then refreshes its QR code.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.content.res.Resources
import android.util.Log
import app.virtualcard.VirtualCardLib
import app.virtualcard.VisualInspectionElement
import kotlinx.coroutines.flow.FlowCollector

internal class QrCodeFlowCollector(private val activity: VirtualCardActivity) : FlowCollector<VisualInspectionElement?> {
    override suspend fun emit(value: VisualInspectionElement?) {
        Log.d("VirtualCardActivity", "updating VisualInspectionElement $value")

        // Only skip when a current element exists and equals the new one
        if (activity.virtualCardViewModel.detailLiveData.value?.equals(value) == true) return

        // The detail is stored before the QR request, so it stays updated even when fetching the
        // QR code fails.
        activity.virtualCardViewModel.detail = value

        try {
            // The QR code is requested at the full system display width in pixels; only
            // VirtualCardLibException is caught and logged, so other exceptions propagate to the
            // flow's collector.
            activity.virtualCardViewModel.photo =  VirtualCardLib.get().getQrCodeAsync(Resources.getSystem().displayMetrics.widthPixels)
        } catch (e: VirtualCardLibException) {
            Log.e("VirtualCardLibActivity", "VirtualCardLib.getQrCodeAsync exception", e)
        }
    }
}
