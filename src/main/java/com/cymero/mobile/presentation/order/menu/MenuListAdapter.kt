/*
 * Shows a flat menu list mixing group headers (viewType 0) and menu items (viewType 1), and diffs
 * each submitted list by group or item code. Every submit also splits the list into header order
 * and per-group item lists. The view holders read these to hide the divider above the first header
 * and below the last item of each group. Item rows send quantity, add, edit and thumbnail actions
 * to the constructor callbacks, and the edit button ignores taps repeated within one second.
 */
package com.cymero.mobile.presentation.order.menu

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemOrderMenuBinding
import app.binding.MenuTitleItemBinding

import com.cymero.mobile.R
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.extension.formatPriceWithPrefix
import com.cymero.mobile.presentation.app.ContextComponentProvider

// View types: 0 is a menu group header, 1 is a menu item
class MenuListAdapter(
  private val onIncreaseMenuQuantity: (MenuEntity) -> Unit,
  private val onDecreaseMenuQuantity: (MenuEntity) -> Unit,
  private val onCustomMenuQuantityChanged: (MenuEntity, Int) -> Unit,
  private val onEditCustomMenu: (MenuEntity) -> Unit,
  private val onThumbnailClick: (MenuEntity) -> Unit
) : ListAdapter<MenuEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

  companion object {
    // Repeated taps on the edit button within this interval are ignored
    private const val MENU_BUTTON_EDIT_TAP_TIMEOUT_MS = 1000L

    /**
     * Headers match on menuGroupCode and items on menuItemCode. Contents compare only name,
     * quantity, custom flag, custom set items and set total price, so a change limited to other
     * fields does not rebind the row.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MenuEntity>() {
      override fun areItemsTheSame(oldItem: MenuEntity, newItem: MenuEntity): Boolean {
        return when (oldItem.viewType) {
          0 -> oldItem.menuGroupCode == newItem.menuGroupCode
          1 -> oldItem.menuItemCode == newItem.menuItemCode
          else -> throw IllegalArgumentException("Unknown viewType: ${oldItem.viewType}")
        }
      }

      override fun areContentsTheSame(oldItem: MenuEntity, newItem: MenuEntity): Boolean {
        return oldItem.name == newItem.name &&
          oldItem.quantity == newItem.quantity &&
          oldItem.isCustomActive == newItem.isCustomActive &&
          oldItem.customMenuSetItems == newItem.customMenuSetItems &&
          oldItem.menuSetItemsTotalPrice == newItem.menuSetItemsTotalPrice
      }
    }
  }

  /**
   * Headers in list order, used to find the first header.
   */
  private var groupMenus: List<MenuEntity> = emptyList()
  /**
   * Item rows keyed by menuGroupCode, each list in submitted order, used to find a group's last
   * item.
   */
  private var menuItemsByGroup: Map<String, List<MenuEntity>> = emptyMap()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> {
        GroupHeaderViewHolder(
          MenuTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
      }
      1 -> {
        MenuItemViewHolder(
          ItemOrderMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
      }
      else -> throw IllegalArgumentException("Unknown viewType: $viewType")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    when (holder) {
      is GroupHeaderViewHolder -> {
        holder.bind(item)
      }
      is MenuItemViewHolder -> {
        holder.bind(item)
      }
    }
  }

  /**
   * The split is rebuilt right after the list goes to ListAdapter, so the lookups follow the
   * latest submitted list; a null list clears both.
   */
  override fun submitList(list: List<MenuEntity>?) {
    super.submitList(list)
    partitionItems(list)
  }

  override fun submitList(list: List<MenuEntity>?, commitCallback: Runnable?) {
    super.submitList(list, commitCallback)
    partitionItems(list)
  }

  /**
   * The entity's own viewType decides the holder, so any value other than 0 or 1 makes
   * onCreateViewHolder throw.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return item.viewType
  }

  private fun partitionItems(items: List<MenuEntity>?) {
    groupMenus = items?.filter { it.viewType == 0 } ?: emptyList()
    menuItemsByGroup = items?.filter { it.viewType == 1 }
      ?.groupBy { it.menuGroupCode } ?: emptyMap()
  }

  inner class GroupHeaderViewHolder(private val binding: MenuTitleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(menuGroup: MenuEntity) {
      // indexOf uses MenuEntity equality, so only the header equal to the first entry in
      // groupMenus hides its top divider.
      if (groupMenus.indexOf(menuGroup) == 0) {
        binding.dividerGroup.visibility = View.GONE
      } else {
        binding.dividerGroup.visibility = View.VISIBLE
      }
      binding.textViewGroupName.text = menuGroup.name

    }
  }

  inner class MenuItemViewHolder(private val binding: ItemOrderMenuBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(menuItem: MenuEntity) {
      // Prefer the thumbnail, fall back to the full image
      val imageUrl = menuItem.thumbnailURL.takeIf { it.isNotBlank() }
        ?: menuItem.imageURL.takeIf { it.isNotBlank() }
      // When both URLs are blank the placeholder is loaded directly; a failed URL load also shows
      // it.
      if (imageUrl != null) {
        ContextComponentProvider.fromView(binding.root).load(imageUrl).placeholder(R.drawable.ic_placeholder).error(
          R.drawable.ic_placeholder
        ).into(binding.imageViewThumbnail)
      } else {
        ContextComponentProvider.fromView(binding.root).load(R.drawable.ic_placeholder).into(binding.imageViewThumbnail)
      }
      binding.textViewMenuName.text = menuItem.name
      binding.textViewMenuDescription.text = menuItem.description
      binding.textViewMenuPrice.text = menuItem.price.formatPriceWithPrefix()
      // Quantity 0 shows only the add button; any positive quantity swaps it for the quantity
      // selector.
      binding.buttonAdd.visibility = if (menuItem.quantity == 0) View.VISIBLE else View.GONE
      binding.containerQuantity.visibility = if (menuItem.quantity > 0) View.VISIBLE else View.GONE
      binding.buttonEdit.visibility = if (menuItem.isMenuSet) View.VISIBLE else View.GONE
      binding.buttonEdit.isSelected = menuItem.isCustomActive

      binding.quantitySelector.apply {
        quantity = menuItem.quantity
        // Each guard passes the row's entity to the matching callback and returns true; the
        // validator also passes the entered quantity.
        setIncreaseGuard {
          onIncreaseMenuQuantity(menuItem)
          true
        }
        setDecreaseGuard {
          onDecreaseMenuQuantity(menuItem)
          true
        }
        setValidator {
          onCustomMenuQuantityChanged(menuItem, it)
          true
        }
      }

      binding.imageViewThumbnail.setOnClickListener {
        onThumbnailClick(menuItem)
      }
      binding.buttonAdd.setOnClickListener {
        onIncreaseMenuQuantity(menuItem)
      }
      // A new listener is made on every bind, so lastClickTime restarts at 0 for a rebound row.
      // With taps at 5000 ms and 5600 ms, the second is dropped because 600 < 1000.
      binding.buttonEdit.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
          if (SystemClock.elapsedRealtime() - lastClickTime < MENU_BUTTON_EDIT_TAP_TIMEOUT_MS) {
            return
          }
          this@MenuListAdapter.onEditCustomMenu(menuItem)
          lastClickTime = SystemClock.elapsedRealtime()
        }
      })

      updateDivider(menuItem)
    }

    private fun updateDivider(menuItem: MenuEntity) {
      // A row whose group has no entry in the split returns early and keeps its previous divider
      // state.
      val items = menuItemsByGroup[menuItem.menuGroupCode] ?: return
      val index = items.indexOf(menuItem)
      // In a group of three items, indexes 0 and 1 show the bottom divider, and index 2, the
      // lastIndex, hides it.
      binding.dividerMenuBottom.visibility = if (index == items.lastIndex) {
        View.GONE
      } else {
        View.VISIBLE
      }
    }
  }
}
