/*
 * Declares a list whose changing operations hand back the resulting PersistentList instead of
 * mutating in place; @UnsafeVariance lets the covariant E appear as a parameter type. The builder
 * is a MutableList that build() turns back into a PersistentList.
 */
package app.collections

interface PersistentList<out E> : ImmutableListBase<E>, ImmutableCollectionBase<E> {


    fun filter(predicate: (E) -> Boolean): PersistentList<E>

    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun add(element: @UnsafeVariance E): PersistentList<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun builder(): PersistentListBuilder<@UnsafeVariance E>

    fun remove(element: @UnsafeVariance E): PersistentList<E>

    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    operator fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    interface PersistentListBuilder<E> : MutableList<E> {

        fun build(): PersistentList<E>
    }
}
