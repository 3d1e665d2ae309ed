/*
 * Reads go straight to items. Every edit runs through change, which copies items into a fresh
 * MutableList, applies the edit and wraps the result, so each edit copies the whole list. builder
 * hands out an ArrayList seeded with the items, and build copies it again. emptyOf returns one
 * shared empty instance for any element type.
 */
package app.collections.internal

import app.collections.ImmutableListBase
import app.collections.PersistentList

/**
 * A persistent list over a private copy: every change returns a new list and leaves this one as
 * it was.
 */
internal class ArrayPersistentList<E>(private val items: List<E>) : AbstractList<E>(), PersistentList<E> {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableListBase<E> =
        super<PersistentList>.subList(fromIndex, toIndex)

    override fun filter(predicate: (E) -> Boolean): PersistentList<E> = ArrayPersistentList(items.filter(predicate))

    override fun add(index: Int, element: E): PersistentList<E> = change { add(index, element) }

    override fun add(element: E): PersistentList<E> = change { add(element) }

    override fun addAll(elements: Collection<E>): PersistentList<E> = change { addAll(elements) }

    override fun builder(): PersistentList.PersistentListBuilder<E> = Builder(items)

    /**
     * Removes only the first match: [a, b, a] minus a gives [b, a]. An absent element still yields
     * a new copy.
     */
    override fun remove(element: E): PersistentList<E> = change { remove(element) }

    /**
     * Every occurrence of any listed element goes: [a, b, a, c] minus [a] gives [b, c].
     */
    override fun removeAll(elements: Collection<E>): PersistentList<E> = change { removeAll(elements.toSet()) }

    override fun set(index: Int, element: E): PersistentList<E> = change { set(index, element) }

    override fun removeAt(index: Int): PersistentList<E> = change { removeAt(index) }

    private inline fun change(block: MutableList<E>.() -> Unit): PersistentList<E> =
        ArrayPersistentList(items.toMutableList().apply(block))

    private class Builder<E>(items: List<E>) : ArrayList<E>(items), PersistentList.PersistentListBuilder<E> {
        override fun build(): PersistentList<E> = ArrayPersistentList(toList())
    }

    companion object {
        private val EMPTY = ArrayPersistentList<Any?>(emptyList())

        @Suppress("UNCHECKED_CAST")
        fun <E> emptyOf(): PersistentList<E> = EMPTY as PersistentList<E>
    }
}
