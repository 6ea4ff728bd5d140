/*
 * A closed set of two gender values, so when checks on it can be exhaustive.
 */
package util.codec

sealed class Gender {
    object Female : Gender()
    object Male : Gender()
}
