/*
 * Supplies CreationExtras for a lazily built view model, preferring the caller's extras producer
 * and falling back to the activity's default creation extras.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class SecondActivityExtras(
  private val creationExtras: Function0<CreationExtras>?,
  private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), () -> CreationExtras {

  override fun invoke(): CreationExtras {
    return creationExtras?.invoke() ?: activity.defaultViewModelCreationExtras
  }

}
