/*
 * Feeds a RecyclerView from a list of PaymentMethodEntity items that mixes group headers and
 * payment rows, and diffs updates with PaymentMethodEntity.DIFF_UTIL. Each item's own viewType
 * picks its layout. Selection lives in the items' isSelect flags, and selectPaymentMethod changes
 * it by submitting a rewritten list. A row's look comes from its code ("GPY", "DNA", "QMA"),
 * bindStatus ("not_binded", "binded", "need_refresh"), paymentGroup, isAvailable and isSelect. Row
 * taps are routed to the optional constructor callbacks by bindStatus and code.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.text.buildSpannedString
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.extension.appendNumberedLine
import com.cymero.mobile.extension.createSkeleton as createShimmerConfig
import com.cymero.mobile.extension.getContextColor
import com.cymero.mobile.extension.setEnabledRecursive
import com.cymero.mobile.extension.tintImage
import app.binding.ItemPaymentMethodBinding
import app.binding.ItemPaymentMethodGroupBinding

/**
 * Every callback is optional and called with ?.invoke, so a null callback turns the matching tap
 * into a no-op.
 */
class PaymentMethodAdapter(
    private val onGopayBindClick: ((paymentMethod: PaymentMethodEntity) -> Unit)? = null,
    private val onDanaBindClick: ((paymentMethod: PaymentMethodEntity) -> Unit)? = null,
    private val onGopayRefreshClick: ((paymentMethod: PaymentMethodEntity) -> Unit)? = null,
    private val onDanaRefreshClick: ((paymentMethod: PaymentMethodEntity) -> Unit)? = null,
    private val onBindedClick: ((paymentMethod: PaymentMethodEntity) -> Unit)? = null,
    private val onSelectionChanged: (() -> Unit)? = null,
) : ListAdapter<PaymentMethodEntity, RecyclerView.ViewHolder>(PaymentMethodEntity.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 2 gets a group header; any other value gets a payment row.
        return if (viewType == 2) {
            GroupViewHolder(
                ItemPaymentMethodGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            PaymentMethodViewHolder(
                ItemPaymentMethodBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The type comes from the entity itself, so headers and rows live together in one list in
        // display order.
        return item.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder kinds read the same item at this position; they differ only in which fields
        // they show.
        when (holder) {
            is PaymentMethodViewHolder -> {
                holder.bind(getItem(position))
            }

            is GroupViewHolder -> {
                holder.bind(getItem(position))
            }
        }
    }

    /**
     * Copies every item and sets isSelect only where its code equals the given one. For example,
     * codes [GPY, DNA] with DNA passed give [false, true]. Duplicate codes are selected together.
     * With null, an item is selected only if its own code is null too. submitList then diffs and
     * rebinds the rows that changed.
     */
    fun selectPaymentMethod(paymentMethod: PaymentMethodEntity?) {
        val newList =
            currentList.map { method -> method.copy(isSelect = method.code == paymentMethod?.code) }

        submitList(newList)
    }

    inner class GroupViewHolder(
        private val binding: ItemPaymentMethodGroupBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(paymentMethod: PaymentMethodEntity) {
            with(binding.titleText) {
                text = paymentMethod.paymentGroup
            }
        }
    }

    inner class PaymentMethodViewHolder(
        private val binding: ItemPaymentMethodBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created at most once per holder. Because holders are recycled, a holder first bound to
         * GPY keeps its skeleton when it later shows another method.
         */
        private var skeletonView: Skeleton? = null

        fun bind(paymentMethod: PaymentMethodEntity) {

            with(binding) {
                // An unavailable row is disabled throughout its view tree, and its check mark
                // shows only for an available, selected item.
                root.setEnabledRecursive(paymentMethod.isAvailable)
                with(imageViewCheck) {
                    isGone = !paymentMethod.isAvailable || !paymentMethod.isSelect
                }

                with(binding.containerDanaInfo) {
                    // The Dana info block shows only for code DNA with status binded.
                    isGone =
                        !(paymentMethod.code == "DNA" && paymentMethod.bindStatus == "binded")
                }
                // The listener is replaced on every bind so that it captures this item. A fresh
                // listener also starts a fresh one-second throttle.
                containerPaymentMethod.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                        // For "binded", every code goes to onBindedClick. For the other two
                        // statuses, only GPY and DNA trigger a callback. Unknown statuses do
                        // nothing.
                        when (paymentMethod.bindStatus) {
                            "not_binded" -> {
                                when (paymentMethod.code) {
                                    "GPY" -> {
                                        onGopayBindClick?.invoke(paymentMethod)
                                    }

                                    "DNA" -> {
                                        onDanaBindClick?.invoke(paymentMethod)
                                    }
                                }
                            }

                            "binded" -> {
                                onBindedClick?.invoke(paymentMethod)
                            }

                            "need_refresh" -> {
                                when (paymentMethod.code) {
                                    "GPY" -> onGopayRefreshClick?.invoke(
                                        paymentMethod
                                    )

                                    "DNA" -> onDanaRefreshClick?.invoke(
                                        paymentMethod
                                    )
                                }
                            }
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                })

                // The shimmer covers the payment info layout and uses the config from the app's
                // own createSkeleton extension.
                if (paymentMethod.code == "GPY" && skeletonView == null) {
                    skeletonView = binding.layoutPaymentInfo.root.let {
                        it.createSkeleton(
                            root.context.createShimmerConfig()
                        )
                    }
                }

                if (paymentMethod.code == "GPY") {
                    // For GPY the shimmer follows isRefreshingBalance. The else branch restores
                    // the original content on a recycled holder that already owns a skeleton.
                    skeletonView?.apply {
                        if (paymentMethod.isRefreshingBalance) {
                            showSkeleton()
                        } else {
                            showOriginal()
                        }
                    }
                } else {
                    skeletonView?.showOriginal()
                }


                // Icon, payment info, account title and instructions are bound in this order, each
                // step reading only the item and the binding.
                setIconSizeAndBindIcon(paymentMethod)
                bindPaymentInfo(paymentMethod)
                bindAccountTitle(paymentMethod)
                bindInstructions(paymentMethod)
            }
        }

        private fun ItemPaymentMethodBinding.setIconSizeAndBindIcon(paymentMethod: PaymentMethodEntity) {
            // DNA and GPY logos get an 80 by 24 box; every other icon gets 24 by 24.
            when (paymentMethod.code) {
                "DNA",
                "GPY",
                    -> {
                    setIconSize(R.dimen.space_80, R.dimen.space_24)
                }

                else -> {
                    setIconSize(R.dimen.space_24, R.dimen.space_24)
                }
            }

            bindIcon(paymentMethod)
        }

        private fun ItemPaymentMethodBinding.bindIcon(paymentMethod: PaymentMethodEntity) {
            // A logo of 0 skips setImageResource.
            if (paymentMethod.logo != 0) {
                imageViewIcon.setImageResource(paymentMethod.logo)
            }

            // Graying out unavailable items wins over the QMA tint. The last branch clears any
            // filter left on a recycled view.
            if (!paymentMethod.isAvailable) {
                imageViewIcon.setColorFilter(
                    root.context.getContextColor(
                        R.color.gray_a6a6a6
                    )
                )
            } else if (paymentMethod.code == "QMA") {
                imageViewIcon.tintImage(R.color.blue_0c8bf4)
            } else {
                imageViewIcon.clearColorFilter()
            }
        }

        private fun ItemPaymentMethodBinding.bindInstructions(paymentMethod: PaymentMethodEntity) {
            with(layoutPaymentInfo) {

                paymentMethod.paymentInstructions?.let { instructions ->
                    val title = root.resources.getString(instructions.title)
                    // Both the title and the lines come from resource ids held in
                    // paymentInstructions.
                    val values = root.resources.getStringArray(instructions.instructions)

                    val spannableText = buildSpannedString {
                        var index = 0

                        append("$title\n\n") // Add title
                        // Each line is numbered by its index, and every line but the last gets a
                        // trailing newline. With three values, indices 0 and 1 get "\n" and index
                        // 2 is passed with the last flag true.
                        for (item in values) {
                            var i = item

                            if (index != values.lastIndex) i += "\n"
                            appendNumberedLine(index, i, index == values.lastIndex)
                            index++
                        }
                    }

                    textViewPaymentInstruction.text = spannableText
                }

                // The section is hidden when there are no instructions or the row is not selected.
                // When instructions are null, the text view keeps whatever it showed before.
                containerPaymentInstruction.isGone = paymentMethod.paymentInstructions == null ||
                        !paymentMethod.isSelect
            }
        }

        private fun ItemPaymentMethodBinding.bindAccountTitle(paymentMethod: PaymentMethodEntity) {
            var paymentGroupName = ""

            // Only GPY and DNA fill the bind-account text. Other codes return early and leave the
            // text as it was.
            when (paymentMethod.code) {
                "GPY" -> {
                    paymentGroupName = "Gopay"
                }

                "DNA" -> {
                    paymentGroupName = "Dana"
                }

                else -> return
            }

            layoutPaymentInfo.textViewBindAccount.text = root.resources.getString(
                R.string.template_bind_account,
                paymentGroupName
            )
        }

        private fun ItemPaymentMethodBinding.bindPaymentInfo(paymentMethod: PaymentMethodEntity) {
            with(layoutPaymentInfo) {
                val context = root.context

                val isEWallet =
                    paymentMethod.paymentGroup == "E-Wallet / E-Money"

                // The card block shows only for the "Pay by" and "Cash" groups.
                containerPaymentInfoCard.isGone =
                    !(paymentMethod.paymentGroup == "Pay by" ||
                            paymentMethod.paymentGroup == "Cash")

                // For e-wallets, the bound block shows for every status except "not_binded", and
                // the unbound block shows only for "not_binded". Inside the bound block, the
                // refresh link needs "need_refresh" and the balance needs "binded". For example,
                // an e-wallet with "need_refresh" shows the bound block and the refresh link but
                // hides the balance.
                containerPaymentInfoBinded.isGone =
                    !(isEWallet &&
                            paymentMethod.bindStatus != "not_binded")

                containerPaymentInfoNotBinded.isGone =
                    !(isEWallet &&
                            paymentMethod.bindStatus == "not_binded")

                textViewRefreshBalance.isGone =
                    !(isEWallet &&
                            paymentMethod.bindStatus == "need_refresh")

                textViewBalance.isGone =
                    !(isEWallet &&
                            paymentMethod.bindStatus == "binded")

                // nameRes is converted to Int; a null or 0 leaves both name views unchanged.
                paymentMethod.nameRes?.toInt()?.takeIf { it != 0 }?.let {
                    textViewPaymentMethodCardName.text = context.getString(it)
                    textViewPaymentMethodWalletName.text = context.getString(it)
                }

                textViewBalance.text = paymentMethod.balance
            }
        }

        private fun ItemPaymentMethodBinding.setIconSize(
            @DimenRes width: Int,
            @DimenRes height: Int,
        ) {
            with(imageViewIcon) {
                // The existing layout params are reused with new pixel sizes. Assigning them back
                // makes the view lay out again.
                layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                    this.width = root.resources.getDimensionPixelSize(width)
                    this.height = root.resources.getDimensionPixelSize(height)
                }
            }
        }
    }
}
