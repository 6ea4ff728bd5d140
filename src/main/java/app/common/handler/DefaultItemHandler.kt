package app.common.handler

import request.RequestMapper

object DefaultItemHandler : RequestMapper() {

    override fun doMap(item: Any): Unit {
        // The hook below has an empty body, so mapping any item has no effect.
        onItemChanged(item)
    }

    protected fun onItemChanged(oldItem: Any) {}
}
