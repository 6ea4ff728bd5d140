package util.codec

/**
 * Sealed with two states, so a when over it needs no else branch.
 */
sealed class Status2 {
    object Ready : Status2()
    object Empty : Status2()
}
