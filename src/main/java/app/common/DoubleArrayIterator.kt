/*
 * Iterates a DoubleArray from first to last element as a primitive DoubleIterator, so values are
 * not boxed.
 */
package app.common

import java.util.NoSuchElementException

import kotlin.collections.DoubleIterator

internal class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextDouble(): Double {
        // The index is advanced even when the access fails, so the catch steps it back and
        // rethrows as the NoSuchElementException the Iterator contract expects.
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
