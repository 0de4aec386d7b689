/*
 * Builds the content for one ticket from plain ticket fields. drawTicket checks its object
 * arguments, picks ticketColor from the validity state, and hands onClick plus a local content
 * lambda to y.d_2.c. The lambda, TicketButtonContent, nests layout blocks around one column that
 * holds three things: a header row with the DrawableIds.ticket drawable and the customer name, a
 * row pairing the zones (grouped by four) with a ticket-type block, and four label/value rows for
 * the purchase date, validity start, validity end and validity state. Every block follows the same
 * open, configure, fill and close order on one composer, and the closing calls follow the nesting
 * exactly. Once the content is handed over, a TicketRestart is given to scopeUpdate.a so that a
 * later invoke calls drawTicket again with the same arguments.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.platform.c2_2;
import androidx.compose.ui.platform.p0_2;

import c0.l2_2;
import c0.n1_2;
import c0.p1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.internal.ProgressionUtilKt;

import app.customer.Ticket2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;

import p1.h0_2;

import app.resources.DrawableIds;
import app.resources.StringIds;

import s.i0_2;
import s.j0_2;
import s.k0_2;
import s.l0_2;
import s.m0_2;

import t0.c0_2;

import theme.TicketColors;

import app.virtualcard.AppUtils;

import y.v1_2;

/**
 * Ticket card: customer profile, zones, ticket type, purchase and validity dates and validity state.
 */
public final class TicketCard {

    /**
     * Draws the ticket as a clickable card.
     *
     * @param onClick action to do when card is clicked
     */
    public static final void drawTicket(final int ticketIcon, @NotNull final String customerProfileName, final short ticketTypeNo,
                                        @NotNull final String tariffTimeTypeStringRepresentation,
                                        @NotNull final String zones[], @NotNull final LocalDateTime purchased,
                                        @NotNull final LocalDateTime validFrom, @NotNull final LocalDateTime validTo,
                                        @NotNull final Ticket2.ValidityState ticketValidity,
                                        @NotNull final Function0<Unit> onClick, @Nullable c0.j_2 composer_, final int $changed) {
        // Each check throws if its argument is null, before any composer call, so a null argument
        // fails here and the message carries the parameter's name. ticketIcon, ticketTypeNo and
        // $changed are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(customerProfileName, "customerProfileName");
        Intrinsics.checkNotNullParameter(tariffTimeTypeStringRepresentation, "tariffTimeTypeStringRepresentation");
        Intrinsics.checkNotNullParameter(zones, "zones");
        Intrinsics.checkNotNullParameter(purchased, "purchased");
        Intrinsics.checkNotNullParameter(validFrom, "validFrom");
        Intrinsics.checkNotNullParameter(validTo, "validTo");
        Intrinsics.checkNotNullParameter(ticketValidity, "ticketValidity");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The value returned by composer_.p(-1415200272) is the composer that all later calls in
        // drawTicket use. Inside TicketButtonContent.content, the parameter named composer shadows
        // this local, so the content body works on whatever composer its invoke receives.
        c0.j_2 composer = composer_.p(-1415200272);

        // The Z call here and the Y call near the end of drawTicket are both guarded by
        // c0.l_2.O(), so they run as a pair or not at all. The key -1415200272 is the same one
        // given to composer_.p above.
        if (c0.l_2.O()) {
            c0.l_2.Z(-1415200272, $changed, -1, "com.bravovex.dalvonia.virtualcardlib.compose.TicketCompose (TicketCompose.kt:32)");
        }

        // ticketColor is computed once and used twice: as the second argument of p.e_2.b for the
        // ticket-type block, and as the colour argument of the validity-state string. The two
        // therefore always share the colour of the current state; for example, Valid gives
        // TicketColors.getValidColor() to both.
        final long ticketColor;
        // All three states are covered, and the default branch throws
        // NoWhenBranchMatchedException, so a state without a case fails here instead of leaving
        // ticketColor unset. The switch inside the content lambda that picks the state string must
        // list the same states.
        switch (ticketValidity) {
            case BeforeValidity:
                ticketColor = TicketColors.getBeforeValidityColor();
                break;
            case Valid:
                ticketColor = TicketColors.getValidColor();
                break;
            case NotValid:
                ticketColor = TicketColors.getNotValidColor();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Content of the card's button
        final class TicketButtonContent extends Lambda implements Function3 {

            /**
             * Called through invoke with a scope, a composer and change flags. When the masked
             * flags equal 16 and composer.s() is true, the whole body is skipped. Otherwise it
             * builds the nested tree in one pass from the captured drawTicket arguments and
             * ticketColor. When it forwards flags for the name and the tariff string, it reads
             * drawTicket's $changed, not its own changed parameter.
             */
            public final void content(@NotNull k0_2 $this$TextButton, @Nullable c0.j_2 composer, int changed) {
                // $this$TextButton is only null-checked here; no later statement in the body reads
                // it.
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // Masking with 81 keeps bits 0, 4 and 6 of changed. Only when the result is
                // exactly 16 (bit 4 set, bits 0 and 6 clear) and composer.s() returns true does
                // composer.z() replace the body. For example, changed = 16 takes this branch,
                // while changed = 17 or 80 builds the body.
                if ((changed & 81) == 16 && composer.s()) {
                    composer.z();
                } else {
                    // The key -1712848979 is the same one given to j0.c_2.b when drawTicket wraps
                    // this lambda. The guarded Y call at the end of this branch pairs with this Z
                    // call.
                    if (c0.l_2.O()) {
                        c0.l_2.Z(-1712848979, changed, -1,
                                "com.bravovex.dalvonia.virtualcardlib.compose.TicketCompose.<anonymous> (TicketCompose.kt:51)");
                    }

                    // Every modifier chain in the content starts from o0.h_2.s_3, either through
                    // this variable or through a fresh read of the same field (ticketModifier,
                    // groupRowModifier, zoneModifierInner).
                    o0.h_2.a_2 modifier = o0.h_2.s_3;

                    // The value 10 in specificVerticalPadding is used in many places beyond its
                    // name: the first slot of the outer s.b0_2.l call, the first argument and the
                    // v.g_2.c corner of the card chain, the corner and s.b0_2.i value of
                    // modifierTicketIcon, the s.b0_2.i value of the header row and the icon block,
                    // and the corner of modifier2. Changing it changes all of these at once.
                    float specificVerticalPadding = 10;
                    float startPadding = d2.h_2.t(specificVerticalPadding);
                    float zeroPadding = 0;
                    // s.b0_2.l receives d2.h_2.t(10) in the first of its four slots and
                    // d2.h_2.t(0) in the other three. The same four-slot call later takes 8, 2, 8,
                    // 2 for each zone.
                    o0.h_2 modifier_3 = s.b0_2.l(modifier, startPadding, d2.h_2.t(zeroPadding), d2.h_2.t(zeroPadding), d2.h_2.t(zeroPadding));

                    // Opens the outermost block of the content. Its closing sequence is the last
                    // one in the else branch, after the validity-state string. Every block opens
                    // with an e(...) call and ends with the five calls J, J, K, J, J, so adding or
                    // removing a block means adding or removing both ends.
                    composer.e(733328855);

                    // centerColumn (o0.b_2.a) supplies the alignment for nearly every block. j()
                    // goes to the s.i_2.h blocks, g() to the two s.o_2.a columns that contain the
                    // icon, e() to the header row, h() to the zones/ticket-type row and d() to the
                    // zones column.
                    o0.b_2.a_2 centerColumn = o0.b_2.a;

                    // Despite its name, this policy comes from s.i_2.h with centerColumn.j() and
                    // false, the same call used for the card block and for each zone block. The
                    // other column-named policies come from s.o_2.a instead.
                    h1.k0_2 columnPolicy = s.i_2.h(centerColumn.j(), false, composer, 0);

                    composer.e(-1323940314);

                    // Each block reads p0_2.e(), p0_2.j() and p0_2.n() again with composer.P and
                    // stores the three values with its own l2_2.b calls, even though nothing
                    // between blocks changes them.
                    d2.e_2 densityColumn = composer.P(p0_2.e());
                    d2.r_2 layoutDirectionColumn = composer.P(p0_2.j());
                    c2_2 composerViewConfiguration = composer.P(p0_2.n());

                    // nodeFactory (j1.f_2.q) supplies both the factory passed to composer.x and
                    // the four getters used by l2_2.b. directionNodeFactory, nodeFactory_2 and
                    // nodeFactoryZones later read the same j1.f_2.q field.
                    j1.f_2.a_2 nodeFactory = j1.f_2.q;
                    Function0<j1.f_2> factory = nodeFactory.a();

                    // h1.y_2.a turns this block's finished modifier chain into the function
                    // invoked once the block's values are stored, so the modifier must be fully
                    // built before this call.
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_3 = h1.y_2.a(modifier_3);

                    // Every block runs this check on composer.u() before its set-up; when the
                    // value is not a c0.f_2, c0.i_2.c() is called first.
                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    // Between composer.r() and composer.t(), composer.m() decides the path. When
                    // it is true, composer.x receives the factory from nodeFactory.a(); when it is
                    // false, composer.E() is called. Every block repeats these three steps in this
                    // order.
                    composer.r();
                    if (composer.m()) {
                        composer.x(factory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    // The four l2_2.b calls write into the value returned by l2_2.a(composer). The
                    // pairings are the same in every block: the policy goes with d(), the p0_2.e()
                    // value with b(), the p0_2.j() value with c(), and the p0_2.n() value with
                    // f(). Keep these pairings when editing a block.
                    c0.j_2 composer_2 = l2_2.a(composer);

                    l2_2.b(composer_2, columnPolicy, nodeFactory.d());
                    l2_2.b(composer_2, densityColumn, nodeFactory.b());
                    l2_2.b(composer_2, layoutDirectionColumn, nodeFactory.c());
                    l2_2.b(composer_2, composerViewConfiguration, nodeFactory.f());

                    // composer.h() comes after the four stores and before the modifier function
                    // runs; every block follows this order.
                    composer.h();

                    // p_2_3 receives composer wrapped by p1_2.b and then p1_2.a, then composer
                    // again and 0. The two e(...) calls after it begin this block's contents, and
                    // everything built from here up to the matching closing sequence belongs to
                    // this block.
                    p_2_3.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-2137368960);

                    s.k_2 boxScope = s.k_2.a;

                    // modifierColumn gives q0.o_2.b the value 10, a v.g_2.c corner of 10, true,
                    // 0L, 0L and 24, then passes the result with d2.h_2.t(300) to m0_2.v. The icon
                    // later uses m0_2.v in the same way with 40.
                    o0.h_2 modifierColumn = m0_2.v(q0.o_2.b(modifier, d2.h_2.t(specificVerticalPadding),
                            v.g_2.c(d2.h_2.t(specificVerticalPadding)), true, 0L, 0L, 24, null), d2.h_2.t(300));

                    // The card block sits inside the outermost block and is built on
                    // modifierColumn. It holds everything else, and its closing sequence is the
                    // second-to-last in the else branch.
                    composer.e(733328855);

                    // Same policy call as the outermost block (s.i_2.h with centerColumn.j() and
                    // false); only the modifier differs between the two.
                    h1.k0_2 columnPolicy_2 = s.i_2.h(centerColumn.j(), false, composer, 0);

                    composer.e(-1323940314);

                    d2.e_2 density_2 = composer.P(p0_2.e());
                    d2.r_2 layoutDirection_2 = composer.P(p0_2.j());
                    c2_2 viewConfiguration = composer.P(p0_2.n());
                    Function0<j1.f_2> factory_2 = nodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_4 = h1.y_2.a(modifierColumn);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(factory_2);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_3 = l2_2.a(composer);

                    l2_2.b(composer_3, columnPolicy_2, nodeFactory.d());
                    l2_2.b(composer_3, density_2, nodeFactory.b());
                    l2_2.b(composer_3, layoutDirection_2, nodeFactory.c());
                    l2_2.b(composer_3, viewConfiguration, nodeFactory.f());

                    composer.h();

                    p_2_4.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-2137368960);

                    // materialTheme (y.m0_2.a) provides values through a(composer, 8) and
                    // c(composer, 8). textTheme and rowUtils later read the same y.m0_2.a field,
                    // and every theme lookup in this method passes 8.
                    y.m0_2 materialTheme = y.m0_2.a;

                    //UI elements:
                    o0.h_2 modifierTicketIcon = s.b0_2.i(p.e_2.a(modifier, materialTheme.a(composer, 8).c(),
                            v.g_2.c(d2.h_2.t(specificVerticalPadding))), d2.h_2.t(specificVerticalPadding));

                    // Despite its name, modifierTicketIcon (built above from a(composer, 8).c(), a
                    // corner of 10 and 10 with s.b0_2.i) belongs to the column that contains the
                    // header row, the zones/ticket-type row and all four label/value rows. This
                    // column is the third-to-last block closed.
                    composer.e(-483455358);
                    // horizontalArrangementIcon (s.c_2.a) supplies c() for the s.o_2.a columns,
                    // b() for the i0_2.a rows and a() for the zones and ticket-type columns.
                    // ticketBlockPortraitHorizontalArrangement reads the same field again.
                    s.c_2 horizontalArrangementIcon = s.c_2.a;

                    // The last argument is 0 here and in the icon column. It is 54 for the zones
                    // and ticket-type columns and 48 for each label and value column, so keep the
                    // value that matches the block being copied.
                    h1.k0_2 columnPolicy_3 = s.o_2.a(horizontalArrangementIcon.c(), centerColumn.g(), composer, 0);

                    composer.e(-1323940314);

                    d2.e_2 density_3 = composer.P(p0_2.e());
                    d2.r_2 layoutDirection_3 = composer.P(p0_2.j());
                    c2_2 viewConfiguration_2 = composer.P(p0_2.n());
                    Function0<j1.f_2> factory_3 = nodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_5 = h1.y_2.a(modifierTicketIcon);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(factory_3);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_4 = l2_2.a(composer);

                    l2_2.b(composer_4, columnPolicy_3, nodeFactory.d());
                    l2_2.b(composer_4, density_3, nodeFactory.b());
                    l2_2.b(composer_4, layoutDirection_3, nodeFactory.c());
                    l2_2.b(composer_4, viewConfiguration_2, nodeFactory.f());

                    composer.h();

                    p_2_5.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-1163856341);

                    s.q_2 columnScope = s.q_2.a;

                    //Icons and name label:
                    o0.h_2 modifierHeader = m0_2.n(s.b0_2.i(modifier, d2.h_2.t(specificVerticalPadding)), 0.0F, 1, null);
                    // modifierHeader (above) adds 10 with s.b0_2.i and then applies m0_2.n with
                    // 0.0F, 1, null. The same m0_2.n tail ends modifier2 and the four label/value
                    // row modifiers.
                    o0.b_2.c_2 verticalAlignmentHeader = centerColumn.e();

                    composer.e(693286680);

                    // The header row uses b(), centerColumn.e() and 48. The zones/ticket-type row
                    // uses b(), centerColumn.h() and 0, so the two rows differ in these arguments
                    // and in their modifiers.
                    h1.k0_2 rowPolicyHeader = i0_2.a(horizontalArrangementIcon.b(), verticalAlignmentHeader, composer, 48);

                    composer.e(-1323940314);

                    d2.e_2 densityHeader = composer.P(p0_2.e());
                    d2.r_2 layoutDirectionHeader = composer.P(p0_2.j());
                    c2_2 viewConfigurationHeader = composer.P(p0_2.n());
                    Function0<j1.f_2> factoryHeader = nodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_header = h1.y_2.a(modifierHeader);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(factoryHeader);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_5 = l2_2.a(composer);

                    l2_2.b(composer_5, rowPolicyHeader, nodeFactory.d());
                    l2_2.b(composer_5, densityHeader, nodeFactory.b());
                    l2_2.b(composer_5, layoutDirectionHeader, nodeFactory.c());
                    l2_2.b(composer_5, viewConfigurationHeader, nodeFactory.f());

                    composer.h();

                    p_2_header.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-678309503);

                    // zones_rowScope (l0_2.a) is read inside the header row but used only later,
                    // as the receiver of j0_2.a for the zones block (2.0F) and the ticket-type
                    // block (1.0F).
                    l0_2 zones_rowScope = l0_2.a;

                    o0.h_2 modifierIcon = s.b0_2.i(modifier, d2.h_2.t(specificVerticalPadding));

                    // This s.o_2.a block nested in the header row is built on 10 added with
                    // s.b0_2.i and holds only the drawable. It is ended right after the drawable,
                    // so the name that follows is the header row's second child.
                    composer.e(-483455358);

                    h1.k0_2 columnPolicyIcon = s.o_2.a(horizontalArrangementIcon.c(), centerColumn.g(), composer, 0);

                    composer.e(-1323940314);

                    d2.e_2 densityIcon = composer.P(p0_2.e());
                    d2.r_2 layoutDirectionIcon = composer.P(p0_2.j());
                    c2_2 viewConfigurationIcon = composer.P(p0_2.n());
                    Function0<j1.f_2> factoryIcon = nodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_icon = h1.y_2.a(modifierIcon);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(factoryIcon);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_6 = l2_2.a(composer);

                    l2_2.b(composer_6, columnPolicyIcon, nodeFactory.d());
                    l2_2.b(composer_6, densityIcon, nodeFactory.b());
                    l2_2.b(composer_6, layoutDirectionIcon, nodeFactory.c());
                    l2_2.b(composer_6, viewConfigurationIcon, nodeFactory.f());

                    composer.h();

                    p_2_icon.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-1163856341);

                    // Every ticket uses the same drawable, DrawableIds.ticket; only the colour
                    // argument varies.
                    w0.c_2 finalIcon = m1.c_2.d(DrawableIds.ticket, composer, 0);
                    float iconSize = 40;

                    // The colour depends only on ticketIcon, not on ticketValidity. A value of 1
                    // gives TicketColors.getBeforeValidityColor(), and any other value (0 or 2,
                    // say) gives TicketColors.getValidColor(). iconSize (40) goes to both m0_2.v
                    // and m0_2.o, so the two stay equal.
                    y.i0_2.a(finalIcon, null, m0_2.o(m0_2.v(modifier, d2.h_2.t(iconSize)), d2.h_2.t(iconSize)),
                            ticketIcon == 1 ? TicketColors.getBeforeValidityColor() : TicketColors.getValidColor(), composer, 440, 0);

                    // Ends the icon block; the two calls after it end the header row's content
                    // groups, as the same pair does after the name.
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();

                    //Name label/title:
                    v1_2.b(customerProfileName, null, materialTheme.a(composer, 8).l(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            materialTheme.c(composer, 8).h(), composer, $changed >> 3 & 14, 0, 32762);

                    // The customerProfileName call above forwards ($changed >> 3) & 14 from
                    // drawTicket's flags. Shifting by 3 and masking with 14 (binary 1110) keeps
                    // three bits; for example, $changed = 48 gives 6 & 14 = 6. These five calls
                    // end the header row.
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();
                    //End Icons.

                    //Zones and ticket type:
                    o0.h_2 modifier2 = m0_2.n(q0.d_2.a(modifier, v.g_2.c(d2.h_2.t(specificVerticalPadding))), 0.0F, 1, null);

                    // modifier2 (above) applies q0.d_2.a with a corner of 10 before m0_2.n. This
                    // i0_2.a row holds the zones block followed by the ticket-type block, and its
                    // closing sequence comes after the ticket-type block.
                    composer.e(693286680);

                    h1.k0_2 rowPolicy2 = i0_2.a(horizontalArrangementIcon.b(), centerColumn.h(), composer, 0);

                    composer.e(-1323940314);

                    d2.e_2 density4 = composer.P(p0_2.e());
                    d2.r_2 layoutDirection4 = composer.P(p0_2.j());
                    c2_2 viewConfiguration3 = composer.P(p0_2.n());
                    Function0<j1.f_2> factory4 = nodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_6 = h1.y_2.a(modifier2);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(factory4);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_7 = l2_2.a(composer);

                    l2_2.b(composer_7, rowPolicy2, nodeFactory.d());
                    l2_2.b(composer_7, density4, nodeFactory.b());
                    l2_2.b(composer_7, layoutDirection4, nodeFactory.c());
                    l2_2.b(composer_7, viewConfiguration3, nodeFactory.f());

                    composer.h();
                    p_2_6.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-678309503);

                    // zonesBlockModifier applies j0_2.a with the l0_2.a scope and 2.0F, then gives
                    // TicketColors.getZonesBackgroundColor() to p.e_2.b, then adds 6 with
                    // s.b0_2.i. blockHeight (80) goes to m0_2.o here and again for the ticket-type
                    // block, so both share the same 80.
                    o0.h_2 zonesBlockModifier = s.b0_2.i(p.e_2.b(j0_2.a(zones_rowScope, modifier, 2.0F, false, 2, null),
                            TicketColors.getZonesBackgroundColor(), null, 2, null), d2.h_2.t(6));
                    float blockHeight = 80;
                    o0.h_2 zonesColumnModifier = m0_2.o(zonesBlockModifier, d2.h_2.t(blockHeight));
                    o0.b_2.b_3 zonesHorizontalAlignment = centerColumn.d();
                    s.c_2.e_2 zonesVerticalArrangement = horizontalArrangementIcon.a();

                    // The zones column uses a(), centerColumn.d() and 54, the same three values as
                    // the ticket-type column.
                    composer.e(-483455358);

                    h1.k0_2 zonesColumnPolicy = s.o_2.a(zonesVerticalArrangement, zonesHorizontalAlignment, composer, 54);

                    composer.e(-1323940314);

                    d2.e_2 zonesDensity = composer.P(p0_2.e());
                    d2.r_2 zonesLayoutDirection = composer.P(p0_2.j());
                    c2_2 zonesViewConfiguration = composer.P(p0_2.n());
                    Function0<j1.f_2> zonesFactory = nodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_zones = h1.y_2.a(zonesColumnModifier);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(zonesFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_8 = l2_2.a(composer);

                    l2_2.b(composer_8, zonesColumnPolicy, nodeFactory.d());
                    l2_2.b(composer_8, zonesDensity, nodeFactory.b());
                    l2_2.b(composer_8, zonesLayoutDirection, nodeFactory.c());
                    l2_2.b(composer_8, zonesViewConfiguration, nodeFactory.f());

                    composer.h();
                    p_2_zones.invoke(p1_2.a(p1_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-1163856341);

                    // This extra e(-829191034) surrounds the whole group loop. The sequence after
                    // the loop has one extra J (six calls instead of five) to match it, so the two
                    // must be kept in step.
                    composer.e(-829191034);
                    //Zones are shown in rows of up to 4:
                    int lastGroupIndex = ProgressionUtilKt.getProgressionLastElement(0, zones.length - 1, 4);
                    // lastGroupIndex is the start index of the last group of four.
                    // getProgressionLastElement(0, length - 1, 4) returns the last value of 0, 4,
                    // 8, … that does not pass length - 1. For example, 6 zones give 4 (groups
                    // start at 0 and 4), 4 zones give 0, and 8 zones give 4. An empty array gives
                    // -1, so no group row is built, while the zones column and its closing
                    // sequence still run.
                    if (lastGroupIndex >= 0) {
                        // stringIndex steps through 0, 4, 8, … until it equals lastGroupIndex, so
                        // the loop builds one group row per started group of four: 6 zones give
                        // two rows, and 9 zones give three.
                        int stringIndex = 0;
                        while (true) {
                            // Each group gets its own i0_2.a row, built on a fresh o0.h_2.s_3 with
                            // nothing added, using s.c_2.a.b() and o0.b_2.a.h() read directly
                            // rather than through the earlier locals.
                            composer.e(693286680);

                            o0.h_2.a_2 groupRowModifier = o0.h_2.s_3;

                            h1.k0_2 rowPolicy_3 = i0_2.a(s.c_2.a.b(), o0.b_2.a.h(), composer, 0);

                            composer.e(-1323940314);

                            d2.e_2 density_4 = composer.P(p0_2.e());
                            d2.r_2 layoutDirection_4 = composer.P(p0_2.j());
                            c2_2 viewConfiguration_3 = composer.P(p0_2.n());

                            j1.f_2.a_2 nodeFactory_2 = j1.f_2.q;
                            Function0<j1.f_2> factory_4 = nodeFactory_2.a();

                            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_7 = h1.y_2.a(groupRowModifier);

                            if (!(composer.u() instanceof c0.f_2)) {
                                c0.i_2.c();
                            }

                            composer.r();
                            if (composer.m()) {
                                composer.x(factory_4);
                            } else {
                                composer.E();
                            }
                            composer.t();

                            c0.j_2 composer_9 = l2_2.a(composer);

                            l2_2.b(composer_9, rowPolicy_3, nodeFactory_2.d());
                            l2_2.b(composer_9, density_4, nodeFactory_2.b());
                            l2_2.b(composer_9, layoutDirection_4, nodeFactory_2.c());
                            l2_2.b(composer_9, viewConfiguration_3, nodeFactory_2.f());

                            composer.h();
                            p_2_7.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                            composer.e(2058660585);
                            composer.e(-678309503);

                            l0_2 groupRow_rowScope = l0_2.a;

                            // e(763008531) opens the zone loop of this group. The first J of the
                            // six-call sequence after the loop matches it.
                            composer.e(763008531);
                            // groupEnd is stringIndex + 4 clipped to zones.length, so the last
                            // group may be short; for 6 zones, the second group covers indices 4
                            // and 5 only. The clip also keeps zones[zoneIndex] inside the array.
                            int groupEnd = stringIndex + 4;
                            if (groupEnd > zones.length) {
                                groupEnd = zones.length;
                            }
                            for (int zoneIndex = stringIndex; zoneIndex < groupEnd; zoneIndex++) {
                                // Each zone builds its own s.i_2.h block. zoneModifierInner seeds
                                // both that block's modifier (0 with s.b0_2.i, then the zone
                                // colour and corner) and, separately, the modifier passed with the
                                // zone string.
                                o0.h_2.a_2 zoneModifierInner = o0.h_2.s_3;

                                o0.h_2 zoneModifierInnerModified = s.b0_2.i(zoneModifierInner, d2.h_2.t(zeroPadding));

                                // zoneColors.h() is read once here for the block and again for the
                                // string's own p.e_2.a, each time with the same corner of 3, so
                                // both layers share one colour and shape.
                                c0_2.a_2 zoneColors = c0_2.b;
                                long zoneColor = zoneColors.h();
                                float zoneCornerRadius = 3;
                                o0.h_2 modifierBox = p.e_2.a(zoneModifierInnerModified, zoneColor, v.g_2.c(d2.h_2.t(zoneCornerRadius)));

                                composer.e(733328855);

                                h1.k0_2 columnPolicyZones = s.i_2.h(o0.b_2.a.j(), false, composer, 0);

                                composer.e(-1323940314);

                                d2.e_2 densityZones = composer.P(p0_2.e());
                                d2.r_2 layoutDirectionZones = composer.P(p0_2.j());
                                c2_2 viewConfigurationZones = composer.P(p0_2.n());

                                j1.f_2.a_2 nodeFactoryZones = j1.f_2.q;
                                Function0<j1.f_2> factoryZones = nodeFactoryZones.a();

                                Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> zones_LayoutRow = h1.y_2.a(modifierBox);

                                if (!(composer.u() instanceof c0.f_2)) {
                                    c0.i_2.c();
                                }

                                composer.r();
                                if (composer.m()) {
                                    composer.x(factoryZones);
                                } else {
                                    composer.E();
                                }
                                composer.t();

                                c0.j_2 composer_10 = l2_2.a(composer);

                                l2_2.b(composer_10, columnPolicyZones, nodeFactoryZones.d());
                                l2_2.b(composer_10, densityZones, nodeFactoryZones.b());
                                l2_2.b(composer_10, layoutDirectionZones, nodeFactoryZones.c());
                                l2_2.b(composer_10, viewConfigurationZones, nodeFactoryZones.f());

                                composer.h();
                                zones_LayoutRow.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                                composer.e(2058660585);
                                composer.e(-2137368960);

                                s.k_2 rowElement = s.k_2.a;

                                // zone is the array element as given; no formatting or trimming is
                                // applied before it reaches v1_2.b.
                                String zone = zones[zoneIndex];

                                u1.c0_2 zoneFontWeight = u1.c0_2.w.a();

                                y.m0_2 rowUtils = y.m0_2.a;

                                h0_2 rowElement_textStyle = rowUtils.c(composer, 8).l();
                                // For each zone, the four s.b0_2.l values are 8, 2, 8, 2
                                // (zoneHorizontalPadding twice and zoneVerticalPadding twice). The
                                // string also gets u1.c0_2.w.a(), rowUtils.a(composer, 8).l() and
                                // rowUtils.c(composer, 8).l().
                                float zoneHorizontalPadding = 8;
                                float zoneStartPadding = d2.h_2.t(zoneHorizontalPadding);
                                float zoneVerticalPadding = 2;

                                v1_2.b(zone,
                                        p.e_2.a(s.b0_2.l(zoneModifierInner, zoneStartPadding, d2.h_2.t(zoneVerticalPadding),
                                                d2.h_2.t(zoneHorizontalPadding), d2.h_2.t(zoneVerticalPadding)), zoneColors.h(),
                                                v.g_2.c(d2.h_2.t(zoneCornerRadius))),
                                        rowUtils.a(composer, 8).l(), 0L, null, zoneFontWeight, null, 0L, null, null, 0L, 0, false, 0, null,
                                        rowElement_textStyle, composer, 196608, 0, 32728);

                                // Ends the zone's block; each pass of the zone loop opens exactly
                                // one block and ends it here.
                                composer.J();
                                composer.J();
                                composer.K();
                                composer.J();
                                composer.J();
                            }

                            // Six calls: the first J matches e(763008531) of this group, and the
                            // next five end the group row. Only after this is stringIndex compared
                            // with lastGroupIndex.
                            composer.J();
                            composer.J();
                            composer.J();
                            composer.K();
                            composer.J();
                            composer.J();

                            // The equality test runs before the += 4 step. lastGroupIndex is
                            // always 0 or a multiple of 4, so stringIndex lands on it exactly and
                            // the loop stops after the last group.
                            if (stringIndex == lastGroupIndex) {
                                break;
                            }

                            stringIndex += 4;
                        }
                    }

                    // Six calls: the first J matches the e(-829191034) placed before the loop, and
                    // the other five end the zones column. This sequence runs even when no group
                    // row was built.
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();

                    //End zones

                    //Ticket type block:
                    o0.h_2.a_2 ticketModifier = o0.h_2.s_3;

                    // modifier3 applies j0_2.a with the l0_2.a scope and 1.0F, gives ticketColor
                    // to p.e_2.b, adds 5 with s.b0_2.i, and ends with blockHeight through m0_2.o.
                    // The zones block and this block differ only in 2.0F versus 1.0F, zones
                    // background versus ticketColor, and 6 versus 5.
                    o0.h_2 modifier3 = m0_2.o(s.b0_2.i(p.e_2.b(j0_2.a(zones_rowScope, ticketModifier, 1.0F, false, 2, null),
                            ticketColor, null, 2, null), d2.h_2.t(5)), d2.h_2.t(blockHeight));

                    // ticketAlignment and ticketBlockPortraitHorizontalArrangement are fresh reads
                    // of o0.b_2.a and s.c_2.a, the same fields as centerColumn and
                    // horizontalArrangementIcon. The ticket-type column and the four label/value
                    // rows use them together with directionNodeFactory.
                    o0.b_2.a_2 ticketAlignment = o0.b_2.a;
                    o0.b_2.b_3 ticketBlockPortraitHorizontalAlignment = ticketAlignment.d();
                    s.c_2 ticketBlockPortraitHorizontalArrangement = s.c_2.a;
                    s.c_2.e_2 ticketBlockVerticalArrangement = ticketBlockPortraitHorizontalArrangement.a();

                    composer.e(-483455358);

                    h1.k0_2 directionColumnPolicy_2 = s.o_2.a(ticketBlockVerticalArrangement, ticketBlockPortraitHorizontalAlignment, composer, 54);

                    composer.e(-1323940314);

                    d2.e_2 directionDensity_2 = composer.P(p0_2.e());
                    d2.r_2 directionLayoutDirection = composer.P(p0_2.j());
                    c2_2 directionViewConfiguration = composer.P(p0_2.n());

                    j1.f_2.a_2 directionNodeFactory = j1.f_2.q;

                    Function0<j1.f_2> directionFactory_2 = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_8 = h1.y_2.a(modifier3);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(directionFactory_2);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_11 = l2_2.a(composer);

                    l2_2.b(composer_11, directionColumnPolicy_2, directionNodeFactory.d());
                    l2_2.b(composer_11, directionDensity_2, directionNodeFactory.b());
                    l2_2.b(composer_11, directionLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_11, directionViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_8.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-1163856341);

                    s.q_2 ticketColumnScope = s.q_2.a;

                    // ticketTypeNo becomes its plain decimal form, so 7 becomes "7" and -3 becomes
                    // "-3", with no padding or lookup.
                    String ticketType = String.valueOf(ticketTypeNo);

                    y.m0_2 textTheme = y.m0_2.a;

                    // The ticket number uses a(composer, 8).c(), c(composer, 8).g(), u1.c0_2.w.a()
                    // and 196608. The tariff string after it uses the same a(...).c() but
                    // c(...).k() instead.
                    long ticketType_color = textTheme.a(composer, 8).c();
                    h0_2 ticketType_textStyle = textTheme.c(composer, 8).g();

                    v1_2.b(ticketType, null, ticketType_color, 0L, null, u1.c0_2.w.a(), null, 0L, null, null, 0L, 0, false, 0, null,
                            ticketType_textStyle, composer, 196608, 0, 32730);

                    // Like the name, the tariff string forwards bits of drawTicket's $changed. The
                    // shift grows by 3 per parameter position counted from 0: 3 for the name at
                    // position 1, 9 for this string at position 3, and 27 for onClick at position
                    // 9.
                    v1_2.b(tariffTimeTypeStringRepresentation, null, textTheme.a(composer, 8).c(), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, null, textTheme.c(composer, 8).k(), composer, $changed >> 9 & 14, 0, 32762);

                    // Ten calls: the first five end the ticket-type column, and the next five end
                    // the row holding zones and ticket type. The purchase row below is therefore a
                    // direct child of the column built on modifierTicketIcon.
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();

                    //Purchased label and value:
                    float rowPadding = 5;
                    // rowPadding (5) with s.b0_2.i, followed by m0_2.n with 0.0F, forms the
                    // modifier of the purchased, valid-from, valid-to and state rows, so changing
                    // it changes all four.
                    o0.h_2 labelValueLayoutModifier_purchased = m0_2.n(s.b0_2.i(ticketModifier, d2.h_2.t(rowPadding)), 0.0F, 1, null);

                    composer.e(693286680);

                    // Each label/value row is an i0_2.a row using b() and ticketAlignment.h(),
                    // holding two s.o_2.a columns that each get 1.0F through j0_2.a. The label
                    // column uses ticketAlignment.g(), the value column uses ticketAlignment.f(),
                    // and both pass 48.
                    h1.k0_2 purchasedRowPolicy = i0_2.a(ticketBlockPortraitHorizontalArrangement.b(), ticketAlignment.h(), composer, 0);

                    composer.e(-1323940314);

                    d2.e_2 purchasedDensity = composer.P(p0_2.e());
                    d2.r_2 purchasedLayoutDirection = composer.P(p0_2.j());
                    c2_2 purchasedViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> purchasedFactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_9 = h1.y_2.a(labelValueLayoutModifier_purchased);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(purchasedFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_12 = l2_2.a(composer);

                    l2_2.b(composer_12, purchasedRowPolicy, directionNodeFactory.d());
                    l2_2.b(composer_12, purchasedDensity, directionNodeFactory.b());
                    l2_2.b(composer_12, purchasedLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_12, purchasedViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_9.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-678309503);

                    l0_2 purchasedRowScope = l0_2.a;

                    // purchasedRowScope (l0_2.a) is reused as the j0_2.a receiver by all four
                    // label/value rows rather than being read again.
                    o0.h_2 purchasedLabelModifier = j0_2.a(purchasedRowScope, ticketModifier, 1.0F, false, 2, null);

                    o0.b_2.b_3 purchasedLabelHorizontalAlignement = ticketAlignment.g();

                    composer.e(-483455358);

                    h1.k0_2 purchasedLabelPolicy = s.o_2.a(ticketBlockPortraitHorizontalArrangement.c(), purchasedLabelHorizontalAlignement, composer, 48);

                    composer.e(-1323940314);

                    d2.e_2 purchasedLabelDensity = composer.P(p0_2.e());
                    d2.r_2 purchasedLabelLayoutDirection = composer.P(p0_2.j());
                    c2_2 purchasedLabelViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> purchasedLabelFactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_10 = h1.y_2.a(purchasedLabelModifier);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(purchasedLabelFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_13 = l2_2.a(composer);

                    l2_2.b(composer_13, purchasedLabelPolicy, directionNodeFactory.d());
                    l2_2.b(composer_13, purchasedLabelDensity, directionNodeFactory.b());
                    l2_2.b(composer_13, purchasedLabelLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_13, purchasedLabelViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_10.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-1163856341);

                    // The label string comes from StringIds.purchasedLabel through m1.e_2.b. Its
                    // a(composer, 8).m() and c(composer, 8).a() are shared with the valid-from and
                    // state labels; the valid-to label uses l() and j() instead.
                    v1_2.b(m1.e_2.b(StringIds.purchasedLabel, composer, 0), null, textTheme.a(composer, 8).m(), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, null, textTheme.c(composer, 8).a(), composer, 0, 0, 32762);

                    // Ends the label column; the value column built next is the row's second
                    // child.
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();

                    //Purchased value:
                    o0.h_2 purchasedValueModifier = j0_2.a(purchasedRowScope, ticketModifier, 1.0F, false, 2, null);

                    o0.b_2.b_3 purchasedValueHorizontalAlignement = ticketAlignment.f();

                    composer.e(-483455358);

                    h1.k0_2 purchasedValuePortraitPolicy = s.o_2.a(ticketBlockPortraitHorizontalArrangement.c(), purchasedValueHorizontalAlignement, composer, 48);

                    composer.e(-1323940314);

                    d2.e_2 purchasedValueDensity = composer.P(p0_2.e());
                    d2.r_2 purchasedValueLayoutDirection = composer.P(p0_2.j());
                    c2_2 purchasedValueViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> purchasedValueFactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_13 = h1.y_2.a(purchasedValueModifier);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(purchasedValueFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_14 = l2_2.a(composer);

                    l2_2.b(composer_14, purchasedValuePortraitPolicy, directionNodeFactory.d());
                    l2_2.b(composer_14, purchasedValueDensity, directionNodeFactory.b());
                    l2_2.b(composer_14, purchasedValueLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_14, purchasedValueViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_13.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-1163856341);

                    // AppUtils.INSTANCE.formatDateTime produces all three date strings, so the
                    // format of purchased, validFrom and validTo is decided in one place. Each
                    // date value passes a(composer, 8).l(); the style is c(...).a() for purchased
                    // and validFrom and c(...).j() for validTo.
                    AppUtils appUtils = AppUtils.INSTANCE;

                    String purchasedValue = appUtils.formatDateTime(purchased);
                    h0_2 purchasedValue_textStyle = textTheme.c(composer, 8).a();
                    long purchasedValue_color = textTheme.a(composer, 8).l();

                    v1_2.b(purchasedValue, null, purchasedValue_color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            purchasedValue_textStyle, composer, 0, 0, 32762);

                    // Ten calls: five end the purchase value column, and five end the purchase
                    // row.
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();

                    //Valid from label and value:
                    o0.h_2 labelValueLayoutModifier_valid_from = m0_2.n(s.b0_2.i(ticketModifier, d2.h_2.t(rowPadding)), 0.0F, 1, null);

                    // The valid-from row repeats the purchase row's structure and values; only the
                    // label id (StringIds.validFromLabel) and the date (validFrom) differ.
                    composer.e(693286680);

                    h1.k0_2 validFromRowPolicy = i0_2.a(ticketBlockPortraitHorizontalArrangement.b(), ticketAlignment.h(), composer, 0);

                    composer.e(-1323940314);

                    d2.e_2 validFromDensity = composer.P(p0_2.e());
                    d2.r_2 validFromLayoutDirection = composer.P(p0_2.j());
                    c2_2 validFromViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> validFromFactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_14 = h1.y_2.a(labelValueLayoutModifier_valid_from);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(validFromFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_15 = l2_2.a(composer);

                    l2_2.b(composer_15, validFromRowPolicy, directionNodeFactory.d());
                    l2_2.b(composer_15, validFromDensity, directionNodeFactory.b());
                    l2_2.b(composer_15, validFromLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_15, validFromViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_14.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-678309503);

                    o0.h_2 validFromLabelModifier = j0_2.a(purchasedRowScope, ticketModifier, 1.0F, false, 2, null);

                    o0.b_2.b_3 validFromLabelHorizontalAlignement = ticketAlignment.g();

                    composer.e(-483455358);

                    h1.k0_2 validFromLabelPolicy = s.o_2.a(ticketBlockPortraitHorizontalArrangement.c(), validFromLabelHorizontalAlignement, composer, 48);

                    composer.e(-1323940314);

                    d2.e_2 validFromLabelDensity = composer.P(p0_2.e());
                    d2.r_2 validFromLabelLayoutDirection = composer.P(p0_2.j());
                    c2_2 validFromLabelViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> validFromLabelFactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_11 = h1.y_2.a(validFromLabelModifier);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(validFromLabelFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_16 = l2_2.a(composer);

                    l2_2.b(composer_16, validFromLabelPolicy, directionNodeFactory.d());
                    l2_2.b(composer_16, validFromLabelDensity, directionNodeFactory.b());
                    l2_2.b(composer_16, validFromLabelLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_16, validFromLabelViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_11.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-1163856341);

                    v1_2.b(m1.e_2.b(StringIds.validFromLabel, composer, 0), null, textTheme.a(composer, 8).m(), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, null, textTheme.c(composer, 8).a(), composer, 0, 0, 32762);

                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();

                    //Valid from value:
                    o0.h_2 validFromValueModifier = j0_2.a(purchasedRowScope, ticketModifier, 1.0F, false, 2, null);

                    o0.b_2.b_3 validFromValueHorizontalAlignement = ticketAlignment.f();

                    composer.e(-483455358);

                    h1.k0_2 validFromValuePolicy = s.o_2.a(ticketBlockPortraitHorizontalArrangement.c(), validFromValueHorizontalAlignement, composer, 48);

                    composer.e(-1323940314);

                    d2.e_2 validFromValueDensity = composer.P(p0_2.e());
                    d2.r_2 validFromValueLayoutDirection = composer.P(p0_2.j());
                    c2_2 validFromValueViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> validFromValueFactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_15 = h1.y_2.a(validFromValueModifier);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(validFromValueFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_17 = l2_2.a(composer);

                    l2_2.b(composer_17, validFromValuePolicy, directionNodeFactory.d());
                    l2_2.b(composer_17, validFromValueDensity, directionNodeFactory.b());
                    l2_2.b(composer_17, validFromValueLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_17, validFromValueViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_15.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-1163856341);

                    // validFrom goes through the same formatter and is shown with the same
                    // a(...).l() and c(...).a() as the purchase value, so the two dates look
                    // alike.
                    String validFromValue = appUtils.formatDateTime(validFrom);
                    h0_2 validFromValue_textStyle = textTheme.c(composer, 8).a();
                    long validFromValue_textColor = textTheme.a(composer, 8).l();

                    v1_2.b(validFromValue, null, validFromValue_textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            validFromValue_textStyle, composer, 0, 0, 32762);

                    // Ten calls: five end the valid-from value column, and five end the valid-from
                    // row.
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();

                    //Valid to label and value:
                    o0.h_2 labelValueLayoutModifier_valid_to = m0_2.n(s.b0_2.i(ticketModifier, d2.h_2.t(rowPadding)), 0.0F, 1, null);

                    // The valid-to row has the same structure as the two rows above, but its label
                    // passes a(composer, 8).l() and c(composer, 8).j(), and its value also uses
                    // c(...).j(). Its look can therefore differ from the other rows.
                    composer.e(693286680);

                    h1.k0_2 validToRowPolicy = i0_2.a(ticketBlockPortraitHorizontalArrangement.b(), ticketAlignment.h(), composer, 0);

                    composer.e(-1323940314);

                    d2.e_2 validToDensity = composer.P(p0_2.e());
                    d2.r_2 validToLayoutDirection = composer.P(p0_2.j());
                    c2_2 validToViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> validToFactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_16 = h1.y_2.a(labelValueLayoutModifier_valid_to);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(validToFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_18 = l2_2.a(composer);

                    l2_2.b(composer_18, validToRowPolicy, directionNodeFactory.d());
                    l2_2.b(composer_18, validToDensity, directionNodeFactory.b());
                    l2_2.b(composer_18, validToLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_18, validToViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_16.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-678309503);

                    o0.h_2 validToLabelModifier = j0_2.a(purchasedRowScope, ticketModifier, 1.0F, false, 2, null);

                    o0.b_2.b_3 validToLabelHorizontalAlignement = ticketAlignment.g();

                    composer.e(-483455358);

                    h1.k0_2 validToLabelPolicy = s.o_2.a(ticketBlockPortraitHorizontalArrangement.c(), validToLabelHorizontalAlignement, composer, 48);

                    composer.e(-1323940314);

                    d2.e_2 validToLabelDensity = composer.P(p0_2.e());
                    d2.r_2 validToLabelLayoutDirection = composer.P(p0_2.j());
                    c2_2 validToLabelViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> validToLabelFactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_12 = h1.y_2.a(validToLabelModifier);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(validToLabelFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_19 = l2_2.a(composer);

                    l2_2.b(composer_19, validToLabelPolicy, directionNodeFactory.d());
                    l2_2.b(composer_19, validToLabelDensity, directionNodeFactory.b());
                    l2_2.b(composer_19, validToLabelLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_19, validToLabelViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_12.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-1163856341);

                    v1_2.b(m1.e_2.b(StringIds.validToLabel, composer, 0), null, textTheme.a(composer, 8).l(), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, null, textTheme.c(composer, 8).j(), composer, 0, 0, 32762);

                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();

                    //Valid to value:
                    o0.h_2 validToValueModifier = j0_2.a(purchasedRowScope, ticketModifier, 1.0F, false, 2, null);

                    o0.b_2.b_3 validToValueHorizontalAlignement = ticketAlignment.f();

                    composer.e(-483455358);

                    h1.k0_2 validToValuePolicy = s.o_2.a(ticketBlockPortraitHorizontalArrangement.c(), validToValueHorizontalAlignement, composer, 48);

                    composer.e(-1323940314);

                    d2.e_2 validToValueDensity = composer.P(p0_2.e());
                    d2.r_2 validToValueLayoutDirection = composer.P(p0_2.j());
                    c2_2 validToValueViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> validToValueFactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_17 = h1.y_2.a(validToValueModifier);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(validToValueFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_20 = l2_2.a(composer);

                    l2_2.b(composer_20, validToValuePolicy, directionNodeFactory.d());
                    l2_2.b(composer_20, validToValueDensity, directionNodeFactory.b());
                    l2_2.b(composer_20, validToValueLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_20, validToValueViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_17.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-1163856341);

                    // validTo is formatted the same way as the other two dates; only its style
                    // argument differs.
                    String validToValue = appUtils.formatDateTime(validTo);
                    h0_2 validToValue_textStyle = textTheme.c(composer, 8).j();
                    long validToValue_textColor = textTheme.a(composer, 8).l();

                    v1_2.b(validToValue, null, validToValue_textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            validToValue_textStyle, composer, 0, 0, 32762);

                    // Ten calls: five end the valid-to value column, and five end the valid-to
                    // row.
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();

                    //State label and value:
                    o0.h_2 validityLabelLayoutModifier = m0_2.n(s.b0_2.i(ticketModifier, d2.h_2.t(rowPadding)), 0.0F, 1, null);

                    // The state row has the same structure; its label id is
                    // StringIds.validityLabel, and its value is a string id chosen from
                    // ticketValidity rather than a formatted date.
                    composer.e(693286680);

                    h1.k0_2 validityLabelRowPolicy = i0_2.a(ticketBlockPortraitHorizontalArrangement.b(), ticketAlignment.h(), composer, 0);

                    composer.e(-1323940314);

                    d2.e_2 validityLabelDensity = composer.P(p0_2.e());
                    d2.r_2 validityLabelLayoutDirection = composer.P(p0_2.j());
                    c2_2 validityLabelViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> validityLabelFactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_18 = h1.y_2.a(validityLabelLayoutModifier);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(validityLabelFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_21 = l2_2.a(composer);

                    l2_2.b(composer_21, validityLabelRowPolicy, directionNodeFactory.d());
                    l2_2.b(composer_21, validityLabelDensity, directionNodeFactory.b());
                    l2_2.b(composer_21, validityLabelLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_21, validityLabelViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_18.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-678309503);

                    o0.h_2 validityLabelLabelModifier = j0_2.a(purchasedRowScope, ticketModifier, 1.0F, false, 2, null);

                    o0.b_2.b_3 validityLabelValueHorizontalAlignement = ticketAlignment.g();

                    composer.e(-483455358);

                    h1.k0_2 validityLabelValuePolicy = s.o_2.a(ticketBlockPortraitHorizontalArrangement.c(), validityLabelValueHorizontalAlignement, composer, 48);

                    composer.e(-1323940314);

                    d2.e_2 validityLabelValueDensity = composer.P(p0_2.e());
                    d2.r_2 validityLabelValueLayoutDirection = composer.P(p0_2.j());
                    c2_2 validityLabelValueViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> validityLabelValueFactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_19 = h1.y_2.a(validityLabelLabelModifier);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(validityLabelValueFactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_22 = l2_2.a(composer);

                    l2_2.b(composer_22, validityLabelValuePolicy, directionNodeFactory.d());
                    l2_2.b(composer_22, validityLabelValueDensity, directionNodeFactory.b());
                    l2_2.b(composer_22, validityLabelValueLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_22, validityLabelValueViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_19.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-1163856341);

                    v1_2.b(m1.e_2.b(StringIds.validityLabel, composer, 0), null, textTheme.a(composer, 8).m(), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, null, textTheme.c(composer, 8).a(), composer, 0, 0, 32762);

                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();

                    o0.h_2 validityValueLabelModifier = j0_2.a(purchasedRowScope, ticketModifier, 1.0F, false, 2, null);

                    o0.b_2.b_3 validityValueLabelHorizontalAlignement = ticketAlignment.f();

                    composer.e(-483455358);

                    h1.k0_2 validityValueLabelPolicy = s.o_2.a(ticketBlockPortraitHorizontalArrangement.c(), validityValueLabelHorizontalAlignement, composer, 48);

                    composer.e(-1323940314);

                    d2.e_2 validityValueLabelDensity = composer.P(p0_2.e());
                    d2.r_2 validityValueLabelLayoutDirection = composer.P(p0_2.j());
                    c2_2 validityValueLabelViewConfiguration = composer.P(p0_2.n());

                    Function0<j1.f_2> validityValueLabelfactory = directionNodeFactory.a();

                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> p_2_20 = h1.y_2.a(validityValueLabelModifier);

                    if (!(composer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }

                    composer.r();
                    if (composer.m()) {
                        composer.x(validityValueLabelfactory);
                    } else {
                        composer.E();
                    }
                    composer.t();

                    c0.j_2 composer_23 = l2_2.a(composer);

                    l2_2.b(composer_23, validityValueLabelPolicy, directionNodeFactory.d());
                    l2_2.b(composer_23, validityValueLabelDensity, directionNodeFactory.b());
                    l2_2.b(composer_23, validityValueLabelLayoutDirection, directionNodeFactory.c());
                    l2_2.b(composer_23, validityValueLabelViewConfiguration, directionNodeFactory.f());

                    composer.h();
                    p_2_20.invoke(p1_2.a(p1_2.b(composer)), composer, 0);

                    composer.e(2058660585);
                    composer.e(-1163856341);

                    // Maps ticketValidity to a string id: BeforeValidity to
                    // StringIds.beforeValidity, Valid to StringIds.valid and NotValid to
                    // StringIds.notValid. The default branch throws NoWhenBranchMatchedException,
                    // so this switch and the ticketColor switch must cover the same states.
                    int todayValidityValue;
                    switch (ticketValidity) {
                        case BeforeValidity:
                            todayValidityValue = StringIds.beforeValidity;
                            break;
                        case Valid:
                            todayValidityValue = StringIds.valid;
                            break;
                        case NotValid:
                            todayValidityValue = StringIds.notValid;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    // The state string passes ticketColor, the same value given to the ticket-type
                    // block, together with c(composer, 8).l(). For example, NotValid gives
                    // TicketColors.getNotValidColor() to both places.
                    v1_2.b(m1.e_2.b(todayValidityValue, composer, 0), null, ticketColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            null, textTheme.c(composer, 8).l(), composer, 0, 0, 32762);

                    // Twenty-five calls, five per block, end these blocks in order: the state
                    // value column, the state row, the column built on modifierTicketIcon, the
                    // block built on modifierColumn, and the outermost block built on modifier_3.
                    // Each five-call sequence belongs to exactly one open block.
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.J();
                    composer.K();
                    composer.J();
                    composer.J();

                    // Pairs with the guarded Z call at the start of this branch; when the skip
                    // branch runs, neither call is made.
                    if (c0.l_2.O()) {
                        c0.l_2.Y();
                    }
                }
            }

            /**
             * super(3) sets the arity to three, matching the three-argument invoke below.
             */
            TicketButtonContent() {
                super(3);
            }

            @Override
            public Object invoke(Object var1, Object var2, Object var3) {
                // Casts the first argument to k0_2 and the second to c0.j_2, and unboxes the third
                // through Number.intValue(), so any Number works as the flags argument.
                // Unit.INSTANCE is returned in every case.
                content((k0_2) var1, (c0.j_2) var2, ((Number) var3).intValue());
                return Unit.INSTANCE;
            }
        }

        // onClick is the first argument of y.d_2.c. A new TicketButtonContent, wrapped by j0.c_2.b
        // with key -1712848979 and true, supplies the content, so each drawTicket call creates a
        // fresh lambda. The flags combine ($changed >> 27) & 14 for onClick with the fixed value
        // 805306368, and 510 is the last argument.
        y.d_2.c(onClick, null, false, null, null, null, null, null, null,
                (Function3) j0.c_2.b(composer, -1712848979, true, new TicketButtonContent()), composer, $changed >> 27 & 14 | 805306368, 510);
        // Pairs with the guarded Z call at the start of drawTicket.
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }

        // When composer.w() returns null, no restart is registered and drawTicket simply returns.
        n1_2 scopeUpdate = composer.w();
        if (scopeUpdate != null) {
            // Redraws the ticket with the same arguments on recomposition
            final class TicketRestart extends Lambda implements Function2 {
                /**
                 * super(2) sets the arity to two, matching the two-argument invoke below.
                 */
                TicketRestart() {
                    super(2);
                }

                /**
                 * Calls drawTicket again with every captured argument unchanged and the composer
                 * it is given, so a restarted call sees the same ticket data as the original. It
                 * ORs bit 0 into the original $changed; for example, 48 becomes 49.
                 */
                public final void restart(@Nullable c0.j_2 it, int changed) {
                    drawTicket(ticketIcon, customerProfileName, ticketTypeNo, tariffTimeTypeStringRepresentation, zones, purchased, validFrom,
                            validTo, ticketValidity, onClick, it, $changed | 1);
                }

                @Override
                public Object invoke(Object var1, Object var2) {
                    // Casts the first argument to c0.j_2 and unboxes the second through
                    // Number.intValue(), then returns Unit.INSTANCE.
                    restart((c0.j_2) var1, ((Number) var2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // A new TicketRestart is handed to scopeUpdate.a on every drawTicket call that reaches
            // this line.
            scopeUpdate.a(new TicketRestart());
        }
    }
}
