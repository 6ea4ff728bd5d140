/*
 * A closed set of languages, used as the value passed to the language change use case.
 */
package util.codec

sealed class Language {
    object English : Language()
    object Indonesian : Language()
}
