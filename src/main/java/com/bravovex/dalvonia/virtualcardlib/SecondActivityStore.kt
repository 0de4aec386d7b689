/*
 * Zero-argument producer returning the activity's ViewModelStore, so view models created through
 * it are kept by that activity.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class SecondActivityStore(private val activity: ComponentActivity) :
  Lambda<ViewModelStore>(0), () -> ViewModelStore {

  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }

}
