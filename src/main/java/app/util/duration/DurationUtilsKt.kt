/*
 * Builds EncodedDuration values that store a Long shifted left by one, with the lowest bit marking
 * nanoseconds or milliseconds. durationOf picks nanoseconds when the value fits and otherwise
 * falls back to clamped milliseconds.
 */
package app.util.duration

import kotlin.time.DurationUnit

public fun durationOf(value: Long, sourceUnit: DurationUnit): EncodedDuration {
    val maxNanosInSourceUnit = DurationConverter.convertDurationUnits(
        MAX_NANOS,
        DurationUnit.NANOSECONDS,
        sourceUnit
    )

    // For example, 5 seconds is within the limit, converts to 5_000_000_000 nanoseconds and
    // encodes as 10_000_000_000.
    return if (value in -maxNanosInSourceUnit..maxNanosInSourceUnit) {
        val rawValueInNanoseconds = DurationConverter.convertDurationUnits(
            value,
            sourceUnit,
            DurationUnit.NANOSECONDS
        )
        encodeNanos(rawValueInNanoseconds)
    } else {
        // Out-of-range values lose sub-millisecond precision and are clamped to plus or minus
        // MAX_MILLIS before encoding.
        val coercedValueInMilliseconds =
            DurationConverter.convertDuration(
                value,
                sourceUnit,
                DurationUnit.MILLISECONDS
            ).coerceIn(MIN_MILLIS, MAX_MILLIS)
        encodeMillis(coercedValueInMilliseconds)
    }
}

/**
 * The caller supplies the unit bit directly, and the value is shifted without any range check.
 */
internal fun rawDuration(value: Long, unitDiscriminator: Int): EncodedDuration =
    encodeWithFlag(value, unitDiscriminator)

internal fun durationFromMillis(value: Long): EncodedDuration = encodeMillis(value)

internal fun toNanosFromMillis(millis: Long): Long = millis * NANOS_IN_MILLIS

// Internals
private const val MAX_NANOS = 4_611_686_018_426_999_999L
private const val NANOS_IN_MILLIS = 1_000_000

private const val MAX_MILLIS = 4_611_686_018_427_387_903L
private const val MIN_MILLIS = -MAX_MILLIS

// The lowest bit of the encoded value marks the unit: 1 for milliseconds, 0 for nanoseconds.
private fun encodeWithFlag(value: Long, unitDiscriminator: Int): EncodedDuration =
    EncodedDuration((value shl 1) + unitDiscriminator)

private fun encodeMillis(value: Long): EncodedDuration =
    EncodedDuration((value shl 1) + 1L)

private fun encodeNanos(value: Long): EncodedDuration =
    EncodedDuration(value shl 1)
