/*
 * Applies one navigation argument, held as a triple of name, type and default, to a
 * NavArgumentBuilder.
 */
package com.bravovex.dalvonia.virtualcardlib

import androidx.navigation.NavType

internal class NavArgumentConfigurer(private val argument: Triple<String, NavType<*>, Any?>) {
    fun configureArgument(
        builder: androidx.navigation.NavArgumentBuilder
    ) {
        builder.run {
            argument.second.run { type = this }
            // A null third element skips this line, leaving the builder's default unset rather
            // than setting it to null.
            argument.third?.apply { defaultValue = this }
        }
    }
}
