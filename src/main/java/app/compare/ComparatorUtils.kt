/*
 * Compares values key by key: each selector extracts a key from both sides, nulls sort first, and
 * the first nonzero result decides; comparingBy returns this as a Comparator, while compareBy
 * applies it once.
 */
package app.compare

fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = when {
    // The identity check also returns 0 when both values are null.
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> (a as Comparable<Any>).compareTo(b)
}


fun <T> comparingBy(vararg selectors: T.() -> Comparable<*>?): Comparator<T> {
    require(selectors.size > 0)
    return Comparator { a, b -> compareWithSelectors(a, b, selectors) }
}

fun <T> compareBy(a: T, b: T, vararg selectors: T.() -> Comparable<*>?): kotlin.Int {
    require(selectors.size > 0)
    return compareWithSelectors(a, b, selectors)
}

private fun <T> compareWithSelectors(a: T, b: T, selectors: Array<out T.() -> Comparable<*>?>): kotlin.Int {
    for (selector in selectors) {
        val v1 = selector(a)
        val v2 = selector(b)
        val diff = compareNullable(v1, v2)
        if (diff != 0) return diff
    }
    return 0
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T> = kotlin.comparisons.naturalOrder()
