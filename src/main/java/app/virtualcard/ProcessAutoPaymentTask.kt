/*
 * Auto-payment work: a single suspending call to VirtualCardLib.syncTickets, with no handling.
 */
package app.virtualcard

internal class ProcessAutoPaymentTask(private val virtualCardLib: VirtualCardLib) {

    suspend operator fun invoke() {
        virtualCardLib.syncTickets()
    }
}
