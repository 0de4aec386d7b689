/*
 * Provides the empty change handler that TicketDetailContent passes to the zones field, which
 * shows ticket.zonesNo unformatted.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class ValidityFieldHandler extends Lambda implements Function1 {
    /**
     * Shared stateless instance, so every composition passes the same object.
     */
    public static final ValidityFieldHandler instance = new ValidityFieldHandler();

    ValidityFieldHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        onValueChange((String) value);
        return Unit.INSTANCE;
    }

    // Read-only field: input is ignored.
    public final void onValueChange(@NotNull String it) {
    }
}
