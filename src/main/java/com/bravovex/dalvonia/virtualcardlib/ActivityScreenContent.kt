/*
 * Renders the shared loading screen composable with the injected resource provider and a true
 * flag, with no navigation involved.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composable
import app.virtualcard.compose.LoadingScreenCompose
import app.theme2.ResourceProvider

internal class ActivityScreenContent(private val resourceProvider: ResourceProvider) {
    @Composable
    fun composeContent() {
        LoadingScreenCompose(resourceProvider, true)
    }
}
