/*
 * Holds a result string and three Int values, each defaulting to empty or zero.
 */
package app.payresult

data class OttoPayResultEntity(
    val result: String = "",
    val imageResource: Int = 0,
    val descriptionResource: Int = 0,
    val buttonResource: Int = 0
)
