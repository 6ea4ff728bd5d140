/*
 * Shows a user's vouchers in a RecyclerView, each row with a thumbnail, name, partly bold expiry
 * text and an optional red selection border. ListAdapter diffs items with the entity's DIFF_UTIL,
 * so selection changes by submitting a new list of copies rather than mutating items. bind then
 * reads isSelect and draws the border only when the adapter was created selectable. Row clicks
 * hand the voucher to the caller's callback, which may call selectVoucher to move the selection.
 */
package app.voucher.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemVoucherBinding
import com.cymero.mobile.R
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import com.cymero.mobile.extension.getContextColor
import com.cymero.mobile.extension.loadTypeface
import com.cymero.mobile.extension.loadUrlWithPlaceholder
import com.cymero.mobile.utils.CustomTypefaceSpan

class UserVoucherAdapter(
    private val selectable: Boolean,
    private val onClick: (UserVoucherEntity) -> Unit
) : ListAdapter<UserVoucherEntity, UserVoucherAdapter.UserVoucherViewHolder>(UserVoucherEntity.DIFF_UTIL) {

    // Marks the matching voucher as selected and clears the selection on all others.
    fun selectVoucher(voucher: UserVoucherEntity?) {
        // New copies let DIFF_UTIL detect the changed flags; every item whose voucherUserID equals
        // the given one is marked, so duplicate IDs all become selected.
        currentList
            .map { it.copy(isSelect = it.voucherUserID == voucher?.voucherUserID) }
            .also(::submitList)
    }

    override fun onBindViewHolder(holder: UserVoucherViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserVoucherViewHolder =
        UserVoucherViewHolder(
            ItemVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class UserVoucherViewHolder(
        private val binding: ItemVoucherBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(voucher: UserVoucherEntity) {
            binding.run {
                imageThumbnail.loadUrlWithPlaceholder(
                    url = voucher.image,
                    placeholderRes = R.drawable.ic_placeholder_voucher
                )
                textName.text = voucher.name
                textExpire.text = buildExpiryText(voucher)

                // The listener captures the voucher bound at this moment, so after a rebind the
                // click reports the new item.
                root.setOnClickListener {
                    onClick(voucher)
                }

                updateBorder(voucher.isSelect)
            }
        }

        private fun buildExpiryText(entity: UserVoucherEntity) =
            with(SpannableStringBuilder()) {
                val days = entity.expiredDay.toInt()
                val resources = itemView.resources
                append(resources.getString(R.string.general_voucher_list_expires_in))
                append(" ")
                val typefaceSpan = CustomTypefaceSpan(itemView.context.loadTypeface(R.font.roboto_bold))
                // start is taken after the prefix and space, so only the day part gets the bold
                // span.
                val start = length
                // Zero shows the today string; any other count uses the plural template with days
                // as both quantity and format argument, so 3 picks the plural form filled with 3.
                when (days) {
                    0 -> append(resources.getString(R.string.general_voucher_list_expires_today))
                    else -> append(
                        resources.getQuantityString(
                            R.plurals.template_days,
                            days,
                            days
                        )
                    )
                }
                setSpan(typefaceSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Returns an immutable copy of the styled text.
                SpannedString(this)
            }

        // The border is only shown when the list allows selection.
        private fun updateBorder(isSelect: Boolean) {
            binding.root.apply {
                // Width zero hides the border; the color is set regardless, so a later bind with a
                // nonzero width shows it in red.
                strokeWidth = if (selectable && isSelect) {
                    resources.getDimensionPixelSize(R.dimen.space_2)
                } else {
                    0
                }
                strokeColor = context.getContextColor(R.color.red_e4002b)
            }
        }

    }

}
