/*
 * Keeps pointer ids as primitive longs, and only the first size slots of the backing array are
 * live. add skips duplicates and appends through put. remove and removeAt shift later ids left, so
 * insertion order is kept. get wraps a slot as a PointerId.
 */
package app.velocity

import androidx.compose.ui.input.pointer.PointerId
import kotlin.math.max

/**
 * Ordered list of pointer ids stored as primitive longs in a growable array.
 */
internal class PointerIdArray {

    val isEmpty: Boolean get() = size == 0

    var size = 0
        private set

    /**
     * Starts with two slots. clear only resets size, so old values stay in the array.
     */
    private var ids = LongArray(2)

    private fun grow(minCapacity: Int): LongArray {
        // Grows to double the capacity, or to minCapacity if that is larger. For example, capacity
        // 2 with a put at index 5 grows to 6.
        val ids = this.ids.copyOf(max(minCapacity, this.ids.size * 2))
        this.ids = ids
        return ids
    }

    /**
     * Adds `id` to the set if not already present
     * @see java.util.Set.add
     */
    fun add(id: Long): Boolean {
        if (!contains(id)) {
            put(size, id)
            return true
        }
        return false
    }

    fun clear() {
        size = 0
    }

    operator fun contains(id: Long): Boolean {
        for (i in 0 until size) {
            if (ids[i] == id) return true
        }
        return false
    }

    operator fun get(index: Int) = PointerId(ids[index])

    /**
     * @see java.util.Set.remove
     */
    fun remove(id: Long): Boolean {
        for (i in 0 until size) {
            if (id == ids[i]) {
                // Shifting left closes the gap, and the duplicate left in the old last slot falls
                // outside size after the decrement.
                for (j in i until size - 1) {
                    ids[j] = ids[j + 1]
                }
                size--
                return true
            }
        }
        return false
    }

    fun removeAt(index: Int): Boolean {
        if (index < size) {
            for (j in index until size - 1) {
                ids[j] = ids[j + 1]
            }
            size--
            return true
        }
        return false
    }

    fun put(index: Int, id: Long) {
        if (index >= ids.size) {
            grow(index + 1)
        }
        ids[index] = id
        // Writing inside the live range only overwrites a slot. Writing past it raises size to
        // index + 1.
        if (index >= size) {
            size = index + 1
        }
    }
}
