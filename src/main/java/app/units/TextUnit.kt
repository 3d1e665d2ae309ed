package app.units

// The unit kind is kept in the upper 32 bits of the packed value.
@JvmInline
value class TextUnit internal constructor(val packedValue: Long) {

    companion object {
        val Unspecified = TextUnit(0x0L)
        /**
         * Packs to 0x1_0000_0000; the lower 32 bits stay zero.
         */
        val Sp = TextUnit(0x1L shl 32)
        val Em = TextUnit(0x2L shl 32)
    }

    override fun toString(): String {
        // Only exact constant values get a name; any other bits, including nonzero lower bits,
        // print "Invalid".
        return when (packedValue) {
            Unspecified.packedValue -> "Unspecified"
            Sp.packedValue -> "Sp"
            Em.packedValue -> "Em"
            else -> "Invalid"
        }
    }
}
