package app.virtualcard.compose;

import org.jetbrains.annotations.NotNull;

/**
 * Change handler for the valid-to field, shared as a single instance.
 */
final class ValidToFieldHandler extends qd.p_2 implements pd.l_2 {
    public static final ValidToFieldHandler instance = new ValidToFieldHandler();

    ValidToFieldHandler() {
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
