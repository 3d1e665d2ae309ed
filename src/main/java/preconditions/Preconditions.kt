package preconditions

/** Throws an IllegalArgumentException with the given message. */
fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
