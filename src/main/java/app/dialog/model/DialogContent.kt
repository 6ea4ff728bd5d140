/*
 * Plain holder for a dialog's title, message and numeric code; not a data class, so equality is by
 * identity.
 */
package app.dialog.model

class DialogContent(
    val title: String,
    val message: String,
    val code: Int,
)
