/*
 * Stores a two-component velocity as the raw bits of two Floats packed in one Long, with x in the
 * upper half. Each operator unpacks both components, does the arithmetic per component and repacks
 * the result.
 */
package app.units

// x is kept in the upper 32 bits and y in the lower 32 bits of the packed value.
@JvmInline
value class Velocity internal constructor(val packedValue: Long) {
    companion object {
        val Zero = Velocity(0x0L)
    }

    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    fun copy(x: Float = this.x, y: Float = this.y): Velocity {
        // Masking y stops sign extension: y = -1f has raw bits 0xBF800000, which toLong widens to
        // 0xFFFFFFFFBF800000 and would otherwise overwrite every bit of x.
        return Velocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    operator fun minus(other: Velocity): Velocity {
        val newX = x - other.x
        val newY = y - other.y
        return Velocity((newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    operator fun plus(other: Velocity): Velocity {
        val newX = x + other.x
        val newY = y + other.y
        return Velocity((newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    operator fun times(operand: Float): Velocity {
        val newX = x * operand
        val newY = y * operand
        return Velocity((newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    override fun toString() = "($x, $y) px/sec"
}
