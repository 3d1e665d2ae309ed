/*
 * Exposes one shared ComparisonBase instance as a Kotlin object.
 */
package app.compare

object DefaultComparison : ComparisonBase()
