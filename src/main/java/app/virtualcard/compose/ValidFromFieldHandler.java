/*
 * Provides the empty change handler that TicketDetailContent passes to the valid-from field, whose
 * text is the formatted date of ticket.validFrom.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class ValidFromFieldHandler extends Lambda implements Function1 {
    /**
     * One stateless instance is shared by every use.
     */
    public static final ValidFromFieldHandler instance = new ValidFromFieldHandler();

    ValidFromFieldHandler() {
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
