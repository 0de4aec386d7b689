package app.virtualcard.compose;

import c0.u0_2;

/**
 * Click action of one select item: marks its value as selected and reports it.
 */
final class SelectItemAction extends qd.p_2 implements pd.a_2 {
    final u0_2 selectedState;
    final SelectData item;
    final pd.l_2 onSelectChange;

    public final void select() {
        // The shared state is updated before the callback runs, so the checked row already
        // reflects the new value when onSelectChange is called.
        selectedState.setValue(item.getValue());
        onSelectChange.L(item.getValue());
    }

    SelectItemAction(u0_2 selectedState, SelectData item, pd.l_2 onSelectChange) {
        super(0);
        this.selectedState = selectedState;
        this.item = item;
        this.onSelectChange = onSelectChange;
    }

    @Override
    public Object A() {
        select();
        return dd.v_2.a;
    }
}
