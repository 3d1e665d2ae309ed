/*
 * Factories for empty persistent lists and sets, backed by ArrayPersistentList and
 * OrderedPersistentSet.
 */
package app.collections

import app.collections.internal.ArrayPersistentList
import app.collections.orderedset.OrderedPersistentSet

fun <E> persistentListOf(): PersistentList<E> = ArrayPersistentList.emptyOf()

fun <E> persistentSetOf(): PersistentSet<E> = OrderedPersistentSet.emptyOf()
