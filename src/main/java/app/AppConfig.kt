/*
 * Keeps one shared AppConfig for the whole process, reachable from Kotlin as instance and from
 * Java as getInstance(). The configuration stays null until something assigns it.
 */
package app

import app.virtualcard.VirtualCardConfig

/**
 * The virtual card configuration that the app handed to VirtualCardLib.configure, for the parts
 * that read it without a library instance (the file provider authority, the eshop URL).
 */
class AppConfig private constructor() {
    /**
     * Volatile, so an assignment on one thread is seen by reads on any other.
     */
    @Volatile
    var virtualCardConfig: VirtualCardConfig? = null

    fun getConfig(): VirtualCardConfig? = virtualCardConfig

    companion object {
        private val shared = AppConfig()

        @get:JvmName("instance")
        val instance: AppConfig
            get() = shared

        @JvmStatic
        fun getInstance(): AppConfig = shared
    }
}
