/*
 * Builds the ticket detail screen in two layers: TicketDetailScreen reads loading, status text,
 * selected ticket and sending state from TicketDetailViewModel and passes plain values to
 * TicketDetailContent. TicketDetailContent hands MainLayoutCompose a lambda that shows either a
 * loading box or, when loading is false, a column of read-only fields for the ticket followed by
 * an open-ticket button and a send-document button. The send button calls the view model with a
 * TicketSendErrorDialog bound to the current Context. Each function ends by passing a lambda that
 * re-invokes itself with the same arguments to the object returned by w(), when that object is
 * non-null.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.compose.ui.platform.c2_2;
import androidx.compose.ui.platform.p0_2;
import androidx.compose.ui.platform.z_2;

import c0.l2_2;
import c0.n1_2;
import c0.p1_2;

import h1.k0_2;

import app.virtualcard.AppUtils;
import app.resources.StringIds;
import app.customer.Ticket2;
import app.theme2.ResourceProvider;
import viewmodel.TicketDetailViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

import s.m0_2;

public final class TicketDetailComposeKt {
    /**
     * Reads each view model value once per call through getValue() and forwards it; the status
     * text goes into the cardNo parameter, so the card number field shows whatever getStatusText()
     * holds.
     */
    public static final void TicketDetailScreen(@NotNull final androidx.navigation.NavController navController, @NotNull final ResourceProvider resourceProvider, @NotNull final TicketDetailViewModel viewModel, @Nullable c0.j_2 composer, final int changed) {
        c0.j_2 screenComposer = composer.p(1510640480);
        if (c0.l_2.O()) {
            c0.l_2.Z(1510640480, changed, -1, "com.example.transit.virtualcardlib.compose.TicketDetailCompose (TicketDetailCompose.kt:32)");
        }
        // Unboxing throws NullPointerException if getSending().getValue() returns null.
        boolean sending = (Boolean) viewModel.getSending().getValue();
        // The Context is read during composition and captured by the click class below, so the
        // dialog is later built on this same Context.
        final Context context = screenComposer.P(z_2.g());
        // Local click handler capturing viewModel and context; a new instance is made on every
        // call of TicketDetailScreen.
        final class SendTicketDocumentClick extends Lambda implements Function0 {
            SendTicketDocumentClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeSendClick();
                return Unit.INSTANCE;
            }

            public final void invokeSendClick() {
                // The view model decides when to invoke the (Boolean, String) callback; the dialog
                // it gets shows the success text for TRUE and the passed message otherwise.
                viewModel.sendTicketDocument(new TicketSendErrorDialog(context));
            }
        }
        // The flags keep only the bits of changed under mask 112 and set 32776; for changed = 48,
        // (48 & 112) | 32776 = 48 | 32776 = 32824.
        TicketDetailContent(navController, resourceProvider, (Boolean) viewModel.getLoading().getValue(), (String) viewModel.getStatusText().getValue(), (Ticket2) viewModel.getSelectedTicket().getValue(), sending, new SendTicketDocumentClick(), screenComposer, (changed & 112) | 32776);
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }
        // w() may return null; the if skips the hand-over entirely in that case.
        n1_2 scope = screenComposer.w();
        if (scope != null) {
            final class ScreenRecompose extends Lambda implements Function2 {
                ScreenRecompose() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((c0.j_2) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(@Nullable c0.j_2 innerComposer, int innerChanged) {
                    // Re-enters with the original captured arguments and changed | 1, ignoring
                    // innerChanged; changed = 0 becomes 1, and changed = 1 stays 1.
                    TicketDetailComposeKt.TicketDetailScreen(navController, resourceProvider, viewModel, innerComposer, changed | 1);
                }
            }
            scope.a(new ScreenRecompose());
        }
    }

    /**
     * Takes only plain values and the send callback, so it needs no view model; ticket may be null
     * while loading is true but must be non-null whenever loading is false, because the detail
     * branch checks it.
     */
    public static final void TicketDetailContent(@NotNull final androidx.navigation.NavController navController, @NotNull final ResourceProvider resourceProvider, final boolean loading, @NotNull final String cardNo, @Nullable final Ticket2 ticket, final boolean sending, @NotNull final Function0<Unit> onSendTicketDocumentClick, @Nullable c0.j_2 composer, final int changed) {
        c0.j_2 contentComposer = composer.p(-820705796);
        if (c0.l_2.O()) {
            c0.l_2.Z(-820705796, changed, -1, "com.example.transit.virtualcardlib.compose.TicketDetailCompose (TicketDetailCompose.kt:75)");
        }
        // Content lambda closed over all parameters; it is wrapped at the MainLayoutCompose call
        // under key 1515609240, the same key later given to Z inside its body.
        final class DetailContent extends Lambda implements Function2 {
            DetailContent() {
                super(2);
            }

            @Override
            public Object invoke(Object first, Object second) {
                invoke((c0.j_2) first, ((Number) second).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(@Nullable c0.j_2 innerComposer, int innerChanged) {
                // innerChanged & 11 keeps bits 0, 1 and 3, so innerChanged = 2 gives 2 and skips
                // when s() is true, while innerChanged = 3 gives 3 and always builds the content.
                if ((innerChanged & 11) == 2 && innerComposer.s()) {
                    innerComposer.z();
                    return;
                }
                if (c0.l_2.O()) {
                    c0.l_2.Z(1515609240, innerChanged, -1, "com.example.transit.virtualcardlib.compose.TicketDetailCompose.<anonymous> (TicketDetailCompose.kt:100)");
                }
                // The ticket is not read in the loading branch, so a null ticket is only allowed
                // here.
                if (loading) {
                    // Loading indicator in a fixed-height box
                    innerComposer.e(51687417);
                    o0.h_2 boxModifier = m0_2.o(m0_2.n(o0.h_2.s_3, 0.0f, 1, null), d2.h_2.t(400));
                    innerComposer.e(733328855);
                    k0_2 boxMeasurePolicy = s.i_2.h(o0.b_2.a.j(), false, innerComposer, 0);
                    innerComposer.e(-1323940314);
                    d2.e_2 density = innerComposer.P(p0_2.e());
                    d2.r_2 layoutDirection = innerComposer.P(p0_2.j());
                    c2_2 viewConfiguration = innerComposer.P(p0_2.n());
                    j1.f_2.a_2 nodeCompanion = j1.f_2.q;
                    Function0<j1.f_2> nodeFactory = nodeCompanion.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> boxContent = h1.y_2.a(boxModifier);
                    if (!(innerComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    innerComposer.r();
                    if (innerComposer.m()) {
                        innerComposer.x(nodeFactory);
                    } else {
                        innerComposer.E();
                    }
                    innerComposer.t();
                    c0.j_2 updater = l2_2.a(innerComposer);
                    // The four writes pair each value with its own nodeCompanion member (d, b, c,
                    // f); the column and the inner button column repeat the same four pairings.
                    l2_2.b(updater, boxMeasurePolicy, nodeCompanion.d());
                    l2_2.b(updater, density, nodeCompanion.b());
                    l2_2.b(updater, layoutDirection, nodeCompanion.c());
                    l2_2.b(updater, viewConfiguration, nodeCompanion.f());
                    innerComposer.h();
                    boxContent.invoke(p1_2.a(p1_2.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    innerComposer.e(-2137368960);
                    s.k_2 boxScope = s.k_2.a;
                    // Passes (changed >> 3) & 14 and 2; for changed = 16, 16 >> 3 = 2 and 2 & 14 =
                    // 2.
                    LoadingScreenCompose.showLoadingScreen(resourceProvider, false, innerComposer, (changed >> 3) & 14, 2);
                    // Five J calls and one K close this branch's five e calls and one r call; each
                    // branch keeps J count equal to e count and K count equal to r count.
                    innerComposer.J();
                    innerComposer.J();
                    innerComposer.K();
                    innerComposer.J();
                    innerComposer.J();
                    innerComposer.J();
                } else {
                    innerComposer.e(51682431);
                    // The same value 20 goes into the second and fourth arguments of s.b0_2.m,
                    // with 0.0f and 15 in the other two.
                    float horizontalPadding = 20;
                    o0.h_2 columnModifier = s.b0_2.m(o0.h_2.s_3, d2.h_2.t(horizontalPadding), 0.0f, d2.h_2.t(horizontalPadding), d2.h_2.t(15), 2, null);
                    innerComposer.e(-483455358);
                    s.c_2 arrangement = s.c_2.a;
                    s.c_2.k_2 verticalArrangement = arrangement.c();
                    o0.b_2.a_2 alignment = o0.b_2.a;
                    k0_2 columnMeasurePolicy = s.o_2.a(verticalArrangement, alignment.g(), innerComposer, 0);
                    innerComposer.e(-1323940314);
                    d2.e_2 density = innerComposer.P(p0_2.e());
                    d2.r_2 layoutDirection = innerComposer.P(p0_2.j());
                    c2_2 viewConfiguration = innerComposer.P(p0_2.n());
                    j1.f_2.a_2 nodeCompanion = j1.f_2.q;
                    Function0<j1.f_2> nodeFactory = nodeCompanion.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> columnContent = h1.y_2.a(columnModifier);
                    if (!(innerComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    innerComposer.r();
                    if (innerComposer.m()) {
                        innerComposer.x(nodeFactory);
                    } else {
                        innerComposer.E();
                    }
                    innerComposer.t();
                    c0.j_2 updater = l2_2.a(innerComposer);
                    l2_2.b(updater, columnMeasurePolicy, nodeCompanion.d());
                    l2_2.b(updater, density, nodeCompanion.b());
                    l2_2.b(updater, layoutDirection, nodeCompanion.c());
                    l2_2.b(updater, viewConfiguration, nodeCompanion.f());
                    innerComposer.h();
                    columnContent.invoke(p1_2.a(p1_2.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    innerComposer.e(-1163856341);
                    s.q_2 columnScope = s.q_2.a;
                    // Only this field's flags depend on changed: for changed = 1024, (1024 >> 6) &
                    // 112 = 16, so the flags become 113246208 | 16 = 113246224; the other five
                    // fields pass 113246208 unchanged.
                    FormItemsComposeKt.FormTextFieldCompose(m1.e_2.b(StringIds.cardNumberLabel, innerComposer, 0), cardNo, false, null, null, null, null, CardNoFieldHandler.instance, true, innerComposer.real, ((changed >> 6) & 112) | 113246208, 124);
                    String customerProfileLabel = m1.e_2.b(StringIds.customerProfileLabel, innerComposer, 0);
                    // Throws NullPointerException if ticket is null; every field below and the
                    // open-ticket button read from it.
                    Intrinsics.checkNotNull(ticket);
                    FormItemsComposeKt.FormTextFieldCompose(customerProfileLabel, ticket.customerProfileName, false, null, null, null, null, ReferenceFieldHandler.instance, true, innerComposer.real, 113246208, 124);
                    FormItemsComposeKt.FormTextFieldCompose(m1.e_2.b(StringIds.tariffProfileLabel, innerComposer, 0), ticket.tariffProfileName, false, null, null, null, null, PriceFieldHandler.instance, true, innerComposer.real, 113246208, 124);
                    String validFromLabel = m1.e_2.b(StringIds.validFromLabel, innerComposer, 0);
                    AppUtils utils = AppUtils.INSTANCE;
                    // validFrom and validTo are reduced to LocalDate before AppUtils.formatDate,
                    // so only the date part reaches the fields.
                    LocalDate validFromDate = ticket.validFrom.toLocalDate();
                    FormItemsComposeKt.FormTextFieldCompose(validFromLabel, utils.formatDate(validFromDate), false, null, null, null, null, ValidFromFieldHandler.instance, true, innerComposer.real, 113246208, 124);
                    String validToLabel = m1.e_2.b(StringIds.validToLabel, innerComposer, 0);
                    LocalDate validToDate = ticket.validTo.toLocalDate();
                    FormItemsComposeKt.FormTextFieldCompose(validToLabel, utils.formatDate(validToDate), false, null, null, null, null, ValidToFieldHandler.instance, true, innerComposer.real, 113246208, 124);
                    FormItemsComposeKt.FormTextFieldCompose(m1.e_2.b(StringIds.zonesLabel, innerComposer, 0), ticket.zonesNo, false, null, null, null, null, ValidityFieldHandler.instance, true, innerComposer.real, 113246208, 124);
                    // An element built from m0_2.r with the value 30 sits between the last field
                    // and the open-ticket button.
                    s.p0_2.a(m0_2.r(o0.h_2.s_3, d2.h_2.t(30)), innerComposer, 6);
                    // The action captures the now-checked ticket and is created anew each time
                    // this branch runs.
                    ButtonCompose.Button(resourceProvider, m1.e_2.b(StringIds.openTicketButtonLabel, innerComposer, 0), false, 0L, 0L, null, new OpenTransactionDetailAction(navController, ticket), innerComposer, (changed >> 3) & 14, 60);
                    o0.h_2 buttonsModifier = s.b0_2.m(o0.h_2.s_3, 0.0f, d2.h_2.t(15), 0.0f, 0.0f, 13, null);
                    // A second column nested in the first holds the send button, opened with the
                    // same key -483455358 and the same c() and g() helpers.
                    innerComposer.e(-483455358);
                    k0_2 buttonsMeasurePolicy = s.o_2.a(arrangement.c(), alignment.g(), innerComposer, 0);
                    innerComposer.e(-1323940314);
                    d2.e_2 buttonsDensity = innerComposer.P(p0_2.e());
                    d2.r_2 buttonsLayoutDirection = innerComposer.P(p0_2.j());
                    c2_2 buttonsViewConfiguration = innerComposer.P(p0_2.n());
                    Function0<j1.f_2> buttonsNodeFactory = nodeCompanion.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> buttonsContent = h1.y_2.a(buttonsModifier);
                    if (!(innerComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    innerComposer.r();
                    if (innerComposer.m()) {
                        innerComposer.x(buttonsNodeFactory);
                    } else {
                        innerComposer.E();
                    }
                    innerComposer.t();
                    c0.j_2 buttonsUpdater = l2_2.a(innerComposer);
                    l2_2.b(buttonsUpdater, buttonsMeasurePolicy, nodeCompanion.d());
                    l2_2.b(buttonsUpdater, buttonsDensity, nodeCompanion.b());
                    l2_2.b(buttonsUpdater, buttonsLayoutDirection, nodeCompanion.c());
                    l2_2.b(buttonsUpdater, buttonsViewConfiguration, nodeCompanion.f());
                    innerComposer.h();
                    buttonsContent.invoke(p1_2.a(p1_2.b(innerComposer)), innerComposer, 0);
                    innerComposer.e(2058660585);
                    innerComposer.e(-1163856341);
                    // Flags take changed >> 3 through masks 14 and 458752; for changed = 524288,
                    // 524288 >> 3 = 65536, so mask 14 gives 0 and 458752 & 65536 = 65536.
                    ButtonSecondaryCompose.ButtonSecondary(resourceProvider, m1.e_2.b(StringIds.sendTicketDocumentButtonLabel, innerComposer, 0), 0L, 0L, false, onSendTicketDocumentClick, innerComposer, ((changed >> 3) & 14) | (458752 & (changed >> 3)), 28);
                    // Nine J and two K calls close the nine e and two r calls of this branch, the
                    // inner column's first.
                    innerComposer.J();
                    innerComposer.J();
                    innerComposer.K();
                    innerComposer.J();
                    innerComposer.J();
                    innerComposer.J();
                    innerComposer.J();
                    innerComposer.K();
                    innerComposer.J();
                    innerComposer.J();
                    innerComposer.J();
                }
                if (c0.l_2.O()) {
                    c0.l_2.Y();
                }
            }
        }
        // MainLayoutCompose receives sending and the wrapped DetailContent; flags OR 100663688
        // with changed & 112 and (changed << 3) & 3670016, so changed = 131072 gives 1048576 from
        // the shift and 101712264 in total.
        MainLayoutComposeKt.MainLayoutCompose(navController, resourceProvider, "", false, null, null, sending, null, (Function2) j0.c_2.b(contentComposer, 1515609240, true, new DetailContent()), contentComposer.real, 100663688 | (changed & 112) | (3670016 & (changed << 3)), 184);
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }
        n1_2 scope = contentComposer.w();
        if (scope != null) {
            final class ContentRecompose extends Lambda implements Function2 {
                ContentRecompose() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((c0.j_2) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(@Nullable c0.j_2 innerComposer, int innerChanged) {
                    // Re-enters with every captured argument, including the same
                    // onSendTicketDocumentClick instance, and changed | 1.
                    TicketDetailComposeKt.TicketDetailContent(navController, resourceProvider, loading, cardNo, ticket, sending, onSendTicketDocumentClick, innerComposer, changed | 1);
                }
            }
            scope.a(new ContentRecompose());
        }
    }
}
