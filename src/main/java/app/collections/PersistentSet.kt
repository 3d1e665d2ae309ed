/*
 * Set counterpart whose add and remove return the resulting PersistentSet.
 */
package app.collections

interface PersistentSet<out E> : ImmutableSetBase<E>, ImmutableCollectionBase<E> {
    fun add(element: @UnsafeVariance E): PersistentSet<E>

    fun remove(element: @UnsafeVariance E): PersistentSet<E>
}
