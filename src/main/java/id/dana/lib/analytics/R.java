package id.dana.lib.analytics;

public final class R {
    private R() {
    }

    public static final class Id {
        public static final int action0 = 2131361840;
        public static final int action_container = 2131361852;
        public static final int action_divider = 2131361855;
        public static final int action_image = 2131361858;
        public static final int action_text = 2131361864;
        public static final int actions = 2131361865;
        public static final int adjust_height = 2131361869;
        public static final int adjust_width = 2131361870;
        public static final int async = 2131361885;
        public static final int auto = 2131361888;
        public static final int blocking = 2131361902;
        public static final int cancel_action = 2131362013;
        public static final int chronometer = 2131362037;
        public static final int com_mixpanel_android_button_exit_wrapper = 2131362081;
        public static final int com_mixpanel_android_image_close = 2131362082;
        public static final int com_mixpanel_android_notification_bottom_wrapper = 2131362083;
        public static final int com_mixpanel_android_notification_button = 2131362084;
        public static final int com_mixpanel_android_notification_gradient = 2131362085;
        public static final int com_mixpanel_android_notification_image = 2131362086;
        public static final int com_mixpanel_android_notification_second_button = 2131362087;
        public static final int com_mixpanel_android_notification_subtext = 2131362088;
        public static final int com_mixpanel_android_notification_title = 2131362089;
        public static final int dark = 2131362180;
        public static final int end_padder = 2131362271;
        public static final int forever = 2131362307;
        public static final int icon = 2131362511;
        public static final int icon_group = 2131362512;
        public static final int icon_only = 2131362513;
        public static final int info = 2131362576;
        public static final int italic = 2131362583;
        public static final int light = 2131362716;
        public static final int line1 = 2131362718;
        public static final int line3 = 2131362719;
        public static final int media_actions = 2131362768;
        public static final int none = 2131362841;
        public static final int normal = 2131362842;
        public static final int notification_background = 2131362844;
        public static final int notification_main_column = 2131362845;
        public static final int notification_main_column_container = 2131362846;
        public static final int right_icon = 2131362948;
        public static final int right_side = 2131362949;
        public static final int standard = 2131363057;
        public static final int status_bar_latest_event_content = 2131363065;
        public static final int text = 2131363093;
        public static final int text2 = 2131363094;
        public static final int time = 2131363280;
        public static final int title = 2131363282;
        public static final int wide = 2131363520;

        private Id() {
        }
    }

    public static final class anim {
        public static final int com_mixpanel_android_fade_in = 2130771994;
        public static final int com_mixpanel_android_fade_out = 2130771995;

        private anim() {
        }
    }

    public static final class animator {
        public static final int com_mixpanel_android_slide_down = 2130837504;

        private animator() {
        }
    }

    public static final class attr {
        public static final int buttonSize = 2130968720;
        public static final int circleCrop = 2130968805;
        public static final int colorScheme = 2130968856;
        public static final int font = 2130969094;
        public static final int fontProviderAuthority = 2130969096;
        public static final int fontProviderCerts = 2130969097;
        public static final int fontProviderFetchStrategy = 2130969098;
        public static final int fontProviderFetchTimeout = 2130969099;
        public static final int fontProviderPackage = 2130969100;
        public static final int fontProviderQuery = 2130969101;
        public static final int fontStyle = 2130969103;
        public static final int fontWeight = 2130969105;
        public static final int imageAspectRatio = 2130969147;
        public static final int imageAspectRatioAdjust = 2130969148;
        public static final int scopeUris = 2130969593;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099737;
        public static final int common_google_signin_btn_text_dark_default = 2131099738;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099739;
        public static final int common_google_signin_btn_text_dark_focused = 2131099740;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099741;
        public static final int common_google_signin_btn_text_light = 2131099742;
        public static final int common_google_signin_btn_text_light_default = 2131099743;
        public static final int common_google_signin_btn_text_light_disabled = 2131099744;
        public static final int common_google_signin_btn_text_light_focused = 2131099745;
        public static final int common_google_signin_btn_text_light_pressed = 2131099746;
        public static final int common_google_signin_btn_tint = 2131099747;
        public static final int notification_action_color_filter = 2131099969;
        public static final int notification_icon_bg_color = 2131099970;
        public static final int notification_material_background_media_default_color = 2131099971;
        public static final int primary_text_default_material_dark = 2131099995;
        public static final int ripple_material_light = 2131100365;
        public static final int secondary_text_default_material_dark = 2131100368;
        public static final int secondary_text_default_material_light = 2131100369;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165289;
        public static final int compat_button_inset_vertical_material = 2131165290;
        public static final int compat_button_padding_horizontal_material = 2131165291;
        public static final int compat_button_padding_vertical_material = 2131165292;
        public static final int compat_control_corner_material = 2131165293;
        public static final int notification_action_icon_size = 2131165672;
        public static final int notification_action_text_size = 2131165673;
        public static final int notification_big_circle_margin = 2131165674;
        public static final int notification_content_margin_start = 2131165675;
        public static final int notification_large_icon_height = 2131165676;
        public static final int notification_large_icon_width = 2131165677;
        public static final int notification_main_column_padding_top = 2131165678;
        public static final int notification_media_narrow_margin = 2131165679;
        public static final int notification_right_icon_size = 2131165680;
        public static final int notification_right_side_padding_top = 2131165681;
        public static final int notification_small_icon_background_padding = 2131165682;
        public static final int notification_small_icon_size_as_large = 2131165683;
        public static final int notification_subtext_size = 2131165684;
        public static final int notification_top_pad = 2131165685;
        public static final int notification_top_pad_large_text = 2131165686;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int com_mixpanel_android_close_new = 2131230975;
        public static final int com_mixpanel_android_logo = 2131230976;
        public static final int com_mixpanel_android_mini_inapp_rounded = 2131230977;
        public static final int common_full_open_on_phone = 2131230978;
        public static final int common_google_signin_btn_icon_dark = 2131230979;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230980;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230981;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230982;
        public static final int common_google_signin_btn_icon_disabled = 2131230983;
        public static final int common_google_signin_btn_icon_light = 2131230984;
        public static final int common_google_signin_btn_icon_light_focused = 2131230985;
        public static final int common_google_signin_btn_icon_light_normal = 2131230986;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230987;
        public static final int common_google_signin_btn_text_dark = 2131230988;
        public static final int common_google_signin_btn_text_dark_focused = 2131230989;
        public static final int common_google_signin_btn_text_dark_normal = 2131230990;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230991;
        public static final int common_google_signin_btn_text_disabled = 2131230992;
        public static final int common_google_signin_btn_text_light = 2131230993;
        public static final int common_google_signin_btn_text_light_focused = 2131230994;
        public static final int common_google_signin_btn_text_light_normal = 2131230995;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230996;
        public static final int googleg_disabled_color_18 = 2131231012;
        public static final int googleg_standard_color_18 = 2131231013;
        public static final int notification_action_background = 2131231535;
        public static final int notification_bg = 2131231536;
        public static final int notification_bg_low = 2131231537;
        public static final int notification_bg_low_normal = 2131231538;
        public static final int notification_bg_low_pressed = 2131231539;
        public static final int notification_bg_normal = 2131231540;
        public static final int notification_bg_normal_pressed = 2131231541;
        public static final int notification_icon_background = 2131231542;
        public static final int notification_template_icon_bg = 2131231543;
        public static final int notification_template_icon_low_bg = 2131231544;
        public static final int notification_tile_bg = 2131231545;
        public static final int notify_panel_notification_icon_bg = 2131231546;

        private drawable() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427337;
        public static final int google_play_services_version = 2131427344;
        public static final int status_bar_notification_info_maxnum = 2131427364;

        private integer() {
        }
    }

    public static final class layout {
        public static final int com_mixpanel_android_activity_notification_full = 2131558482;
        public static final int com_mixpanel_android_activity_notification_mini = 2131558483;
        public static final int notification_action = 2131558735;
        public static final int notification_action_tombstone = 2131558736;
        public static final int notification_media_action = 2131558737;
        public static final int notification_media_cancel_action = 2131558738;
        public static final int notification_template_big_media = 2131558739;
        public static final int notification_template_big_media_custom = 2131558740;
        public static final int notification_template_big_media_narrow = 2131558741;
        public static final int notification_template_big_media_narrow_custom = 2131558742;
        public static final int notification_template_custom_big = 2131558743;
        public static final int notification_template_icon_group = 2131558744;
        public static final int notification_template_lines_media = 2131558745;
        public static final int notification_template_media = 2131558746;
        public static final int notification_template_media_custom = 2131558747;
        public static final int notification_template_part_chronometer = 2131558748;
        public static final int notification_template_part_time = 2131558749;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951707;
        public static final int com_mixpanel_android_close = 2131951841;
        public static final int com_mixpanel_android_done = 2131951842;
        public static final int com_mixpanel_android_notification_image = 2131951843;
        public static final int common_google_play_services_enable_button = 2131951844;
        public static final int common_google_play_services_enable_text = 2131951845;
        public static final int common_google_play_services_enable_title = 2131951846;
        public static final int common_google_play_services_install_button = 2131951847;
        public static final int common_google_play_services_install_text = 2131951848;
        public static final int common_google_play_services_install_title = 2131951849;
        public static final int common_google_play_services_notification_channel_name = 2131951850;
        public static final int common_google_play_services_notification_ticker = 2131951851;
        public static final int common_google_play_services_unknown_issue = 2131951852;
        public static final int common_google_play_services_unsupported_text = 2131951853;
        public static final int common_google_play_services_update_button = 2131951854;
        public static final int common_google_play_services_update_text = 2131951855;
        public static final int common_google_play_services_update_title = 2131951856;
        public static final int common_google_play_services_updating_text = 2131951857;
        public static final int common_google_play_services_wear_update_text = 2131951858;
        public static final int common_open_on_phone = 2131951859;
        public static final int common_signin_button_text = 2131951860;
        public static final int common_signin_button_text_long = 2131951861;
        public static final int fcm_fallback_notification_channel_label = 2131951933;
        public static final int status_bar_notification_info_overflow = 2131952897;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017587;
        public static final int TextAppearance_Compat_Notification_Info = 2132017588;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2132017589;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017590;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2132017591;
        public static final int TextAppearance_Compat_Notification_Media = 2132017592;
        public static final int TextAppearance_Compat_Notification_Time = 2132017593;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2132017594;
        public static final int TextAppearance_Compat_Notification_Title = 2132017595;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2132017596;
        public static final int Widget_Compat_NotificationActionContainer = 2132017854;
        public static final int Widget_Compat_NotificationActionText = 2132017855;
        public static final int com_mixpanel_android_TakeoverInAppActivityAnimation = 2132017995;
        public static final int com_mixpanel_android_TakeoverInAppActivityTheme = 2132017996;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] FontFamily = {2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969094, 2130969103, 2130969104, 2130969105, 2130969861};
        public static final int[] LoadingImageView = {2130968805, 2130969147, 2130969148};
        public static final int[] SignInButton = {2130968720, 2130968856, 2130969593};

        private styleable() {
        }
    }
}
