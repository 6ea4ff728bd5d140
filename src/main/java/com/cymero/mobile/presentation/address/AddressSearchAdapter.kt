/*
 * Turns grouped address entities into rows of a list. Each row shows an optional type title or
 * divider above a horizontally scrolling list of addresses. Callers pass raw groups to
 * submitGroups, which splits each group into a header and the remaining addresses before
 * ListAdapter diffs them. On bind, each row builds its own SearchAddressAdapter and forwards that
 * adapter's item and save callbacks to the two lambdas given to this adapter.
 */
package com.cymero.mobile.presentation.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAddressListBinding
import com.cymero.mobile.R
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.horizontalLayoutManager
import com.cymero.mobile.extension.removeAllItemDecorations
import com.cymero.mobile.extension.sliceByRange

class AddressSearchAdapter(
    private val itemClicked: (SearchAddressEntity) -> Unit,
    private val saveClicked: (SearchAddressEntity, Boolean) -> Unit,
) : ListAdapter<AddressSearchAdapter.AddressModel, RecyclerView.ViewHolder>(AddressSearchAdapter.AddressModel.getDiffCallback()) {

    data class AddressModel(
        val header: SearchAddressEntity,
        val addresses: List<SearchAddressEntity>
    ) {
        companion object {
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AddressModel>() {
                override fun areItemsTheSame(oldItem: AddressModel, newItem: AddressModel): Boolean {
                    // Rows are matched by header viewType alone, so the diff treats two groups
                    // with the same viewType in one list as the same item.
                    return oldItem.header.viewType == newItem.header.viewType
                }

                override fun areContentsTheSame(
                    oldItem: AddressModel,
                    newItem: AddressModel
                ): Boolean {
                    // This relies on data-class equality of the entities, so a change to any field
                    // of the header or of an address rebinds the row.
                    return oldItem.header == newItem.header &&
                            oldItem.addresses == newItem.addresses
                }
            }
            fun getDiffCallback(): DiffUtil.ItemCallback<
                    AddressModel> = DIFF_CALLBACK
        }
    }

    /**
     * Empty groups are dropped. The first entry of a group becomes the header and the rest fill
     * the row. For example, a group [A, B, C] gives header A and addresses [B, C]. A group of
     * search results has no header entry: all of it fills the row.
     */
    fun submitGroups(addresses: List<List<SearchAddressEntity>>, commitCallback: Runnable?) {
        val items = addresses.mapNotNull { group ->
            val firstAddress = group.firstOrNull()
            firstAddress?.let {
                // For search results the header is a new entity with viewType 4, which turns on
                // the divider in bind, and A is listed with the rest.
                val header = if (it.isSearchResult)
                    SearchAddressEntity(viewType = 4) else
                    it
                // A group of one entry that is not a search result, such as [A], gives header A
                // and no addresses, so the row's inner list is empty.
                val remainingAddresses = if (it.isSearchResult) group else if (group.size > 1) {
                    group.sliceByRange(1..(group.size - 1))
                } else {
                    emptyList()
                }
                AddressModel(header = header, addresses = remainingAddresses)
            }
        }

        submitList(items, commitCallback)
    }

    /**
     * viewType is ignored, and every row uses the same layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemAddressListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddressViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    // ViewHolder for each outer list item
    inner class AddressViewHolder(private val binding: ItemAddressListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: AddressModel) {
            // A new inner adapter is built on every bind, so a recycled holder never keeps the
            // previous row's addresses or callbacks.
            val addressAdapter = SearchAddressAdapter(
                { selectedAddress -> itemClicked(selectedAddress) },
                { address, checked -> saveClicked(address, checked) }
            )
            with(binding) {
                recyclerAddress.apply {
                    layoutManager = horizontalLayoutManager()
                    adapter = addressAdapter
                    itemAnimator = null
                    // Decorations are cleared before spacing is added because a recycled holder
                    // still has the one from its last bind, and the spacing would otherwise stack.
                    removeAllItemDecorations()
                    addSpacingDecoration(R.dimen.space_8)
                }

                // Only headers of viewType 2 or 3 show the title text, viewType 4 shows the
                // divider instead, and any other type shows neither.
                textAddressType.isVisible = data.header.viewType == 2 ||
                        data.header.viewType == 3

                divider.isVisible = data.header.viewType == 4

                // A titleNameId of 0 is skipped because setText with 0 names no resource. In that
                // case the text stays as it was.
                data.header.titleNameId.takeIf { it != 0 }?.let {
                    textAddressType.setText(it)
                }
                addressAdapter.submitList(data.addresses)
            }
        }
    }
}
