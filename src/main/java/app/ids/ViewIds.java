/*
 * Defines a read-only table of named int ids as public static final fields of one class, with no
 * methods and no state that changes after class initialization. The 1754 fields are ordered by the
 * character codes of their names, with uppercase names first. Their values climb by one down that
 * order, from 2131361792 on ALT to 2131363545 on the last field. 1383 fields take their value in
 * the declaration and are compile-time constants. The other 371 are declared blank and get their
 * values in the static block at the end, which assigns them in the same name order. A value is
 * read through the class name, as in ViewIds.btnAction.
 */
package app.ids;

/**
 * Final, so no subclass can add fields or hide these ones; every member is static, so nothing is
 * held per instance. Code that uses a field names it at compile time, so renaming or removing a
 * field stops every class that names it from compiling. A changed value, by contrast, reaches
 * those classes in one of two ways, depending on whether the field is a constant or a blank final.
 */
public final class ViewIds {
	/**
	 * Start of the value run. ALT holds 2131361792, and each later field in declaration order
	 * holds one more than the field above it. So BOTTOM_END is 2131361793, and accelerate, the
	 * fifteenth field, is 2131361806. ALT is a compile-time constant, so a class that uses
	 * ViewIds.ALT has the number 2131361792 written into its own compiled code rather than a read
	 * of this field.
	 */
	public static final int ALT = 2131361792;
	public static final int BOTTOM_END = 2131361793;
	public static final int BOTTOM_START = 2131361794;
	public static final int CTRL = 2131361795;
	public static final int FUNCTION = 2131361796;
	public static final int META = 2131361797;
	public static final int NO_DEBUG = 2131361798;
	public static final int SHIFT = 2131361799;
	public static final int SHOW_ALL = 2131361800;
	public static final int SHOW_PATH = 2131361801;
	public static final int SHOW_PROGRESS = 2131361802;
	public static final int SYM = 2131361803;
	/**
	 * Names are compared one character at a time, so TOP_END (2131361804) comes before TOP_START
	 * (2131361805) because E sorts below S. For the same reason SHOW_ALL, SHOW_PATH and
	 * SHOW_PROGRESS (2131361800 to 2131361802) fall between SHIFT (2131361799) and SYM
	 * (2131361803).
	 */
	public static final int TOP_END = 2131361804;
	public static final int TOP_START = 2131361805;
	/**
	 * First lowercase name. All 14 uppercase names sort ahead of it because the codes for A to Z
	 * (65 to 90) lie below those for a to z (97 to 122). The underscore (95) lies between the two
	 * ranges, and that placement decides many orderings further down. The value 2131361806 equals
	 * 2131361792 plus 14, one step for each field above.
	 */
	public static final int accelerate = 2131361806;
	public static final int accessibility_action_clickable_span = 2131361807;
	/**
	 * The 32 numbered names here are ordered as text, not as numbers. After _1 (2131361809) come
	 * _10 through _19 (2131361810 to 2131361819), and only then _2 (2131361820), which is followed
	 * by _20 to _29. The suffix therefore cannot be turned into a value by adding it to the value
	 * of _0: _5 is 2131361835, not 2131361808 plus 5.
	 */
	public static final int accessibility_custom_action_0 = 2131361808;
	public static final int accessibility_custom_action_1 = 2131361809;
	public static final int accessibility_custom_action_10 = 2131361810;
	public static final int accessibility_custom_action_11 = 2131361811;
	public static final int accessibility_custom_action_12 = 2131361812;
	public static final int accessibility_custom_action_13 = 2131361813;
	public static final int accessibility_custom_action_14 = 2131361814;
	public static final int accessibility_custom_action_15 = 2131361815;
	public static final int accessibility_custom_action_16 = 2131361816;
	public static final int accessibility_custom_action_17 = 2131361817;
	public static final int accessibility_custom_action_18 = 2131361818;
	public static final int accessibility_custom_action_19 = 2131361819;
	public static final int accessibility_custom_action_2 = 2131361820;
	public static final int accessibility_custom_action_20 = 2131361821;
	public static final int accessibility_custom_action_21 = 2131361822;
	public static final int accessibility_custom_action_22 = 2131361823;
	public static final int accessibility_custom_action_23 = 2131361824;
	public static final int accessibility_custom_action_24 = 2131361825;
	public static final int accessibility_custom_action_25 = 2131361826;
	public static final int accessibility_custom_action_26 = 2131361827;
	public static final int accessibility_custom_action_27 = 2131361828;
	public static final int accessibility_custom_action_28 = 2131361829;
	public static final int accessibility_custom_action_29 = 2131361830;
	public static final int accessibility_custom_action_3 = 2131361831;
	public static final int accessibility_custom_action_30 = 2131361832;
	public static final int accessibility_custom_action_31 = 2131361833;
	public static final int accessibility_custom_action_4 = 2131361834;
	public static final int accessibility_custom_action_5 = 2131361835;
	public static final int accessibility_custom_action_6 = 2131361836;
	public static final int accessibility_custom_action_7 = 2131361837;
	public static final int accessibility_custom_action_8 = 2131361838;
	/**
	 * Last of the numbered run, at 2131361839. With _0 at 2131361808, the run spans 32 consecutive
	 * values, one for each suffix from 0 to 31, even though the suffixes appear out of numeric
	 * order.
	 */
	public static final int accessibility_custom_action_9 = 2131361839;
	/**
	 * Digits sort below capitals, and capitals below the underscore. So action0 (2131361840) comes
	 * first, then actionDown, actionDownUp and actionUp (2131361841 to 2131361843), and only then
	 * the action_ names, starting at action_bar (2131361844). actionDown precedes actionDownUp
	 * because a name sorts directly before any longer name it is a prefix of.
	 */
	public static final int action0 = 2131361840;
	public static final int actionDown = 2131361841;
	public static final int actionDownUp = 2131361842;
	public static final int actionUp = 2131361843;
	public static final int action_bar = 2131361844;
	public static final int action_bar_activity_content = 2131361845;
	public static final int action_bar_container = 2131361846;
	public static final int action_bar_root = 2131361847;
	public static final int action_bar_spinner = 2131361848;
	public static final int action_bar_subtitle = 2131361849;
	public static final int action_bar_title = 2131361850;
	public static final int action_call = 2131361851;
	public static final int action_container = 2131361852;
	public static final int action_context_bar = 2131361853;
	public static final int action_copy = 2131361854;
	public static final int action_divider = 2131361855;
	public static final int action_email = 2131361856;
	/**
	 * Blank final: it has no initializer here, so the compiler does not treat it as a constant.
	 * Its value, 2131361857, comes from the first assignment in the static block and fills the gap
	 * between action_email (2131361856) and action_image (2131361858). A class that reads it
	 * compiles to a load of this field at run time.
	 */
	public static final int action_forgot_password;
	public static final int action_image = 2131361858;
	public static final int action_menu_divider = 2131361859;
	public static final int action_menu_presenter = 2131361860;
	public static final int action_mode_bar = 2131361861;
	public static final int action_mode_bar_stub = 2131361862;
	public static final int action_mode_close_button = 2131361863;
	public static final int action_text = 2131361864;
	/**
	 * actions (2131361865) follows action_text (2131361864) rather than sitting beside action0.
	 * After the shared prefix action, the underscore (95) is compared with s (115) and comes
	 * first, so every action_ name sorts ahead of actions.
	 */
	public static final int actions = 2131361865;
	public static final int activity_chooser_view_content = 2131361866;
	/**
	 * adView (2131361867) sorts ahead of add (2131361868) because uppercase V (86) is below
	 * lowercase d (100). Case counts in every comparison in this table.
	 */
	public static final int adView = 2131361867;
	public static final int add = 2131361868;
	public static final int adjust_height = 2131361869;
	public static final int adjust_width = 2131361870;
	public static final int alertTitle = 2131361871;
	public static final int aligned = 2131361872;
	/**
	 * all (2131361873) comes directly before allStates (2131361874) by the prefix rule. It comes
	 * after aligned (2131361872) because, at the third character, i sorts below l.
	 */
	public static final int all = 2131361873;
	public static final int allStates = 2131361874;
	public static final int always = 2131361875;
	public static final int anchor = 2131361876;
	public static final int androidx_window_activity_scope = 2131361877;
	public static final int animateToEnd = 2131361878;
	public static final int animateToStart = 2131361879;
	public static final int animationView = 2131361880;
	public static final int antiClockwise = 2131361881;
	public static final int anticipate = 2131361882;
	public static final int arc = 2131361883;
	public static final int asConfigured = 2131361884;
	public static final int async = 2131361885;
	public static final int attachmentButton = 2131361886;
	public static final int attachmentButtonSpace = 2131361887;
	public static final int auto = 2131361888;
	public static final int autoComplete = 2131361889;
	public static final int autoCompleteToEnd = 2131361890;
	public static final int autoCompleteToStart = 2131361891;
	public static final int automatic = 2131361892;
	public static final int barrier = 2131361893;
	public static final int barrier_buttons = 2131361894;
	public static final int barrier_stamp_buttons = 2131361895;
	public static final int baseline = 2131361896;
	public static final int beginOnFirstDraw = 2131361897;
	public static final int beginning = 2131361898;
	public static final int bestChoice = 2131361899;
	public static final int bgQRTransparentOverlay = 2131361900;
	public static final int birthdayParty = 2131361901;
	public static final int blocking = 2131361902;
	public static final int bold = 2131361903;
	public static final int bottom = 2131361904;
	public static final int bottomAppBarHome = 2131361905;
	/**
	 * Second blank field, set to 2131361906 in the static block. bottomAppBarHome (2131361905)
	 * sorts above it because A is below N, and bottom_ll (2131361907) sorts below it because N is
	 * below the underscore.
	 */
	public static final int bottomNavigationView;
	public static final int bottom_ll = 2131361907;
	public static final int bounce = 2131361908;
	public static final int bounceBoth = 2131361909;
	public static final int bounceEnd = 2131361910;
	public static final int bounceStart = 2131361911;
	public static final int box_count = 2131361912;
	public static final int browser_actions_header_text = 2131361913;
	public static final int browser_actions_menu_item_icon = 2131361914;
	public static final int browser_actions_menu_item_text = 2131361915;
	public static final int browser_actions_menu_items = 2131361916;
	public static final int browser_actions_menu_view = 2131361917;
	/**
	 * Start of five blank fields in a row, btnAction to btnContinue. The static block sets them to
	 * 2131361918 through 2131361922, the values between browser_actions_menu_view (2131361917) and
	 * btnDialogClose (2131361923). None of the five can serve as a switch case label or an
	 * annotation element value, because Java requires a constant expression in both places.
	 */
	public static final int btnAction;
	public static final int btnCancel;
	public static final int btnCancelOrder;
	public static final int btnClose;
	public static final int btnContinue;
	/**
	 * A constant among blank fields, so its 2131361923 is copied into every class compiled against
	 * it. If this number were changed, such a class would keep using 2131361923 until it is
	 * compiled again. A changed value for a blank neighbour such as btnCancel is seen as soon as
	 * the new ViewIds is loaded.
	 */
	public static final int btnDialogClose = 2131361923;
	public static final int btnDriverCall = 2131361924;
	public static final int btnGotIt;
	public static final int btnLoginDialog = 2131361926;
	public static final int btnMinus = 2131361927;
	/**
	 * btnOK (2131361928) precedes btnOnboardingLogin because uppercase K is below lowercase n.
	 * btnOK through btnOrderNow form a run of four blank fields, 2131361928 to 2131361931. The
	 * constants btnLoginDialog and btnMinus (2131361926, 2131361927) separate this run from the
	 * blank btnGotIt (2131361925).
	 */
	public static final int btnOK;
	public static final int btnOnboardingLogin;
	public static final int btnOnboardingStart;
	public static final int btnOrderNow;
	public static final int btnPlus = 2131361932;
	public static final int btnPromoImage = 2131361933;
	/**
	 * btnSaveChanges, btnSeeDetails, btnSelect and btnUpdate are four blank fields, 2131361934 to
	 * 2131361937, following the constant btnPromoImage (2131361933). btnUpdate precedes the
	 * constant btnUse (2131361938) because, after btnU, p sorts below s.
	 */
	public static final int btnSaveChanges;
	public static final int btnSeeDetails;
	public static final int btnSelect;
	public static final int btnUpdate;
	public static final int btnUse = 2131361938;
	public static final int bubble = 2131361939;
	/**
	 * button (2131361940) follows bubble (2131361939), since the two differ at the third character
	 * and b sorts below t. The camelCase buttonX names come next, and the button_ names only start
	 * at button_action (2131361952), because every capital sorts below the underscore.
	 */
	public static final int button = 2131361940;
	/**
	 * From here, blank fields and constants are interleaved. buttonAdd and buttonCancel are blank
	 * (2131361941, 2131361942), buttonChangeOutlet is a constant (2131361943), and buttonMyVoucher
	 * is blank again (2131361944). Neither a field's value nor its place in the order shows which
	 * kind it is; only the presence of an initializer in its declaration does.
	 */
	public static final int buttonAdd;
	public static final int buttonCancel;
	public static final int buttonChangeOutlet = 2131361943;
	public static final int buttonMyVoucher;
	public static final int buttonPanel = 2131361945;
	public static final int buttonReviewOrder;
	public static final int buttonSignMeUp = 2131361947;
	public static final int buttonStartOrder;
	public static final int buttonToolbarOrder = 2131361949;
	public static final int buttonViewAllOrderHistory = 2131361950;
	public static final int buttonViewAllPromosAndRewards = 2131361951;
	/**
	 * button_action (2131361952) follows buttonViewAllPromosAndRewards (2131361951) because
	 * uppercase V is below the underscore. It is blank, while button_add, right after it, is a
	 * constant at 2131361953.
	 */
	public static final int button_action;
	public static final int button_add = 2131361953;
	public static final int button_add_more_menu;
	public static final int button_back;
	public static final int button_back_header_order;
	public static final int button_call_cs = 2131361957;
	public static final int button_call_driver;
	public static final int button_cancel;
	public static final int button_cart_summary;
	public static final int button_change = 2131361961;
	public static final int button_change_avatar;
	public static final int button_check_status;
	public static final int button_choose_instant_reward;
	public static final int button_choose_menu_voucher;
	public static final int button_clear_search;
	public static final int button_close;
	public static final int button_confirm = 2131361968;
	public static final int button_contact_us;
	public static final int button_continue;
	public static final int button_copy_order_id;
	public static final int button_decrease = 2131361972;
	public static final int button_delete = 2131361973;
	public static final int button_download_qr_code;
	public static final int button_edit = 2131361975;
	public static final int button_edit_chosen = 2131361976;
	public static final int button_edit_order_type = 2131361977;
	public static final int button_enable_location = 2131361978;
	public static final int button_facebook;
	public static final int button_favorite;
	public static final int button_flash;
	public static final int button_google;
	public static final int button_increase = 2131361983;
	public static final int button_leave_review = 2131361984;
	public static final int button_login;
	public static final int button_map;
	public static final int button_next;
	public static final int button_ok;
	public static final int button_order_in_store = 2131361989;
	public static final int button_order_now;
	public static final int button_order_now_bottom = 2131361991;
	public static final int button_order_now_stamps = 2131361992;
	public static final int button_register;
	public static final int button_request = 2131361994;
	public static final int button_reupload_proof_payment;
	public static final int button_save;
	public static final int button_scan;
	public static final int button_secondary_action;
	public static final int button_see_voucher_bottom = 2131361999;
	public static final int button_see_voucher_stamps = 2131362000;
	public static final int button_select = 2131362001;
	public static final int button_select_outlet = 2131362002;
	public static final int button_start_order;
	public static final int button_upload = 2131362004;
	public static final int button_upload_qr;
	public static final int button_use_voucher;
	public static final int button_view_details = 2131362007;
	public static final int bvp_layout_indicator = 2131362008;
	public static final int cache_measures = 2131362009;
	public static final int calendar = 2131362010;
	public static final int callMeasure = 2131362011;
	public static final int cancel = 2131362012;
	public static final int cancel_action = 2131362013;
	public static final int cancel_button = 2131362014;
	public static final int cardQr = 2131362015;
	/**
	 * card_call and card_email are blank (2131362016, 2131362017), card_view_order_type is a
	 * constant (2131362018), and the field after that is blank again (2131362019). The static
	 * block therefore assigns 2131362016, 2131362017 and 2131362019 in that order, passing over
	 * 2131362018, which already has its value here.
	 */
	public static final int card_call;
	public static final int card_email;
	public static final int card_view_order_type = 2131362018;
	public static final int card_whatsapp;
	public static final int carryVelocity = 2131362020;
	public static final int catering = 2131362021;
	public static final int center = 2131362022;
	public static final int centerCrop = 2131362023;
	public static final int center_horizontal = 2131362024;
	public static final int center_vertical = 2131362025;
	/**
	 * chain (2131362026), chain2 (2131362027) and chains (2131362028) show the ordering rule in
	 * one place: the bare prefix first, then a digit suffix, then a lowercase-letter suffix.
	 */
	public static final int chain = 2131362026;
	public static final int chain2 = 2131362027;
	public static final int chains = 2131362028;
	public static final int checkbox = 2131362029;
	public static final int checked = 2131362030;
	public static final int chip = 2131362031;
	public static final int chip1 = 2131362032;
	public static final int chip2 = 2131362033;
	public static final int chip3 = 2131362034;
	public static final int chip_group = 2131362035;
	public static final int chosen_order_type = 2131362036;
	public static final int chronometer = 2131362037;
	public static final int circle = 2131362038;
	public static final int circle_bottom = 2131362039;
	public static final int circle_center = 2131362040;
	public static final int circle_top = 2131362041;
	/**
	 * Blank, set to 2131362042. The cl names after it, from clBalanceValue (2131362043) to
	 * clTakeAway (2131362060), are constants, except clReviewOrderContent (2131362058). clTicker
	 * (2131362061), which follows clTakeAway, is blank.
	 */
	public static final int clAddAndMinus;
	public static final int clBalanceValue = 2131362043;
	public static final int clBottomButtons = 2131362044;
	public static final int clCart = 2131362045;
	public static final int clCustomMenu = 2131362046;
	public static final int clDelivery = 2131362047;
	public static final int clDineIn = 2131362048;
	public static final int clFooter = 2131362049;
	public static final int clGuide = 2131362050;
	public static final int clOrderType = 2131362051;
	public static final int clPaymentInfo = 2131362052;
	public static final int clPaymentMethod = 2131362053;
	public static final int clQR = 2131362054;
	public static final int clQRNoKFCPoint = 2131362055;
	public static final int clQrLayout = 2131362056;
	public static final int clQrTitle = 2131362057;
	public static final int clReviewOrderContent;
	public static final int clRoot = 2131362059;
	public static final int clTakeAway = 2131362060;
	public static final int clTicker;
	/**
	 * clear_text (2131362062) comes after clTicker (2131362061), not before the cl names, because
	 * the uppercase letters that follow cl all sort below lowercase e.
	 */
	public static final int clear_text = 2131362062;
	public static final int clip_horizontal = 2131362063;
	public static final int clip_vertical = 2131362064;
	public static final int clockwise = 2131362065;
	public static final int closest = 2131362066;
	public static final int collapseActionView = 2131362067;
	public static final int color = 2131362068;
	public static final int column = 2131362069;
	public static final int column_reverse = 2131362070;
	public static final int com_facebook_body_frame = 2131362071;
	public static final int com_facebook_button_xout = 2131362072;
	public static final int com_facebook_device_auth_instructions = 2131362073;
	public static final int com_facebook_fragment_container = 2131362074;
	public static final int com_facebook_login_fragment_progress_bar = 2131362075;
	public static final int com_facebook_smart_instructions_0 = 2131362076;
	public static final int com_facebook_smart_instructions_or = 2131362077;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362078;
	public static final int com_facebook_tooltip_bubble_view_text_body = 2131362079;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362080;
	public static final int com_mixpanel_android_button_exit_wrapper = 2131362081;
	public static final int com_mixpanel_android_image_close = 2131362082;
	public static final int com_mixpanel_android_notification_bottom_wrapper = 2131362083;
	public static final int com_mixpanel_android_notification_button = 2131362084;
	public static final int com_mixpanel_android_notification_gradient = 2131362085;
	public static final int com_mixpanel_android_notification_image = 2131362086;
	public static final int com_mixpanel_android_notification_second_button = 2131362087;
	public static final int com_mixpanel_android_notification_subtext = 2131362088;
	public static final int com_mixpanel_android_notification_title = 2131362089;
	public static final int config_edit = 2131362090;
	public static final int confirm_button = 2131362091;
	public static final int confirmation_code = 2131362092;
	public static final int constraint = 2131362093;
	public static final int constraintLayout = 2131362094;
	/**
	 * constraintLayoutTable and constraintLayoutTableDriveThru are blank (2131362095, 2131362096).
	 * They follow constraintLayout (2131362094) directly because each extends that name. container
	 * (2131362097) comes after them because, after con, s sorts below t.
	 */
	public static final int constraintLayoutTable;
	public static final int constraintLayoutTableDriveThru;
	public static final int container = 2131362097;
	public static final int containerEmptyPromotionBanner = 2131362098;
	public static final int containerEmptyPromotionsAndReward = 2131362099;
	public static final int containerFooter = 2131362100;
	public static final int containerHomeSectionFooterGuest = 2131362101;
	public static final int containerHomeSectionOrderType = 2131362102;
	public static final int containerHomeSectionPromotionBanner = 2131362103;
	public static final int containerHomeSectionPromotionsAndRewards = 2131362104;
	public static final int containerOrderType = 2131362105;
	public static final int containerPartialHomeOrderAgain = 2131362106;
	public static final int containerPromotionBanner = 2131362107;
	/**
	 * The only blank field among the camelCase container names, which run from
	 * containerEmptyPromotionBanner (2131362098) to containerPromotionBanner (2131362107). It
	 * takes 2131362108 and sorts last among them because U is the highest of the capitals that
	 * follow container.
	 */
	public static final int containerUnavailableOrderType;
	/**
	 * Start of the 59 container_ names, 2131362109 to 2131362167. Thirty of them are blank and 29
	 * are constants, mixed with no pattern. The static block assigns the 30 blank ones in the same
	 * order as here, from container_address_detail to container_use_voucher.
	 */
	public static final int container_address_detail;
	public static final int container_bottom_information;
	public static final int container_button = 2131362111;
	public static final int container_card = 2131362112;
	public static final int container_cart_summary_info;
	public static final int container_choose_instant_reward;
	public static final int container_chosen = 2131362115;
	public static final int container_content = 2131362116;
	public static final int container_content_promotion_detail;
	public static final int container_content_voucher_detail;
	public static final int container_dana_info = 2131362119;
	public static final int container_delivery_date_time = 2131362120;
	public static final int container_delivery_notes;
	public static final int container_driver_detail;
	public static final int container_facebook;
	public static final int container_filter = 2131362124;
	public static final int container_google;
	public static final int container_group = 2131362126;
	public static final int container_list_delivery_method = 2131362127;
	public static final int container_list_nearby_outlet;
	public static final int container_map_address = 2131362129;
	public static final int container_maps;
	public static final int container_menu_detail = 2131362131;
	public static final int container_no_nearby_outlet;
	public static final int container_open_status = 2131362133;
	public static final int container_order_number = 2131362134;
	public static final int container_order_status;
	public static final int container_order_type = 2131362136;
	public static final int container_outlet_order_type = 2131362137;
	public static final int container_payment_info = 2131362138;
	public static final int container_payment_info_binded = 2131362139;
	public static final int container_payment_info_card = 2131362140;
	public static final int container_payment_info_not_binded = 2131362141;
	public static final int container_payment_instruction = 2131362142;
	/**
	 * Blank, at 2131362143. The fields just above it, container_payment_info, its three longer
	 * forms and container_payment_instruction (2131362138 to 2131362142), are all constants.
	 * container_payment_info sorts before container_payment_instruction because f is below s.
	 */
	public static final int container_payment_method;
	public static final int container_price = 2131362144;
	public static final int container_progress = 2131362145;
	public static final int container_quantity = 2131362146;
	public static final int container_read_delivery_time_terms;
	public static final int container_recipient_name = 2131362148;
	public static final int container_scroll_review_order;
	public static final int container_scroll_view_search_address;
	public static final int container_search;
	public static final int container_search_address;
	public static final int container_search_input = 2131362153;
	public static final int container_search_outlet;
	public static final int container_select_bank_account_information;
	public static final int container_select_date = 2131362156;
	public static final int container_select_delivery_date_time;
	public static final int container_select_delivery_method;
	public static final int container_select_payment_method;
	public static final int container_select_time = 2131362160;
	public static final int container_select_voucher;
	public static final int container_selected_payment_method;
	public static final int container_selection = 2131362163;
	public static final int container_show_my_qr;
	public static final int container_title = 2131362165;
	public static final int container_total;
	public static final int container_use_voucher;
	/**
	 * content (2131362168) follows container_use_voucher (2131362167) because conta and conte
	 * differ at the fifth character, and a is below e.
	 */
	public static final int content = 2131362168;
	public static final int contentPanel = 2131362169;
	public static final int contiguous = 2131362170;
	public static final int continuousVelocity = 2131362171;
	public static final int coordinator = 2131362172;
	public static final int cos = 2131362173;
	public static final int counterclockwise = 2131362174;
	public static final int currentState = 2131362175;
	public static final int custom = 2131362176;
	public static final int customPanel = 2131362177;
	public static final int cut = 2131362178;
	public static final int cvPromotion = 2131362179;
	public static final int dark = 2131362180;
	public static final int dash = 2131362181;
	public static final int date_picker = 2131362182;
	public static final int date_picker_actions = 2131362183;
	public static final int decelerate = 2131362184;
	public static final int decelerateAndComplete = 2131362185;
	public static final int decor_content_parent = 2131362186;
	public static final int decorateBarcode = 2131362187;
	public static final int default_activity_button = 2131362188;
	public static final int delete_appInfo = 2131362189;
	public static final int delete_app_install = 2131362190;
	public static final int delivery = 2131362191;
	public static final int deltaRelative = 2131362192;
	public static final int dependency_ordering = 2131362193;
	public static final int design_bottom_sheet = 2131362194;
	public static final int design_menu_item_action_area = 2131362195;
	public static final int design_menu_item_action_area_stub = 2131362196;
	public static final int design_menu_item_text = 2131362197;
	public static final int design_navigation_view = 2131362198;
	public static final int dialogAvatar = 2131362199;
	public static final int dialogContainer = 2131362200;
	public static final int dialogDate = 2131362201;
	public static final int dialogDivider = 2131362202;
	public static final int dialogDividerContainer = 2131362203;
	public static final int dialogLastMessage = 2131362204;
	public static final int dialogLastMessageUserAvatar = 2131362205;
	public static final int dialogName = 2131362206;
	public static final int dialogRootLayout = 2131362207;
	public static final int dialogUnreadBubble = 2131362208;
	public static final int dialog_bg = 2131362209;
	public static final int dialog_button = 2131362210;
	public static final int dimensions = 2131362211;
	public static final int dineIn = 2131362212;
	public static final int direct = 2131362213;
	public static final int disableHome = 2131362214;
	public static final int disableIntraAutoTransition = 2131362215;
	public static final int disablePostScroll = 2131362216;
	public static final int disableScroll = 2131362217;
	public static final int disjoint = 2131362218;
	public static final int display_always = 2131362219;
	public static final int divideCustomize = 2131362220;
	public static final int divideCustomizeMenu = 2131362221;
	public static final int divider = 2131362222;
	public static final int dividerBottomButton = 2131362223;
	public static final int divider_bottom = 2131362224;
	public static final int divider_button = 2131362225;
	public static final int divider_call = 2131362226;
	public static final int divider_content = 2131362227;
	public static final int divider_driver = 2131362228;
	public static final int divider_email = 2131362229;
	public static final int divider_group = 2131362230;
	public static final int divider_list = 2131362231;
	public static final int divider_menu_bottom = 2131362232;
	public static final int divider_or_register_with = 2131362233;
	public static final int divider_order_type = 2131362234;
	/**
	 * The only blank field among the 16 divider names, which run from divider (2131362222) to
	 * divider_title (2131362237). It is set to 2131362235 in the static block.
	 */
	public static final int divider_payment_method;
	public static final int divider_sign_in_with = 2131362236;
	public static final int divider_title = 2131362237;
	public static final int dns = 2131362238;
	public static final int download = 2131362239;
	public static final int dragAnticlockwise = 2131362240;
	public static final int dragClockwise = 2131362241;
	public static final int dragDown = 2131362242;
	public static final int dragEnd = 2131362243;
	public static final int dragLeft = 2131362244;
	public static final int dragRight = 2131362245;
	public static final int dragStart = 2131362246;
	public static final int dragUp = 2131362247;
	public static final int driveThru = 2131362248;
	public static final int dropdown_menu = 2131362249;
	public static final int dropdown_reason = 2131362250;
	public static final int easeIn = 2131362251;
	public static final int easeInOut = 2131362252;
	public static final int easeOut = 2131362253;
	public static final int east = 2131362254;
	/**
	 * editText (2131362255) is the first of the edit names because uppercase T is below the
	 * underscore. edit_line, edit_query and edit_text (2131362256 to 2131362258) follow in letter
	 * order.
	 */
	public static final int editText = 2131362255;
	public static final int edit_line = 2131362256;
	public static final int edit_query = 2131362257;
	public static final int edit_text = 2131362258;
	/**
	 * edit_text itself is a constant (2131362258), but the six names that extend it,
	 * edit_text_address_notes to edit_text_search_outlet, are blank and receive 2131362259 to
	 * 2131362264 in the static block.
	 */
	public static final int edit_text_address_notes;
	public static final int edit_text_plate_number;
	public static final int edit_text_recipient_name;
	public static final int edit_text_search;
	public static final int edit_text_search_address;
	public static final int edit_text_search_outlet;
	public static final int elastic = 2131362265;
	public static final int email = 2131362266;
	public static final int empty_space_footer = 2131362267;
	public static final int empty_view = 2131362268;
	public static final int end = 2131362269;
	public static final int endToStart = 2131362270;
	public static final int end_padder = 2131362271;
	public static final int ensure = 2131362272;
	public static final int enterAlways = 2131362273;
	public static final int enterAlwaysCollapsed = 2131362274;
	public static final int error_code = 2131362275;
	/**
	 * et1 (2131362276) precedes etAddress (2131362277) because the digit 1 sorts below every
	 * letter.
	 */
	public static final int et1 = 2131362276;
	/**
	 * etAddress, etAddressName, etNotes and etSuggestion are blank (2131362277, 2131362278,
	 * 2131362280, 2131362282). They are interleaved with the constants etMenuCount (2131362279)
	 * and etOrderQuantity (2131362281).
	 */
	public static final int etAddress;
	public static final int etAddressName;
	public static final int etMenuCount = 2131362279;
	public static final int etNotes;
	public static final int etOrderQuantity = 2131362281;
	public static final int etSuggestion;
	public static final int exitUntilCollapsed = 2131362283;
	public static final int expand_activities_button = 2131362284;
	public static final int expanded_menu = 2131362285;
	/**
	 * fabBottomQrHome and the five fab_ names after it form a run of six blank fields, 2131362286
	 * to 2131362291. fade (2131362292) follows them because fab and fad differ at the third
	 * character, where b is below d.
	 */
	public static final int fabBottomQrHome;
	public static final int fab_back;
	public static final int fab_call;
	public static final int fab_delivery;
	public static final int fab_my_location;
	public static final int fab_whatsapp;
	public static final int fade = 2131362292;
	public static final int fill = 2131362293;
	public static final int fill_horizontal = 2131362294;
	public static final int fill_vertical = 2131362295;
	public static final int filled = 2131362296;
	public static final int fitCenter = 2131362297;
	public static final int fitToContents = 2131362298;
	public static final int fitXY = 2131362299;
	public static final int fixed = 2131362300;
	/**
	 * flContainer and flHeaderNav are blank (2131362301, 2131362302). They precede flex_end
	 * (2131362303) because their uppercase third letters sort below e.
	 */
	public static final int flContainer;
	public static final int flHeaderNav;
	public static final int flex_end = 2131362303;
	public static final int flex_start = 2131362304;
	public static final int flip = 2131362305;
	public static final int floating = 2131362306;
	public static final int forever = 2131362307;
	public static final int fragment_container_view_tag = 2131362308;
	public static final int fragment_content = 2131362309;
	public static final int fragment_preference = 2131362310;
	/**
	 * Fourteen consecutive blank fields, frame_container_button_action to frame_container_voucher,
	 * set to 2131362311 through 2131362324. The static block lists them in the same order, so the
	 * two lists can be checked against each other entry by entry.
	 */
	public static final int frame_container_button_action;
	public static final int frame_container_delivery_date_time;
	public static final int frame_container_delivery_detail;
	public static final int frame_container_instant_reward;
	public static final int frame_container_order_item;
	public static final int frame_container_order_status;
	public static final int frame_container_order_summary;
	public static final int frame_container_order_type;
	public static final int frame_container_payment_countdown;
	public static final int frame_container_payment_information;
	public static final int frame_container_pickup_outlet;
	public static final int frame_container_proof_payment;
	public static final int frame_container_recipient_name;
	public static final int frame_container_voucher;
	/**
	 * A constant (2131362325) between two runs of blank fields. frame_delivery_method sorts after
	 * every frame_container_ name because c is below d, and before frame_partial_search_address
	 * because d is below p.
	 */
	public static final int frame_delivery_method = 2131362325;
	public static final int frame_partial_search_address;
	public static final int frame_partial_use_my_location;
	public static final int frame_section_chosen_outlet;
	public static final int frame_section_company_name;
	/**
	 * Of the 13 frame_section_ names, only this one (2131362330) and frame_section_referral_code
	 * (2131362339) are constants. The other eleven, from frame_section_chosen_outlet (2131362328)
	 * to frame_section_voucher (2131362340), are blank.
	 */
	public static final int frame_section_customer_transaction = 2131362330;
	public static final int frame_section_delivery_address;
	public static final int frame_section_delivery_date_time;
	public static final int frame_section_delivery_method;
	public static final int frame_section_instant_reward;
	public static final int frame_section_order_detail;
	public static final int frame_section_order_summary;
	public static final int frame_section_order_type;
	public static final int frame_section_payment_method;
	public static final int frame_section_referral_code = 2131362339;
	public static final int frame_section_voucher;
	public static final int frost = 2131362341;
	public static final int ghost_view = 2131362342;
	public static final int ghost_view_holder = 2131362343;
	public static final int glide_custom_view_target_tag = 2131362344;
	public static final int gone = 2131362345;
	public static final int googleArrowRight = 2131362346;
	public static final int gosend = 2131362347;
	public static final int grabExpressBike = 2131362348;
	public static final int grabExpressCar = 2131362349;
	public static final int graph = 2131362350;
	public static final int graph_wrap = 2131362351;
	public static final int groupRefresh = 2131362352;
	public static final int group_call = 2131362353;
	public static final int group_delivery_store;
	public static final int group_divider = 2131362355;
	public static final int group_driver_info;
	public static final int group_email = 2131362357;
	public static final int group_warning = 2131362358;
	public static final int grouping = 2131362359;
	public static final int groups = 2131362360;
	public static final int grpPayment = 2131362361;
	public static final int grpVoucher = 2131362362;
	public static final int guideline = 2131362363;
	public static final int guideline2 = 2131362364;
	public static final int guideline_bottom = 2131362365;
	public static final int guideline_end = 2131362366;
	public static final int guideline_start = 2131362367;
	public static final int guideline_top = 2131362368;
	/**
	 * The 128 names beginning with h5_ run without a break from 2131362369 to 2131362496, and
	 * every one has an inline value, so all are compile-time constants. They sort before
	 * header_nav because the digit 5 is below every letter.
	 */
	public static final int h5_action_sheet_content = 2131362369;
	public static final int h5_action_sheet_title = 2131362370;
	public static final int h5_app_config = 2131362371;
	public static final int h5_bt_dot = 2131362372;
	public static final int h5_bt_dot1 = 2131362373;
	public static final int h5_bt_dot_bg = 2131362374;
	public static final int h5_bt_dot_bg1 = 2131362375;
	public static final int h5_bt_dot_number = 2131362376;
	public static final int h5_bt_dot_number1 = 2131362377;
	public static final int h5_bt_image = 2131362378;
	public static final int h5_bt_image1 = 2131362379;
	public static final int h5_bt_options = 2131362380;
	public static final int h5_bt_options1 = 2131362381;
	public static final int h5_bt_text = 2131362382;
	public static final int h5_bt_text1 = 2131362383;
	public static final int h5_bugme_clear_all = 2131362384;
	public static final int h5_bugme_clear_tab = 2131362385;
	public static final int h5_bugme_ext_uploadapplog = 2131362386;
	public static final int h5_bugme_info_appid = 2131362387;
	public static final int h5_bugme_info_button_dump = 2131362388;
	public static final int h5_bugme_info_button_screenshot = 2131362389;
	public static final int h5_bugme_info_name = 2131362390;
	public static final int h5_bugme_info_pkg_nick = 2131362391;
	public static final int h5_bugme_info_version = 2131362392;
	public static final int h5_bugme_info_webview = 2131362393;
	public static final int h5_bugme_tabs = 2131362394;
	public static final int h5_bugme_viewPager = 2131362395;
	public static final int h5_buttonLayout = 2131362396;
	public static final int h5_close_tv = 2131362397;
	public static final int h5_contentView = 2131362398;
	public static final int h5_copyDB = 2131362399;
	public static final int h5_custom_view = 2131362400;
	public static final int h5_description = 2131362401;
	public static final int h5_do_app = 2131362402;
	public static final int h5_edit_appId = 2131362403;
	public static final int h5_embed_title_search = 2131362404;
	public static final int h5_embed_title_search_stub = 2131362405;
	public static final int h5_error_check_layout = 2131362406;
	public static final int h5_false_image = 2131362407;
	public static final int h5_font_bar = 2131362408;
	public static final int h5_font_blank = 2131362409;
	public static final int h5_font_close = 2131362410;
	public static final int h5_font_size1 = 2131362411;
	public static final int h5_font_size2 = 2131362412;
	public static final int h5_font_size3 = 2131362413;
	public static final int h5_font_size4 = 2131362414;
	public static final int h5_fragment = 2131362415;
	public static final int h5_full_search_bar = 2131362416;
	public static final int h5_full_search_bar_stub = 2131362417;
	public static final int h5_get_config = 2131362418;
	public static final int h5_h_divider = 2131362419;
	public static final int h5_h_divider_intitle = 2131362420;
	public static final int h5_iv_font_close = 2131362421;
	public static final int h5_iv_font_size1 = 2131362422;
	public static final int h5_iv_font_size2 = 2131362423;
	public static final int h5_iv_font_size3 = 2131362424;
	public static final int h5_iv_font_size4 = 2131362425;
	public static final int h5_iv_icon = 2131362426;
	public static final int h5_ll_lv_nav_title = 2131362427;
	public static final int h5_ll_lv_title = 2131362428;
	public static final int h5_ll_lv_title_loading = 2131362429;
	public static final int h5_ll_title = 2131362430;
	public static final int h5_load_app_url = 2131362431;
	public static final int h5_loading_body = 2131362432;
	public static final int h5_loading_layout = 2131362433;
	public static final int h5_loading_message = 2131362434;
	public static final int h5_loading_progress = 2131362435;
	public static final int h5_loading_view = 2131362436;
	public static final int h5_lv_nav_back = 2131362437;
	public static final int h5_lv_nav_back_loading = 2131362438;
	public static final int h5_lv_tv_title = 2131362439;
	public static final int h5_ly_providerLayout = 2131362440;
	public static final int h5_ly_provider_layout = 2131362441;
	public static final int h5_marginLeftView = 2131362442;
	public static final int h5_marginRightView = 2131362443;
	public static final int h5_material_background = 2131362444;
	public static final int h5_message = 2131362445;
	public static final int h5_message_content_view = 2131362446;
	public static final int h5_mini_toast_icon = 2131362447;
	public static final int h5_mini_toast_text = 2131362448;
	public static final int h5_nav_close = 2131362449;
	public static final int h5_nav_loading = 2131362450;
	public static final int h5_nav_loading_loading = 2131362451;
	public static final int h5_nav_loading_stub = 2131362452;
	public static final int h5_nav_options = 2131362453;
	public static final int h5_nav_options1 = 2131362454;
	public static final int h5_offline = 2131362455;
	public static final int h5_pb_progress = 2131362456;
	public static final int h5_pc_container = 2131362457;
	public static final int h5_perf_tool = 2131362458;
	public static final int h5_popmenu_container = 2131362459;
	public static final int h5_popmenu_dot = 2131362460;
	public static final int h5_popmenu_dot_bg = 2131362461;
	public static final int h5_popmenu_dot_num = 2131362462;
	public static final int h5_progress_pb = 2131362463;
	public static final int h5_pullrefresh_loading = 2131362464;
	public static final int h5_pullrefresh_progress = 2131362465;
	public static final int h5_pullrefresh_title = 2131362466;
	public static final int h5_rl_title = 2131362467;
	public static final int h5_rl_title_bar = 2131362468;
	public static final int h5_rpc = 2131362469;
	public static final int h5_sessiontab_stub = 2131362470;
	public static final int h5_sessiontabcontainer = 2131362471;
	public static final int h5_show_appInfo = 2131362472;
	public static final int h5_startApp = 2131362473;
	public static final int h5_status_bar_adjust_view = 2131362474;
	public static final int h5_tabbaritem_badge = 2131362475;
	public static final int h5_tabbaritem_badge_small = 2131362476;
	public static final int h5_tabbaritem_txticon = 2131362477;
	public static final int h5_tabhost = 2131362478;
	public static final int h5_tabrootview = 2131362479;
	public static final int h5_test_case = 2131362480;
	public static final int h5_tf_nav_back = 2131362481;
	public static final int h5_tf_nav_ly = 2131362482;
	public static final int h5_title_bar = 2131362483;
	public static final int h5_title_bar_layout = 2131362484;
	public static final int h5_trans_progress_rl = 2131362485;
	public static final int h5_trans_web_content = 2131362486;
	public static final int h5_tv_nav_back = 2131362487;
	public static final int h5_tv_provider_domain = 2131362488;
	public static final int h5_tv_provider_uc = 2131362489;
	public static final int h5_tv_provider_uclogo = 2131362490;
	public static final int h5_tv_subtitle = 2131362491;
	public static final int h5_tv_title = 2131362492;
	public static final int h5_tv_title_img = 2131362493;
	public static final int h5_v_divider = 2131362494;
	public static final int h5_v_divider_loading = 2131362495;
	public static final int h5_web_content = 2131362496;
	/**
	 * header_nav and header_order_location are blank (2131362497, 2131362498). header_title, right
	 * after them, is a constant (2131362499).
	 */
	public static final int header_nav;
	public static final int header_order_location;
	public static final int header_title = 2131362499;
	public static final int hideable = 2131362500;
	public static final int home = 2131362501;
	public static final int homeAsUp = 2131362502;
	public static final int honorRequest = 2131362503;
	public static final int horizontal = 2131362504;
	public static final int horizontal_only = 2131362505;
	public static final int hybrid = 2131362506;
	public static final int ibClose = 2131362507;
	public static final int icLogo = 2131362508;
	public static final int icPointTicker = 2131362509;
	/**
	 * icPointTickerClose (2131362510) directly follows icPointTicker (2131362509), the name it
	 * extends. The shorter name is a constant and the longer one blank, so only the shorter one
	 * can appear where Java needs a constant expression.
	 */
	public static final int icPointTickerClose;
	public static final int icon = 2131362511;
	public static final int icon_group = 2131362512;
	public static final int icon_only = 2131362513;
	public static final int ifRoom = 2131362514;
	public static final int ignore = 2131362515;
	public static final int ignoreRequest = 2131362516;
	public static final int image = 2131362517;
	public static final int imageOverlay = 2131362518;
	public static final int imageViewEmptyPromotionBanner = 2131362519;
	public static final int imageViewEmptyPromotionsAndReward = 2131362520;
	public static final int imageViewOrderTypeIcon = 2131362521;
	/**
	 * imageViewPromotionBanner is blank (2131362522), imageViewStripes is a constant (2131362523),
	 * and image_button_remove_voucher is blank again (2131362524). The camelCase names come first
	 * because every capital sorts below the underscore.
	 */
	public static final int imageViewPromotionBanner;
	public static final int imageViewStripes = 2131362523;
	public static final int image_button_remove_voucher;
	public static final int image_icon_call = 2131362525;
	public static final int image_icon_email = 2131362526;
	public static final int image_icon_whatsapp = 2131362527;
	public static final int image_logo_with_tagline = 2131362528;
	public static final int image_view = 2131362529;
	/**
	 * Of the 43 names beginning with image_view_, from image_view_avatar (2131362530) to
	 * image_view_warning (2131362572), 18 are blank. image_view itself (2131362529) is a constant.
	 */
	public static final int image_view_avatar;
	public static final int image_view_bucket;
	public static final int image_view_channel = 2131362532;
	public static final int image_view_check = 2131362533;
	public static final int image_view_checkmark = 2131362534;
	public static final int image_view_chevron;
	public static final int image_view_chosen = 2131362536;
	public static final int image_view_driver_photo;
	public static final int image_view_free_stamps = 2131362538;
	public static final int image_view_icon = 2131362539;
	public static final int image_view_icon_address_type;
	public static final int image_view_icon_category = 2131362541;
	public static final int image_view_icon_delivery = 2131362542;
	public static final int image_view_icon_delivery_address = 2131362543;
	public static final int image_view_icon_delivery_store = 2131362544;
	public static final int image_view_icon_dropdown = 2131362545;
	public static final int image_view_icon_order_status;
	public static final int image_view_icon_order_type;
	public static final int image_view_icon_outlet = 2131362548;
	public static final int image_view_icon_payment_method;
	public static final int image_view_icon_pin = 2131362550;
	public static final int image_view_icon_search;
	public static final int image_view_icon_timeline = 2131362552;
	public static final int image_view_icon_voucher;
	public static final int image_view_logo = 2131362554;
	public static final int image_view_order_thumbnail = 2131362555;
	public static final int image_view_outlet;
	public static final int image_view_payment_method;
	public static final int image_view_payment_method_icon;
	public static final int image_view_preview = 2131362559;
	public static final int image_view_promotion_image = 2131362560;
	public static final int image_view_proof_payment;
	public static final int image_view_qr;
	public static final int image_view_radio = 2131362563;
	public static final int image_view_receipt_strip;
	public static final int image_view_ribbon_coming_soon = 2131362565;
	public static final int image_view_stamps = 2131362566;
	public static final int image_view_store = 2131362567;
	public static final int image_view_tagline = 2131362568;
	public static final int image_view_thumbnail;
	public static final int image_view_tracking_logo;
	public static final int image_view_vector = 2131362571;
	public static final int image_view_warning = 2131362572;
	public static final int immediateStop = 2131362573;
	public static final int included = 2131362574;
	public static final int indicatorPromotionBanner = 2131362575;
	public static final int info = 2131362576;
	public static final int inline = 2131362577;
	public static final int inputContent = 2131362578;
	public static final int input_quantity = 2131362579;
	public static final int install = 2131362580;
	public static final int invisible = 2131362581;
	public static final int inward = 2131362582;
	public static final int italic = 2131362583;
	public static final int item_divider = 2131362584;
	public static final int item_selection_female = 2131362585;
	public static final int item_selection_male = 2131362586;
	public static final int item_touch_helper_previous_elevation = 2131362587;
	/**
	 * ivAction (2131362588) opens the 89 iv names, which end at ivWhiteLine (2131362676). Twenty
	 * of them are blank and are set in the static block from ivAction to ivWarning, in this order.
	 */
	public static final int ivAction;
	public static final int ivAddress = 2131362589;
	public static final int ivBgShadow = 2131362590;
	public static final int ivBucket = 2131362591;
	public static final int ivClose;
	public static final int ivCloseRight = 2131362593;
	public static final int ivCloseStore = 2131362594;
	public static final int ivCoupon = 2131362595;
	public static final int ivCustomIcon = 2131362596;
	public static final int ivCustomMenuThumb = 2131362597;
	public static final int ivDanaLogo = 2131362598;
	public static final int ivDanaProtection = 2131362599;
	public static final int ivDelete;
	public static final int ivDeliveryLogo = 2131362601;
	public static final int ivDineIn = 2131362602;
	public static final int ivDineInArrow = 2131362603;
	public static final int ivDividerOrder = 2131362604;
	public static final int ivDividerScan = 2131362605;
	public static final int ivDots = 2131362606;
	public static final int ivDriveThru = 2131362607;
	public static final int ivDriveThruArrow = 2131362608;
	public static final int ivDriver;
	public static final int ivDriverPhoto = 2131362610;
	public static final int ivEmptyPlate = 2131362611;
	public static final int ivEye = 2131362612;
	public static final int ivFavourite = 2131362613;
	public static final int ivFindingDriver = 2131362614;
	public static final int ivFlash = 2131362615;
	public static final int ivFullIcon = 2131362616;
	public static final int ivGift = 2131362617;
	public static final int ivGuideOrder = 2131362618;
	public static final int ivGuidePoints = 2131362619;
	public static final int ivGuideScan = 2131362620;
	public static final int ivIcon;
	public static final int ivImage = 2131362622;
	public static final int ivKFCLogo = 2131362623;
	public static final int ivKFCProgress;
	public static final int ivKFCTag = 2131362625;
	public static final int ivLayoutCover;
	public static final int ivLogo = 2131362627;
	public static final int ivMaintenanceLogo = 2131362628;
	public static final int ivMenu = 2131362629;
	public static final int ivMenuAdd;
	public static final int ivMenuCover = 2131362631;
	public static final int ivMenuMinus;
	public static final int ivMenuThumb;
	public static final int ivMenuThumbBg = 2131362634;
	public static final int ivNavBack;
	public static final int ivNavClose;
	public static final int ivNavKFCLogo = 2131362637;
	public static final int ivNavQRCode = 2131362638;
	public static final int ivNavRefresh = 2131362639;
	public static final int ivNavRightClose;
	public static final int ivNoOrder = 2131362641;
	public static final int ivOnboarding;
	public static final int ivOrderIcon = 2131362643;
	public static final int ivOrderStatus = 2131362644;
	public static final int ivOrderThumb = 2131362645;
	public static final int ivOrderType = 2131362646;
	public static final int ivOrderTypeDeliveryEN = 2131362647;
	public static final int ivOrderTypeDeliveryID = 2131362648;
	public static final int ivOrderTypeDineInEN = 2131362649;
	public static final int ivOrderTypeDineInID = 2131362650;
	public static final int ivOrderTypeTakeAwayEN = 2131362651;
	public static final int ivOrderTypeTakeAwayID = 2131362652;
	public static final int ivOutlet = 2131362653;
	public static final int ivOutletIcon = 2131362654;
	public static final int ivPana = 2131362655;
	public static final int ivPay;
	public static final int ivPayQrCode = 2131362657;
	public static final int ivPromo = 2131362658;
	public static final int ivPromoBanner;
	public static final int ivPromotion = 2131362660;
	public static final int ivQRCode = 2131362661;
	public static final int ivQRCodeDisable = 2131362662;
	public static final int ivQRCodeDisableNoKFCPoint = 2131362663;
	public static final int ivQRCodeNoKFCPoint = 2131362664;
	public static final int ivRefresh = 2131362665;
	public static final int ivResult;
	public static final int ivSuccess = 2131362667;
	public static final int ivTakeAway = 2131362668;
	public static final int ivTakeAwayArrow = 2131362669;
	public static final int ivThreeStrip = 2131362670;
	public static final int ivUpgrade;
	public static final int ivVisa;
	public static final int ivVoucher = 2131362673;
	public static final int ivVoucherPicture = 2131362674;
	public static final int ivWarning;
	public static final int ivWhiteLine = 2131362676;
	public static final int jumpToEnd = 2131362677;
	public static final int jumpToStart = 2131362678;
	public static final int labeled = 2131362679;
	public static final int language_english = 2131362680;
	public static final int language_indonesia = 2131362681;
	public static final int large = 2131362682;
	public static final int layout = 2131362683;
	public static final int layout_balance_progress = 2131362684;
	/**
	 * layout (2131362683) is followed by 28 layout_ names, up to layout_section_toolbar
	 * (2131362711). Seven of them are blank, starting with layout_empty_search_result
	 * (2131362685), and the rest carry inline values.
	 */
	public static final int layout_empty_search_result;
	public static final int layout_my_balance = 2131362686;
	public static final int layout_no_connection;
	public static final int layout_no_order = 2131362688;
	public static final int layout_no_voucher;
	public static final int layout_order_cart_summary;
	public static final int layout_order_header = 2131362691;
	public static final int layout_partial_review_order_section_company_name = 2131362692;
	public static final int layout_partial_review_order_section_instant_reward = 2131362693;
	public static final int layout_payment_info = 2131362694;
	public static final int layout_section_banner_instant_reward;
	public static final int layout_section_choose_menu_voucher;
	public static final int layout_section_customer_transaction = 2131362697;
	public static final int layout_section_device = 2131362698;
	public static final int layout_section_footer_guest = 2131362699;
	public static final int layout_section_general = 2131362700;
	public static final int layout_section_header = 2131362701;
	public static final int layout_section_last_order_outlet = 2131362702;
	public static final int layout_section_menu_voucher;
	public static final int layout_section_order = 2131362704;
	public static final int layout_section_order_again = 2131362705;
	public static final int layout_section_order_type = 2131362706;
	public static final int layout_section_personal_information = 2131362707;
	public static final int layout_section_promotion_banner = 2131362708;
	public static final int layout_section_promotions_and_rewards = 2131362709;
	public static final int layout_section_referral_code = 2131362710;
	public static final int layout_section_toolbar = 2131362711;
	public static final int left = 2131362712;
	public static final int leftToRight = 2131362713;
	public static final int left_to_right = 2131362714;
	public static final int legacy = 2131362715;
	public static final int light = 2131362716;
	public static final int line = 2131362717;
	public static final int line1 = 2131362718;
	public static final int line3 = 2131362719;
	public static final int linear = 2131362720;
	public static final int listMode = 2131362721;
	public static final int list_item = 2131362722;
	public static final int list_item_layout = 2131362723;
	public static final int llFlash = 2131362724;
	/**
	 * The ll names mix both kinds. llFlash is a constant (2131362724), llNoLocationHistory is
	 * blank (2131362725), and llPaymentResult and llSwitchLanguage are blank (2131362729,
	 * 2131362731). llNoLocationHistory sorts before llNotFoundBody because uppercase L is below
	 * lowercase t.
	 */
	public static final int llNoLocationHistory;
	public static final int llNotFoundBody = 2131362726;
	public static final int llOrderStatus = 2131362727;
	public static final int llOutletImage = 2131362728;
	public static final int llPaymentResult;
	public static final int llScanFailed = 2131362730;
	public static final int llSwitchLanguage;
	public static final int llWarningBody = 2131362732;
	public static final int lnDoLinkOrUnlinking;
	public static final int locale = 2131362734;
	public static final int lottie_layer_name = 2131362735;
	public static final int ltr = 2131362736;
	public static final int mCardPayQr = 2131362737;
	public static final int map = 2131362738;
	public static final int maps = 2131362739;
	public static final int maps_marker = 2131362740;
	public static final int masked = 2131362741;
	public static final int match_constraint = 2131362742;
	public static final int match_parent = 2131362743;
	public static final int material_clock_display = 2131362744;
	public static final int material_clock_face = 2131362745;
	public static final int material_clock_hand = 2131362746;
	public static final int material_clock_period_am_button = 2131362747;
	public static final int material_clock_period_pm_button = 2131362748;
	public static final int material_clock_period_toggle = 2131362749;
	public static final int material_hour_text_input = 2131362750;
	public static final int material_hour_tv = 2131362751;
	public static final int material_label = 2131362752;
	public static final int material_minute_text_input = 2131362753;
	public static final int material_minute_tv = 2131362754;
	public static final int material_textinput_timepicker = 2131362755;
	public static final int material_timepicker_cancel_button = 2131362756;
	public static final int material_timepicker_container = 2131362757;
	public static final int material_timepicker_edit_text = 2131362758;
	public static final int material_timepicker_mode_button = 2131362759;
	public static final int material_timepicker_ok_button = 2131362760;
	public static final int material_timepicker_view = 2131362761;
	public static final int material_value_index = 2131362762;
	public static final int mcConfirm;
	public static final int mcDriverPhoto = 2131362764;
	public static final int mcOrderIcon = 2131362765;
	public static final int mcOrderThumb = 2131362766;
	public static final int mcvPromoBanner = 2131362767;
	public static final int media_actions = 2131362768;
	public static final int menu_change_password = 2131362769;
	public static final int menu_customer_service = 2131362770;
	public static final int menu_edit_profile = 2131362771;
	public static final int menu_language = 2131362772;
	public static final int menu_linked_account = 2131362773;
	public static final int menu_logout = 2131362774;
	public static final int menu_privacy_policy = 2131362775;
	public static final int menu_terms_and_conditions = 2131362776;
	public static final int message = 2131362777;
	public static final int messageInput = 2131362778;
	public static final int messageSendButton = 2131362779;
	public static final int messageText = 2131362780;
	public static final int messageTime = 2131362781;
	public static final int messageUserAvatar = 2131362782;
	public static final int message_textview = 2131362783;
	public static final int messenger_send_button = 2131362784;
	public static final int middle = 2131362785;
	public static final int mini = 2131362786;
	public static final int mobile_navigation = 2131362787;
	public static final int month_grid = 2131362788;
	public static final int month_navigation_bar = 2131362789;
	public static final int month_navigation_fragment_toggle = 2131362790;
	public static final int month_navigation_next = 2131362791;
	public static final int month_navigation_previous = 2131362792;
	public static final int month_title = 2131362793;
	public static final int motion_base = 2131362794;
	public static final int mtrl_anchor_parent = 2131362795;
	public static final int mtrl_calendar_day_selector_frame = 2131362796;
	public static final int mtrl_calendar_days_of_week = 2131362797;
	public static final int mtrl_calendar_frame = 2131362798;
	public static final int mtrl_calendar_main_pane = 2131362799;
	public static final int mtrl_calendar_months = 2131362800;
	public static final int mtrl_calendar_selection_frame = 2131362801;
	public static final int mtrl_calendar_text_input_frame = 2131362802;
	public static final int mtrl_calendar_year_selector_frame = 2131362803;
	public static final int mtrl_card_checked_layer_id = 2131362804;
	public static final int mtrl_child_content_container = 2131362805;
	public static final int mtrl_internal_children_alpha_tag = 2131362806;
	public static final int mtrl_motion_snapshot_view = 2131362807;
	public static final int mtrl_picker_fullscreen = 2131362808;
	public static final int mtrl_picker_header = 2131362809;
	public static final int mtrl_picker_header_selection_text = 2131362810;
	public static final int mtrl_picker_header_title_and_selection = 2131362811;
	public static final int mtrl_picker_header_toggle = 2131362812;
	public static final int mtrl_picker_text_input_date = 2131362813;
	public static final int mtrl_picker_text_input_range_end = 2131362814;
	public static final int mtrl_picker_text_input_range_start = 2131362815;
	public static final int mtrl_picker_title_text = 2131362816;
	public static final int mtrl_view_tag_bottom_padding = 2131362817;
	public static final int multi_page = 2131362818;
	public static final int multi_page_overlap = 2131362819;
	public static final int multi_page_scale = 2131362820;
	public static final int multiply = 2131362821;
	public static final int navHome = 2131362822;
	public static final int navHostFragment = 2131362823;
	public static final int navOrder = 2131362824;
	public static final int navProfile = 2131362825;
	public static final int navQR = 2131362826;
	public static final int navVoucher = 2131362827;
	public static final int nav_controller_view_tag = 2131362828;
	public static final int nav_host_fragment_container = 2131362829;
	public static final int navigation_bar_item_icon_view = 2131362830;
	public static final int navigation_bar_item_labels_group = 2131362831;
	public static final int navigation_bar_item_large_label_view = 2131362832;
	public static final int navigation_bar_item_small_label_view = 2131362833;
	public static final int navigation_header_container = 2131362834;
	public static final int never = 2131362835;
	public static final int neverCompleteToEnd = 2131362836;
	public static final int neverCompleteToStart = 2131362837;
	public static final int never_display = 2131362838;
	public static final int noScroll = 2131362839;
	public static final int noState = 2131362840;
	public static final int none = 2131362841;
	public static final int normal = 2131362842;
	public static final int north = 2131362843;
	public static final int notification_background = 2131362844;
	public static final int notification_main_column = 2131362845;
	public static final int notification_main_column_container = 2131362846;
	public static final int nowrap = 2131362847;
	public static final int off = 2131362848;
	public static final int on = 2131362849;
	public static final int onInterceptTouchReturnSwipe = 2131362850;
	public static final int open_graph = 2131362851;
	public static final int orderBarrier = 2131362852;
	public static final int orderDetailBtnNavigationItem = 2131362853;
	public static final int orderDetailVoucherRewardLabel = 2131362854;
	/**
	 * Blank, at 2131362855, between orderDetailVoucherRewardLabel (2131362854) and outline
	 * (2131362856). or sorts below ot, and otp sorts below ou.
	 */
	public static final int otp_view;
	public static final int outline = 2131362856;
	public static final int outward = 2131362857;
	public static final int overshoot = 2131362858;
	public static final int packed = 2131362859;
	public static final int page = 2131362860;
	public static final int parallax = 2131362861;
	public static final int parent = 2131362862;
	public static final int parentInitialName = 2131362863;
	public static final int parentPanel = 2131362864;
	public static final int parentRelative = 2131362865;
	public static final int parent_matrix = 2131362866;
	public static final int partial_use_my_location;
	public static final int password_toggle = 2131362868;
	public static final int path = 2131362869;
	public static final int pathRelative = 2131362870;
	public static final int pbDailyLimit = 2131362871;
	public static final int pbLoad = 2131362872;
	public static final int pbLoadMore = 2131362873;
	public static final int pbMonthlyLimit = 2131362874;
	public static final int peekHeight = 2131362875;
	public static final int percent = 2131362876;
	public static final int phone = 2131362877;
	public static final int pin = 2131362878;
	public static final int places_autocomplete_back_button = 2131362879;
	public static final int places_autocomplete_clear_button = 2131362880;
	public static final int places_autocomplete_content = 2131362881;
	public static final int places_autocomplete_error_message = 2131362882;
	public static final int places_autocomplete_list = 2131362883;
	public static final int places_autocomplete_powered_by_google = 2131362884;
	public static final int places_autocomplete_powered_by_google_separator = 2131362885;
	public static final int places_autocomplete_prediction_primary_text = 2131362886;
	public static final int places_autocomplete_prediction_secondary_text = 2131362887;
	public static final int places_autocomplete_progress = 2131362888;
	public static final int places_autocomplete_sad_cloud = 2131362889;
	public static final int places_autocomplete_search_bar = 2131362890;
	public static final int places_autocomplete_search_bar_container = 2131362891;
	public static final int places_autocomplete_search_bar_separator = 2131362892;
	public static final int places_autocomplete_search_button = 2131362893;
	public static final int places_autocomplete_search_input = 2131362894;
	public static final int places_autocomplete_try_again = 2131362895;
	public static final int places_autocomplete_try_again_progress = 2131362896;
	public static final int position = 2131362897;
	public static final int postLayout = 2131362898;
	/**
	 * progress_bar and progress_bar_search are blank (2131362899, 2131362900). progress_circular
	 * (2131362901) follows as a constant because, after progress_, b is below c.
	 */
	public static final int progress_bar;
	public static final int progress_bar_search;
	public static final int progress_circular = 2131362901;
	public static final int progress_horizontal = 2131362902;
	public static final int progressbarLoading = 2131362903;
	public static final int quantity_selector = 2131362904;
	public static final int queryBtn = 2131362905;
	public static final int radio = 2131362906;
	public static final int ratingBar;
	public static final int ratio = 2131362908;
	public static final int rcvOrder = 2131362909;
	public static final int reason = 2131362910;
	public static final int rectangle = 2131362911;
	public static final int rectangles = 2131362912;
	public static final int recyclerViewOrderAgain = 2131362913;
	/**
	 * Of the 29 recycler names, from recyclerViewOrderAgain (2131362913) to
	 * recycler_view_voucher_menu (2131362941), 13 are blank. recycler_filter_menu sorts before
	 * every recycler_view_ name because f is below v.
	 */
	public static final int recyclerViewOrderType;
	public static final int recyclerViewPromosAndRewards = 2131362915;
	public static final int recyclerViewPromotionBanner = 2131362916;
	public static final int recycler_filter_menu;
	public static final int recycler_view_address = 2131362918;
	public static final int recycler_view_bank = 2131362919;
	public static final int recycler_view_category = 2131362920;
	public static final int recycler_view_customize_menu;
	public static final int recycler_view_dropdown_menu_set_items = 2131362922;
	public static final int recycler_view_filter = 2131362923;
	public static final int recycler_view_instant_reward;
	public static final int recycler_view_menu;
	public static final int recycler_view_menu_detail = 2131362926;
	public static final int recycler_view_menu_reward = 2131362927;
	public static final int recycler_view_menu_voucher;
	public static final int recycler_view_my_order = 2131362929;
	public static final int recycler_view_order_detail;
	public static final int recycler_view_order_item;
	public static final int recycler_view_order_summary;
	public static final int recycler_view_order_type = 2131362933;
	public static final int recycler_view_outlet;
	public static final int recycler_view_payment_method = 2131362935;
	public static final int recycler_view_reason = 2131362936;
	public static final int recycler_view_search_address;
	public static final int recycler_view_stamps = 2131362938;
	public static final int recycler_view_status = 2131362939;
	public static final int recycler_view_voucher;
	public static final int recycler_view_voucher_menu;
	/**
	 * refresh_overView (2131362942) directly follows recycler_view_voucher_menu (2131362941),
	 * because recy and refr differ at the third character and c is below f.
	 */
	public static final int refresh_overView = 2131362942;
	public static final int restart = 2131362943;
	public static final int reverse = 2131362944;
	public static final int reverseSawtooth = 2131362945;
	public static final int right = 2131362946;
	public static final int rightToLeft = 2131362947;
	public static final int right_icon = 2131362948;
	public static final int right_side = 2131362949;
	public static final int right_to_left = 2131362950;
	public static final int rl_h5_action_sheet = 2131362951;
	public static final int root = 2131362952;
	public static final int root_layout = 2131362953;
	/**
	 * root_partial_search_address and root_partial_search_outlet are blank (2131362954,
	 * 2131362955). They sit between the constants root_layout (2131362953) and root_scan_qr
	 * (2131362956) because l is below p and p is below s.
	 */
	public static final int root_partial_search_address;
	public static final int root_partial_search_outlet;
	public static final int root_scan_qr = 2131362956;
	public static final int round_rect = 2131362957;
	public static final int rounded = 2131362958;
	public static final int row = 2131362959;
	public static final int row_index_key = 2131362960;
	public static final int row_reverse = 2131362961;
	public static final int rtl = 2131362962;
	public static final int rvDetailChild = 2131362963;
	/**
	 * rvMenuContent (2131362964), rvProfileLink (2131362967) and rvPromotion (2131362968) are
	 * blank. rvMenuSetCustomizeItem and rvMenuSetItemsList, between them, are constants, as is
	 * rvVouchers (2131362969).
	 */
	public static final int rvMenuContent;
	public static final int rvMenuSetCustomizeItem = 2131362965;
	public static final int rvMenuSetItemsList = 2131362966;
	public static final int rvProfileLink;
	public static final int rvPromotion;
	public static final int rvVouchers = 2131362969;
	public static final int satellite = 2131362970;
	public static final int saveBtn = 2131362971;
	public static final int save_non_transition_alpha = 2131362972;
	public static final int save_overlay_view = 2131362973;
	public static final int sawtooth = 2131362974;
	public static final int scale = 2131362975;
	/**
	 * Blank, at 2131362976, between scale (2131362975) and screen (2131362977): scal sorts below
	 * scan, and scan below scre.
	 */
	public static final int scanner;
	public static final int screen = 2131362977;
	public static final int scroll = 2131362978;
	public static final int scrollIndicatorDown = 2131362979;
	public static final int scrollIndicatorUp = 2131362980;
	public static final int scrollView = 2131362981;
	/**
	 * scroll_view_outlet and scroll_view_search_address are blank (2131362982, 2131362983). They
	 * come after scrollView (2131362981) because V is below the underscore, and before scrollable
	 * (2131362984) because the underscore (95) is below a (97).
	 */
	public static final int scroll_view_outlet;
	public static final int scroll_view_search_address;
	public static final int scrollable = 2131362984;
	public static final int scrollbarOrderType = 2131362985;
	public static final int search_badge = 2131362986;
	public static final int search_bar = 2131362987;
	public static final int search_button = 2131362988;
	public static final int search_close_btn = 2131362989;
	public static final int search_edit_frame = 2131362990;
	public static final int search_go_btn = 2131362991;
	public static final int search_mag_icon = 2131362992;
	public static final int search_plate = 2131362993;
	public static final int search_src_text = 2131362994;
	public static final int search_voice_btn = 2131362995;
	public static final int select_dialog_listview = 2131362996;
	public static final int selected = 2131362997;
	/**
	 * Blank, at 2131362998, directly after selected (2131362997), the name it extends.
	 * selection_type (2131362999) follows because, after select, e sorts below i.
	 */
	public static final int selected_delivery_method;
	public static final int selection_type = 2131362999;
	public static final int sendButtonSpace = 2131363000;
	public static final int sharedValueSet = 2131363001;
	public static final int sharedValueUnset = 2131363002;
	public static final int shortcut = 2131363003;
	public static final int showCustom = 2131363004;
	public static final int showHome = 2131363005;
	public static final int showTitle = 2131363006;
	public static final int sin = 2131363007;
	public static final int skeleton = 2131363008;
	public static final int skeleton_guideline_end = 2131363009;
	public static final int skeleton_guideline_start = 2131363010;
	public static final int skeleton_image_view_thumbnail = 2131363011;
	/**
	 * skeleton_layout_content_voucher_detail, skeleton_select_delivery_date_time and
	 * skeleton_select_payment_method are the only blank fields among the skeleton names. They take
	 * 2131363012 to 2131363014 inside a span of constants from 2131363008 to 2131363023.
	 */
	public static final int skeleton_layout_content_voucher_detail;
	public static final int skeleton_select_delivery_date_time;
	public static final int skeleton_select_payment_method;
	public static final int skeleton_text_view_content = 2131363015;
	public static final int skeleton_text_view_description_content = 2131363016;
	public static final int skeleton_text_view_how_to_use_content = 2131363017;
	public static final int skeleton_text_view_terms_content = 2131363018;
	public static final int skeleton_text_view_title_description = 2131363019;
	public static final int skeleton_text_view_title_how_to_use = 2131363020;
	public static final int skeleton_text_view_title_terms = 2131363021;
	public static final int skeleton_text_view_voucher_expire = 2131363022;
	public static final int skeleton_text_view_voucher_name = 2131363023;
	public static final int skipCollapsed = 2131363024;
	public static final int skipped = 2131363025;
	public static final int slide = 2131363026;
	public static final int slider = 2131363027;
	public static final int sliding_pane_detail_container = 2131363028;
	public static final int sliding_pane_layout = 2131363029;
	public static final int small = 2131363030;
	public static final int smooth = 2131363031;
	public static final int snackbar_action = 2131363032;
	public static final int snackbar_text = 2131363033;
	public static final int snap = 2131363034;
	public static final int snapMargins = 2131363035;
	public static final int south = 2131363036;
	public static final int spCustomMenuItem = 2131363037;
	public static final int space_around = 2131363038;
	public static final int space_between = 2131363039;
	public static final int space_evenly = 2131363040;
	public static final int spacer = 2131363041;
	/**
	 * span_register_here, span_sign_in_here and span_terms_and_privacy_policy are three
	 * consecutive blank fields, 2131363042 to 2131363044. The constant
	 * special_effects_controller_view_tag (2131363045) follows because n is below e? No: at the
	 * third character, a is below e.
	 */
	public static final int span_register_here;
	public static final int span_sign_in_here;
	public static final int span_terms_and_privacy_policy;
	public static final int special_effects_controller_view_tag = 2131363045;
	public static final int spline = 2131363046;
	public static final int split_action_bar = 2131363047;
	public static final int spread = 2131363048;
	public static final int spread_inside = 2131363049;
	public static final int spring = 2131363050;
	public static final int square = 2131363051;
	public static final int srLayout = 2131363052;
	public static final int src_atop = 2131363053;
	public static final int src_in = 2131363054;
	public static final int src_over = 2131363055;
	/**
	 * Blank, at 2131363056, between src_over (2131363055) and standard (2131363057): src sorts
	 * below srl, and srl below sta.
	 */
	public static final int srlRefreshContainer;
	public static final int standard = 2131363057;
	public static final int start = 2131363058;
	public static final int startHorizontal = 2131363059;
	public static final int startToEnd = 2131363060;
	public static final int startVertical = 2131363061;
	public static final int state = 2131363062;
	public static final int staticLayout = 2131363063;
	public static final int staticPostLayout = 2131363064;
	public static final int status_bar_latest_event_content = 2131363065;
	public static final int stop = 2131363066;
	public static final int stretch = 2131363067;
	public static final int submenuarrow = 2131363068;
	public static final int submit_area = 2131363069;
	public static final int supportScrollUp = 2131363070;
	public static final int swipeRefreshLayoutHome = 2131363071;
	/**
	 * Blank, at 2131363072, right after the constant swipeRefreshLayoutHome (2131363071). The
	 * camelCase form comes first because uppercase R is below the underscore.
	 */
	public static final int swipe_refresh_layout;
	public static final int tabMode = 2131363073;
	public static final int tag_accessibility_actions = 2131363074;
	public static final int tag_accessibility_clickable_spans = 2131363075;
	public static final int tag_accessibility_heading = 2131363076;
	public static final int tag_accessibility_pane_title = 2131363077;
	public static final int tag_on_apply_window_listener = 2131363078;
	public static final int tag_on_receive_content_listener = 2131363079;
	public static final int tag_on_receive_content_mime_types = 2131363080;
	public static final int tag_screen_reader_focusable = 2131363081;
	public static final int tag_state_description = 2131363082;
	public static final int tag_transition_group = 2131363083;
	public static final int tag_unhandled_key_event_manager = 2131363084;
	public static final int tag_unhandled_key_listeners = 2131363085;
	public static final int tag_window_insets_animation_callback = 2131363086;
	public static final int takeAway = 2131363087;
	public static final int terrain = 2131363088;
	public static final int test_checkbox_android_button_tint = 2131363089;
	public static final int test_checkbox_app_button_tint = 2131363090;
	public static final int test_radiobutton_android_button_tint = 2131363091;
	public static final int test_radiobutton_app_button_tint = 2131363092;
	public static final int text = 2131363093;
	public static final int text2 = 2131363094;
	public static final int textEnd = 2131363095;
	public static final int textSpacerNoButtons = 2131363096;
	public static final int textSpacerNoTitle = 2131363097;
	public static final int textStart = 2131363098;
	public static final int textTop = 2131363099;
	/**
	 * textView1 (2131363100) precedes textViewAmount (2131363101) because the digit 1 sorts below
	 * A.
	 */
	public static final int textView1 = 2131363100;
	/**
	 * Eight of the textView names are blank: textViewAmount, textViewItemCount,
	 * textViewItemCountLabel, textViewOrderDate, textViewOrderNumber, textViewOrderType,
	 * textViewOutletName and textViewUnavailableOrderType. Their neighbours, such as
	 * textViewEmptyPromotionBanner (2131363102), are constants.
	 */
	public static final int textViewAmount;
	public static final int textViewEmptyPromotionBanner = 2131363102;
	public static final int textViewEmptyPromotionsAndReward = 2131363103;
	public static final int textViewItemCount;
	public static final int textViewItemCountLabel;
	public static final int textViewLastOrderOutletName = 2131363106;
	public static final int textViewLastOrderType = 2131363107;
	public static final int textViewOrderDate;
	public static final int textViewOrderNumber;
	public static final int textViewOrderType;
	public static final int textViewOrderTypeName = 2131363111;
	public static final int textViewOutletName;
	public static final int textViewSectionTitleOrderType = 2131363113;
	public static final int textViewSubtitlePromosAndRewards = 2131363114;
	public static final int textViewTitleOrderAgain = 2131363115;
	public static final int textViewTitlePromosAndRewards = 2131363116;
	public static final int textViewUnavailableOrderType;
	/**
	 * text_field_confirm_new_password to text_field_phone_number are ten consecutive blank fields,
	 * 2131363118 to 2131363127. They sort before text_input_end_icon (2131363128) because, after
	 * text_, f is below i.
	 */
	public static final int text_field_confirm_new_password;
	public static final int text_field_confirm_password;
	public static final int text_field_date_of_birth;
	public static final int text_field_email;
	public static final int text_field_full_name;
	public static final int text_field_gender;
	public static final int text_field_new_password;
	public static final int text_field_old_password;
	public static final int text_field_password;
	public static final int text_field_phone_number;
	public static final int text_input_end_icon = 2131363128;
	public static final int text_input_error_icon = 2131363129;
	public static final int text_input_layout = 2131363130;
	public static final int text_input_start_icon = 2131363131;
	public static final int text_quantity_free = 2131363132;
	public static final int text_title_call = 2131363133;
	public static final int text_title_email = 2131363134;
	public static final int text_title_whatsapp = 2131363135;
	/**
	 * text_value_call, text_value_email and the next field are three blank fields, 2131363136 to
	 * 2131363138. They follow three text_title_ constants (2131363133 to 2131363135) because t is
	 * below v.
	 */
	public static final int text_value_call;
	public static final int text_value_email;
	public static final int text_value_whatsapp;
	/**
	 * text_view (2131363139) is a constant. The 134 names that extend it run from
	 * text_view_account_number (2131363140) to text_view_warning (2131363273), and 60 of those are
	 * blank.
	 */
	public static final int text_view = 2131363139;
	public static final int text_view_account_number = 2131363140;
	public static final int text_view_address;
	public static final int text_view_address_name;
	public static final int text_view_address_type = 2131363143;
	public static final int text_view_balance = 2131363144;
	public static final int text_view_bind_account = 2131363145;
	public static final int text_view_cart_summary_info;
	public static final int text_view_category_name = 2131363147;
	public static final int text_view_change_address;
	public static final int text_view_change_menu_voucher;
	public static final int text_view_content = 2131363150;
	public static final int text_view_copy = 2131363151;
	public static final int text_view_count_down = 2131363152;
	public static final int text_view_dana_info = 2131363153;
	/**
	 * text_view_date to text_view_delivery_store_name are seven consecutive blank fields,
	 * 2131363154 to 2131363160. That is the longest unbroken blank stretch among the text_view_
	 * names.
	 */
	public static final int text_view_date;
	public static final int text_view_delivery_address;
	public static final int text_view_delivery_date_time;
	public static final int text_view_delivery_name;
	public static final int text_view_delivery_notes;
	public static final int text_view_delivery_store_address;
	public static final int text_view_delivery_store_name;
	public static final int text_view_desc_banner_instant_reward = 2131363161;
	public static final int text_view_description = 2131363162;
	public static final int text_view_description_content;
	public static final int text_view_description_payment_countdown;
	public static final int text_view_driver_name;
	public static final int text_view_email;
	public static final int text_view_error = 2131363167;
	public static final int text_view_error_message;
	public static final int text_view_error_plate_number;
	public static final int text_view_expire = 2131363170;
	public static final int text_view_facebook_status;
	public static final int text_view_filter_order_status = 2131363172;
	public static final int text_view_free_stamps = 2131363173;
	public static final int text_view_google_status;
	public static final int text_view_group_name = 2131363175;
	public static final int text_view_helper = 2131363176;
	public static final int text_view_how_to_use_content;
	public static final int text_view_instruction;
	public static final int text_view_label = 2131363179;
	public static final int text_view_label_balance = 2131363180;
	public static final int text_view_label_input_address;
	public static final int text_view_label_input_outlet;
	public static final int text_view_label_pickup_number;
	public static final int text_view_label_subtotal = 2131363184;
	public static final int text_view_label_total = 2131363185;
	public static final int text_view_menu_description = 2131363186;
	public static final int text_view_menu_name = 2131363187;
	public static final int text_view_menu_price = 2131363188;
	public static final int text_view_merchant;
	public static final int text_view_message = 2131363190;
	public static final int text_view_more_details_instant_reward;
	public static final int text_view_my_address;
	public static final int text_view_name;
	public static final int text_view_no_suggestion;
	public static final int text_view_notes = 2131363195;
	public static final int text_view_order_date = 2131363196;
	public static final int text_view_order_id;
	public static final int text_view_order_menu_description = 2131363198;
	public static final int text_view_order_menu_name = 2131363199;
	public static final int text_view_order_menu_other = 2131363200;
	public static final int text_view_order_number;
	public static final int text_view_order_status;
	public static final int text_view_order_summary_message;
	public static final int text_view_order_type;
	public static final int text_view_order_type_description;
	public static final int text_view_outlet_address;
	public static final int text_view_outlet_closed = 2131363207;
	public static final int text_view_outlet_dine_in = 2131363208;
	public static final int text_view_outlet_distance;
	public static final int text_view_outlet_drive_thru = 2131363210;
	public static final int text_view_outlet_name;
	public static final int text_view_outlet_open_at = 2131363212;
	public static final int text_view_outlet_open_status = 2131363213;
	public static final int text_view_outlet_take_away = 2131363214;
	public static final int text_view_payment_expire;
	public static final int text_view_payment_instruction = 2131363216;
	public static final int text_view_payment_method_balance;
	public static final int text_view_payment_method_card_name = 2131363218;
	public static final int text_view_payment_method_name;
	public static final int text_view_payment_method_wallet_name = 2131363220;
	public static final int text_view_phone_number;
	public static final int text_view_pickup_number;
	public static final int text_view_price = 2131363223;
	public static final int text_view_progress = 2131363224;
	public static final int text_view_promotion_description = 2131363225;
	public static final int text_view_promotion_title = 2131363226;
	public static final int text_view_quantity = 2131363227;
	public static final int text_view_recipient_name;
	public static final int text_view_referral_code = 2131363229;
	public static final int text_view_refresh_balance = 2131363230;
	public static final int text_view_registered_since = 2131363231;
	public static final int text_view_resend_text;
	public static final int text_view_selected_date = 2131363233;
	public static final int text_view_selected_date_time;
	public static final int text_view_selected_time = 2131363235;
	public static final int text_view_send_by = 2131363236;
	public static final int text_view_show_detail;
	public static final int text_view_stamps = 2131363238;
	public static final int text_view_strike_price = 2131363239;
	public static final int text_view_subtitle = 2131363240;
	public static final int text_view_subtitle_choose_instant_reward;
	public static final int text_view_subtitle_choose_menu_voucher = 2131363242;
	public static final int text_view_subtitle_instant_reward = 2131363243;
	public static final int text_view_subtitle_menu_reward = 2131363244;
	public static final int text_view_subtitle_no_order_found = 2131363245;
	public static final int text_view_subtitle_search;
	public static final int text_view_summary_price;
	public static final int text_view_summary_quantity;
	public static final int text_view_terms_content;
	public static final int text_view_text = 2131363250;
	/**
	 * Blank, at 2131363251. Of the 14 names that extend it, from
	 * text_view_title_banner_instant_reward (2131363252) to text_view_title_terms (2131363265),
	 * only text_view_title_search (2131363262) is blank; the other 13 are constants.
	 */
	public static final int text_view_title;
	public static final int text_view_title_banner_instant_reward = 2131363252;
	public static final int text_view_title_choose_instant_reward = 2131363253;
	public static final int text_view_title_choose_menu_voucher = 2131363254;
	public static final int text_view_title_chosen = 2131363255;
	public static final int text_view_title_description = 2131363256;
	public static final int text_view_title_how_to_use = 2131363257;
	public static final int text_view_title_instant_reward = 2131363258;
	public static final int text_view_title_menu_reward = 2131363259;
	public static final int text_view_title_order_type = 2131363260;
	public static final int text_view_title_payment_method = 2131363261;
	public static final int text_view_title_search;
	public static final int text_view_title_select_delivery_method = 2131363263;
	public static final int text_view_title_subtitle = 2131363264;
	public static final int text_view_title_terms = 2131363265;
	public static final int text_view_total_payment;
	public static final int text_view_value = 2131363267;
	public static final int text_view_value_subtotal;
	public static final int text_view_value_total;
	public static final int text_view_version = 2131363270;
	public static final int text_view_voucher_expire;
	public static final int text_view_voucher_name;
	public static final int text_view_warning = 2131363273;
	/**
	 * textinput_counter (2131363274) comes after every text_view_ name because, after text, the
	 * underscore (95) is below i (105). It opens a run of six textinput_ constants that ends at
	 * textinput_suffix_text (2131363279).
	 */
	public static final int textinput_counter = 2131363274;
	public static final int textinput_error = 2131363275;
	public static final int textinput_helper_text = 2131363276;
	public static final int textinput_placeholder = 2131363277;
	public static final int textinput_prefix_text = 2131363278;
	public static final int textinput_suffix_text = 2131363279;
	public static final int time = 2131363280;
	public static final int time_picker = 2131363281;
	public static final int title = 2131363282;
	public static final int titleDividerNoCustom = 2131363283;
	public static final int title_or_register_with = 2131363284;
	public static final int title_sign_in_with = 2131363285;
	public static final int title_template = 2131363286;
	public static final int tlQRType = 2131363287;
	public static final int toast_image_bg = 2131363288;
	public static final int toggle = 2131363289;
	public static final int top = 2131363290;
	public static final int topPanel = 2131363291;
	public static final int touch_outside = 2131363292;
	public static final int transactionSuccessContainer = 2131363293;
	public static final int transitionToEnd = 2131363294;
	public static final int transitionToStart = 2131363295;
	public static final int transition_current_scene = 2131363296;
	public static final int transition_layout_save = 2131363297;
	public static final int transition_position = 2131363298;
	public static final int transition_scene_layoutid_cache = 2131363299;
	public static final int transition_transform = 2131363300;
	public static final int triangle = 2131363301;
	public static final int tvAddress = 2131363302;
	/**
	 * tvAddress (2131363302) opens the 176 names beginning with tv, which end at tvWarningTitle
	 * (2131363477). Fifty-two of them are blank, the first being tvBackToLogin (2131363303).
	 */
	public static final int tvBackToLogin;
	public static final int tvBalance;
	public static final int tvBalanceLabel = 2131363305;
	public static final int tvBalanceValue;
	public static final int tvBalanceValueMask = 2131363307;
	/**
	 * tvBottomHome, tvBottomOrder, tvBottomProfile and tvBottomVoucher are four consecutive blank
	 * fields, 2131363308 to 2131363311. They are ordered by the capital after tvBottom: H, O, P,
	 * then V.
	 */
	public static final int tvBottomHome;
	public static final int tvBottomOrder;
	public static final int tvBottomProfile;
	public static final int tvBottomVoucher;
	public static final int tvButton = 2131363312;
	public static final int tvCDPrice = 2131363313;
	public static final int tvCDQuantity = 2131363314;
	public static final int tvCDTitle = 2131363315;
	public static final int tvCancel = 2131363316;
	public static final int tvChangeInstantReward;
	public static final int tvChildName = 2131363318;
	public static final int tvChildPrice = 2131363319;
	public static final int tvChildQty = 2131363320;
	public static final int tvCloseMessage;
	public static final int tvCloseTitle = 2131363322;
	public static final int tvConfirm = 2131363323;
	public static final int tvCongo = 2131363324;
	public static final int tvCostomize = 2131363325;
	public static final int tvCountDown = 2131363326;
	public static final int tvCreateTime = 2131363327;
	public static final int tvDailyLimit = 2131363328;
	public static final int tvDailyLimitLabel = 2131363329;
	public static final int tvDanaPhoneNumber = 2131363330;
	public static final int tvDanaTips;
	public static final int tvDeliveryLabel = 2131363332;
	public static final int tvDescription = 2131363333;
	public static final int tvDialogContent = 2131363334;
	public static final int tvDialogName = 2131363335;
	public static final int tvDialogTitle = 2131363336;
	public static final int tvDineInOrder = 2131363337;
	public static final int tvDiscount = 2131363338;
	public static final int tvDiscountValue = 2131363339;
	public static final int tvDismiss = 2131363340;
	public static final int tvDriveThruOrder = 2131363341;
	public static final int tvEmail = 2131363342;
	public static final int tvEmptyName;
	public static final int tvFindDriverCountDown;
	public static final int tvFindingDriverMessage = 2131363345;
	public static final int tvFindingDriverTitle = 2131363346;
	public static final int tvFlashStatus = 2131363347;
	public static final int tvGroupName;
	public static final int tvGuideOrder = 2131363349;
	public static final int tvGuidePoints = 2131363350;
	public static final int tvGuideScan = 2131363351;
	public static final int tvHeaderNav;
	public static final int tvInformation = 2131363353;
	public static final int tvInitialName = 2131363354;
	public static final int tvInstantRewardName;
	public static final int tvInstantRewardPrice;
	public static final int tvInstantRewardQuantity;
	public static final int tvItemNumber = 2131363358;
	public static final int tvKFCPoint = 2131363359;
	public static final int tvLabel = 2131363360;
	public static final int tvLabelTakeAway = 2131363361;
	public static final int tvLimitDataAnnouncement = 2131363362;
	public static final int tvLinkAccount;
	public static final int tvMaintenanceButton;
	public static final int tvMaintenanceTip = 2131363365;
	public static final int tvMaintenanceTitle = 2131363366;
	public static final int tvMenuCount;
	public static final int tvMenuDetail;
	public static final int tvMenuGroupName;
	public static final int tvMenuName = 2131363370;
	public static final int tvMenuPrice = 2131363371;
	public static final int tvMenuTitle;
	public static final int tvMessage;
	/**
	 * tvMessage, above, is blank (2131363373), but tvMessage1 and tvMessage2 (2131363374,
	 * 2131363375), which extend it with a digit, are constants and come right after it.
	 */
	public static final int tvMessage1 = 2131363374;
	public static final int tvMessage2 = 2131363375;
	public static final int tvMonthlyLimit = 2131363376;
	public static final int tvMonthlyLimitLabel = 2131363377;
	public static final int tvMyBalance = 2131363378;
	public static final int tvMyBalanceValue = 2131363379;
	public static final int tvName = 2131363380;
	public static final int tvNavRight = 2131363381;
	public static final int tvNearestInfoMessage = 2131363382;
	public static final int tvNext;
	public static final int tvNonCashMessage = 2131363384;
	public static final int tvNotNow;
	public static final int tvNoteContent = 2131363386;
	public static final int tvNoteTitle = 2131363387;
	public static final int tvNotes = 2131363388;
	public static final int tvNotesTitle = 2131363389;
	public static final int tvOk = 2131363390;
	public static final int tvOnboardingMessage;
	public static final int tvOnboardingSkip;
	public static final int tvOnboardingTitle;
	public static final int tvOrderCancelledMessage = 2131363394;
	public static final int tvOrderCancelledTitle = 2131363395;
	public static final int tvOrderCount = 2131363396;
	public static final int tvOrderInStore = 2131363397;
	public static final int tvOrderName = 2131363398;
	public static final int tvOrderNo = 2131363399;
	public static final int tvOrderPrice = 2131363400;
	public static final int tvOrderQty = 2131363401;
	public static final int tvOrderStatus = 2131363402;
	public static final int tvOrderStatusTime = 2131363403;
	public static final int tvOrderType = 2131363404;
	/**
	 * tvOrderType (2131363404) is a constant. The four blank names that extend it,
	 * tvOrderTypeDineIn to tvOrderTypeTakeInCashier, take 2131363405 to 2131363408. DineIn
	 * precedes DriveThru because i is below r, and TakeAway precedes TakeInCashier because A is
	 * below I.
	 */
	public static final int tvOrderTypeDineIn;
	public static final int tvOrderTypeDriveThru;
	public static final int tvOrderTypeTakeAway;
	public static final int tvOrderTypeTakeInCashier;
	public static final int tvOutletAddress = 2131363409;
	public static final int tvOutletClose = 2131363410;
	public static final int tvOutletDistance = 2131363411;
	public static final int tvOutletName = 2131363412;
	public static final int tvPlace = 2131363413;
	public static final int tvPnpPopMessage = 2131363414;
	/**
	 * tvPointTicker, tvPointTickerMessage and tvPoints are blank (2131363415 to 2131363417). The
	 * two Ticker names sort before tvPoints because uppercase T is below lowercase s. tvPointsUsed
	 * (2131363418), after them, is a constant.
	 */
	public static final int tvPointTicker;
	public static final int tvPointTickerMessage;
	public static final int tvPoints;
	public static final int tvPointsUsed = 2131363418;
	public static final int tvPositive = 2131363419;
	public static final int tvPromoContent;
	public static final int tvPromoTitle;
	public static final int tvPromotionTitle = 2131363422;
	public static final int tvQuantity = 2131363423;
	public static final int tvReachLimit = 2131363424;
	public static final int tvRedeemCount = 2131363425;
	public static final int tvRedeemSuggestion = 2131363426;
	public static final int tvRefreshBalance;
	public static final int tvRefreshHint = 2131363428;
	public static final int tvRemainingPoints = 2131363429;
	public static final int tvRemainingPointsValue;
	public static final int tvReplaceWith = 2131363431;
	public static final int tvResetSuccessMessage = 2131363432;
	public static final int tvResetSuccessTitle = 2131363433;
	public static final int tvResult;
	public static final int tvSearchOutletClose = 2131363435;
	public static final int tvSecondaryAddress = 2131363436;
	public static final int tvSeeDetails = 2131363437;
	public static final int tvSelectActionTitle = 2131363438;
	public static final int tvSelectMethod = 2131363439;
	public static final int tvShoppingCartPrice = 2131363440;
	public static final int tvShowHide = 2131363441;
	public static final int tvSpinnerItem = 2131363442;
	public static final int tvStatus = 2131363443;
	public static final int tvStoreAddress;
	public static final int tvStoreInventory = 2131363445;
	public static final int tvStoreName;
	public static final int tvStoreTitle = 2131363447;
	public static final int tvSubmit;
	public static final int tvSubtitle = 2131363449;
	public static final int tvSuggestionTitle;
	public static final int tvTab = 2131363451;
	public static final int tvTabName = 2131363452;
	public static final int tvTabTitle = 2131363453;
	/**
	 * Both tvTableNumber names are blank (2131363454, 2131363455), while both tvTableTitle names,
	 * right after them, are constants (2131363456, 2131363457). The same suffix gives no hint of
	 * which kind a field is.
	 */
	public static final int tvTableNumber;
	public static final int tvTableNumberDriveThru;
	public static final int tvTableTitle = 2131363456;
	public static final int tvTableTitleDriveThru = 2131363457;
	public static final int tvTakeAwayOrder = 2131363458;
	public static final int tvTermsCondition = 2131363459;
	public static final int tvTitle;
	public static final int tvToastMessage = 2131363461;
	public static final int tvToolbarOrder = 2131363462;
	public static final int tvTopUp = 2131363463;
	public static final int tvTopUpBalance = 2131363464;
	public static final int tvTrackingDriverName = 2131363465;
	public static final int tvTrackingDriverNumber = 2131363466;
	public static final int tvTypeLable = 2131363467;
	public static final int tvUnlinkAccount = 2131363468;
	public static final int tvUpgradeMessage;
	public static final int tvUpgradeTitle;
	public static final int tvValue = 2131363471;
	public static final int tvVoucher = 2131363472;
	public static final int tvVoucherExpire = 2131363473;
	public static final int tvVoucherLabel = 2131363474;
	public static final int tvVoucherName = 2131363475;
	/**
	 * tvWarningMessage and tvWarningTitle are the last blank tv names (2131363476, 2131363477).
	 * txVerticalLabel (2131363478) follows because, at the second character, v is below x.
	 */
	public static final int tvWarningMessage;
	public static final int tvWarningTitle;
	public static final int txVerticalLabel = 2131363478;
	public static final int unchecked = 2131363479;
	public static final int uniform = 2131363480;
	public static final int unknown = 2131363481;
	public static final int unlabeled = 2131363482;
	public static final int up = 2131363483;
	public static final int url = 2131363484;
	public static final int useLogo = 2131363485;
	public static final int vDivider = 2131363486;
	public static final int vIcFeedBackSubmitted = 2131363487;
	public static final int vIcSuccessRegister = 2131363488;
	public static final int version = 2131363489;
	public static final int vertical = 2131363490;
	public static final int vertical_only = 2131363491;
	public static final int viewAbove = 2131363492;
	public static final int viewBelow = 2131363493;
	public static final int viewBottomSheetSlider = 2131363494;
	public static final int viewContainer = 2131363495;
	public static final int viewDDivider = 2131363496;
	public static final int viewDivider = 2131363497;
	/**
	 * Blank, at 2131363498. viewNoOrder (2131363499), a constant, follows it because uppercase C
	 * is below uppercase O.
	 */
	public static final int viewNoConnection;
	public static final int viewNoOrder = 2131363499;
	public static final int viewPointsUsed = 2131363500;
	public static final int viewRemainingPoints = 2131363501;
	public static final int viewVDivider = 2131363502;
	public static final int view_dash = 2131363503;
	public static final int view_offset_helper = 2131363504;
	public static final int view_stub_skeleton = 2131363505;
	public static final int view_transition = 2131363506;
	public static final int view_tree_lifecycle_owner = 2131363507;
	public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363508;
	public static final int view_tree_saved_state_registry_owner = 2131363509;
	public static final int view_tree_view_model_store_owner = 2131363510;
	public static final int visible = 2131363511;
	public static final int visible_removing_fragment_view_tag = 2131363512;
	/**
	 * Blank, at 2131363513. vpQR (2131363514) and vp_main (2131363515) follow as constants, in the
	 * order O, Q, underscore.
	 */
	public static final int vpOnBoarding;
	public static final int vpQR = 2131363514;
	public static final int vp_main = 2131363515;
	public static final int web = 2131363516;
	/**
	 * webView and web_view_tracking are blank (2131363517, 2131363518). They sit after the
	 * constant web (2131363516), their shared prefix, and webView comes first because uppercase V
	 * is below the underscore.
	 */
	public static final int webView;
	public static final int web_view_tracking;
	public static final int west = 2131363519;
	public static final int wide = 2131363520;
	public static final int withText = 2131363521;
	public static final int withinBounds = 2131363522;
	public static final int worm = 2131363523;
	public static final int wrap = 2131363524;
	public static final int wrap_content = 2131363525;
	public static final int wrap_content_constrained = 2131363526;
	public static final int wrap_reverse = 2131363527;
	/**
	 * wvGetPoints and wvPointsHistory are the last two blank fields (2131363528, 2131363529). They
	 * come after wrap_reverse (2131363527) because, at the second character, r is below v.
	 */
	public static final int wvGetPoints;
	public static final int wvPointsHistory;
	public static final int x_left = 2131363530;
	public static final int x_right = 2131363531;
	/**
	 * zero_corner_chip (2131363532) is the last name before a closing run of 13 constants,
	 * 2131363533 to 2131363545, that share one prefix.
	 */
	public static final int zero_corner_chip = 2131363532;
	public static final int zxing_back_button = 2131363533;
	public static final int zxing_barcode_scanner = 2131363534;
	public static final int zxing_barcode_surface = 2131363535;
	public static final int zxing_camera_closed = 2131363536;
	public static final int zxing_camera_error = 2131363537;
	public static final int zxing_decode = 2131363538;
	public static final int zxing_decode_failed = 2131363539;
	public static final int zxing_decode_succeeded = 2131363540;
	public static final int zxing_possible_result_points = 2131363541;
	public static final int zxing_preview_failed = 2131363542;
	public static final int zxing_prewiew_size_ready = 2131363543;
	public static final int zxing_status_view = 2131363544;
	/**
	 * Last field and highest value, 2131363545. Integer.MAX_VALUE is 2147483647, which leaves
	 * 16120102 int values above it. The sum of any two ids here is out of range, though:
	 * 2131361792 plus 2131361792 is 4262723584, which wraps to -32243712 in int arithmetic.
	 */
	public static final int zxing_viewfinder_view = 2131363545;

	// Assigned here rather than inline so these ids are not compile-time constants.
	static {
		// Runs once, when the JVM initializes ViewIds, for example on the first read of any blank
		// field from another class. A read of a constant such as ALT from another class does not
		// start it, because that read was replaced by the literal at compile time. This first
		// assignment gives action_forgot_password 2131361857.
		action_forgot_password = 2131361857;
		// Java requires each blank static final to be definitely assigned exactly once by the end
		// of this block. Deleting this statement leaves bottomNavigationView unassigned and the
		// class no longer compiles; assigning it a second time is also a compile error.
		bottomNavigationView = 2131361906;
		// btnAction through btnContinue get 2131361918 to 2131361922, in declaration order. Every
		// statement in the block only stores an int literal, so no statement here can throw.
		btnAction = 2131361918;
		btnCancel = 2131361919;
		btnCancelOrder = 2131361920;
		btnClose = 2131361921;
		btnContinue = 2131361922;
		btnGotIt = 2131361925;
		btnOK = 2131361928;
		btnOnboardingLogin = 2131361929;
		btnOnboardingStart = 2131361930;
		btnOrderNow = 2131361931;
		btnSaveChanges = 2131361934;
		btnSeeDetails = 2131361935;
		btnSelect = 2131361936;
		btnUpdate = 2131361937;
		// These values can also be read through reflection:
		// ViewIds.class.getField("buttonAdd").getInt(null) returns 2131361941. For a static field,
		// that call first initializes the class, so it never sees the default 0.
		buttonAdd = 2131361941;
		buttonCancel = 2131361942;
		buttonMyVoucher = 2131361944;
		buttonReviewOrder = 2131361946;
		buttonStartOrder = 2131361948;
		// The assigned values climb with gaps. button_action takes 2131361952 and
		// button_add_more_menu takes 2131361954; the skipped 2131361953 belongs to button_add, a
		// constant declared between them.
		button_action = 2131361952;
		button_add_more_menu = 2131361954;
		button_back = 2131361955;
		button_back_header_order = 2131361956;
		button_call_driver = 2131361958;
		button_cancel = 2131361959;
		button_cart_summary = 2131361960;
		button_change_avatar = 2131361962;
		button_check_status = 2131361963;
		button_choose_instant_reward = 2131361964;
		button_choose_menu_voucher = 2131361965;
		button_clear_search = 2131361966;
		button_close = 2131361967;
		button_contact_us = 2131361969;
		button_continue = 2131361970;
		button_copy_order_id = 2131361971;
		button_download_qr_code = 2131361974;
		button_facebook = 2131361979;
		button_favorite = 2131361980;
		button_flash = 2131361981;
		button_google = 2131361982;
		button_login = 2131361985;
		button_map = 2131361986;
		button_next = 2131361987;
		button_ok = 2131361988;
		button_order_now = 2131361990;
		button_register = 2131361993;
		button_reupload_proof_payment = 2131361995;
		button_save = 2131361996;
		button_scan = 2131361997;
		button_secondary_action = 2131361998;
		button_start_order = 2131362003;
		button_upload_qr = 2131362005;
		button_use_voucher = 2131362006;
		card_call = 2131362016;
		card_email = 2131362017;
		card_whatsapp = 2131362019;
		// The block only writes fields and never reads one. Reading a blank field here by its
		// simple name before its own assignment would not compile, because the field would not yet
		// be definitely assigned.
		clAddAndMinus = 2131362042;
		clReviewOrderContent = 2131362058;
		clTicker = 2131362061;
		constraintLayoutTable = 2131362095;
		constraintLayoutTableDriveThru = 2131362096;
		containerUnavailableOrderType = 2131362108;
		// Thirty consecutive assignments, one for each blank container_ field, from
		// container_address_detail (2131362109) to container_use_voucher (2131362167). The values
		// in between that do not appear here belong to the 29 container_ constants.
		container_address_detail = 2131362109;
		container_bottom_information = 2131362110;
		container_cart_summary_info = 2131362113;
		container_choose_instant_reward = 2131362114;
		container_content_promotion_detail = 2131362117;
		container_content_voucher_detail = 2131362118;
		container_delivery_notes = 2131362121;
		container_driver_detail = 2131362122;
		container_facebook = 2131362123;
		container_google = 2131362125;
		container_list_nearby_outlet = 2131362128;
		container_maps = 2131362130;
		container_no_nearby_outlet = 2131362132;
		container_order_status = 2131362135;
		container_payment_method = 2131362143;
		container_read_delivery_time_terms = 2131362147;
		container_scroll_review_order = 2131362149;
		container_scroll_view_search_address = 2131362150;
		container_search = 2131362151;
		container_search_address = 2131362152;
		container_search_outlet = 2131362154;
		container_select_bank_account_information = 2131362155;
		container_select_delivery_date_time = 2131362157;
		container_select_delivery_method = 2131362158;
		container_select_payment_method = 2131362159;
		container_select_voucher = 2131362161;
		container_selected_payment_method = 2131362162;
		container_show_my_qr = 2131362164;
		container_total = 2131362166;
		container_use_voucher = 2131362167;
		divider_payment_method = 2131362235;
		// The six edit_text_ fields take 2131362259 to 2131362264 with no gap, since no constant
		// is declared between them.
		edit_text_address_notes = 2131362259;
		edit_text_plate_number = 2131362260;
		edit_text_recipient_name = 2131362261;
		edit_text_search = 2131362262;
		edit_text_search_address = 2131362263;
		edit_text_search_outlet = 2131362264;
		// Code elsewhere that declares final int x = ViewIds.etAddress does not get a constant
		// either, because its initializer reads a blank field. Any expression built from these,
		// such as ViewIds.etAddress + 1, is evaluated at run time rather than folded by the
		// compiler.
		etAddress = 2131362277;
		etAddressName = 2131362278;
		etNotes = 2131362280;
		etSuggestion = 2131362282;
		fabBottomQrHome = 2131362286;
		fab_back = 2131362287;
		fab_call = 2131362288;
		fab_delivery = 2131362289;
		fab_my_location = 2131362290;
		fab_whatsapp = 2131362291;
		flContainer = 2131362301;
		flHeaderNav = 2131362302;
		// The JVM runs class initialization under a lock. A thread that reads one of these fields
		// after this block has finished therefore sees the value assigned here, such as 2131362311
		// for frame_container_button_action, even without synchronization of its own.
		frame_container_button_action = 2131362311;
		frame_container_delivery_date_time = 2131362312;
		frame_container_delivery_detail = 2131362313;
		frame_container_instant_reward = 2131362314;
		frame_container_order_item = 2131362315;
		frame_container_order_status = 2131362316;
		frame_container_order_summary = 2131362317;
		frame_container_order_type = 2131362318;
		frame_container_payment_countdown = 2131362319;
		frame_container_payment_information = 2131362320;
		frame_container_pickup_outlet = 2131362321;
		frame_container_proof_payment = 2131362322;
		frame_container_recipient_name = 2131362323;
		frame_container_voucher = 2131362324;
		frame_partial_search_address = 2131362326;
		frame_partial_use_my_location = 2131362327;
		// The eleven blank frame_section_ fields are assigned here in declaration order. The two
		// gaps, 2131362330 and 2131362339, belong to the two frame_section_ constants.
		frame_section_chosen_outlet = 2131362328;
		frame_section_company_name = 2131362329;
		frame_section_delivery_address = 2131362331;
		frame_section_delivery_date_time = 2131362332;
		frame_section_delivery_method = 2131362333;
		frame_section_instant_reward = 2131362334;
		frame_section_order_detail = 2131362335;
		frame_section_order_summary = 2131362336;
		frame_section_order_type = 2131362337;
		frame_section_payment_method = 2131362338;
		frame_section_voucher = 2131362340;
		group_delivery_store = 2131362354;
		group_driver_info = 2131362356;
		// Until its statement here has run, a blank field holds the default 0. A class that reads
		// header_nav while ViewIds is still initializing on the same thread, for example through a
		// cycle of static initializers, gets 0 rather than 2131362497.
		header_nav = 2131362497;
		header_order_location = 2131362498;
		icPointTickerClose = 2131362510;
		imageViewPromotionBanner = 2131362522;
		image_button_remove_voucher = 2131362524;
		// The 18 blank image_view_ fields are assigned from image_view_avatar (2131362530) to
		// image_view_tracking_logo (2131362570). The values between them not set here belong to
		// the 25 image_view_ constants.
		image_view_avatar = 2131362530;
		image_view_bucket = 2131362531;
		image_view_chevron = 2131362535;
		image_view_driver_photo = 2131362537;
		image_view_icon_address_type = 2131362540;
		image_view_icon_order_status = 2131362546;
		image_view_icon_order_type = 2131362547;
		image_view_icon_payment_method = 2131362549;
		image_view_icon_search = 2131362551;
		image_view_icon_voucher = 2131362553;
		image_view_outlet = 2131362556;
		image_view_payment_method = 2131362557;
		image_view_payment_method_icon = 2131362558;
		image_view_proof_payment = 2131362561;
		image_view_qr = 2131362562;
		image_view_receipt_strip = 2131362564;
		image_view_thumbnail = 2131362569;
		image_view_tracking_logo = 2131362570;
		// Twenty blank iv fields are assigned, from ivAction (2131362588) to ivWarning
		// (2131362675).
		ivAction = 2131362588;
		ivClose = 2131362592;
		ivDelete = 2131362600;
		ivDriver = 2131362609;
		ivIcon = 2131362621;
		ivKFCProgress = 2131362624;
		ivLayoutCover = 2131362626;
		ivMenuAdd = 2131362630;
		ivMenuMinus = 2131362632;
		ivMenuThumb = 2131362633;
		ivNavBack = 2131362635;
		ivNavClose = 2131362636;
		ivNavRightClose = 2131362640;
		ivOnboarding = 2131362642;
		ivPay = 2131362656;
		ivPromoBanner = 2131362659;
		ivResult = 2131362666;
		ivUpgrade = 2131362671;
		ivVisa = 2131362672;
		ivWarning = 2131362675;
		// The seven blank layout_ fields, from layout_empty_search_result (2131362685) to
		// layout_section_menu_voucher (2131362703).
		layout_empty_search_result = 2131362685;
		layout_no_connection = 2131362687;
		layout_no_voucher = 2131362689;
		layout_order_cart_summary = 2131362690;
		layout_section_banner_instant_reward = 2131362695;
		layout_section_choose_menu_voucher = 2131362696;
		layout_section_menu_voucher = 2131362703;
		llNoLocationHistory = 2131362725;
		llPaymentResult = 2131362729;
		llSwitchLanguage = 2131362731;
		lnDoLinkOrUnlinking = 2131362733;
		mcConfirm = 2131362763;
		// otp_view gets 2131362855, the only value between orderDetailVoucherRewardLabel
		// (2131362854) and outline (2131362856), both of which are constants.
		otp_view = 2131362855;
		partial_use_my_location = 2131362867;
		progress_bar = 2131362899;
		progress_bar_search = 2131362900;
		ratingBar = 2131362907;
		// Thirteen blank recycler fields, from recyclerViewOrderType (2131362914) to
		// recycler_view_voucher_menu (2131362941). The other 16 recycler values are set inline
		// above.
		recyclerViewOrderType = 2131362914;
		recycler_filter_menu = 2131362917;
		recycler_view_customize_menu = 2131362921;
		recycler_view_instant_reward = 2131362924;
		recycler_view_menu = 2131362925;
		recycler_view_menu_voucher = 2131362928;
		recycler_view_order_detail = 2131362930;
		recycler_view_order_item = 2131362931;
		recycler_view_order_summary = 2131362932;
		recycler_view_outlet = 2131362934;
		recycler_view_search_address = 2131362937;
		recycler_view_voucher = 2131362940;
		recycler_view_voucher_menu = 2131362941;
		root_partial_search_address = 2131362954;
		root_partial_search_outlet = 2131362955;
		rvMenuContent = 2131362964;
		rvProfileLink = 2131362967;
		rvPromotion = 2131362968;
		// scanner gets 2131362976; scale (2131362975) and screen (2131362977) on either side of it
		// are constants.
		scanner = 2131362976;
		scroll_view_outlet = 2131362982;
		scroll_view_search_address = 2131362983;
		selected_delivery_method = 2131362998;
		skeleton_layout_content_voucher_detail = 2131363012;
		skeleton_select_delivery_date_time = 2131363013;
		skeleton_select_payment_method = 2131363014;
		span_register_here = 2131363042;
		span_sign_in_here = 2131363043;
		span_terms_and_privacy_policy = 2131363044;
		srlRefreshContainer = 2131363056;
		swipe_refresh_layout = 2131363072;
		// The eight blank textView fields, from textViewAmount (2131363101) to
		// textViewUnavailableOrderType (2131363117).
		textViewAmount = 2131363101;
		textViewItemCount = 2131363104;
		textViewItemCountLabel = 2131363105;
		textViewOrderDate = 2131363108;
		textViewOrderNumber = 2131363109;
		textViewOrderType = 2131363110;
		textViewOutletName = 2131363112;
		textViewUnavailableOrderType = 2131363117;
		// Ten consecutive values, 2131363118 to 2131363127, for the ten text_field_ names, with no
		// constant between them.
		text_field_confirm_new_password = 2131363118;
		text_field_confirm_password = 2131363119;
		text_field_date_of_birth = 2131363120;
		text_field_email = 2131363121;
		text_field_full_name = 2131363122;
		text_field_gender = 2131363123;
		text_field_new_password = 2131363124;
		text_field_old_password = 2131363125;
		text_field_password = 2131363126;
		text_field_phone_number = 2131363127;
		text_value_call = 2131363136;
		text_value_email = 2131363137;
		text_value_whatsapp = 2131363138;
		// Sixty assignments for the blank text_view_ fields, from text_view_address (2131363141)
		// to text_view_voucher_name (2131363272). The other 74 text_view_ values are set inline.
		text_view_address = 2131363141;
		text_view_address_name = 2131363142;
		text_view_cart_summary_info = 2131363146;
		text_view_change_address = 2131363148;
		text_view_change_menu_voucher = 2131363149;
		text_view_date = 2131363154;
		text_view_delivery_address = 2131363155;
		text_view_delivery_date_time = 2131363156;
		text_view_delivery_name = 2131363157;
		text_view_delivery_notes = 2131363158;
		text_view_delivery_store_address = 2131363159;
		text_view_delivery_store_name = 2131363160;
		text_view_description_content = 2131363163;
		text_view_description_payment_countdown = 2131363164;
		text_view_driver_name = 2131363165;
		text_view_email = 2131363166;
		text_view_error_message = 2131363168;
		text_view_error_plate_number = 2131363169;
		text_view_facebook_status = 2131363171;
		text_view_google_status = 2131363174;
		text_view_how_to_use_content = 2131363177;
		text_view_instruction = 2131363178;
		text_view_label_input_address = 2131363181;
		text_view_label_input_outlet = 2131363182;
		text_view_label_pickup_number = 2131363183;
		text_view_merchant = 2131363189;
		text_view_more_details_instant_reward = 2131363191;
		text_view_my_address = 2131363192;
		text_view_name = 2131363193;
		text_view_no_suggestion = 2131363194;
		text_view_order_id = 2131363197;
		text_view_order_number = 2131363201;
		text_view_order_status = 2131363202;
		text_view_order_summary_message = 2131363203;
		text_view_order_type = 2131363204;
		text_view_order_type_description = 2131363205;
		text_view_outlet_address = 2131363206;
		text_view_outlet_distance = 2131363209;
		text_view_outlet_name = 2131363211;
		text_view_payment_expire = 2131363215;
		text_view_payment_method_balance = 2131363217;
		text_view_payment_method_name = 2131363219;
		text_view_phone_number = 2131363221;
		text_view_pickup_number = 2131363222;
		text_view_recipient_name = 2131363228;
		text_view_resend_text = 2131363232;
		text_view_selected_date_time = 2131363234;
		text_view_show_detail = 2131363237;
		text_view_subtitle_choose_instant_reward = 2131363241;
		text_view_subtitle_search = 2131363246;
		text_view_summary_price = 2131363247;
		text_view_summary_quantity = 2131363248;
		text_view_terms_content = 2131363249;
		// text_view_title gets 2131363251. The next assignment, for text_view_title_search, jumps
		// to 2131363262, passing over the ten constants declared between the two.
		text_view_title = 2131363251;
		text_view_title_search = 2131363262;
		text_view_total_payment = 2131363266;
		text_view_value_subtotal = 2131363268;
		text_view_value_total = 2131363269;
		text_view_voucher_expire = 2131363271;
		text_view_voucher_name = 2131363272;
		// Fifty-two assignments for the blank tv fields, from tvBackToLogin (2131363303) to
		// tvWarningTitle (2131363477). The other 124 tv values are set inline.
		tvBackToLogin = 2131363303;
		tvBalance = 2131363304;
		tvBalanceValue = 2131363306;
		tvBottomHome = 2131363308;
		tvBottomOrder = 2131363309;
		tvBottomProfile = 2131363310;
		tvBottomVoucher = 2131363311;
		tvChangeInstantReward = 2131363317;
		tvCloseMessage = 2131363321;
		tvDanaTips = 2131363331;
		tvEmptyName = 2131363343;
		tvFindDriverCountDown = 2131363344;
		tvGroupName = 2131363348;
		tvHeaderNav = 2131363352;
		tvInstantRewardName = 2131363355;
		tvInstantRewardPrice = 2131363356;
		tvInstantRewardQuantity = 2131363357;
		tvLinkAccount = 2131363363;
		tvMaintenanceButton = 2131363364;
		tvMenuCount = 2131363367;
		tvMenuDetail = 2131363368;
		tvMenuGroupName = 2131363369;
		tvMenuTitle = 2131363372;
		// tvMessage takes 2131363373 and the next assignment, tvNext, takes 2131363383. The nine
		// values between them belong to the constants from tvMessage1 to tvNearestInfoMessage.
		tvMessage = 2131363373;
		tvNext = 2131363383;
		tvNotNow = 2131363385;
		tvOnboardingMessage = 2131363391;
		tvOnboardingSkip = 2131363392;
		tvOnboardingTitle = 2131363393;
		tvOrderTypeDineIn = 2131363405;
		tvOrderTypeDriveThru = 2131363406;
		tvOrderTypeTakeAway = 2131363407;
		tvOrderTypeTakeInCashier = 2131363408;
		tvPointTicker = 2131363415;
		tvPointTickerMessage = 2131363416;
		tvPoints = 2131363417;
		tvPromoContent = 2131363420;
		tvPromoTitle = 2131363421;
		tvRefreshBalance = 2131363427;
		tvRemainingPointsValue = 2131363430;
		tvResult = 2131363434;
		tvStoreAddress = 2131363444;
		tvStoreName = 2131363446;
		tvSubmit = 2131363448;
		tvSuggestionTitle = 2131363450;
		tvTableNumber = 2131363454;
		tvTableNumberDriveThru = 2131363455;
		tvTitle = 2131363460;
		tvUpgradeMessage = 2131363469;
		tvUpgradeTitle = 2131363470;
		tvWarningMessage = 2131363476;
		tvWarningTitle = 2131363477;
		// viewNoConnection gets 2131363498. The next blank field, vpOnBoarding, is 15 values later
		// at 2131363513, with only constants declared between them.
		viewNoConnection = 2131363498;
		vpOnBoarding = 2131363513;
		webView = 2131363517;
		web_view_tracking = 2131363518;
		// The last two assignments, wvGetPoints (2131363528) and wvPointsHistory (2131363529),
		// close the block's 371 statements, one for each blank field declared above.
		wvGetPoints = 2131363528;
		wvPointsHistory = 2131363529;
	}
}
