/*
 * A two-case result with no payload, where each case is a singleton object.
 */
package app.result

sealed class Outcome {

    object Success : Outcome()
    object Failure : Outcome()
}
