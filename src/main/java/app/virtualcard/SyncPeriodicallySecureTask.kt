/*
 * Periodic card sync at SECURE_DIVERSIFIED level, returning VirtualCardLib's StatusCode unchanged.
 */
package app.virtualcard

internal class SyncPeriodicallySecureTask(private val virtualCardLib: VirtualCardLib) {

    suspend operator fun invoke(): StatusCode = virtualCardLib.syncCards(SecurityLevel.SECURE_DIVERSIFIED)
}
