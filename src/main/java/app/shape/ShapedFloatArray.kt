/*
 * Keeps a float buffer whose length is the product of the shape's dimensions. `setShape` swaps in
 * a new shape and a buffer of the matching length, carrying over as many leading values as both
 * lengths allow.
 */
package app.shape

import kotlin.math.min

class ShapedFloatArray(private var shape: IntArray) {
    private var size: Int

    var data: FloatArray
        private set

    init {
        this.size = product(shape)
        this.data = FloatArray(size)
    }

    val rank: Int
        get() = shape.size

    fun getDimension(index: Int): Int {
        return shape[index]
    }

    fun setShape(shape: IntArray) {
        this.shape = shape
        val newSize = product(shape)
        val newData = FloatArray(newSize)
        // Only the overlapping prefix survives and any new tail stays zero. For example, going
        // from [2,3] (6 values) to [4] copies the first 4 values, and going to [2,4] copies all 6
        // and leaves 2 zeros.
        System.arraycopy(data, 0, newData, 0, min(size, newSize))
        data = newData
        size = newSize
    }

    companion object {
        private fun product(shape: IntArray): Int {
            // A rank-zero shape is rejected, while a zero dimension gives a length of 0.
            if (shape.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
            var product = shape[0]
            for (index in 1..shape.lastIndex) {
                product *= shape[index]
            }
            return product
        }
    }
}
