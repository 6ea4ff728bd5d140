/*
 * Renders one delivery option: a logo that depends on the method and on the enabled state, a
 * price, a struck-through original price, optional notes and a loading skeleton. Each public
 * property setter redraws only its own part. refresh redraws the logo, price, strike price and
 * notes together, and it runs after XML setup and on every enabled change. Preview mode, read from
 * XML before the skeleton stub is configured, swaps the radio for a chevron and hides the notes.
 * The skeleton lives in a ViewStub that is inflated only the first time showSkeleton is set to
 * true.
 */
package com.cymero.mobile.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.binding.DeliveryMethodItemBinding
import app.binding.SkeletonPriceBinding
import app.binding.SkeletonProductBinding
import app.ids.StyleableIds
import com.bumptech.glide.Glide
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.cymero.mobile.R
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import com.cymero.mobile.extension.formatRupiah
import com.cymero.mobile.extension.setStrikeThrough
import com.cymero.mobile.type.DeliveryMethod

class ItemDeliveryMethod @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = DeliveryMethodItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var previewBinding: ViewBinding? = null
    private var skeletonLayout: SkeletonLayout? = null

    /**
     * Set by the stub's inflate listener. showSkeleton checks it so the stub is inflated at most
     * once.
     */
    private var skeletonInflated = false
    private var error = false
    private var preview = false

    var price: Double = 0.0
        set(value) {
            field = value
            updatePriceText()
        }

    /**
     * Its setter compares against the current price, so when both change, price must be set first,
     * as bindPrices does. The price setter alone does not recheck strike visibility.
     */
    var strikePrice: Double = 0.0
        set(value) {
            field = value
            invalidateStrikePrice()
        }

    var deliveryMethod: DeliveryMethod? = null
        set(value) {
            field = value
            refresh()
        }

    var notes: String? = null
        set(value) {
            field = value
            invalidateNotes()
        }

    init {
        context.theme
            .obtainStyledAttributes(attrs, StyleableIds.ItemDeliveryMethod, defStyleAttr, 0).apply {
                try {
                    // The first attribute maps 1, 2 and 3 to the three methods. A missing or other
                    // value leaves the method null, and updateIcon then loads no logo.
                    deliveryMethod = when (getInt(0, -1)) {
                        1 -> DeliveryMethod.GoSend
                        2 -> DeliveryMethod.GrabExpressBike
                        3 -> DeliveryMethod.GrabExpressCar
                        else -> null
                    }
                    setPreview(getBoolean(1, false))
                } finally {
                    recycle()
                }
            }

        // initViews runs after setPreview, so the skeleton layout is chosen from the XML preview
        // flag. The deliveryMethod setter above has already run refresh once before this.
        initViews()
        refresh()
    }

    private fun updatePreviewVisibility() {
        binding.notesText.visibility = if (preview) View.GONE else View.VISIBLE
        binding.radioImage.visibility = if (preview) View.GONE else View.VISIBLE
        binding.chevronImage.visibility = if (preview) View.VISIBLE else View.GONE
    }

    private fun refresh() {
        updateIcon()
        updatePriceText()
        invalidateStrikePrice()
        invalidateNotes()
    }

    private fun invalidateNotes() {
        binding.notesText.visibility = if (preview || notes.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.notesText.text = notes
    }

    private fun invalidateStrikePrice() {
        // Shown only when it differs exactly from price. Price 15000 with strikePrice 20000 shows
        // it, while both at the starting value 0.0 hide it.
        binding.strikePriceText.visibility = if (strikePrice == price) View.GONE else View.VISIBLE
        binding.strikePriceText.text = strikePrice.formatRupiah()
    }

    private fun updatePriceText() {
        // With error set, the price reads Rp- whatever price is stored.
        binding.priceText.text = if (error) "Rp-" else price.formatRupiah()
    }

    private fun updateIcon() {
        // A null method returns early and leaves whatever image is already in logoImage. Otherwise
        // isEnabled picks the normal or the disabled drawable; for example, GoSend while disabled
        // loads img_gosend_disabled.
        val icon = deliveryMethod?.let {
            when (it) {
                is DeliveryMethod.GoSend -> if (isEnabled)
                    R.drawable.img_gosend else R.drawable.img_gosend_disabled

                is DeliveryMethod.GrabExpressBike -> if (isEnabled)
                    R.drawable.img_grabexpress_bike else R.drawable.img_grabexpress_bike_disabled

                is DeliveryMethod.GrabExpressCar -> if (isEnabled)
                    R.drawable.img_grabexpress_car else R.drawable.img_grabexpress_car_disabled
            }
        } ?: return
        Glide.with(this)
            .load(icon)
            .into(binding.logoImage)
    }

    private fun initViews() {
        binding.strikePriceText.setStrikeThrough()
        setupSkeletonStub()
    }

    private fun setupSkeletonStub() {
        binding.skeletonStub.layoutResource = if (preview)
            R.layout.skeleton_item_delivery_method_preview else R.layout.skeleton_item_delivery_method

        // Binds the inflated view with the skeleton binding that matches preview, keeps its
        // SkeletonLayout for showSkeleton, and marks the stub as inflated.
        binding.skeletonStub.setOnInflateListener { _, inflated ->
            if (preview) {
                previewBinding = SkeletonPriceBinding.bind(inflated).also {
                    skeletonInflated = true
                    skeletonLayout = it.root
                }
            } else {
                previewBinding = SkeletonProductBinding.bind(inflated).also {
                    skeletonInflated = true
                    skeletonLayout = it.root
                }
            }
        }
    }

    /**
     * isActual selects the price source. When actual, priceAfterDiscount 12000 and price 15000
     * give price 12000 and strike 15000. Otherwise the discount comes off totalPrice: total 20000
     * with discount 5000 gives price 15000 and strike 20000, and a discount of 25000 would clamp
     * price to 0.
     */
    fun bindPrices(channel: DeliveryMethodChannelEntity, prices: DeliveryPriceEntity, totalPrice: Double) {
        val isActual = channel.isActual
        this.price = (if (isActual) prices.priceAfterDiscount else totalPrice - prices.discount)
            .coerceAtLeast(0.0)
        this.strikePrice = (if (isActual) prices.price else totalPrice)
            .coerceAtLeast(0.0)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.root.isEnabled = enabled
        // Refreshes so the logo switches between its normal and disabled drawable.
        refresh()
    }

    /**
     * Write-only, since reading it throws. Setting true inflates the stub on first use, while
     * setting false before any inflation does nothing. Once inflated, it swaps the content layout
     * and the skeleton view and starts or stops the skeleton effect.
     */
    var showSkeleton: Boolean
        get() = throw UnsupportedOperationException()
        set(value) {
            if (value && !skeletonInflated) {
                binding.skeletonStub.inflate()
            }

            if (skeletonInflated) {
                binding.contentLayout.visibility = if (value) View.GONE else View.VISIBLE
                previewBinding?.root?.visibility = if (value) View.VISIBLE else View.GONE
                skeletonLayout?.also {
                    if (value) {
                        it.showSkeleton()
                    } else {
                        it.showOriginal()
                    }
                }
            }
        }

    fun setError(value: Boolean) {
        error = value
        updatePriceText()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.root.setOnClickListener(listener)
    }

    /**
     * Only toggles the radio, chevron and notes visibility; it neither reconfigures the skeleton
     * stub nor reruns invalidateNotes.
     */
    fun setPreview(value: Boolean) {
        preview = value
        updatePreviewVisibility()
    }
}
