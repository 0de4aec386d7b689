package app.virtualcard.compose;

import org.jetbrains.annotations.NotNull;

/**
 * Change handler for the customer profile field, shared as a single instance.
 */
final class ReferenceFieldHandler extends qd.p_2 implements pd.l_2 {
    public static final ReferenceFieldHandler instance = new ReferenceFieldHandler();

    ReferenceFieldHandler() {
        super(1);
    }

    @Override
    public Object L(Object value) {
        onValueChange((String) value);
        return dd.v_2.a;
    }

    // Read-only field: input is ignored.
    public final void onValueChange(@NotNull String it) {
    }
}
