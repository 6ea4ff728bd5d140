/*
 * Shows a list of payment methods as rows inflated from one layout, and reports taps back through
 * two optional callbacks. updatePayments replaces the adapter's own list and rebinds everything.
 * onBindViewHolder hands each row its entity, and the holder's bind wires the click handlers and
 * shows or hides views from the entity's bindStatus and code. When a callback is left null, the
 * matching tap does nothing.
 */
package com.cymero.mobile.presentation.profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.inflate2

/**
 * Both callbacks default to null. onCodeSelected receives the tapped row's code, and
 * onPaymentSelected receives the whole entity.
 */
class PaymentMethodAdapter(val onCodeSelected: ((code: String) -> Unit)? = null, val onPaymentSelected : ((data: PaymentMethodEntity) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val payments : ArrayList<PaymentMethodEntity> = arrayListOf()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call. notifyDataSetChanged then rebinds every visible row.
     */
    fun updatePayments(linkData: List<PaymentMethodEntity>) {
        payments.clear()
        payments.addAll(linkData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentMethodViewHolder -> {
                // Position indexes straight into payments, which holds because getItemCount
                // reports payments.size.
                holder.bind(payments[position])
            }
            else -> {
                // no-op
            }
        }
    }

    override fun getItemCount(): Int {
        return payments.size
    }

    /**
     * There is only one row type, so viewType is ignored and every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate2(R.layout.item_linked_account)
        return PaymentMethodViewHolder(view)
    }

    inner class PaymentMethodViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun bind(entity: PaymentMethodEntity) {
            with(containerView) {
                findViewById<ImageView>(ViewIds.ivPay).setImageResource(entity.logo)
                // Listeners are set again on every bind, so a recycled holder acts on the entity
                // it now shows rather than an earlier one.
                findViewById<ImageView>(ViewIds.ivAction).setOnClickListener {
                    it.debounceClick()
                    onCodeSelected?.invoke(entity.code)
                }
                findViewById<AppCompatTextView>(ViewIds.tvRefreshBalance).apply {
                    setOnClickListener {
                        it.debounceClick()
                        onPaymentSelected?.invoke(entity)
                    }
                    // A bindStatus equal to "need_refresh" shows this refresh action and hides the
                    // balance value and label below. Any other value does the reverse.
                    visibility = if (entity.bindStatus == "need_refresh") View.VISIBLE else View.GONE
                }
                findViewById<AppCompatTextView>(ViewIds.tvBalanceValue).visibility = if (entity.bindStatus == "need_refresh") View.GONE else View.VISIBLE
                findViewById<AppCompatTextView>(ViewIds.tvBalance).visibility = if (entity.bindStatus == "need_refresh") View.GONE else View.VISIBLE
                // Each visibility is set in both branches so a recycled row never keeps the state
                // of an earlier entity. These three views appear only when code equals "DNA".
                findViewById<ImageView>(ViewIds.ivDriver).visibility = if (entity.code == "DNA") View.VISIBLE else View.GONE
                findViewById<AppCompatTextView>(ViewIds.tvDanaTips).visibility = if (entity.code == "DNA") View.VISIBLE else View.GONE
                findViewById<ImageView>(ViewIds.ivVisa).visibility = if (entity.code == "DNA") View.VISIBLE else View.GONE
                // The balance text is set even when its view is hidden.
                findViewById<AppCompatTextView>(ViewIds.tvBalanceValue).text = entity.balance
            }
        }
    }

}
