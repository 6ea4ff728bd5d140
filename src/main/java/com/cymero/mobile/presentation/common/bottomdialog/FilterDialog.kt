/*
 * Shows a bottom sheet listing filter options and reports the tapped option to a callback before
 * closing. newInstance stores the options in the arguments bundle as a serializable ArrayList and
 * keeps the callback in a field. onViewCreated builds the adapter first and then reads the list
 * back under the same key, submitting an empty list if the entry is missing or not a List. Each
 * row shows its label, hides its divider for the last item, and ignores taps within one second of
 * its last accepted tap.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogSelectFilterBinding
import app.binding.ItemFilterBinding
import com.cymero.mobile.domain.common.entity.FilterEntity
import com.cymero.mobile.extension.isLastIndex
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import java.io.Serializable

class FilterDialog<E : Serializable> : BaseBottomSheetFragment<DialogSelectFilterBinding>() {

    /**
     * Set only by newInstance and not stored in the arguments, so a sheet the system recreates
     * holds null here, and a tap then just closes it.
     */
    private var onFilterSelected: ((FilterEntity<E>) -> Unit)? = null

    /**
     * Created in setupRecyclerView, which must run before populateFilters submits to it.
     */
    private lateinit var filterAdapter: FilterAdapter<E>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        populateFilters()
    }

    private fun populateFilters() {
        // Only the outer List type is checked at runtime; the element type cast is unchecked.
        val listFilter = arguments?.getSerializable("LIST_FILTER") as? List<FilterEntity<E>>
            ?: emptyList()
        filterAdapter.submitList(listFilter)
    }

    private fun setupRecyclerView() {
        filterAdapter = FilterAdapter(
            onClick = { filterEntity ->
                onFilterSelected?.invoke(filterEntity)
                dismiss()
            }
        )
        binding.recyclerViewFilter.apply {
            layoutManager = verticalLayoutManager()
            adapter = filterAdapter
        }
    }

    class FilterAdapter<E : Serializable>(
        private val onClick: (FilterEntity<E>) -> Unit
    ) : ListAdapter<FilterEntity<E>, FilterAdapter<E>.FilterViewHolder>(FilterEntity.diffUtil()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
            val binding = ItemFilterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return FilterViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        inner class FilterViewHolder(private val binding: ItemFilterBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(filter: FilterEntity<E>) = binding.apply {
                labelText.text = filter.label
                // A new listener is attached on each bind, so when a recycled row shows another
                // item its throttle time starts again from zero.
                root.setOnClickListener(FilterItemClickListener(1000L, this@FilterAdapter, filter))
                // The divider is hidden only for the item that isLastIndex matches in the
                // adapter's current list.
                dividerView.visibility =
                    if (!this@FilterAdapter.currentList.isLastIndex(filter)) View.VISIBLE else View.GONE
            }

            inner class FilterItemClickListener(
                private val interval: Long,
                private val adapter: FilterAdapter<E>,
                private val entity: FilterEntity<E>
            ) : View.OnClickListener {

                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime >= interval) {
                        // The adapter's onClick runs the sheet's callback and then dismisses the
                        // sheet.
                        adapter.onClick(entity)
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogSelectFilterBinding.inflate(inflater, container, false)

    companion object {
        fun <E : Serializable> newInstance(
            listFilter: List<FilterEntity<E>>,
            onFilterClick: (FilterEntity<E>) -> Unit
        ): FilterDialog<E> {
            val dialog = FilterDialog<E>()
            val args = Bundle().apply {
                // Copied into an ArrayList because the bundle needs a Serializable value, and the
                // List interface is not one.
                putSerializable("LIST_FILTER", ArrayList(listFilter))
            }
            dialog.arguments = args
            dialog.onFilterSelected = onFilterClick
            return dialog
        }
    }
}
