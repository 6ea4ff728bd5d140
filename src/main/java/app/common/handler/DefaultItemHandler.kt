/*
 * Maps any item to Unit by passing it to a private change callback.
 */
package app.common.handler

import request.RequestMapper

object DefaultItemHandler : RequestMapper<Any, Unit>() {

    override fun doMap(item: Any): Unit {
        onItemChanged(item)
    }

    private fun onItemChanged(oldItem: Any) {}
}
