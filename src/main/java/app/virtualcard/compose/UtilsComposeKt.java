/*
 * Builds small UI pieces on a shared composer: an animated row of three dots, a panel with two
 * photo-source buttons, check and radio style buttons, a date picker dialog and a modifier that
 * draws a horizontal line. The composable functions all follow one pattern. Each computes a
 * bitmask of which arguments changed and skips its body when nothing relevant changed and
 * restartGroup.s() permits it. Otherwise it emits its layout and then registers a local Lambda
 * that calls the same function again with the same captured arguments. The dot row drives each
 * dot's size from animateOffsetWithDelay, and showDatePicker and onDatePicked translate between
 * the dialog's month numbering and LocalDate.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import androidx.compose.ui.platform.c2_2;

import c0.g2_2;
import c0.l2_2;
import c0.n1_2;
import c0.p1_2;

import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity;

import o.n0_2;
import o.o0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

import p.w_2;

import p1.h0_2;

import app.theme2.ResourceProvider;

import app.resources.StringIds;

import s.i0_2;
import s.j0_2;
import s.k0_2;
import s.l0_2;
import s.m0_2;
import s.p0_2;

import y.v1_2;

/**
 * Holds only static functions and no fields; every value a function needs arrives as an argument
 * or is captured by one of its local Lambda classes.
 */
public final class UtilsComposeKt {
    /**
     * Has no inputs besides the composer and change flags, so a call with changed equal to 0 can
     * skip its whole body when restartGroup.s() returns true.
     */
    public static final void dotsTyping(@Nullable c0.j_2 composer, final int changed) {
        // Reruns pass changed | 1, which is never 0, so the skip test at the top fails on every
        // rerun and the dots are always emitted then.
        final class DotsTypingUpdate extends Lambda implements Function2 {
            public final void render(@Nullable c0.j_2 updateComposer, int updateChanged) {
                UtilsComposeKt.dotsTyping(updateComposer, changed | 1);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                // Unboxes the generic arguments; the second must be a Number, otherwise the cast
                // throws ClassCastException.
                render((c0.j_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            DotsTypingUpdate() {
                // The argument to super is the arity and matches the two parameters that invoke
                // accepts.
                super(2);
            }
        }

        // The key passed here is repeated in the trace call inside the body.
        c0.j_2 restartGroup = composer.p(1461132265);
        if (changed == 0 && restartGroup.s()) {
            restartGroup.z();
        } else {
            // Trace calls are guarded by the same c0.l_2.O() test at the start and end of the
            // body, so Z and Y are always made as a pair.
            if (c0.l_2.O()) {
                c0.l_2.Z(1461132265, changed, -1, "com.bravovex.dalvonia.virtualcardlib.compose.DotsTyping (UtilsCompose.kt:35)");
            }
            // dotSize is the resting size of each dot; drawDot adds the animated offset to it.
            float dotSize = d2.h_2.t(20);
            o.m0_2 transition = n0_2.c(restartGroup, 0);
            // The three animations share one transition, duration 300 and peak 10.0f, and differ
            // only in delay: 0, 300 and 600. Each dot therefore starts its climb when the previous
            // dot reaches its peak. With a 1200 cycle the third dot is at 0 at 600, 10 at 900 and
            // back to 0 at 1200.
            g2_2<Float> firstOffset = animateOffsetWithDelay(transition, 300, 10.0f, 0, restartGroup, 6);
            g2_2<Float> secondOffset = animateOffsetWithDelay(transition, 300, 10.0f, 300, restartGroup, 6);
            g2_2<Float> thirdOffset = animateOffsetWithDelay(transition, 300, 10.0f, 600, restartGroup, 6);
            o0.b_2.c_2 verticalAlignment = o0.b_2.a.e();
            s.c_2.e_2 horizontalArrangement = s.c_2.a.a();
            o0.h_2.a_2 modifier = o0.h_2.s_3;
            // The trailing 13 is a default-argument mask, binary 1101, marking the first, third
            // and fourth floats as defaulted, so only the second value, 10, is applied. The 1
            // passed to m0_2.n likewise defaults its single float.
            o0.h_2 rowModifier = s.b0_2.m(m0_2.n(modifier, 0.0f, 1, null), 0.0f, d2.h_2.t(10.0f), 0.0f, 0.0f, 13, null);
            // The four keyed e calls and the r call opened from here are matched by the closing
            // run J, J, K, J, J after the third dot, so changing one side needs the same change on
            // the other.
            restartGroup.e(693286680);
            h1.k0_2 measurePolicy = i0_2.a(horizontalArrangement, verticalAlignment, restartGroup, 54);
            restartGroup.e(-1323940314);
            // The three values read here are written into the node below, each through l2_2.b with
            // its own matching member of node.
            d2.e_2 density = restartGroup.P(androidx.compose.ui.platform.p0_2.e());
            d2.r_2 layoutDirection = restartGroup.P(androidx.compose.ui.platform.p0_2.j());
            c2_2 viewConfiguration = restartGroup.P(androidx.compose.ui.platform.p0_2.n());
            j1.f_2.a_2 node = j1.f_2.q;
            Function0<j1.f_2> factory = node.a();
            Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> rowContent = h1.y_2.a(rowModifier);
            // If u() does not return a c0.f_2, c0.i_2.c() is called before any node work starts.
            if (!(restartGroup.u() instanceof c0.f_2)) {
                c0.i_2.c();
            }
            restartGroup.r();
            // A new node is built from factory only when m() is true; otherwise E() is called and
            // factory goes unused on this pass.
            if (restartGroup.m()) {
                restartGroup.x(factory);
            } else {
                restartGroup.E();
            }
            restartGroup.t();
            c0.j_2 updater = l2_2.a(restartGroup);
            l2_2.b(updater, measurePolicy, node.d());
            l2_2.b(updater, density, node.b());
            l2_2.b(updater, layoutDirection, node.c());
            l2_2.b(updater, viewConfiguration, node.f());
            restartGroup.h();
            // rowContent comes from rowModifier and is invoked before the dots are emitted.
            rowContent.invoke(p1_2.a(p1_2.b(restartGroup)), restartGroup, 0);
            restartGroup.e(2058660585);
            restartGroup.e(-678309503);
            l0_2 rowScope = l0_2.a;
            float spacing = d2.h_2.t(6);
            // Dots and spacers of 6 alternate: dot, spacer, dot, spacer, dot. Each dot reads its
            // own state value during this composition.
            drawDot(dotSize, readDotOneValue(firstOffset), restartGroup, 0);
            p0_2.a(m0_2.v(modifier, spacing), restartGroup, 6);
            drawDot(dotSize, readDotTwoValue(secondOffset), restartGroup, 0);
            p0_2.a(m0_2.v(modifier, spacing), restartGroup, 6);
            drawDot(dotSize, readDotThreeValue(thirdOffset), restartGroup, 0);
            restartGroup.J();
            restartGroup.J();
            restartGroup.K();
            restartGroup.J();
            restartGroup.J();
            if (c0.l_2.O()) {
                c0.l_2.Y();
            }
        }
        // The update lambda is registered whether or not the body was skipped; when w() returns
        // null, nothing is registered.
        n1_2 scopeUpdate = restartGroup.w();
        if (scopeUpdate != null) {
            scopeUpdate.a(new DotsTypingUpdate());
        }
    }

    /**
     * Unboxes the state's current Float, which throws NullPointerException if the value is null.
     */
    private static final float readDotOneValue(g2_2<Float> state) {
        return state.getValue().floatValue();
    }

    /**
     * Same read as readDotOneValue, used for the second dot.
     */
    private static final float readDotTwoValue(g2_2<Float> state) {
        return state.getValue().floatValue();
    }

    /**
     * Same read again, used for the third dot.
     */
    private static final float readDotThreeValue(g2_2<Float> state) {
        return state.getValue().floatValue();
    }

    /**
     * Emits one dot sized through m0_2.r from dotSize plus the offset, both passed through
     * d2.h_2.t. With dotSize 20 and the offset at its peak of 10, the size is 30. Color and shape
     * are read from y.m0_2.a.a(composer, 8).j() and v.g_2.f().
     */
    private static final void drawDot(float dotSize, float offset, c0.j_2 composer, int changed) {
        // Unlike the public functions, this helper opens no restart group and registers no update
        // lambda; it is bracketed by this e call and the single J at its end.
        composer.e(820635800);
        if (c0.l_2.O()) {
            c0.l_2.Z(820635800, changed, -1, "com.bravovex.dalvonia.virtualcardlib.compose.DotsTyping.Dot (UtilsCompose.kt:41)");
        }
        p0_2.a(p.e_2.a(m0_2.r(o0.h_2.s_3, d2.h_2.t(dotSize + d2.h_2.t(offset))), y.m0_2.a.a(composer, 8).j(), v.g_2.f()), composer, 0);
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }
        composer.J();
    }

    /**
     * Returns the state produced by n0_2.a from the shared transition, two 0.0f values and a spec
     * built from KeyframesBlock; the curve's shape is set entirely by that block.
     */
    private static final g2_2<Float> animateOffsetWithDelay(o.m0_2 transition, final int durationMillis, final float targetValue, final int delayMillis, c0.j_2 composer, int changed) {
        composer.e(1451381024);
        if (c0.l_2.O()) {
            c0.l_2.Z(1451381024, changed, -1, "com.bravovex.dalvonia.virtualcardlib.compose.DotsTyping.animateOffsetWithDelay (UtilsCompose.kt:56)");
        }

        // Defines one cycle lasting durationMillis * 4, with value 0 at delayMillis, targetValue
        // at delayMillis + durationMillis, and 0 again at delayMillis + 2 * durationMillis. With
        // 300, 10.0f and delay 300 the keyframes are 0 at 300, 10 at 600 and 0 at 900 in a 1200
        // cycle. The largest delay in use, 600, equals 2 * 300, so the last keyframe lands exactly
        // at the end of the cycle.
        final class KeyframesBlock extends Lambda implements Function1 {
            public final void render(@NotNull o0_2.b_2<Float> keyframes) {
                Intrinsics.checkNotNullParameter(keyframes, "$this$keyframes");
                keyframes.e(durationMillis * 4);
                Float startValue = 0.0f;
                // The first two keyframes are each passed to keyframes.f together with o.d0_2.b();
                // the final keyframe is added without it.
                keyframes.f(keyframes.a(startValue, delayMillis), o.d0_2.b());
                keyframes.f(keyframes.a(targetValue, delayMillis + durationMillis), o.d0_2.b());
                keyframes.a(startValue, delayMillis + (durationMillis * 2));
            }

            @Override
            public Object invoke(Object block) {
                render((o0_2.b_2) block);
                return Unit.INSTANCE;
            }

            KeyframesBlock() {
                super(1);
            }
        }

        // The keyframe block is cached and reused across passes instead of being rebuilt on each
        // call.
        composer.e(1618982084);
        // The keys are joined with the non-short-circuit |, so all three N calls run every time
        // even after one of them reports a change.
        boolean keysChanged = composer.N(Integer.valueOf(durationMillis)) | composer.N(Integer.valueOf(delayMillis)) | composer.N(Float.valueOf(targetValue));
        Object keyframesBlock = composer.f();
        // A new block is built and stored when any key changed, or when the value read back equals
        // the sentinel c0.j_2.a.a(), meaning nothing has been stored yet.
        if (keysChanged || keyframesBlock == c0.j_2.a.a()) {
            keyframesBlock = new KeyframesBlock();
            composer.F(keyframesBlock);
        }
        composer.J();

        g2_2<Float> offset = n0_2.a(transition, 0.0f, 0.0f, o.k_2.d(o.k_2.e((Function1) keyframesBlock), null, 0L, 6, null), composer, o.m0_2.e | 432 | (o.l0_2.d << 9));
        if (c0.l_2.O()) {
            c0.l_2.Y();
        }
        composer.J();
        return offset;
    }

    /**
     * Shows a panel with camera and gallery buttons that call onSelectClick with CAMERA or
     * GALLERY. The title and subtitle come from StringIds, and onCloseClick is handed to
     * MainLayoutSecondaryCompose in two parameter positions.
     */
    public static final void photoSelect(@NotNull final ResourceProvider resourceProvider, @NotNull final Function0<Unit> onCloseClick, @NotNull final Function1<? super VirtualCardActivity.ImageSource, Unit> onSelectClick, @Nullable c0.j_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Intrinsics.checkNotNullParameter(onSelectClick, "onSelectClick");
        c0.j_2 restartGroup = composer.p(-634058032);

        // Captures all three arguments so that a rerun repeats this exact call, with the low bit
        // of changed set.
        final class PhotoSelectUpdate extends Lambda implements Function2 {
            public final void render(@Nullable c0.j_2 updateComposer, int updateChanged) {
                UtilsComposeKt.photoSelect(resourceProvider, onCloseClick, onSelectClick, updateComposer, changed | 1);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((c0.j_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            PhotoSelectUpdate() {
                super(2);
            }
        }

        // Each parameter owns a three-bit slot: mask 14 for resourceProvider, 112 for onCloseClick
        // and 896 for onSelectClick. When the caller left a slot empty, it is filled with 4, 32 or
        // 256 if N reported a change, or with 2, 16 or 128 if not.
        int dirty;
        if ((changed & 14) == 0) {
            dirty = changed | (restartGroup.N(resourceProvider) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartGroup.N(onCloseClick) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartGroup.N(onSelectClick) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 plus the lowest and highest bit of each slot. The result equals 146
        // (2 + 16 + 128) only when every slot holds its plain unchanged value and bit 0 is clear.
        // Example: a new onSelectClick gives 2 + 16 + 256; 256 is masked away, the result is 18
        // and the body runs. Reruns set bit 0, so they never skip.
        if ((dirty & 731) == 146 && restartGroup.s()) {
            restartGroup.z();
        } else {
            if (c0.l_2.O()) {
                c0.l_2.Z(-634058032, dirty, -1, "com.bravovex.dalvonia.virtualcardlib.compose.PhotoSelect (UtilsCompose.kt:177)");
            }

            final class PhotoSelectContent extends Lambda implements Function2 {
                public final void render(@Nullable c0.j_2 contentComposer, int contentChanged) {
                    // The handler keeps the callback in its own field, and selectCamera reads that
                    // field. A cached instance keeps calling the function it was built with until
                    // the key check replaces it.
                    final class CameraSelectHandler extends Lambda implements Function0 {
                        final Function1<VirtualCardActivity.ImageSource, Unit> onSelectClick;

                        public final void selectCamera() {
                            onSelectClick.invoke(VirtualCardActivity.ImageSource.CAMERA);
                        }

                        @Override
                        public Object invoke() {
                            selectCamera();
                            return Unit.INSTANCE;
                        }

                        CameraSelectHandler(Function1<? super VirtualCardActivity.ImageSource, Unit> selectClick) {
                            super(0);
                            // This unchecked cast narrows the wildcard type; the handler only ever
                            // passes ImageSource values to the callback.
                            this.onSelectClick = (Function1<VirtualCardActivity.ImageSource, Unit>) selectClick;
                        }
                    }

                    final class GallerySelectHandler extends Lambda implements Function0 {
                        final Function1<VirtualCardActivity.ImageSource, Unit> onSelectClick;

                        public final void selectGallery() {
                            onSelectClick.invoke(VirtualCardActivity.ImageSource.GALLERY);
                        }

                        @Override
                        public Object invoke() {
                            selectGallery();
                            return Unit.INSTANCE;
                        }

                        GallerySelectHandler(Function1<? super VirtualCardActivity.ImageSource, Unit> selectClick) {
                            super(0);
                            this.onSelectClick = (Function1<VirtualCardActivity.ImageSource, Unit>) selectClick;
                        }
                    }

                    // Skips only when, among bits 0, 1 and 3, just bit 1 (value 2) is set and s()
                    // returns true.
                    if ((contentChanged & 11) == 2 && contentComposer.s()) {
                        contentComposer.z();
                        return;
                    }
                    if (c0.l_2.O()) {
                        c0.l_2.Z(2028280957, contentChanged, -1, "com.bravovex.dalvonia.virtualcardlib.compose.PhotoSelect.<anonymous> (UtilsCompose.kt:190)");
                    }
                    o0.h_2.a_2 modifier = o0.h_2.s_3;
                    // boxPadding is used both for the spacer above the rows and for the padding of
                    // each button box.
                    float boxPadding = 20;
                    p0_2.a(m0_2.r(modifier, d2.h_2.t(boxPadding)), contentComposer, 6);
                    o0.h_2 outerRowModifier = s.b0_2.i(modifier, d2.h_2.t(15));
                    // Both handlers are built from this one reference, and it is also the key that
                    // decides when their cached instances are replaced.
                    Function1<? super VirtualCardActivity.ImageSource, Unit> selectClick = onSelectClick;
                    contentComposer.e(693286680);
                    s.c_2 arrangement = s.c_2.a;
                    s.c_2.d_2 horizontalArrangement = arrangement.b();
                    o0.b_2.a_2 alignment = o0.b_2.a;
                    h1.k0_2 outerMeasurePolicy = i0_2.a(horizontalArrangement, alignment.h(), contentComposer, 0);
                    contentComposer.e(-1323940314);
                    d2.e_2 outerDensity = contentComposer.P(androidx.compose.ui.platform.p0_2.e());
                    d2.r_2 outerLayoutDirection = contentComposer.P(androidx.compose.ui.platform.p0_2.j());
                    c2_2 outerViewConfiguration = contentComposer.P(androidx.compose.ui.platform.p0_2.n());
                    j1.f_2.a_2 node = j1.f_2.q;
                    Function0<j1.f_2> outerFactory = node.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> outerContent = h1.y_2.a(outerRowModifier);
                    if (!(contentComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    contentComposer.r();
                    if (contentComposer.m()) {
                        contentComposer.x(outerFactory);
                    } else {
                        contentComposer.E();
                    }
                    contentComposer.t();
                    c0.j_2 outerUpdater = l2_2.a(contentComposer);
                    l2_2.b(outerUpdater, outerMeasurePolicy, node.d());
                    l2_2.b(outerUpdater, outerDensity, node.b());
                    l2_2.b(outerUpdater, outerLayoutDirection, node.c());
                    l2_2.b(outerUpdater, outerViewConfiguration, node.f());
                    contentComposer.h();
                    outerContent.invoke(p1_2.a(p1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    contentComposer.e(-678309503);
                    l0_2 rowScope = l0_2.a;
                    // The inner row fills the outer row through m0_2.n with default mask 1 and
                    // holds the two button boxes.
                    o0.h_2 innerRowModifier = m0_2.n(modifier, 0.0f, 1, null);
                    contentComposer.e(693286680);
                    h1.k0_2 innerMeasurePolicy = i0_2.a(arrangement.b(), alignment.h(), contentComposer, 0);
                    contentComposer.e(-1323940314);
                    d2.e_2 innerDensity = contentComposer.P(androidx.compose.ui.platform.p0_2.e());
                    d2.r_2 innerLayoutDirection = contentComposer.P(androidx.compose.ui.platform.p0_2.j());
                    c2_2 innerViewConfiguration = contentComposer.P(androidx.compose.ui.platform.p0_2.n());
                    Function0<j1.f_2> innerFactory = node.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> innerContent = h1.y_2.a(innerRowModifier);
                    if (!(contentComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    contentComposer.r();
                    if (contentComposer.m()) {
                        contentComposer.x(innerFactory);
                    } else {
                        contentComposer.E();
                    }
                    contentComposer.t();
                    c0.j_2 innerUpdater = l2_2.a(contentComposer);
                    l2_2.b(innerUpdater, innerMeasurePolicy, node.d());
                    l2_2.b(innerUpdater, innerDensity, node.b());
                    l2_2.b(innerUpdater, innerLayoutDirection, node.c());
                    l2_2.b(innerUpdater, innerViewConfiguration, node.f());
                    contentComposer.h();
                    innerContent.invoke(p1_2.a(p1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    contentComposer.e(-678309503);
                    // The camera and gallery boxes receive identical arguments: rowScope,
                    // boxPadding, 1.0f and false. They are therefore laid out the same way within
                    // the row.
                    o0.h_2 cameraBoxModifier = j0_2.a(rowScope, s.b0_2.i(modifier, d2.h_2.t(boxPadding)), 1.0f, false, 2, null);
                    contentComposer.e(733328855);
                    h1.k0_2 cameraMeasurePolicy = s.i_2.h(alignment.j(), false, contentComposer, 0);
                    contentComposer.e(-1323940314);
                    d2.e_2 cameraDensity = contentComposer.P(androidx.compose.ui.platform.p0_2.e());
                    d2.r_2 cameraLayoutDirection = contentComposer.P(androidx.compose.ui.platform.p0_2.j());
                    c2_2 cameraViewConfiguration = contentComposer.P(androidx.compose.ui.platform.p0_2.n());
                    Function0<j1.f_2> cameraFactory = node.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> cameraContent = h1.y_2.a(cameraBoxModifier);
                    if (!(contentComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    contentComposer.r();
                    if (contentComposer.m()) {
                        contentComposer.x(cameraFactory);
                    } else {
                        contentComposer.E();
                    }
                    contentComposer.t();
                    c0.j_2 cameraUpdater = l2_2.a(contentComposer);
                    l2_2.b(cameraUpdater, cameraMeasurePolicy, node.d());
                    l2_2.b(cameraUpdater, cameraDensity, node.b());
                    l2_2.b(cameraUpdater, cameraLayoutDirection, node.c());
                    l2_2.b(cameraUpdater, cameraViewConfiguration, node.f());
                    contentComposer.h();
                    cameraContent.invoke(p1_2.a(p1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    contentComposer.e(-2137368960);
                    s.k_2 boxScope = s.k_2.a;
                    contentComposer.e(1157296644);
                    // The camera handler is rebuilt only when selectClick changed or nothing has
                    // been cached yet; otherwise the stored instance is reused, so an unchanged
                    // callback keeps the same handler object.
                    boolean cameraKeyChanged = contentComposer.N(selectClick);
                    Object cameraHandler = contentComposer.f();
                    if (cameraKeyChanged || cameraHandler == c0.j_2.a.a()) {
                        cameraHandler = new CameraSelectHandler(selectClick);
                        contentComposer.F(cameraHandler);
                    }
                    contentComposer.J();
                    Function0 cameraClick = (Function0) cameraHandler;
                    // TextButtonLambdas.INSTANCE supplies both button contents: the first is used
                    // with the camera handler and the second with the gallery handler.
                    TextButtonLambdas lambdas = TextButtonLambdas.INSTANCE;
                    // The flags 805306368 and default mask 510 mark the eight parameters after the
                    // click handler as defaulted; only the handler and the content lambda are
                    // supplied.
                    y.d_2.c(cameraClick, null, false, null, null, null, null, null, null, lambdas.getFirstButtonContent(), contentComposer, 805306368, 510);
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.K();
                    contentComposer.J();
                    contentComposer.J();
                    // The gallery box repeats the camera box's setup step for step, differing only
                    // in the handler and content it passes.
                    o0.h_2 galleryBoxModifier = j0_2.a(rowScope, s.b0_2.i(modifier, d2.h_2.t(boxPadding)), 1.0f, false, 2, null);
                    contentComposer.e(733328855);
                    h1.k0_2 galleryMeasurePolicy = s.i_2.h(alignment.j(), false, contentComposer, 0);
                    contentComposer.e(-1323940314);
                    d2.e_2 galleryDensity = contentComposer.P(androidx.compose.ui.platform.p0_2.e());
                    d2.r_2 galleryLayoutDirection = contentComposer.P(androidx.compose.ui.platform.p0_2.j());
                    c2_2 galleryViewConfiguration = contentComposer.P(androidx.compose.ui.platform.p0_2.n());
                    Function0<j1.f_2> galleryFactory = node.a();
                    Function3<p1_2<j1.f_2>, c0.j_2, Integer, Unit> galleryContent = h1.y_2.a(galleryBoxModifier);
                    if (!(contentComposer.u() instanceof c0.f_2)) {
                        c0.i_2.c();
                    }
                    contentComposer.r();
                    if (contentComposer.m()) {
                        contentComposer.x(galleryFactory);
                    } else {
                        contentComposer.E();
                    }
                    contentComposer.t();
                    c0.j_2 galleryUpdater = l2_2.a(contentComposer);
                    l2_2.b(galleryUpdater, galleryMeasurePolicy, node.d());
                    l2_2.b(galleryUpdater, galleryDensity, node.b());
                    l2_2.b(galleryUpdater, galleryLayoutDirection, node.c());
                    l2_2.b(galleryUpdater, galleryViewConfiguration, node.f());
                    contentComposer.h();
                    galleryContent.invoke(p1_2.a(p1_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    contentComposer.e(-2137368960);
                    contentComposer.e(1157296644);
                    // The same selectClick key governs the gallery cache, so a new callback
                    // rebuilds both handlers on the same pass.
                    boolean galleryKeyChanged = contentComposer.N(selectClick);
                    Object galleryHandler = contentComposer.f();
                    if (galleryKeyChanged || galleryHandler == c0.j_2.a.a()) {
                        galleryHandler = new GallerySelectHandler(selectClick);
                        contentComposer.F(galleryHandler);
                    }
                    contentComposer.J();
                    y.d_2.c((Function0) galleryHandler, null, false, null, null, null, null, null, null, lambdas.getSecondButtonContent(), contentComposer, 805306368, 510);
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.K();
                    contentComposer.J();
                    contentComposer.J();
                    // These two runs of J, J, K, J, J unwind the inner row's and then the outer
                    // row's opening calls, in the reverse of the order they were opened.
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.K();
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.J();
                    contentComposer.K();
                    contentComposer.J();
                    contentComposer.J();
                    if (c0.l_2.O()) {
                        c0.l_2.Y();
                    }
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    render((c0.j_2) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                PhotoSelectContent() {
                    super(2);
                }
            }

            // Title and subtitle are resolved on each run of the body using this composer.
            String title = m1.e_2.b(StringIds.photoSelectTitle, restartGroup, 0);
            String subtitle = m1.e_2.b(StringIds.photoSelectSubtitle, restartGroup, 0);
            // The flags re-map this call's slots onto the callee's parameter positions. dirty & 14
            // keeps resourceProvider in slot one. The onCloseClick slot is shifted by 6 into mask
            // 7168 and by 9 into mask 57344, the two positions where onCloseClick is passed.
            // Example: a slot value of 32 becomes 2048 and 16384.
            MainLayoutComposeKt.MainLayoutSecondaryCompose(resourceProvider, title, subtitle, (Function0) onCloseClick, (Function0) onCloseClick, (Function2) j0.c_2.b(restartGroup, 2028280957, true, new PhotoSelectContent()), restartGroup.real, ((dirty << 6) & 7168) | (dirty & 14) | 196608 | ((dirty << 9) & 57344));
            if (c0.l_2.O()) {
                c0.l_2.Y();
            }
        }
        n1_2 scopeUpdate = restartGroup.w();
        if (scopeUpdate != null) {
            scopeUpdate.a(new PhotoSelectUpdate());
        }
    }

    /**
     * Shows an icon chosen by checked, a spacer of 20 and the name text inside a button that calls
     * onClick. The button gets buttonModifier built by m0_2.o with 60.
     */
    public static final void checkButton(@NotNull final ResourceProvider resourceProvider, final boolean checked, @NotNull final String name, @NotNull final Function0<Unit> onClick, @Nullable c0.j_2 composer, final int changed) {
        final class CheckButtonUpdate extends Lambda implements Function2 {
            public final void render(@Nullable c0.j_2 updateComposer, int updateChanged) {
                UtilsComposeKt.checkButton(resourceProvider, checked, name, onClick, updateComposer, changed | 1);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((c0.j_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            CheckButtonUpdate() {
                super(2);
            }
        }

        // The null checks run before the composer is touched, so a null argument throws before
        // anything is emitted.
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        c0.j_2 restartGroup = composer.p(600114402);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = changed | (restartGroup.N(resourceProvider) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            // checked is a primitive boolean, so it is compared with c instead of N; the slot
            // values 32 and 16 follow the same pattern as the other slots.
            dirty |= restartGroup.c(checked) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartGroup.N(name) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restartGroup.N(onClick) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 plus the lowest and highest bit of all four slots. 1170 equals 2 + 16 +
        // 128 + 1024, meaning every argument is unchanged and bit 0 is clear. A rerun with changed
        // | 1 therefore always renders.
        if ((dirty & 5851) == 1170 && restartGroup.s()) {
            restartGroup.z();
        } else {
            if (c0.l_2.O()) {
                c0.l_2.Z(600114402, dirty, -1, "com.bravovex.dalvonia.virtualcardlib.compose.CheckButton (UtilsCompose.kt:113)");
            }
            o0.h_2 buttonModifier = m0_2.o(o0.h_2.s_3, d2.h_2.t(60));
            // dirty is assigned more than once and cannot be captured by a local class, so this
            // final copy carries the flags into TextButtonContent.
            final int dirtyFlags = dirty;

            final class TextButtonContent extends Lambda implements Function3 {
                public final void render(@NotNull k0_2 textButtonScope, @Nullable c0.j_2 contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
                    // Skips only when, among bits 0, 4 and 6, just bit 4 (value 16) is set and s()
                    // returns true.
                    if ((contentChanged & 81) == 16 && contentComposer.s()) {
                        contentComposer.z();
                        return;
                    }
                    if (c0.l_2.O()) {
                        c0.l_2.Z(-112462369, contentChanged, -1, "com.bravovex.dalvonia.virtualcardlib.compose.CheckButton.<anonymous> (UtilsCompose.kt:119)");
                    }
                    // The icon is chosen anew on each run of the content from checked, which the
                    // enclosing function captures.
                    w0.c_2 painter = m1.c_2.d(checked ? resourceProvider.getCheckedIcon() : resourceProvider.getUncheckedIcon(), contentComposer, 0);
                    o0.h_2.a_2 modifier = o0.h_2.s_3;
                    w_2.a(painter, "RadioButtonUnselected", m0_2.r(modifier, d2.h_2.t(26)), null, null, 0.0f, null, contentComposer, 440, 120);
                    p0_2.a(m0_2.r(modifier, d2.h_2.t(20)), contentComposer, 6);
                    y.m0_2 theme = y.m0_2.a;
                    // Shifting the name slot (bits 7 to 9) right by 6 moves it into the first
                    // slot, because name is the first argument here. For example, an unchanged 128
                    // becomes 2.
                    v1_2.b(name, null, theme.a(contentComposer, 8).k(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, theme.c(contentComposer, 8).a(), contentComposer, (dirtyFlags >> 6) & 14, 0, 32762);
                    if (c0.l_2.O()) {
                        c0.l_2.Y();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer, Object changed) {
                    render((k0_2) scope, (c0.j_2) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                TextButtonContent() {
                    super(3);
                }
            }

            // The onClick slot (mask 7168) shifted right by 9 lands in the first slot, where
            // onClick is passed. The extra 48 and default mask 508 account for buttonModifier
            // being supplied as the second argument.
            y.d_2.c(onClick, buttonModifier, false, null, null, null, null, null, null, (Function3) j0.c_2.b(restartGroup, -112462369, true, new TextButtonContent()), restartGroup, ((dirty >> 9) & 14) | 805306416, 508);
            if (c0.l_2.O()) {
                c0.l_2.Y();
            }
        }
        n1_2 scopeUpdate = restartGroup.w();
        if (scopeUpdate != null) {
            scopeUpdate.a(new CheckButtonUpdate());
        }
    }

    /**
     * Follows the same flow as checkButton, with these differences: the icon is picked between
     * getRadioSelectedIcon and getUncheckedIcon, the spacer is 18, no modifier is passed, and the
     * text color is read from l() instead of k().
     */
    public static final void radioButton(@NotNull final ResourceProvider resourceProvider, final boolean selected, @NotNull final String name, @NotNull final Function0<Unit> onClick, @Nullable c0.j_2 composer, final int changed) {
        final class RadioButtonUpdate extends Lambda implements Function2 {
            public final void render(@Nullable c0.j_2 updateComposer, int updateChanged) {
                UtilsComposeKt.radioButton(resourceProvider, selected, name, onClick, updateComposer, changed | 1);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((c0.j_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            RadioButtonUpdate() {
                super(2);
            }
        }

        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        c0.j_2 restartGroup = composer.p(-435910763);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = changed | (restartGroup.N(resourceProvider) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartGroup.c(selected) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartGroup.N(name) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restartGroup.N(onClick) ? 2048 : 1024;
        }
        // Same skip rule as checkButton: 1170 is the all-unchanged value for the four slots under
        // mask 5851.
        if ((dirty & 5851) == 1170 && restartGroup.s()) {
            restartGroup.z();
        } else {
            if (c0.l_2.O()) {
                c0.l_2.Z(-435910763, dirty, -1, "com.bravovex.dalvonia.virtualcardlib.compose.RadioButton (UtilsCompose.kt:91)");
            }
            final int dirtyFlags = dirty;

            final class RadioButtonContent extends Lambda implements Function3 {
                public final void render(@NotNull k0_2 textButtonScope, @Nullable c0.j_2 contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
                    if ((contentChanged & 81) == 16 && contentComposer.s()) {
                        contentComposer.z();
                        return;
                    }
                    if (c0.l_2.O()) {
                        c0.l_2.Z(-1148487534, contentChanged, -1, "com.bravovex.dalvonia.virtualcardlib.compose.RadioButton.<anonymous> (UtilsCompose.kt:97)");
                    }
                    w0.c_2 painter = m1.c_2.d(selected ? resourceProvider.getRadioSelectedIcon() : resourceProvider.getUncheckedIcon(), contentComposer, 0);
                    o0.h_2.a_2 modifier = o0.h_2.s_3;
                    w_2.a(painter, "RadioButtonUnselected", m0_2.r(modifier, d2.h_2.t(26)), null, null, 0.0f, null, contentComposer, 440, 120);
                    p0_2.a(m0_2.r(modifier, d2.h_2.t(18)), contentComposer, 6);
                    y.m0_2 theme = y.m0_2.a;
                    h0_2 textStyle = theme.c(contentComposer, 8).a();
                    long textColor = theme.a(contentComposer, 8).l();
                    // Same name-slot shift as in checkButton, from bits 7 to 9 into the first
                    // slot.
                    v1_2.b(name, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, contentComposer, (dirtyFlags >> 6) & 14, 0, 32762);
                    if (c0.l_2.O()) {
                        c0.l_2.Y();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer, Object changed) {
                    render((k0_2) scope, (c0.j_2) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                RadioButtonContent() {
                    super(3);
                }
            }

            // No modifier is supplied, so the default mask is 510 rather than 508, and 48 is
            // dropped from the flags compared with checkButton.
            y.d_2.c(onClick, null, false, null, null, null, null, null, null, (Function3) j0.c_2.b(restartGroup, -1148487534, true, new RadioButtonContent()), restartGroup, ((dirty >> 9) & 14) | 805306368, 510);
            if (c0.l_2.O()) {
                c0.l_2.Y();
            }
        }
        n1_2 scopeUpdate = restartGroup.w();
        if (scopeUpdate != null) {
            scopeUpdate.a(new RadioButtonUpdate());
        }
    }

    /**
     * Opens a dialog themed by resourceProvider.datePickerTheme() and preset to localDate. It
     * returns right after show(); onSelected runs later, from the dialog's callback, through
     * onDatePicked.
     */
    public static final void showDatePicker(@NotNull Context context, @NotNull ResourceProvider resourceProvider, @Nullable LocalDate localDate, @NotNull final Function1<? super LocalDate, Unit> onSelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        // A null date falls back to LocalDate.now(), today's date from the system clock in the
        // default time zone.
        if (localDate == null) {
            localDate = LocalDate.now();
        }
        // The dialog takes plain ints, so the date is split into year, one-based month and day
        // before the month is adjusted.
        int year = localDate.getYear();
        int month = localDate.getMonth().getValue();
        int dayOfMonth = localDate.getDayOfMonth();
        // DatePickerDialog months are zero-based, LocalDate months start at 1
        new DatePickerDialog(context, resourceProvider.datePickerTheme(), (picker, selectedYear, selectedMonth, selectedDay) -> onDatePicked(onSelected, picker, selectedYear, selectedMonth, selectedDay), year, month - 1, dayOfMonth).show();
    }

    private static final void onDatePicked(Function1 onSelected, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
        Intrinsics.checkNotNullParameter(datePicker, "<anonymous parameter 0>");
        // Example: a selectedMonth of 11 from the dialog becomes month 12.
        LocalDate date = LocalDate.of(year, month + 1, dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(date, "of(yearSelected, monthSe… + 1, dayOfMonthSelected)");
        onSelected.invoke(date);
    }

    /**
     * Returns modifier extended with a draw block that captures strokeWidth and color and computes
     * the line's position each time the block runs.
     */
    @NotNull
    public static final o0.h_2 drawIndicatorLine(@NotNull o0.h_2 modifier, final float strokeWidth, final long color) {
        Intrinsics.checkNotNullParameter(modifier, "$this$drawIndicatorLine");

        final class DrawBehindBlock extends Lambda implements Function1 {
            public final void render(@NotNull v0.f_2 drawBehind) {
                Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
                // strokeWidth is scaled by the scope's density, so with strokeWidth 2 and density
                // 3 the stroke is 6 pixels.
                float strokePx = strokeWidth * drawBehind.getDensity();
                // lineY is the size component from s0.l_2.g minus half the stroke. With a 6-pixel
                // stroke and a value of 100, lineY is 97.
                float lineY = s0.l_2.g(drawBehind.b()) - (strokePx / 2);
                // Both end points share lineY, running from x 0 to the size component from
                // s0.l_2.i, so the line is horizontal across that width.
                v0.e_2.i(drawBehind, color, s0.g_2.a(0.0f, lineY), s0.g_2.a(s0.l_2.i(drawBehind.b()), lineY), strokePx, 0, null, 0.0f, null, 0, 496, null);
            }

            @Override
            public Object invoke(Object scope) {
                render((v0.f_2) scope);
                return Unit.INSTANCE;
            }

            DrawBehindBlock() {
                super(1);
            }
        }

        // Each call builds a new DrawBehindBlock holding this call's strokeWidth and color.
        return q0.i_2.a(modifier, new DrawBehindBlock());
    }
}
