package com.cymero.mobile.presentation.order.history

import com.cymero.mobile.domain.order.entity.NotificationOrder

import typeinfo.TypeReference

/**
 * Supplies the NotificationOrder type to the parse in loadNotificationOrder.
 */
class NotificationOrderTypeToken : TypeReference<NotificationOrder>()
