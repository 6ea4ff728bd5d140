/*
 * Renders rows of an order-history list with a diffing RecyclerView adapter. onCreateViewHolder
 * inflates each row binding, and onBindViewHolder passes the current item to bind, which fills the
 * countdown, order type, status badge and body. resolveButtonAction picks one ButtonAction, or
 * null for no button. That choice drives the action button's visibility, text and icon, and it is
 * passed to onButtonActionClick. Countdown timers are kept in one adapter-wide SparseArray so that
 * cancelAllTimers can stop them all at once. Row and button clicks ignore repeats that come within
 * 1000 ms of the last accepted click.
 */
package com.cymero.mobile.presentation.order.history

import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyOrderItemBinding
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.OrderHistoryDetailEntity
import com.cymero.mobile.extension.getOrderStatusResId
import com.cymero.mobile.extension.getViewColor
import com.cymero.mobile.extension.getViewDrawable
import com.cymero.mobile.extension.loadUrlWithPlaceholder
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.utils.CountdownHelper
import com.cymero.mobile.utils.DateUtils

class OrderHistoryAdapter(
    private val onClick: (order : OrderHistoryDetailEntity) -> Unit,
    private val onButtonActionClick: (state : ButtonAction, order : OrderHistoryDetailEntity) -> Unit,
) : ListAdapter<OrderHistoryDetailEntity, OrderHistoryAdapter.OrderHistoryViewHolder>(
    OrderHistoryDetailEntity.DIFF_UTIL) {

    inner class OrderHistoryViewHolder(private val binding: MyOrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Timer for the order this holder shows now. It is cancelled at the start of every
         * bindCountDown, so a recycled row stops ticking for its old order.
         */
        private var countDownTimer : CountDownTimer? = null

        /**
         * Fills the row body and the action button from the action resolved for this order, then
         * sets the button container's visibility from the result.
         */
        private fun bindOrderDetail(order: OrderHistoryDetailEntity){
            val action = resolveButtonAction(order)
            //set body
            binding.apply {
                // Order Date
                textViewOrderDate.text = DateUtils.formatTimestamp(order.createdTime, "EEE d MMM, yyyy")

                // Order Menu
                imageViewOrderThumbnail.loadUrlWithPlaceholder(order.thumbURL, placeholderRes = R.drawable.ic_placeholder)
                textViewOrderMenuName.apply {
                    text = order.name
                }

                textViewOrderMenuDescription.apply {
                    // The description is always hidden and cleared here.
                    visibility = View.GONE
                    text = ""
                }

                textViewOrderMenuOther.apply {
                    // Counts the items beyond the first one. For example, menuQty 3 shows the
                    // template with 2, and menuQty 1 hides the view even though its text is still
                    // set with 0.
                    visibility = if (order.menuQty > 1) View.VISIBLE else View.GONE
                    text = context.getString(R.string.template_other_menus, order.menuQty - 1)
                }

                // Button Action
                buttonAction.apply {
                    // A null action hides the button. Reorder is also hidden for table-service
                    // orders.
                    visibility = when (action) {
                        is ButtonAction.ReorderAction -> {
                            if (order.isTableService) View.GONE else View.VISIBLE
                        }
                        is ButtonAction.SeeAction -> View.VISIBLE
                        is ButtonAction.TrackAction -> View.VISIBLE
                        else -> View.GONE
                    }

                    text = when (action) {
                        is ButtonAction.SeeAction -> resources.getString(R.string.action_see)
                        is ButtonAction.TrackAction -> resources.getString(R.string.action_track)
                        is ButtonAction.ReorderAction -> resources.getString(R.string.action_reorder)
                        else -> null
                    }

                    // Only Reorder has an icon, and only Reorder sets the MULTIPLY tint mode
                    // below.
                    icon = when (action) {
                        is ButtonAction.ReorderAction -> getViewDrawable(R.drawable.ic_bucket_reorder)
                        else -> null
                    }

                    if(action is ButtonAction.ReorderAction)
                        iconTintMode = PorterDuff.Mode.MULTIPLY

                    // A new listener is set on every bind, so it holds the current order and
                    // action. lastClickTime starts at 0, and a click within 1000 ms of the last
                    // accepted one is dropped. checkNotNull would throw on a null action, and the
                    // button is GONE in that case.
                    setOnClickListener(object : View.OnClickListener {
                        private var lastClickTime: Long = 0
                        override fun onClick(v: View) {
                            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                            onButtonActionClick(checkNotNull(action), order)
                            lastClickTime = SystemClock.elapsedRealtime()
                        }
                    })
                }

                // The container hides only when both buttons are gone. This adapter never changes
                // buttonLeaveReview's visibility, so its state comes from the layout.
                containerButton.apply {
                    visibility =
                        if (binding.buttonAction.isGone && binding.buttonLeaveReview.isGone) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            }
        }

        /**
         * Styles the status badge by which group holds the string id. Cancelled is checked first,
         * then in-progress, then completed, so the first group that matches wins. An id in no
         * group gets grey text and background 0, which removes the background. An id of 0 hides
         * the badge and empties its text.
         */
        private fun setterStringOrderStatus(status : Int) {
            val textColor: Int
            val backgroundRes : Int
            when {
                (status in cancelledStringIds) -> {
                    textColor = R.color.red_e4002b
                    backgroundRes = R.drawable.bg_order_status_my_order_red
                }
                (status in inProgressStringIds) -> {
                    textColor = R.color.yellow_f2994a
                    backgroundRes = R.drawable.bg_order_status_my_order_yellow
                }
                (status in completedStringIds) -> {
                    textColor = R.color.green_40bf75
                    backgroundRes = R.drawable.bg_order_status_my_order_green
                }
                else -> {
                    textColor = R.color.gray_757575
                    backgroundRes = 0
                }
            }

            binding.textViewOrderStatus.apply {
                visibility = if (status == 0) View.GONE else View.VISIBLE
                text = if (status == 0) "" else resources.getString(status)
                setTextColor(getViewColor(textColor))
                setBackgroundResource(backgroundRes)
            }
        }

        private fun bindOrderStatus(order: OrderHistoryDetailEntity) {
            order.apply {
                // The extension call turns the order fields into a status string id. The entity's
                // caseOfCancellation goes in as cancelReason, and its own cancelReason goes in as
                // expiryReason.
                setterStringOrderStatus(orderStatus.getOrderStatusResId(
                    orderType = orderType,
                    paymentType = paymentMenthodType,
                    isOrderDetail = false,
                    transferStatus = transferStatus,
                    deliveryStatus = deliveryStatus,
                    deliveryType = deliveryType,
                    cancelReason = caseOfCancellation,
                    expiryReason = cancelReason)
                )
            }
        }

        /**
         * Sets the order-type icon and label from the type resolved from serveType and orderType.
         */
        private fun bindOrderType(order: OrderHistoryDetailEntity) {
            val orderTypeFactory =
                OrderType.fromServeTypeAndCode(order.serveType, order.orderType)

            binding.imageViewIconOrderType.setImageResource(
                when (orderTypeFactory) {
                    OrderType.DeliveryOrderType -> R.drawable.ic_order_type_delivery_new
                    OrderType.PickUpOrderType.TakeAwayOrderType -> R.drawable.ic_order_type_take_away_new
                    OrderType.PickUpOrderType.DineInOrderType -> R.drawable.ic_order_type_dine_in_new
                    OrderType.PickUpOrderType.DriveThruOrderType -> R.drawable.ic_order_type_drive_thru_new
                    // The plain PickUpOrderType is checked after its subtypes and falls back to
                    // the take-away icon.
                    OrderType.PickUpOrderType -> R.drawable.ic_order_type_take_away_new
                    OrderType.BirthdayPartyOrderType -> R.drawable.ic_order_type_birthday_party_new
                    OrderType.CateringOrderType -> R.drawable.ic_order_type_catering_new
                }
            )

            binding.textViewOrderType.apply {
                val orderTypeFactory = OrderType.fromServeTypeAndCode(
                    order.serveType,
                    order.orderType
                )
                // Delivery, dine-in and drive-thru get their own label strings. Every other type
                // uses its own textRes.
                val orderTypeText =
                    when (orderTypeFactory) {
                        is OrderType.DeliveryOrderType -> R.string.order_type_delivery_order
                        is OrderType.PickUpOrderType.DineInOrderType -> R.string.order_type_dine_in_no_dash
                        is OrderType.PickUpOrderType.DriveThruOrderType -> R.string.order_type_drive_thru_no_dash
                        else -> orderTypeFactory.textRes
                    }
                setText(orderTypeText)
            }
        }

        /**
         * Returns null when no button should show. The checks run in order, and the first return
         * wins. A null is returned when the order is neither a listed courier nor "HMD" and its
         * payment type is "CSH", when the order status is INIT, or when the delivery status is
         * INIT with PAYMENT_SUCCESS.
         */
        private fun resolveButtonAction(order : OrderHistoryDetailEntity) : ButtonAction? {
            val listOfGoSend = arrayOf("GoSend", "GrabExpressBike", "GrabExpressCar")
            val freeTypes = order.deliveryType in listOfGoSend || order.orderType == "HMD"
            val notCashPayment = order.paymentMenthodType == "CSH"
            if(!freeTypes && notCashPayment){
                return null
            }

            if(order.orderStatus == "INIT"){
                return null
            }

            // ======= Delivery Status INIT ========
            if(order.deliveryStatus == "INIT" && order.orderStatus == "PAYMENT_SUCCESS"){
                return null
            }

            var result : ButtonAction? = null

            // Only the first branch that matches applies. For example, HMD with GoSend, DELIVERED
            // and COMPLETED gives Reorder. HMD that is COMPLETED with a courier outside the list
            // skips both Reorder branches. ALLOCATED gives See whatever the order status is. Any
            // case that matches no branch keeps null.
            if (order.orderType == "HMD" && order.deliveryType in listOfGoSend && order.deliveryStatus == "DELIVERED" && order.orderStatus == "COMPLETED") {
                // Courier delivery that was delivered and completed
                result = ButtonAction.ReorderAction
            }else if (order.orderType != "HMD" && order.orderStatus == "COMPLETED") {
                // Completed order of a non-delivery type
                result = ButtonAction.ReorderAction
            }else if ((order.orderStatus == "PAYMENT_SUCCESS" && order.deliveryStatus in listOf("CONFIRMED", "OUT_FOR_PICKUP")) || (order.orderStatus == "TRANSFERRED" && order.deliveryStatus == "OUT_FOR_PICKUP") || order.deliveryStatus == "ALLOCATED") {
                // Delivery confirmed or driver on the way to pick up
                result = ButtonAction.SeeAction
            }else if(order.deliveryStatus == "OUT_FOR_DELIVERY" || order.deliveryStatus == "PICKED"){
                result = ButtonAction.TrackAction
            }

            return result
        }

        /**
         * Always hides the countdown first. It shows only for INIT orders with non-zero remaining
         * millis and payment type DNA or GPY.
         */
        private fun bindCountDown(order: OrderHistoryDetailEntity) {
            countDownTimer?.cancel()
            binding.textViewCountDown.isGone = true
            if(order.orderStatus == "INIT" && order.paymentMillisCountDown != 0L && (order.paymentMenthodType == "DNA" || order.paymentMenthodType == "GPY")) {
                binding.textViewCountDown.isVisible = true
                // onTick gets a "minutes:seconds" string. If the split gives anything but two
                // parts, the text is left as it was. onFinish hides the view.
                countDownTimer = CountdownHelper.startCountdown(
                    totalMillis = order.paymentMillisCountDown,
                    onTick = { minutesSeconds ->
                        val parts = minutesSeconds.split(":")
                        if (parts.size == 2) {
                            binding.textViewCountDown.apply {
                                text = itemView.resources.getString(
                                    R.string.order_history_in_progress_countdown,
                                    parts[0],
                                    parts[1]
                                )
                            }
                        }
                    },
                    onFinish = {
                        binding.textViewCountDown.isGone = true
                    })

                // The key is the text view's hash, so rebinding the same holder replaces its
                // earlier entry instead of adding a second one.
                countDownTimers.put(binding.textViewCountDown.hashCode(), countDownTimer)
            }
        }

        /**
         * bindCountDown runs first so the old timer is cancelled before the row is filled. The row
         * click is debounced with the same 1000 ms window as the button.
         */
        fun bind(order: OrderHistoryDetailEntity) {
            bindCountDown(order)
            bindOrderType(order)
            bindOrderStatus(order)
            bindOrderDetail(order)
            // Item Click
            binding.root.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                    this@OrderHistoryAdapter.onClick(order)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })

        }
    }

    /**
     * The possible row buttons. Where a ButtonAction? is null, the row shows no button.
     */
    sealed class ButtonAction {
        object SeeAction : ButtonAction()
        object TrackAction : ButtonAction()
        object ReorderAction : ButtonAction()
    }

    /**
     * Shared by all holders and written by bindCountDown. cancelAllTimers reads it.
     */
    private val countDownTimers: SparseArray<CountDownTimer?> = SparseArray()

    init {
        countDownTimers.clear()
    }

    /**
     * Cancels every stored timer. Entries stay in the array afterwards.
     */
    fun cancelAllTimers() {
        if (countDownTimers.size() == 0) return
        for (i in 0 until countDownTimers.size()) {
            countDownTimers[countDownTimers.keyAt(i)]?.cancel()
        }
    }



    /**
     * Ids that get the red badge. The in-progress ids below get yellow and the completed ids get
     * green.
     */
    private val cancelledStringIds = intArrayOf(
        R.string.order_history_request_cancel,
        R.string.order_history_in_progress_drivernotfound,
        R.string.order_history_completed_rejected,
        R.string.orderhistory_inprogress_list_status_badcancelled,
        R.string.orderhistory_inprogress_list_status_expired,
        R.string.order_history_expired_reason_order_timeout,
        R.string.order_history_expired_reason_payment_timeout,
        R.string.order_history_case_payment_reject)

    private val inProgressStringIds = intArrayOf(
        R.string.order_history_catering_init,
        R.string.order_history_waiting_payment,
        R.string.order_history_in_progress_paymentrequired,
        R.string.orderhistory_inprogress_list_status_confirmed,
        R.string.order_history_in_progress_findingdriver,
        R.string.order_history_prepared,
        R.string.order_history_in_progress_beingprepared,
        R.string.orderhistory_inprogress_list_status_pnpprepared,
        R.string.order_history_in_progress_beingdelivered)

    private val completedStringIds = intArrayOf(
        R.string.order_history_catering_confirmed,
        R.string.order_history_in_progress_paid,
        R.string.orderhistory_inprogress_list_status_transferred,
        R.string.orderhistory_inprogress_list_status_completed,
        R.string.orderhistory_inprogress_list_completed)

    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MyOrderItemBinding.inflate(inflater, parent, false)
        return OrderHistoryViewHolder(binding)
    }
}
