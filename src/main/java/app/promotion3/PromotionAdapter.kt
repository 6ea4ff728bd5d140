/*
 * Shows a list of promotion entities as rows with a title and a rounded thumbnail, and passes a
 * tapped row's entity to the constructor's callback. ListAdapter compares submitted lists with
 * PromotionByTypeEntity.DIFF_UTIL. Each holder inflates its binding once, and bind refills that
 * binding and installs a fresh throttled click listener.
 */
package app.promotion3

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cymero.mobile.R
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import com.cymero.mobile.extension.loadThumbnailRounded
import app.binding.PromotionItemBinding

class PromotionAdapter(
    val onClick: (data: PromotionByTypeEntity) -> Unit
) : ListAdapter<PromotionByTypeEntity, PromotionAdapter.PromotionViewHolder>(
    PromotionByTypeEntity.DIFF_UTIL
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // False for attachToParent, since RecyclerView attaches the row view itself.
        return PromotionViewHolder(PromotionItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class PromotionViewHolder(
        private val binding: PromotionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PromotionByTypeEntity) {
            binding.run {
                textViewPromotionTitle.text = data.name
                imagePromotion.loadThumbnailRounded(
                    url = data.imageUrl,
                    placeholderRes = R.drawable.ic_placeholder_promo
                )
            }

            // Ignores clicks that arrive within a second of the last handled one
            binding.root.setOnClickListener(object : View.OnClickListener {
                // Each bind creates a new listener, so rebinding a row resets this throttle.
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    // Example: taps at 5000 and 5600 ms; the second is dropped because 600 < 1000.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                        return
                    }
                    this@PromotionAdapter.onClick(data)
                    // Stamped after the callback returns, so the one-second window starts then.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }
    }
}
