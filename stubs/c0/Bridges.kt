package c0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** What the CompositionLocals bridges hand to j_2.P: the real local and how the Java code sees its value. */
class CompositionLocalBridge<T>(private val local: CompositionLocal<*>, private val wrap: (Any?) -> T) {
    @OptIn(InternalComposeApi::class)
    fun read(composer: Composer): T = wrap(composer.consume(local))
}

/** ScopeUpdateScope: a = updateScope; the Java restart lambda gets the wrapped composer. */
class n1_2(@JvmField val real: ScopeUpdateScope) {
    fun a(block: Function2<j_2, Int, *>) = real.updateScope { c, changed -> block.invoke(j_2.of(c), changed) }
}

/** Applier (the Java code only tests it with instanceof). */
class f_2(@JvmField val real: Applier<*>)

/** ComposerKt: O = isTraceInProgress, Z = traceEventStart, Y = traceEventEnd */
object l_2 {
    @JvmStatic fun O(): Boolean = isTraceInProgress()
    @JvmStatic fun Z(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun Y() = traceEventEnd()
}

/** Updater: a = constructor-impl (the composer itself), b = set-impl (the setter gets the node and the value as given). */
object l2_2 {
    @JvmStatic fun a(composer: j_2): j_2 = composer

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <V> b(composer: j_2, value: V, block: Function2<j1.f_2, V, Unit>) =
        Updater<Any?>(composer.real).set(value) { v -> (block as Function2<Any?, V, *>).invoke(this, v) }
}

/** SkippableUpdater: b = constructor-impl (the composer itself), a = box-impl. */
class p1_2<T> private constructor(@JvmField val composer: j_2) {
    companion object {
        @JvmStatic fun <T> a(composer: j_2): p1_2<T> = p1_2(composer)
        @JvmStatic fun b(composer: j_2): j_2 = composer
    }
}

/** SnapshotStateKt: g mutableStateOf$default (structural equality); the state is seen as a u0_2. */
object y1_2 {
    @JvmStatic fun <T> g(value: T, policy: Any?, mask: Int, marker: Any?): u0_2<T> = StateBridge(androidx.compose.runtime.mutableStateOf(value))
}

private class StateBridge<T>(real: androidx.compose.runtime.MutableState<T>) : u0_2<T>, androidx.compose.runtime.MutableState<T> by real

/** A State handed to the Java code (animateFloat's value), seen as a g2_2. */
class ReadState<T>(real: androidx.compose.runtime.State<T>) : g2_2<T>, androidx.compose.runtime.State<T> by real
