/*
 * Periodic date sync: returns the LocalDateTime that VirtualCardLib.syncDate gives when called
 * with false.
 */
package app.virtualcard

import org.threeten.bp.LocalDateTime

internal class SyncPeriodicallyDateTask(private val virtualCardLib: VirtualCardLib) {

    suspend operator fun invoke(): LocalDateTime = virtualCardLib.syncDate(false)
}
