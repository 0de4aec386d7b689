/*
 * The encoding is built afresh on every read of encodedData; nothing is cached.
 */
package app.mapphone

import java.io.ByteArrayOutputStream

/**
 * A list of byte strings, encoded as a count byte and then each item after its 2-byte big-endian
 * length.
 */
class LSList(private val items: List<ByteArray>) {
    val encodedData: ByteArray
        get() {
            val out = ByteArrayOutputStream()
            out.write(items.size)
            for (item in items) {
                // write keeps only the low 8 bits of its int, so a 300-byte item writes 0x01 and
                // then 0x2C.
                out.write(item.size shr 8)
                out.write(item.size)
                out.write(item)
            }
            return out.toByteArray()
        }
}
