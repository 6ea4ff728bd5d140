/*
 * Wraps SearchOutletData as data, and Gson uses the property name as the key.
 */
package com.cymero.mobile.data.store.entity

import androidx.annotation.Keep

@Keep
class SearchOutletRequest(
  var data: SearchOutletData
)
