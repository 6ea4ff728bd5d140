/*
 * Gson type token that supplies NotificationOrder's type when parsing stored notification JSON.
 */
package com.cymero.mobile.presentation.order.history

import com.cymero.mobile.domain.order.entity.NotificationOrder

import com.google.gson.reflect.TypeToken

class NotificationOrderTypeToken : TypeToken<NotificationOrder>()
