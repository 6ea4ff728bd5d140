package app.util.duration

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Both functions delegate to TimeUnit.convert, which truncates toward zero (1_999 ms becomes 1 s)
 * and saturates at the Long bounds on overflow.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
object DurationConverter {
    /**
     * Converts the given duration value represented in the unit of the `sourceUnit`
     * to the given `targetUnit`.
     */
    public fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    /**
     * Converts the given duration value represented in the unit of the `sourceUnit`
     * to the given `targetUnit`.
     */
    public fun convertDurationUnits(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
