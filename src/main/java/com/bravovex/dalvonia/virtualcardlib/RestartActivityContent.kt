/*
 * Composable body that shows the loading screen with the given resource provider. It follows the
 * Compose runtime convention: it takes the composer and a changed mask, may skip, and brackets its
 * work in trace events while tracing is on.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.theme2.ResourceProvider
import app.virtualcard.compose.LoadingScreenCompose

internal class RestartActivityContent(
  private val resourceProvider: ResourceProvider,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    // When the composer allows skipping and the mask marks no change, this group's output is
    // reused.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -1266446206,
          changed,
          -1,
          "com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity.restartActivity.<anonymous> (VirtualCardActivity.kt:402)",
        )
      }

      LoadingScreenCompose.showLoadingScreen(resourceProvider, true, c0.j_2.of(composer), 0x30, 0x00)

      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
