package app.ids;

import com.cymero.mobile.R;

/**
 * The attributes each custom view reads, in the order of the indices its init reads them by.
 */
public final class StyleableIds {
	public static final int[] Dropdown = { R.attr.dropdownText };
	public static final int[] ItemDeliveryMethod = { R.attr.itemDeliveryMethod, R.attr.itemDeliveryPreview };
	public static final int[] ItemSelection = { R.attr.itemSelectionText, R.attr.itemSelectionIcon, R.attr.itemSelectionCheckmark };
	public static final int[] ProfileMenu = { R.attr.profileMenuIcon, R.attr.profileMenuTextColor, R.attr.profileMenuText,
			R.attr.profileMenuIconTint, R.attr.profileMenuChevron };
	public static final int[] Scrollbar = { R.attr.scrollbarThumbColor, R.attr.scrollbarTrackColor };
	public static final int[] ListItemOrderType = { R.attr.listItemOrderType };
	public static final int[] CardOrderType = { R.attr.cardOrderType };

	private StyleableIds() {
	}
}
