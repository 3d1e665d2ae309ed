package app.collections.orderedset

import app.collections.PersistentSet

/**
 * A persistent set that keeps insertion order: every change returns a new set and leaves this one
 * as it was.
 */
class OrderedPersistentSet<E> private constructor(private val items: Set<E>) : AbstractSet<E>(), PersistentSet<E> {
    override val size: Int get() = items.size

    override fun iterator(): Iterator<E> = items.iterator()

    override fun contains(element: E): Boolean = element in items

    override fun add(element: E): PersistentSet<E> =
        if (element in items) this else OrderedPersistentSet(LinkedHashSet(items).apply { add(element) })

    override fun remove(element: E): PersistentSet<E> =
        if (element !in items) this else OrderedPersistentSet(LinkedHashSet(items).apply { remove(element) })

    companion object {
        fun <E> emptyOf(): PersistentSet<E> = OrderedPersistentSet(emptySet())
    }
}
