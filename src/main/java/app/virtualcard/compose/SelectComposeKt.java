/*
 * Renders a generic selection screen: a padded column with one radio-button row per SelectData,
 * placed inside MainLayoutSecondaryCompose with the label, a localized action text, the back
 * callback and a select callback. The chosen value lives in a state object built once from
 * selected and kept across recompositions, so a later call with a different selected does not
 * reset it. Tapping a row runs a SelectItemAction, which writes that row's value into the state
 * and reports it to onSelectChange. The action callback reads the same state and hands its value
 * to onSelected. When endRestartGroup is non-null, it receives a Restart lambda that calls
 * selectCompose again with the original arguments.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.platform.c2_2;
import androidx.compose.ui.platform.p0_2;

import app.resources.StringIds;
import app.theme2.ResourceProvider;

import c0.l2_2;
import c0.n1_2;
import c0.p1_2;
import c0.u0_2;
import c0.y1_2;

import h1.k0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import s.i0_2;
import s.l0_2;
import s.m0_2;

public final class SelectComposeKt {

    /**
     * Select Compose screen (generic)
     *
     * @param resourceProvider  the resources provider
     * @param values            the values
     * @param selected          the current/initial value
     * @param label             the title label
     * @param onSelectChange    the callback to be invoked when the select change
     * @param onBackButtonClick the callback to be invoked when the back button was clicked
     * @param onSelected        the callback to be invoked when the new select item was chosen (and the select button was clicked)
     */
    public static final <T> void selectCompose(@NotNull final ResourceProvider resourceProvider, @NotNull final SelectData<T>[] values,
            @Nullable final T selected, @NotNull final String label, @NotNull final Function1<? super T, Unit> onSelectChange,
            @NotNull final Function0<Unit> onBackButtonClick, @NotNull final Function1<? super T, Unit> onSelected,
            @Nullable c0.j_2 composer, final int $changed) {

        // Every parameter except selected and composer is checked; selected may be null, and then
        // only an item whose own value is null starts marked, since the row test compares values
        // with Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(onSelectChange, "onSelectChange");
        Intrinsics.checkNotNullParameter(onBackButtonClick, "onBackButtonClick");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        composer = composer.p(427030648);
        if (c0.l_2.O()) {
            c0.l_2.Z(427030648, $changed, -1, "com.example.transit.virtualcardlib.compose.SelectCompose (SelectCompose.kt:19)");
        }

        // remembered selection state, created once from the initial value
        composer.e(-492369756);
        Object remembered = composer.f();
        c0.j_2.a_2 composerCompanion = c0.j_2.a;
        // A new state is built only when the read-back slot equals composerCompanion.a(); on later
        // passes the stored object is reused, and the user's current choice stays in it.
        if (remembered == composerCompanion.a()) {
            remembered = y1_2.g(selected, null, 2, null);
            composer.F(remembered);
        }
        composer.J();
        // The cast is unchecked and relies on the slot holding the state object stored just above.
        final u0_2<T> selectedState = (u0_2<T>) remembered;
        // The resolved text goes to the layout as its third argument, next to onSelectClick.
        final String actionText = m1.e_2.b(StringIds.selectActionLabel, composer, 0);
        composer.e(511388516);

        // Bitwise | rather than || runs both checks on every pass, even when the first already
        // reports a change.
        boolean invalid = composer.N(onSelected) | composer.N(selectedState);
        Object cachedAction = composer.f();
        // The SelectClick is rebuilt when either onSelected or the state object differs from last
        // time; otherwise the cached one is reused, which would keep calling an old onSelected if
        // this check were dropped.
        if (invalid || cachedAction == composerCompanion.a()) {
            final class SelectClick extends Lambda implements Function0 {
                SelectClick() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    select();
                    return Unit.INSTANCE;
                }

                public final void select() {
                    // The value is read when the click happens, not when the lambda is built, so
                    // it follows row taps: with rows A and B, initial A, tapping B and then the
                    // action calls onSelected(B).
                    onSelected.invoke(selectedState.getValue());
                }
            }
            cachedAction = new SelectClick();
            composer.F(cachedAction);
        }
        composer.J();
        final Function0 onSelectClick = (Function0) cachedAction;

        // column with one radio button row per select item
        final class Content extends Lambda implements Function2 {
            public final void content(@Nullable c0.j_2 $composer, int changed) {
                // When (changed & 11) ^ 2 is zero, meaning changed & 11 equals 2, and
                // $composer.s() is true, the whole body is skipped and no rows are emitted on this
                // pass.
                if ((((changed & 11) ^ 2) == 0) && $composer.s()) {
                    $composer.z();
                } else {
                    if (c0.l_2.O()) {
                        c0.l_2.Z(156103845, changed, -1,
                                "com.example.transit.virtualcardlib.compose.SelectCompose.<anonymous> (SelectCompose.kt:41)");
                    }
                    o0.h_2 paddingModifier = s.b0_2.i(o0.h_2.s_3, d2.h_2.t(15));
                    // Captured values are copied into locals for the loop; parentChanged is the
                    // outer $changed, not this lambda's own changed flags.
                    SelectData<T>[] items = values;
                    ResourceProvider provider = resourceProvider;
                    u0_2<T> currentState = selectedState;
                    int parentChanged = $changed;
                    Function1<? super T, Unit> onSelectChangeItemAction = onSelectChange;
                    $composer.e(-483455358);
                    k0_2 columnMeasurePolicy = s.o_2.a(s.c_2.a.c(), o0.b_2.a.g(), $composer, 0);
                    $composer.e(-1323940314);
                    d2.e_2 density = $composer.P(p0_2.e());
                    d2.r_2 layoutDirection = $composer.P(p0_2.j());
                    c2_2 viewConfiguration = $composer.P(p0_2.n());
                    j1.f_2.a_2 nodeCompanion = j1.f_2.q;
                    Function0<j1.f_2> factory = nodeCompanion.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> materializer = h1.y_2.a(paddingModifier);
                    if (!($composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    $composer.r();
                    if ($composer.m()) {
                        $composer.x(factory);
                    } else {
                        $composer.E();
                    }
                    $composer.t();
                    c0.j_2 updater = l2_2.a($composer);
                    // The column's measure policy, density, layout direction and view
                    // configuration, each read from $composer just above, are written through
                    // updater with the matching nodeCompanion setter.
                    l2_2.b(updater, columnMeasurePolicy, nodeCompanion.d());
                    l2_2.b(updater, density, nodeCompanion.b());
                    l2_2.b(updater, layoutDirection, nodeCompanion.c());
                    l2_2.b(updater, viewConfiguration, nodeCompanion.f());
                    $composer.h();
                    materializer.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
                    $composer.e(2058660585);
                    $composer.e(-1163856341);
                    s.q_2 columnScope = s.q_2.a;
                    // Rows follow array order; an empty array gives an empty column while the
                    // screen and action still show, and the action then reports the initial
                    // selected value.
                    for (SelectData<T> data : items) {
                        o0.h_2 rowHeightModifier = m0_2.o(m0_2.n(o0.h_2.s_3, 0.0F, 1, null), d2.h_2.t(40));
                        o0.h_2 rowModifier = s.b0_2.m(rowHeightModifier, d2.h_2.t(23), 0.0F, d2.h_2.t(20), 0.0F, 10, null);
                        o0.b_2.c_2 verticalAlignment = o0.b_2.a.e();
                        $composer.e(693286680);
                        k0_2 rowMeasurePolicy = i0_2.a(s.c_2.a.b(), verticalAlignment, $composer, 48);
                        $composer.e(-1323940314);
                        d2.e_2 rowDensity = $composer.P(p0_2.e());
                        d2.r_2 rowLayoutDirection = $composer.P(p0_2.j());
                        c2_2 rowViewConfiguration = $composer.P(p0_2.n());
                        j1.f_2.a_2 rowNodeCompanion = j1.f_2.q;
                        Function0<j1.f_2> rowFactory = rowNodeCompanion.a();
                        Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> rowMaterializer = h1.y_2.a(rowModifier);
                        if (!($composer.u() instanceof c0.f_2)) {
                            c0.i_2.c();
                        }
                        $composer.r();
                        if ($composer.m()) {
                            $composer.x(rowFactory);
                        } else {
                            $composer.E();
                        }
                        $composer.t();
                        c0.j_2 rowUpdater = l2_2.a($composer);
                        l2_2.b(rowUpdater, rowMeasurePolicy, rowNodeCompanion.d());
                        l2_2.b(rowUpdater, rowDensity, rowNodeCompanion.b());
                        l2_2.b(rowUpdater, rowLayoutDirection, rowNodeCompanion.c());
                        l2_2.b(rowUpdater, rowViewConfiguration, rowNodeCompanion.f());
                        $composer.h();
                        rowMaterializer.invoke(p1_2.a(p1_2.b($composer)), $composer, 0);
                        $composer.e(2058660585);
                        $composer.e(-678309503);
                        l0_2 rowScope = l0_2.a;
                        // A fresh SelectItemAction is made for each row on each pass, holding that
                        // row's data together with the shared state and onSelectChange.
                        SelectItemAction onItemClick = new SelectItemAction(currentState, data, onSelectChangeItemAction);
                        // A row is marked when its value equals the state value; if two items
                        // share a value, both rows show as marked, and tapping either stores the
                        // same value.
                        UtilsComposeKt.radioButton(provider, Intrinsics.areEqual(data.getValue(), currentState.getValue()), data.getName(),
                                onItemClick, $composer, parentChanged & 0xe);
                        $composer.J();
                        $composer.J();
                        $composer.K();
                        $composer.J();
                        $composer.J();
                    }
                    $composer.J();
                    $composer.J();
                    $composer.K();
                    $composer.J();
                    $composer.J();
                    if (c0.l_2.O()) {
                        c0.l_2.Y();
                    }
                }
            }

            Content() {
                super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((c0.j_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        // The Content lambda is wrapped under the same key, 156103845, that its trace call uses.
        j0.a_2 content = j0.c_2.b(composer, 156103845, true, new Content());
        // The layout flags combine 0x30000 with the low bits of $changed and two masks of $changed
        // shifted right by six; for example, $changed = 0x2006 gives 0x6 from the low mask and
        // shiftedChanged = 0x80, which clears both shifted masks, so 0x30006 is passed.
        int shiftedChanged = $changed >> 6;
        MainLayoutComposeKt.MainLayoutSecondaryCompose(resourceProvider, label, actionText, (Function0) onBackButtonClick, (Function0) onSelectClick,
                (Function2) content, composer.real, 0x30000 | $changed & 0xe | shiftedChanged & 0x70 | shiftedChanged & 0x1c00);
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }
        // With a null result, no Restart is registered.
        final n1_2 endRestartGroup = composer.w();
        if (endRestartGroup != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void render(@Nullable c0.j_2 nextComposer, int changed) {
                    // The incoming changed value is ignored; the original $changed with bit 1 set
                    // is passed, and the first captured selected is passed again, while the
                    // remembered state keeps the user's choice.
                    selectCompose(resourceProvider, values, selected, label, onSelectChange, onBackButtonClick, onSelected,
                            nextComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((c0.j_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new Restart());
        }
    }
}
