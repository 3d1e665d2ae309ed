package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.j_2
import app.collections.orderedset.OrderedPersistentSet

/**
 * Empty list factory. Grow it through add or builder(), which return lists rather than changing
 * this one.
 */
fun <E> persistentListOf(): PersistentList<E> = j_2.b()

fun <E> persistentSetOf(): PersistentSet<E> = OrderedPersistentSet.emptyOf()
