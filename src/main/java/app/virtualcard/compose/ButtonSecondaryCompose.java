/*
 * Draws a button with a single label, using colours from the caller or, when omitted, from
 * AppColors and the theme, and a modifier built from the provider's corner radius and the value
 * 40. The method first folds $changed and $default into $dirty, one 3-bit slot per parameter. It
 * then either skips the body or fills in defaults, builds the colour set and passes the
 * ButtonContent label lambda to y.d_2.a. Finally it registers a Recompose lambda that calls
 * ButtonSecondary again with the values it resolved.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import c0.n1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import s.k0_2;

import theme.AppColors;
import app.theme2.ResourceProvider;

import y.m0_2;
import y.v1_2;

public final class ButtonSecondaryCompose {
    /**
     * Bits 1, 2, 4, 8, 16 and 32 of $default mark resourceProvider, text, containerColor,
     * contentColor, enabled and onClick, in that order, as omitted by the caller.
     */
    public static final void ButtonSecondary(
            @NotNull final ResourceProvider resourceProvider,
            @NotNull final String text,
            long containerColor,
            long contentColor,
            boolean enabled,
            @NotNull final Function0<Unit> onClick,
            @Nullable c0.j_2 $composer,
            final int $changed,
            final int $default
    ) {
        // Slot masks within $dirty are 14 for resourceProvider, 112 for text, 896 for
        // containerColor, 7168 for contentColor, 57344 for enabled and 458752 for onClick.
        int $dirty;

        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        c0.j_2 $composer2 = $composer.p(455099787);
        if ((1 & $default) != 0) {
            $dirty = $changed | 6;
        } else {
            $dirty = $changed;
            // A nonzero slot in $changed is kept as given. Only an empty slot asks the composer,
            // and the result of N picks the upper bit 4 or the lower bit 2.
            if (($changed & 14) == 0) {
                $dirty |= $composer2.N(resourceProvider) ? 4 : 2;
            }
        }
        if ((2 & $default) != 0) {
            // An omitted argument sets both bits of its slot (48 = 32 | 16), as 6, 384, 24576 and
            // 196608 do for the other omitted parameters.
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.N(text) ? 32 : 16;
        }
        if ((4 & $default) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer2.j(containerColor) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            // This slot is filled the other way round: an omitted argument, or j returning false,
            // gives 1024, and j returning true gives 2048.
            $dirty |= ((8 & $default) != 0 || !$composer2.j(contentColor)) ? 1024 : 2048;
        }
        if ((16 & $default) != 0) {
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty |= $composer2.c(enabled) ? 16384 : 8192;
        }
        if ((32 & $default) != 0) {
            $dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            $dirty |= $composer2.N(onClick) ? 131072 : 65536;
        }
        // 74898 is 2+16+128+1024+8192+65536, the lower value of every slot. The body is skipped
        // only when the masked $dirty equals it and s() is true. For example, text contributing 32
        // instead of 16 makes the values differ, so the body runs.
        if ((374491 & $dirty) != 74898 || !$composer2.s()) {
            $composer2.o();
            // Defaults are applied when bit 1 of $changed is clear or D() is true. Otherwise z()
            // is called and only the contentColor slot is cleared.
            if (($changed & 1) == 0 || $composer2.D()) {
                if ((4 & $default) != 0) {
                    containerColor = AppColors.getSecondaryContainer();
                }
                if ((8 & $default) != 0) {
                    contentColor = m0_2.a.a($composer2, 8).l();
                    // -7169 is ~7168, so this clears the whole contentColor slot once the theme
                    // value has replaced the argument.
                    $dirty &= -7169;
                }
                if ((16 & $default) != 0) {
                    enabled = true;
                }
            } else {
                $composer2.z();
                if ((8 & $default) != 0) {
                    $dirty &= -7169;
                }
            }
            $composer2.M();
            if (c0.l_2.O()) {
                c0.l_2.Z(455099787, $dirty, -1, "com.bravovex.dalvonia.virtualcardlib.compose.ButtonSecondaryCompose (ButtonSecondaryCompose.kt:18)");
            }
            o0.h_2 modifier = s.m0_2.n(s.m0_2.o(q0.d_2.a(o0.h_2.s_3, v.g_2.c(resourceProvider.getCornerRadius())), d2.h_2.t(40)), 0.0F, 1, null);
            y.b_2 secondaryButton = y.b_2.a;
            long containerColor2 = AppColors.getDisabledContainer();
            long contentColor2 = AppColors.getDisabledContent();
            // Shifting by 6 moves containerColor's slot to 14 and contentColor's to 112, matching
            // their first and second places in a(...). Later, i & 896 carries enabled (57344 >> 6)
            // into the third slot of y.d_2.a.
            int i = $dirty >> 6;
            y.a_2 colors = secondaryButton.a(containerColor, contentColor, containerColor2, contentColor2, $composer2, 36224 | (i & 14) | (i & 112), 0);
            // This final copy lets ButtonContent read $dirty. There, (dirty >> 3) & 14 moves the
            // text slot from 112 to 14, the slot of text as the first argument of v1_2.b.
            final int dirty = $dirty;
            // Button content: the label text
            final class ButtonContent extends Lambda implements Function3 {
                ButtonContent() {
                    super(3);
                }

                public final void invoke(@NotNull k0_2 $this$Button, @Nullable c0.j_2 $composer3, int i3) {
                    Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                    if ((i3 & 81) == 16 && $composer3.s()) {
                        $composer3.z();
                    } else {
                        if (c0.l_2.O()) {
                            c0.l_2.Z(666857371, i3, -1, "com.bravovex.dalvonia.virtualcardlib.compose.ButtonSecondaryCompose.<anonymous> (ButtonSecondaryCompose.kt:40)");
                        }
                        v1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, m0_2.a.c($composer3, 8).a(), $composer3, (dirty >> 3) & 14, 0, 32766);
                        if (c0.l_2.O()) {
                            c0.l_2.Y();
                        }
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer, Object changed) {
                    invoke((k0_2) scope, (c0.j_2) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            y.d_2.a(onClick, modifier, enabled, null, null, null, null, colors, null, (Function3) j0.c_2.b($composer2, 666857371, true, new ButtonContent()), $composer2, 805306368 | ((dirty >> 15) & 14) | (i & 896), 376);
            if (c0.l_2.O()) {
                c0.l_2.Y();
            }
        } else {
            $composer2.z();
        }
        n1_2 endRestartGroup = $composer2.w();
        if (endRestartGroup != null) {
            // The resolved values, defaults included, are captured, so a rerun passes the same
            // colours and enabled flag. $changed | 1 sets bit 1, which on rerun leads to the z()
            // branch at the defaults step unless D() is true.
            final long restartContainerColor = containerColor;
            final long restartContentColor = contentColor;
            final boolean restartEnabled = enabled;
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                public final void invoke(@Nullable c0.j_2 composer, int changed) {
                    ButtonSecondaryCompose.ButtonSecondary(resourceProvider, text, restartContainerColor, restartContentColor, restartEnabled, onClick, composer, $changed | 1, $default);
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
