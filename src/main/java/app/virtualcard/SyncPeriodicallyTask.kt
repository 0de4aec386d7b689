/*
 * Periodic card sync at PUBLIC level, returning VirtualCardLib's StatusCode unchanged.
 */
package app.virtualcard

internal class SyncPeriodicallyTask(private val virtualCardLib: VirtualCardLib) {

    suspend operator fun invoke(): StatusCode = virtualCardLib.syncCards(SecurityLevel.PUBLIC)
}
