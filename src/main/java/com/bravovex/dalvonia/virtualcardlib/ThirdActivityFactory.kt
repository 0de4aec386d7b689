/*
 * Zero-argument producer that returns the activity's default ViewModelProvider.Factory on every
 * call, for use as a lazy view-model factory source.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ThirdActivityFactory(private val activity: ComponentActivity) :
  Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }

}
