/*
 * Click callback for one select row, taking no arguments and returning Unit when invoked.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import c0.u0_2;

/**
 * Click action of one select item: marks its value as selected and reports it.
 */
final class SelectItemAction extends Lambda implements Function0 {
    final u0_2 selectedState;
    final SelectData item;
    final Function1 onSelectChange;

    /**
     * The state is written before onSelectChange runs, so the callback already sees the new value
     * if it reads selectedState.
     */
    public final void select() {
        selectedState.setValue(item.getValue());
        onSelectChange.invoke(item.getValue());
    }

    SelectItemAction(u0_2 selectedState, SelectData item, Function1 onSelectChange) {
        super(0);
        this.selectedState = selectedState;
        this.item = item;
        this.onSelectChange = onSelectChange;
    }

    @Override
    public Object invoke() {
        select();
        return Unit.INSTANCE;
    }
}
