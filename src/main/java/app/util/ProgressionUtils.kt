package app.util

/**
 * From a given progression calculates last element, that will be reached when incrementing using the given step.
 */
fun getProgressionLastElement(start: Int, endInclusive: Int, step: Int): Int =
    when {
        // With start 0, end 10 and step 3, the modulo is 1, so the last element is 9.
        step > 0 -> if (start >= endInclusive) endInclusive else endInclusive - differenceModulo(endInclusive, start, step)
        // With start 10, end 0 and step -3, the modulo is 1, so the last element is 1 (10, 7, 4,
        // 1).
        step < 0 -> if (start <= endInclusive) endInclusive else endInclusive + differenceModulo(start, endInclusive, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }

/**
 * From a given progression calculates last element, that will be reached when incrementing using the given step.
 */
fun getProgressionLastElement(start: Long, endInclusive: Long, step: Long): Long =
    when {
        step > 0 -> if (start >= endInclusive) endInclusive else endInclusive - differenceModulo(endInclusive, start, step)
        step < 0 -> if (start <= endInclusive) endInclusive else endInclusive + differenceModulo(start, endInclusive, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }

/**
 * Calculates (a - b) modulo c, in the range [0, c) for a positive c.
 */
private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

/**
 * Calculates (a - b) modulo c, in the range [0, c) for a positive c.
 */
private fun differenceModulo(a: Long, b: Long, c: Long): Long = mod(mod(a, c) - mod(b, c), c)

// Remainder of a / b, moved up by b when it is negative
private fun mod(a: Int, b: Int): Int {
    // % keeps the sign of a: -7 % 3 is -1, which becomes 2.
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

// Remainder of a / b, moved up by b when it is negative
private fun mod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
