/*
 * Shows a plain list of vouchers in a RecyclerView, each row with a thumbnail, name and an expiry
 * line whose day part is bold, while clicks pass the VoucherModel to the caller's callback.
 * ListAdapter diffs items with VoucherModel.DIFF_UTIL, so updates go through submitList. It keeps
 * no selection state and never sets the row border.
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
import com.cymero.mobile.domain.voucher.entity.VoucherModel
import com.cymero.mobile.extension.loadTypeface
import com.cymero.mobile.extension.loadUrlWithPlaceholder
import com.cymero.mobile.utils.CustomTypefaceSpan

class VoucherAdapter(private val onClick: (VoucherModel) -> Unit) :
    ListAdapter<VoucherModel, VoucherAdapter.VoucherViewHolder>(VoucherModel.DIFF_UTIL) {

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder =
        VoucherViewHolder(
            ItemVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class VoucherViewHolder(
        private val binding: ItemVoucherBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(voucher: VoucherModel) {
            with(binding) {
                imageThumbnail.loadUrlWithPlaceholder(
                    url = voucher.imageUrl,
                    placeholderRes = R.drawable.ic_placeholder_voucher
                )
                textName.text = voucher.name
                textExpire.text = buildExpiryText(voucher)
                // The listener captures the voucher bound at this moment, so after a rebind the
                // click reports the new item.
                root.setOnClickListener {
                    onClick(voucher)
                }
            }
        }

        private fun buildExpiryText(entity: VoucherModel) =
            with(SpannableStringBuilder()) {
                // expiryDays goes through toInt, and that integer decides both the today case and
                // the plural form.
                val days = entity.expiryDays.toInt()
                val resources = itemView.resources
                append(resources.getString(R.string.general_voucher_list_expires_in))
                append(" ")
                val typefaceSpan = CustomTypefaceSpan(itemView.context.loadTypeface(R.font.roboto_bold))
                // start is taken after the prefix and space, so only the day part gets the bold
                // span.
                val start = length
                // Zero shows the today string; any other count uses the plural template with days
                // as both quantity and format argument, so 1 picks the singular form filled with
                // 1.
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
                // SPAN_INCLUSIVE_EXCLUSIVE would extend the bold to text inserted at the start,
                // but the builder is finished here.
                setSpan(typefaceSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Returns an immutable copy of the styled text.
                SpannedString(this)
            }

    }
}
