package app.compare

/**
 * Orders two values by their natural order, nulls first (see compareNullable).
 */
abstract class ComparisonBase {
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareNullable(a, b)
}
