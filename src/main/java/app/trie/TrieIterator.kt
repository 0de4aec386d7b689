package app.trie

import java.util.NoSuchElementException

/**
 * Iterates over the leaf elements of a trie, keeping the path of nodes from the root
 * down to the leaf that holds the element at `index`.
 */
class TrieIterator<E>(root: Array<Any?>, startIndex: Int, endIndex: Int, rootSize: Int) :
    PathIterator<E>(startIndex, endIndex) {

    private var depth: Int = rootSize
    private var path = arrayOfNulls<Any>(rootSize)
    private var atEndOfLeaf = startIndex == endIndex

    init {
        path[0] = root
        // An empty range builds the path to the element before startIndex, so previous() has a
        // leaf to read.
        fillPath(startIndex - if (atEndOfLeaf) 1 else 0, 1)
    }

    /**
     * The low five bits pick the slot within the leaf, so index 37 reads slot 5 (37 and 31 = 5).
     */
    private fun currentValue(): E = (path[depth - 1] as Array<Any?>)[index and 0x1f] as E

    private fun fillPath(index: Int, level: Int) {
        var shift = (depth - level) * 5
        for (i in level..<depth) {
            val pathIndex = indexSegment(index, shift)
            path[i] = (path[i - 1] as Array<Any?>)[pathIndex]
            shift -= 5
        }
    }

    /**
     * Refills the path entries below the lowest level whose index segment
     * did not wrap around to [highNibble] (0 when moving forward, 31 when moving back).
     */
    private fun seekLeaf(highNibble: Int) {
        var shift = 0
        while (indexSegment(index, shift) == highNibble) {
            shift += 5
        }
        if (shift > 0) {
            // Each wrapped five-bit segment moves one level up, and the levels below the first
            // unwrapped one are refilled.
            val level = depth - 1 - shift / 5
            fillPath(index, level + 1)
        }
    }

    fun reset(root: Array<Any?>, startIndex: Int, endIndex: Int, rootSize: Int) {
        index = startIndex
        size = endIndex
        depth = rootSize
        if (path.size < rootSize) path = arrayOfNulls(depth)
        path[0] = root
        atEndOfLeaf = startIndex == endIndex
        fillPath(startIndex - if (atEndOfLeaf) 1 else 0, 1)
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val value = currentValue()
        ++index
        // At the end the path stays on the last leaf, and previous() reads it without seeking.
        if (index == size) atEndOfLeaf = true
        else seekLeaf(0)
        return value
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        --index
        return if (atEndOfLeaf) {
            atEndOfLeaf = false
            currentValue()
        } else {
            seekLeaf(31)
            currentValue()
        }
    }
}
