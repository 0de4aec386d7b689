/*
 * Renders the ticket payment screen from the view model's state and picks the first matching view:
 * a loading screen while getLoading() is true, the same loading screen while
 * getProcessingGateway() is true, a WebView on the gateway page while getGatewayResult() is null,
 * and otherwise a result screen. The WebView checks every page start and passes any URL with the
 * gateway-return prefix to processPaymentGatewayResult. The result screen shows an OK message when
 * the result is exactly "OK" and otherwise a warning carrying the result text. Below the message
 * come an info paragraph and a button that navigates back through NavigateBackAction. Every call
 * ends by registering a Recompose lambda that reruns TicketPay with the same arguments.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.ui.platform.c2_2;
import androidx.compose.ui.platform.z_2;

import app.resources.StringIds;
import app.virtualcard.VirtualCardUiKt;

import c0.l2_2;
import c0.n1_2;
import c0.p1_2;

import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity;

import h1.k0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p1.h0_2;

import s.m0_2;
import s.p0_2;

import app.theme2.ResourceProvider;

import viewmodel.StateModel;
import viewmodel.TicketNewViewModel;

import y.v1_2;

public final class TicketPayCompose {

    /**
     * JavaScript is switched on for the gateway WebView. navController and resourceProvider are
     * passed on to the loading screen, MainLayoutCompose and the back button.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public static final void TicketPay(
            @NotNull final androidx.navigation.NavController navController,
            @NotNull final ResourceProvider resourceProvider,
            @NotNull final TicketNewViewModel viewModel,
            @Nullable c0.j_2 $composer,
            final int $changed
    ) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        c0.j_2 $composer2 = $composer.p(582589863);
        if (c0.l_2.O()) {
            c0.l_2.Z(582589863, $changed, -1, "com.bravovex.dalvonia.virtualcardlib.compose.TicketPayCompose (TicketPayCompose.kt:34)");
        }
        // Each branch opens e(...) with its own key and closes it with J(). The nested opens at
        // the outer, middle and inner levels are closed in reverse order, so every path makes as
        // many J() calls as e(...) calls.
        if (((Boolean) viewModel.getLoading().getValue()).booleanValue()) {
            $composer2.e(1915694178);
            // (($changed >> 3) & 14) moves resourceProvider's slot, the second parameter here
            // (112), down to 14, the first slot, where showLoadingScreen takes resourceProvider.
            LoadingScreenCompose.showLoadingScreen(resourceProvider, false, $composer2, (($changed >> 3) & 14) | 48, 0);
            $composer2.J();
        } else {
            $composer2.e(1915694278);
            if (((Boolean) viewModel.getProcessingGateway().getValue()).booleanValue()) {
                $composer2.e(1915694447);
                LoadingScreenCompose.showLoadingScreen(resourceProvider, false, $composer2, (($changed >> 3) & 14) | 48, 0);
                $composer2.J();
            } else {
                $composer2.e(1915694555);
                // As long as getGatewayResult() holds null, this pass shows the gateway WebView
                // instead of a result.
                if (viewModel.getGatewayResult().getValue() == null) {
                    $composer2.e(1915694638);
                    // Creates the WebView that shows the payment gateway
                    final class GatewayViewFactory extends Lambda<WebView> implements Function1<Context, WebView> {
                        GatewayViewFactory() {
                            super(1);
                        }

                        @Override
                        @NotNull
                        public final WebView invoke(@NotNull Context it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the WebView fills its
                            // parent in both width and height.
                            WebView $this$apply = new WebView(it);
                            // Copying the view model into a final local lets the anonymous
                            // WebViewClient capture it.
                            final TicketNewViewModel ticketNewViewModel = viewModel;
                            $this$apply.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                            $this$apply.getSettings().setJavaScriptEnabled(true);
                            $this$apply.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
                                    // A null url counts as no match. The prefix test is
                                    // case-sensitive because ignoreCase is false. The page load
                                    // carries on through super whether or not the URL matched.
                                    if (url != null ? StringsKt.startsWith(url, "https://gatewayreturn.example", false) : false) {
                                        ticketNewViewModel.processPaymentGatewayResult(url);
                                    }
                                    super.onPageStarted(view, url, favicon);
                                }
                            });
                            // The start URL is read only when this factory runs, not on every pass
                            // of TicketPay. If it is null, nothing is loaded into the WebView.
                            String returnUrl = ticketNewViewModel.getReturnUrl();
                            if (returnUrl != null) {
                                $this$apply.loadUrl(returnUrl);
                            }
                            return $this$apply;
                        }
                    }
                    androidx.compose.ui.viewinterop.e_2.a(new GatewayViewFactory(), null, null, $composer2, 0, 6);
                    $composer2.J();
                } else {
                    $composer2.e(1915695893);
                    StateModel message;
                    // Only the exact string "OK" takes the success branch. Anything else, for
                    // example "ok" or an error text, takes the warning branch, where the result
                    // string itself becomes the message body.
                    if (StringsKt.equals((String) viewModel.getGatewayResult().getValue(), "OK", false)) {
                        $composer2.e(1915696041);
                        message = new StateModel(m1.e_2.b(StringIds.paymentOkTitle, $composer2, 0), StateModel.Status.OK, m1.e_2.b(StringIds.paymentOkText, $composer2, 0), null, 8, null);
                        $composer2.J();
                    } else {
                        $composer2.e(1915696332);
                        String title = m1.e_2.b(StringIds.paymentWarningTitle, $composer2, 0);
                        StateModel.Status level = StateModel.Status.WARNING;
                        Object result = viewModel.getGatewayResult().getValue();
                        // getValue() is read again here and checked for non-null. The outer test
                        // already found it non-null on this pass.
                        Intrinsics.checkNotNull(result);
                        message = new StateModel(title, level, (String) result, null, 8, null);
                        $composer2.J();
                    }
                    // Screen content below the payment message
                    final class PaymentResultContent extends Lambda implements Function2 {
                        PaymentResultContent() {
                            super(2);
                        }

                        public final void invoke(@Nullable c0.j_2 it, int i) {
                            if ((i & 11) == 2 && it.s()) {
                                it.z();
                            } else {
                                if (c0.l_2.O()) {
                                    c0.l_2.Z(-722983137, i, -1, "com.bravovex.dalvonia.virtualcardlib.compose.TicketPayCompose.<anonymous> (TicketPayCompose.kt:92)");
                                }
                                o0.h_2.a_2 companion = o0.h_2.s_3;
                                p0_2.a(m0_2.o(companion, d2.h_2.t(10)), it, 6);
                                String text = m1.e_2.b(StringIds.ticketPayInfo, it, 0);
                                y.m0_2 materialTheme = y.m0_2.a;
                                long textColor = materialTheme.a(it, 8).m();
                                h0_2 textStyle = materialTheme.c(it, 8).a();
                                // The info text and the button column use the same 20 horizontal
                                // and 15 bottom paddings, so their edges line up.
                                float horizontalPadding = 20;
                                float start = d2.h_2.t(horizontalPadding);
                                float end = d2.h_2.t(horizontalPadding);
                                float bottomPadding = 15;
                                v1_2.b(text, s.b0_2.m(companion, start, 0.0F, end, d2.h_2.t(bottomPadding), 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, it, 48, 0, 32760);
                                // The activity is looked up from the current context each time
                                // this content runs. NavigateBackAction calls restartWithProvider
                                // only when that lookup gives a non-null activity.
                                Context context = it.P(z_2.g());
                                VirtualCardActivity activity = VirtualCardUiKt.findVirtualCardActivity(context);
                                o0.h_2 columnModifier = s.b0_2.m(companion, d2.h_2.t(horizontalPadding), 0.0F, d2.h_2.t(horizontalPadding), d2.h_2.t(bottomPadding), 2, null);
                                ResourceProvider resourceProvider2 = resourceProvider;
                                int changed = $changed;
                                final androidx.navigation.NavController navHostController = navController;
                                // The four e(...) calls opened from here on are closed by the four
                                // J() calls after the button, with K() among them. Their order
                                // must stay matched.
                                it.e(-483455358);
                                k0_2 measurePolicy = s.o_2.a(s.c_2.a.c(), o0.b_2.a.g(), it, 0);
                                it.e(-1323940314);
                                d2.e_2 density = it.P(androidx.compose.ui.platform.p0_2.e());
                                d2.r_2 layoutDirection = it.P(androidx.compose.ui.platform.p0_2.j());
                                c2_2 viewConfiguration = it.P(androidx.compose.ui.platform.p0_2.n());
                                j1.f_2.a_2 this_$iv = j1.f_2.q;
                                Function0<j1.f_2> factory$iv = this_$iv.a();
                                Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> materializerOf = h1.y_2.a(columnModifier);
                                if (!(it.u() instanceof c0.f_2)) {
                                    c0.i_2.c();
                                }
                                it.r();
                                if (it.m()) {
                                    it.x(factory$iv);
                                } else {
                                    it.E();
                                }
                                it.t();
                                c0.j_2 $this$m2446constructorimpl$iv = l2_2.a(it);
                                // The measure policy, density, layout direction and view
                                // configuration read above are each written through l2_2.b, paired
                                // with the matching member of j1.f_2.q.
                                l2_2.b($this$m2446constructorimpl$iv, measurePolicy, this_$iv.d());
                                l2_2.b($this$m2446constructorimpl$iv, density, this_$iv.b());
                                l2_2.b($this$m2446constructorimpl$iv, layoutDirection, this_$iv.c());
                                l2_2.b($this$m2446constructorimpl$iv, viewConfiguration, this_$iv.f());
                                it.h();
                                materializerOf.invoke(p1_2.a(p1_2.b(it)), it, 0);
                                it.e(2058660585);
                                it.e(-1163856341);
                                s.q_2 columnScope = s.q_2.a;
                                p0_2.a(m0_2.r(companion, d2.h_2.t(horizontalPadding)), it, 6);
                                // A click runs NavigateBackAction with this controller and the
                                // looked-up activity. (changed >> 3) & 14 again moves
                                // resourceProvider's slot into the button's first slot.
                                ButtonCompose.Button(resourceProvider2, m1.e_2.b(StringIds.ticketPayButton, it, 0), false, 0L, 0L, null, new NavigateBackAction(navHostController, activity), it, (changed >> 3) & 14, 60);
                                it.J();
                                it.J();
                                it.K();
                                it.J();
                                it.J();
                                if (c0.l_2.O()) {
                                    c0.l_2.Y();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object composer, Object changed) {
                            invoke((c0.j_2) composer, ((Number) changed).intValue());
                            return Unit.INSTANCE;
                        }
                    }
                    // MainLayoutCompose receives the title, a one-element StateModel array holding
                    // the message, and the column content. ($changed & 112) passes
                    // resourceProvider's slot through unshifted, because resourceProvider is the
                    // second parameter there as well.
                    MainLayoutComposeKt.MainLayoutCompose(navController, resourceProvider, m1.e_2.b(StringIds.ticketPayTitle, $composer2, 0), false, null, null, false, new StateModel[]{message}, (Function2) j0.c_2.b($composer2, -722983137, true, new PaymentResultContent()), $composer2.real, ($changed & 112) | 117440520, 120);
                    $composer2.J();
                }
                $composer2.J();
            }
            $composer2.J();
        }
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }
        // When w() returns non-null, a Recompose lambda is handed to its a(). That lambda reruns
        // TicketPay with the same three arguments and $changed | 1.
        n1_2 endRestartGroup = $composer2.w();
        if (endRestartGroup != null) {
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                public final void invoke(@Nullable c0.j_2 composer, int changed) {
                    TicketPayCompose.TicketPay(navController, resourceProvider, viewModel, composer, $changed | 1);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((c0.j_2) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new Recompose());
        }
    }
}
