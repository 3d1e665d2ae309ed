/*
 * Gives immutable lists a subList that returns a view reading from the source list, with ranges
 * checked when the view is created and on every read.
 */
package app.collections

import app.collections.internal.ListIndexChecks

interface ImmutableListBase<out E> : List<E>, ImmutableCollectionBase<E> {
    public override fun subList(fromIndex: Int, toIndex: Int): ImmutableListBase<E> {
        return SubList(this, fromIndex, toIndex)
    }

    private class SubList<out E>(
        private val source: ImmutableListBase<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(), ImmutableListBase<E> {

        override val size: Int
            public get() = toIndex - fromIndex

        init {
            ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        override fun get(index: Int): E {
            ListIndexChecks.checkElementIndex(index, size)
            return source[fromIndex + index]
        }

        /**
         * Nested views are re-based on the original source instead of wrapping this view, so
         * chains never grow deeper; for example, subList(2, 8).subList(1, 3) becomes
         * SubList(source, 3, 5).
         */
        override fun subList(fromIndex: Int, toIndex: Int): ImmutableListBase<E> {
            ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            return SubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
