package o

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes

/** InfiniteTransition as the Java code names it; e = its $stable. */
class m0_2(@JvmField val real: InfiniteTransition) {
    companion object {
        @JvmField val e = 0
    }
}

/** InfiniteRepeatableSpec's $stable (d). */
object l0_2 {
    @JvmField val d = 0
}

/** KeyframesSpec (b_2 = its KeyframesSpecConfig: e durationMillis, a at, f with easing). */
class o0_2 private constructor() {
    class b_2<T>(@JvmField val real: KeyframesSpec.KeyframesSpecConfig<T>) {
        fun e(durationMillis: Int) {
            real.durationMillis = durationMillis
        }
        fun a(value: T, timeStamp: Int): KeyframesSpec.KeyframeEntity<T> = with(real) { value at timeStamp }
        fun f(entity: KeyframesSpec.KeyframeEntity<T>, easing: Easing): KeyframesSpec.KeyframeEntity<T> = with(real) { entity using easing }
    }
}

/** AnimationSpecKt: e keyframes(block), d infiniteRepeatable$default(animation, repeatMode, initialStartOffset) */
object k_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(block: Function1<*, *>): KeyframesSpec<Any?> =
        keyframes { (block as Function1<Any?, Any?>).invoke(o0_2.b_2(this)) }

    /**
     * The initialStartOffset argument is dropped, so the animation always starts at offset zero
     * even when the caller passes another offset.
     */
    @JvmStatic fun d(animation: DurationBasedAnimationSpec<Any?>, repeatMode: RepeatMode?, initialStartOffset: Long, mask: Int, marker: Any?) =
        infiniteRepeatable(animation, if (mask and 2 != 0 || repeatMode == null) RepeatMode.Restart else repeatMode)
}

/** EasingKt: b LinearEasing */
object d0_2 {
    @JvmStatic fun b(): Easing = LinearEasing
}
