package s0

/** Size: g getHeight, i getWidth of a packed size (width in the high word, height in the low). */
object l_2 {
    /**
     * Unspecified sizes give NaN here; Compose's getters throw.
     */
    @JvmStatic fun g(packed: Long) = Float.fromBits(packed.toInt())
    @JvmStatic fun i(packed: Long) = Float.fromBits((packed ushr 32).toInt())
    internal fun pack(first: Float, second: Float) = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}

/** OffsetKt: a Offset(x, y), packed as a Size is. */
object g_2 {
    @JvmStatic fun a(x: Float, y: Float) = l_2.pack(x, y)
}
