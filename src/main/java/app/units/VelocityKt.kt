package app.units

/** Creates a [Velocity] from its [x] and [y] components. */
fun Velocity(x: Float, y: Float): Velocity {
    // The mask keeps a negative y from sign-extending into x. For example, x = 1f packs to
    // 0x3F800000_00000000.
    return Velocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
}
