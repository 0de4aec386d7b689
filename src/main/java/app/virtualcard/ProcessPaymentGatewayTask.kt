/*
 * Payment gateway work: a single suspending call to VirtualCardLib.syncTickets, with no handling.
 */
package app.virtualcard

internal class ProcessPaymentGatewayTask(private val virtualCardLib: VirtualCardLib) {

    suspend operator fun invoke() {
        virtualCardLib.syncTickets()
    }
}
