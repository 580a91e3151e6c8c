package com.melrabex.backgrounderaser;

public final class R {
  public static final class color {
    public static final int FF6E4DEE = 0x7f060000;

    public static final int FFE9E9E9 = 0x7f060001;

    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060002;

    public static final int abc_background_cache_hint_selector_material_light = 0x7f060003;

    public static final int abc_btn_colored_borderless_text_material = 0x7f060004;

    public static final int abc_btn_colored_text_material = 0x7f060005;

    public static final int abc_color_highlight_material = 0x7f060006;

    public static final int abc_decor_view_status_guard = 0x7f060007;

    public static final int abc_decor_view_status_guard_light = 0x7f060008;

    public static final int abc_hint_foreground_material_dark = 0x7f060009;

    public static final int abc_hint_foreground_material_light = 0x7f06000a;

    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000b;

    public static final int abc_primary_text_disable_only_material_light = 0x7f06000c;

    public static final int abc_primary_text_material_dark = 0x7f06000d;

    public static final int abc_primary_text_material_light = 0x7f06000e;

    public static final int abc_search_url_text = 0x7f06000f;

    public static final int abc_search_url_text_normal = 0x7f060010;

    public static final int abc_search_url_text_pressed = 0x7f060011;

    public static final int abc_search_url_text_selected = 0x7f060012;

    public static final int abc_secondary_text_material_dark = 0x7f060013;

    public static final int abc_secondary_text_material_light = 0x7f060014;

    public static final int abc_tint_btn_checkable = 0x7f060015;

    public static final int abc_tint_default = 0x7f060016;

    public static final int abc_tint_edittext = 0x7f060017;

    public static final int abc_tint_seek_thumb = 0x7f060018;

    public static final int abc_tint_spinner = 0x7f060019;

    public static final int abc_tint_switch_track = 0x7f06001a;

    public static final int accent_material_dark = 0x7f06001b;

    public static final int accent_material_light = 0x7f06001c;

    public static final int al_exo_black_opacity_60 = 0x7f06001d;

    public static final int al_exo_black_opacity_70 = 0x7f06001e;

    public static final int al_exo_bottom_bar_background = 0x7f06001f;

    public static final int al_exo_edit_mode_background_color = 0x7f060020;

    public static final int al_exo_error_message_background_color = 0x7f060021;

    public static final int al_exo_styled_error_message_background = 0x7f060022;

    public static final int al_exo_white = 0x7f060023;

    public static final int al_exo_white_opacity_70 = 0x7f060024;

    public static final int androidx_core_ripple_material_light = 0x7f060025;

    public static final int androidx_core_secondary_text_default_material_light = 0x7f060026;

    public static final int app_theme_color = 0x7f060027;

    public static final int applovin_sdk_adBadgeTextColor = 0x7f060028;

    public static final int applovin_sdk_adControlbutton_brightBlueColor = 0x7f060029;

    public static final int applovin_sdk_brand_color = 0x7f06002a;

    public static final int applovin_sdk_brand_color_dark = 0x7f06002b;

    public static final int applovin_sdk_checkmarkColor = 0x7f06002c;

    public static final int applovin_sdk_ctaButtonColor = 0x7f06002d;

    public static final int applovin_sdk_ctaButtonPressedColor = 0x7f06002e;

    public static final int applovin_sdk_disclosureButtonColor = 0x7f06002f;

    public static final int applovin_sdk_grayColor = 0x7f060030;

    public static final int applovin_sdk_greenColor = 0x7f060031;

    public static final int applovin_sdk_highlightListItemColor = 0x7f060032;

    public static final int applovin_sdk_highlightTextColor = 0x7f060033;

    public static final int applovin_sdk_listViewBackground = 0x7f060034;

    public static final int applovin_sdk_listViewSectionTextColor = 0x7f060035;

    public static final int applovin_sdk_starColor = 0x7f060036;

    public static final int applovin_sdk_switchThumbColor = 0x7f060037;

    public static final int applovin_sdk_switchTrackDisabledColor = 0x7f060038;

    public static final int applovin_sdk_textColorPrimary = 0x7f060039;

    public static final int applovin_sdk_textColorPrimaryDark = 0x7f06003a;

    public static final int applovin_sdk_textColorSecondaryDark = 0x7f06003b;

    public static final int applovin_sdk_warningColor = 0x7f06003c;

    public static final int applovin_sdk_xmarkColor = 0x7f06003d;

    public static final int background_floating_material_dark = 0x7f06003e;

    public static final int background_floating_material_light = 0x7f06003f;

    public static final int background_material_dark = 0x7f060040;

    public static final int background_material_light = 0x7f060041;

    public static final int bar_main_bg_grey = 0x7f060042;

    public static final int bg_tips_color = 0x7f060043;

    public static final int black = 0x7f060044;

    public static final int blur_effect_table = 0x7f060045;

    public static final int blur_effect_view_bg_color = 0x7f060046;

    public static final int bottom_bar_item_other = 0x7f060047;

    public static final int bottom_bar_item_text_uncheck_color = 0x7f060048;

    public static final int bright_foreground_disabled_material_dark = 0x7f060049;

    public static final int bright_foreground_disabled_material_light = 0x7f06004a;

    public static final int bright_foreground_inverse_material_dark = 0x7f06004b;

    public static final int bright_foreground_inverse_material_light = 0x7f06004c;

    public static final int bright_foreground_material_dark = 0x7f06004d;

    public static final int bright_foreground_material_light = 0x7f06004e;

    public static final int browser_actions_bg_grey = 0x7f06004f;

    public static final int browser_actions_divider_color = 0x7f060050;

    public static final int browser_actions_text_color = 0x7f060051;

    public static final int browser_actions_title_color = 0x7f060052;

    public static final int button_material_dark = 0x7f060053;

    public static final int button_material_light = 0x7f060054;

    public static final int cardview_dark_background = 0x7f060055;

    public static final int cardview_light_background = 0x7f060056;

    public static final int cardview_shadow_end_color = 0x7f060057;

    public static final int cardview_shadow_start_color = 0x7f060058;

    public static final int colorAccent = 0x7f060059;

    public static final int colorPrimary = 0x7f06005a;

    public static final int colorPrimaryDark = 0x7f06005b;

    public static final int colorTransparent = 0x7f06005c;

    public static final int color_2b2b2b = 0x7f06005d;

    public static final int color_878787 = 0x7f06005e;

    public static final int color_c3c3c3 = 0x7f06005f;

    public static final int color_c4e0e5 = 0x7f060060;

    public static final int color_ededed = 0x7f060061;

    public static final int color_f1f1f1 = 0x7f060062;

    public static final int color_ff07bc = 0x7f060063;

    public static final int common_google_signin_btn_text_dark = 0x7f060064;

    public static final int common_google_signin_btn_text_dark_default = 0x7f060065;

    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060066;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f060067;

    public static final int common_google_signin_btn_text_dark_pressed = 0x7f060068;

    public static final int common_google_signin_btn_text_light = 0x7f060069;

    public static final int common_google_signin_btn_text_light_default = 0x7f06006a;

    public static final int common_google_signin_btn_text_light_disabled = 0x7f06006b;

    public static final int common_google_signin_btn_text_light_focused = 0x7f06006c;

    public static final int common_google_signin_btn_text_light_pressed = 0x7f06006d;

    public static final int common_google_signin_btn_tint = 0x7f06006e;

    public static final int design_bottom_navigation_shadow_color = 0x7f06006f;

    public static final int design_box_stroke_color = 0x7f060070;

    public static final int design_dark_default_color_background = 0x7f060071;

    public static final int design_dark_default_color_error = 0x7f060072;

    public static final int design_dark_default_color_on_background = 0x7f060073;

    public static final int design_dark_default_color_on_error = 0x7f060074;

    public static final int design_dark_default_color_on_primary = 0x7f060075;

    public static final int design_dark_default_color_on_secondary = 0x7f060076;

    public static final int design_dark_default_color_on_surface = 0x7f060077;

    public static final int design_dark_default_color_primary = 0x7f060078;

    public static final int design_dark_default_color_primary_dark = 0x7f060079;

    public static final int design_dark_default_color_primary_variant = 0x7f06007a;

    public static final int design_dark_default_color_secondary = 0x7f06007b;

    public static final int design_dark_default_color_secondary_variant = 0x7f06007c;

    public static final int design_dark_default_color_surface = 0x7f06007d;

    public static final int design_default_color_background = 0x7f06007e;

    public static final int design_default_color_error = 0x7f06007f;

    public static final int design_default_color_on_background = 0x7f060080;

    public static final int design_default_color_on_error = 0x7f060081;

    public static final int design_default_color_on_primary = 0x7f060082;

    public static final int design_default_color_on_secondary = 0x7f060083;

    public static final int design_default_color_on_surface = 0x7f060084;

    public static final int design_default_color_primary = 0x7f060085;

    public static final int design_default_color_primary_dark = 0x7f060086;

    public static final int design_default_color_primary_variant = 0x7f060087;

    public static final int design_default_color_secondary = 0x7f060088;

    public static final int design_default_color_secondary_variant = 0x7f060089;

    public static final int design_default_color_surface = 0x7f06008a;

    public static final int design_end_icon_tint = 0x7f06008b;

    public static final int design_error = 0x7f06008c;

    public static final int design_fab_shadow_end_color = 0x7f06008d;

    public static final int design_fab_shadow_mid_color = 0x7f06008e;

    public static final int design_fab_shadow_start_color = 0x7f06008f;

    public static final int design_fab_stroke_end_inner_color = 0x7f060090;

    public static final int design_fab_stroke_end_outer_color = 0x7f060091;

    public static final int design_fab_stroke_top_inner_color = 0x7f060092;

    public static final int design_fab_stroke_top_outer_color = 0x7f060093;

    public static final int design_snackbar_background_color = 0x7f060094;

    public static final int dim_foreground_disabled_material_dark = 0x7f060095;

    public static final int dim_foreground_disabled_material_light = 0x7f060096;

    public static final int dim_foreground_material_dark = 0x7f060097;

    public static final int dim_foreground_material_light = 0x7f060098;

    public static final int effect_name_text_color = 0x7f060099;

    public static final int error_color_material_dark = 0x7f06009a;

    public static final int error_color_material_light = 0x7f06009b;

    public static final int fenge = 0x7f06009c;

    public static final int fense = 0x7f06009d;

    public static final int foreground_material_dark = 0x7f06009e;

    public static final int foreground_material_light = 0x7f06009f;

    public static final int highlighted_text_material_dark = 0x7f0600a0;

    public static final int highlighted_text_material_light = 0x7f0600a1;

    public static final int line = 0x7f0600a2;

    public static final int main_gray_color = 0x7f0600a3;

    public static final int main_sel_color = 0x7f0600a4;

    public static final int mainbg_dark = 0x7f0600a5;

    public static final int material_blue_grey_800 = 0x7f0600a6;

    public static final int material_blue_grey_900 = 0x7f0600a7;

    public static final int material_blue_grey_950 = 0x7f0600a8;

    public static final int material_deep_teal_200 = 0x7f0600a9;

    public static final int material_deep_teal_500 = 0x7f0600aa;

    public static final int material_grey_100 = 0x7f0600ab;

    public static final int material_grey_300 = 0x7f0600ac;

    public static final int material_grey_50 = 0x7f0600ad;

    public static final int material_grey_600 = 0x7f0600ae;

    public static final int material_grey_800 = 0x7f0600af;

    public static final int material_grey_850 = 0x7f0600b0;

    public static final int material_grey_900 = 0x7f0600b1;

    public static final int mbridge_black = 0x7f0600b2;

    public static final int mbridge_black_66 = 0x7f0600b3;

    public static final int mbridge_black_alpha_50 = 0x7f0600b4;

    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0600b5;

    public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0600b6;

    public static final int mbridge_color_999999 = 0x7f0600b7;

    public static final int mbridge_color_cc000000 = 0x7f0600b8;

    public static final int mbridge_color_cc0000001 = 0x7f0600b9;

    public static final int mbridge_common_white = 0x7f0600ba;

    public static final int mbridge_cpb_blue = 0x7f0600bb;

    public static final int mbridge_cpb_blue_dark = 0x7f0600bc;

    public static final int mbridge_cpb_green = 0x7f0600bd;

    public static final int mbridge_cpb_green_dark = 0x7f0600be;

    public static final int mbridge_cpb_grey = 0x7f0600bf;

    public static final int mbridge_cpb_red = 0x7f0600c0;

    public static final int mbridge_cpb_red_dark = 0x7f0600c1;

    public static final int mbridge_cpb_white = 0x7f0600c2;

    public static final int mbridge_dd_grey = 0x7f0600c3;

    public static final int mbridge_ee_grey = 0x7f0600c4;

    public static final int mbridge_more_offer_list_bg = 0x7f0600c5;

    public static final int mbridge_nativex_cta_txt_nor = 0x7f0600c6;

    public static final int mbridge_nativex_cta_txt_pre = 0x7f0600c7;

    public static final int mbridge_nativex_land_cta_bg_nor = 0x7f0600c8;

    public static final int mbridge_nativex_por_cta_bg_nor = 0x7f0600c9;

    public static final int mbridge_nativex_por_cta_bg_pre = 0x7f0600ca;

    public static final int mbridge_nativex_sound_bg = 0x7f0600cb;

    public static final int mbridge_purple_200 = 0x7f0600cc;

    public static final int mbridge_purple_500 = 0x7f0600cd;

    public static final int mbridge_purple_700 = 0x7f0600ce;

    public static final int mbridge_reward_black = 0x7f0600cf;

    public static final int mbridge_reward_cta_bg = 0x7f0600d0;

    public static final int mbridge_reward_desc_textcolor = 0x7f0600d1;

    public static final int mbridge_reward_endcard_hor_bg = 0x7f0600d2;

    public static final int mbridge_reward_endcard_land_bg = 0x7f0600d3;

    public static final int mbridge_reward_endcard_line_bg = 0x7f0600d4;

    public static final int mbridge_reward_endcard_vast_bg = 0x7f0600d5;

    public static final int mbridge_reward_kiloo_background = 0x7f0600d6;

    public static final int mbridge_reward_layer_text_bg = 0x7f0600d7;

    public static final int mbridge_reward_minicard_bg = 0x7f0600d8;

    public static final int mbridge_reward_six_black_transparent = 0x7f0600d9;

    public static final int mbridge_reward_six_black_transparent1 = 0x7f0600da;

    public static final int mbridge_reward_six_black_transparent2 = 0x7f0600db;

    public static final int mbridge_reward_title_textcolor = 0x7f0600dc;

    public static final int mbridge_reward_white = 0x7f0600dd;

    public static final int mbridge_splash_count_time_skip_text_color = 0x7f0600de;

    public static final int mbridge_teal_200 = 0x7f0600df;

    public static final int mbridge_teal_700 = 0x7f0600e0;

    public static final int mbridge_video_common_alertview_bg = 0x7f0600e1;

    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0600e2;

    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0600e3;

    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0600e4;

    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f0600e5;

    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f0600e6;

    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f0600e7;

    public static final int mbridge_video_common_alertview_content_textcolor = 0x7f0600e8;

    public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f0600e9;

    public static final int mbridge_video_common_alertview_title_textcolor = 0x7f0600ea;

    public static final int mbridge_white = 0x7f0600eb;

    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600ec;

    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0600ed;

    public static final int mtrl_bottom_nav_item_tint = 0x7f0600ee;

    public static final int mtrl_bottom_nav_ripple_color = 0x7f0600ef;

    public static final int mtrl_btn_bg_color_selector = 0x7f0600f0;

    public static final int mtrl_btn_ripple_color = 0x7f0600f1;

    public static final int mtrl_btn_stroke_color_selector = 0x7f0600f2;

    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600f3;

    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600f4;

    public static final int mtrl_btn_text_color_disabled = 0x7f0600f5;

    public static final int mtrl_btn_text_color_selector = 0x7f0600f6;

    public static final int mtrl_btn_transparent_bg_color = 0x7f0600f7;

    public static final int mtrl_card_view_foreground = 0x7f0600f8;

    public static final int mtrl_card_view_ripple = 0x7f0600f9;

    public static final int mtrl_chip_background_color = 0x7f0600fa;

    public static final int mtrl_chip_close_icon_tint = 0x7f0600fb;

    public static final int mtrl_chip_ripple_color = 0x7f0600fc;

    public static final int mtrl_chip_surface_color = 0x7f0600fd;

    public static final int mtrl_chip_text_color = 0x7f0600fe;

    public static final int mtrl_dark_on_primary_disabled = 0x7f0600ff;

    public static final int mtrl_dark_on_primary_emphasis_high_type = 0x7f060100;

    public static final int mtrl_dark_on_primary_emphasis_medium = 0x7f060101;

    public static final int mtrl_dark_on_surface_disabled = 0x7f060102;

    public static final int mtrl_dark_on_surface_emphasis_high_type = 0x7f060103;

    public static final int mtrl_dark_on_surface_emphasis_medium = 0x7f060104;

    public static final int mtrl_error = 0x7f060105;

    public static final int mtrl_extended_fab_bg_color_selector = 0x7f060106;

    public static final int mtrl_extended_fab_ripple_color = 0x7f060107;

    public static final int mtrl_extended_fab_text_color_selector = 0x7f060108;

    public static final int mtrl_fab_ripple_color = 0x7f060109;

    public static final int mtrl_filled_background_color = 0x7f06010a;

    public static final int mtrl_filled_end_icon_tint = 0x7f06010b;

    public static final int mtrl_filled_stroke_color = 0x7f06010c;

    public static final int mtrl_indicator_text_color = 0x7f06010d;

    public static final int mtrl_on_primary_disabled = 0x7f06010e;

    public static final int mtrl_on_primary_emphasis_high_type = 0x7f06010f;

    public static final int mtrl_on_primary_emphasis_medium = 0x7f060110;

    public static final int mtrl_on_surface_disabled = 0x7f060111;

    public static final int mtrl_on_surface_emphasis_high_type = 0x7f060112;

    public static final int mtrl_on_surface_emphasis_medium = 0x7f060113;

    public static final int mtrl_outline_end_icon_tint = 0x7f060114;

    public static final int mtrl_outlined_stroke_color = 0x7f060115;

    public static final int mtrl_scrim_color = 0x7f060116;

    public static final int mtrl_tabs_colored_ripple_color = 0x7f060117;

    public static final int mtrl_tabs_icon_color_selector = 0x7f060118;

    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060119;

    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06011a;

    public static final int mtrl_tabs_ripple_color = 0x7f06011b;

    public static final int mtrl_text_btn_text_color_selector = 0x7f06011c;

    public static final int mtrl_textinput_default_box_stroke_color = 0x7f06011d;

    public static final int mtrl_textinput_disabled_color = 0x7f06011e;

    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06011f;

    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060120;

    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060121;

    public static final int new_bg_color = 0x7f060122;

    public static final int normal_color = 0x7f060123;

    public static final int normal_text_color = 0x7f060124;

    public static final int notification_action_color_filter = 0x7f060125;

    public static final int notification_icon_bg_color = 0x7f060126;

    public static final int notification_material_background_media_default_color = 0x7f060127;

    public static final int position_0 = 0x7f060128;

    public static final int position_1 = 0x7f060129;

    public static final int position_2 = 0x7f06012a;

    public static final int position_3 = 0x7f06012b;

    public static final int position_4 = 0x7f06012c;

    public static final int position_5 = 0x7f06012d;

    public static final int pressed_color = 0x7f06012e;

    public static final int primary_dark_material_dark = 0x7f06012f;

    public static final int primary_dark_material_light = 0x7f060130;

    public static final int primary_material_dark = 0x7f060131;

    public static final int primary_material_light = 0x7f060132;

    public static final int primary_text_default_material_dark = 0x7f060133;

    public static final int primary_text_default_material_light = 0x7f060134;

    public static final int primary_text_disabled_material_dark = 0x7f060135;

    public static final int primary_text_disabled_material_light = 0x7f060136;

    public static final int progress_color = 0x7f060137;

    public static final int red = 0x7f060138;

    public static final int ripple_material_dark = 0x7f060139;

    public static final int ripple_material_light = 0x7f06013a;

    public static final int secondary_text_default_material_dark = 0x7f06013b;

    public static final int secondary_text_default_material_light = 0x7f06013c;

    public static final int secondary_text_disabled_material_dark = 0x7f06013d;

    public static final int secondary_text_disabled_material_light = 0x7f06013e;

    public static final int seekbar_notscroll_color = 0x7f06013f;

    public static final int share_picture = 0x7f060140;

    public static final int switch_thumb_disabled_material_dark = 0x7f060141;

    public static final int switch_thumb_disabled_material_light = 0x7f060142;

    public static final int switch_thumb_material_dark = 0x7f060143;

    public static final int switch_thumb_material_light = 0x7f060144;

    public static final int switch_thumb_normal_material_dark = 0x7f060145;

    public static final int switch_thumb_normal_material_light = 0x7f060146;

    public static final int the_selected = 0x7f060147;

    public static final int tooltip_background_dark = 0x7f060148;

    public static final int tooltip_background_light = 0x7f060149;

    public static final int translucent = 0x7f06014a;

    public static final int transparent = 0x7f06014b;

    public static final int white = 0x7f06014c;
    public static final int white_efefef = 0x7f060700;
    public static final int shadow_red = 0x7f060800;
    public static final int theme = 0x7f060500;
    public static final int cn_hs_gqfhp = 0x7f061000;
    public static final int cn_hs_ymj_xjqjhyji = 0x7f061001;
    public static final int cn_hs_rfns_lwfd_htqtw = 0x7f061002;
  }

  /**
   * Each constant is an Android resource id laid out as 0xPPTTEEEE: package byte PP, type byte TT,
   * then a 16-bit entry index. Every value here has PP = 0x7f and TT = 0x0a, so two ids in this
   * class differ only in their low 16 bits. For example, 0x7f0a03ee splits into package 0x7f, type
   * 0x0a and entry 0x03ee (1006). The fields are static final int with constant initializers, so
   * Java copies their values into every class that reads them. A class compiled against older values
   * keeps those old numbers until it is recompiled. Because they are compile-time constants, they
   * can also serve as case labels in a switch.
   */
  public static final class id {
      /**
       * Entry indices are handed out in ascending name order, compared by character code. Upper-case
       * letters (65 to 90) sort before lower-case ones (97 to 122), so this all-capitals group takes
       * the first slots, 0x0000 through 0x000b. A name added in the middle of the order takes that
       * slot and pushes every later value up by one. That is why these numbers are not stable across
       * changes to the name list and should not be stored outside the running app.
       */
      public static final int ADAPTIVE = 0x7f0a0000;
      public static final int ALT = 0x7f0a0001;
      public static final int CTRL = 0x7f0a0002;
      /**
       * FILL and fill (0x7f0a0121) are two separate fields with different values, because Java field
       * names are case-sensitive. Mixing them up compiles without error but points at a different
       * id.
       */
      public static final int FILL = 0x7f0a0003;
      public static final int FUNCTION = 0x7f0a0004;
      public static final int LEADERBOARD = 0x7f0a0005;
      public static final int MEDIUM = 0x7f0a0006;
      public static final int META = 0x7f0a0007;
      public static final int SHIFT = 0x7f0a0008;
      public static final int STANDARD = 0x7f0a0009;
      public static final int STROKE = 0x7f0a000a;
      public static final int SYM = 0x7f0a000b;
      /**
       * This entry starts the lower-case names. It follows SYM (0x7f0a000b) directly, with no gap
       * between the two groups.
       */
      public static final int accessibility_action_clickable_span = 0x7f0a000c;
      /**
       * The numbered names sort as text, not as numbers. After _0 and _1 come _10 through _19, and
       * only then _2.
       */
      public static final int accessibility_custom_action_0 = 0x7f0a000d;
      public static final int accessibility_custom_action_1 = 0x7f0a000e;
      /**
       * _10 gets 0x7f0a000f, right after _1 (0x7f0a000e). This holds because "1" followed by "0"
       * sorts ahead of "2".
       */
      public static final int accessibility_custom_action_10 = 0x7f0a000f;
      public static final int accessibility_custom_action_11 = 0x7f0a0010;
      public static final int accessibility_custom_action_12 = 0x7f0a0011;
      public static final int accessibility_custom_action_13 = 0x7f0a0012;
      public static final int accessibility_custom_action_14 = 0x7f0a0013;
      public static final int accessibility_custom_action_15 = 0x7f0a0014;
      public static final int accessibility_custom_action_16 = 0x7f0a0015;
      public static final int accessibility_custom_action_17 = 0x7f0a0016;
      public static final int accessibility_custom_action_18 = 0x7f0a0017;
      public static final int accessibility_custom_action_19 = 0x7f0a0018;
      /**
       * _2 lands at entry 0x19 (25), not 0x0e + 1. The ten names _10 to _19 sorted ahead of it. Code
       * that computes a custom-action id as "_0 plus n" gets the wrong field for any n of 2 or more.
       */
      public static final int accessibility_custom_action_2 = 0x7f0a0019;
      public static final int accessibility_custom_action_20 = 0x7f0a001a;
      public static final int accessibility_custom_action_21 = 0x7f0a001b;
      public static final int accessibility_custom_action_22 = 0x7f0a001c;
      public static final int accessibility_custom_action_23 = 0x7f0a001d;
      public static final int accessibility_custom_action_24 = 0x7f0a001e;
      public static final int accessibility_custom_action_25 = 0x7f0a001f;
      public static final int accessibility_custom_action_26 = 0x7f0a0020;
      public static final int accessibility_custom_action_27 = 0x7f0a0021;
      public static final int accessibility_custom_action_28 = 0x7f0a0022;
      public static final int accessibility_custom_action_29 = 0x7f0a0023;
      /**
       * _3 (0x24) likewise follows _20 through _29. The spacing between single-digit entries is
       * uneven: _2 to _3 is 11 slots, while _3 to _4 is only 3 (_30 and _31 fall between them).
       */
      public static final int accessibility_custom_action_3 = 0x7f0a0024;
      public static final int accessibility_custom_action_30 = 0x7f0a0025;
      public static final int accessibility_custom_action_31 = 0x7f0a0026;
      public static final int accessibility_custom_action_4 = 0x7f0a0027;
      public static final int accessibility_custom_action_5 = 0x7f0a0028;
      public static final int accessibility_custom_action_6 = 0x7f0a0029;
      public static final int accessibility_custom_action_7 = 0x7f0a002a;
      public static final int accessibility_custom_action_8 = 0x7f0a002b;
      public static final int accessibility_custom_action_9 = 0x7f0a002c;
      /**
       * action0 comes before action_bar because the digit "0" (48) sorts before "_" (95).
       */
      public static final int action0 = 0x7f0a002d;
      public static final int action_bar = 0x7f0a002e;
      public static final int action_bar_activity_content = 0x7f0a002f;
      public static final int action_bar_container = 0x7f0a0030;
      public static final int action_bar_root = 0x7f0a0031;
      public static final int action_bar_spinner = 0x7f0a0032;
      public static final int action_bar_subtitle = 0x7f0a0033;
      public static final int action_bar_title = 0x7f0a0034;
      public static final int action_container = 0x7f0a0035;
      public static final int action_context_bar = 0x7f0a0036;
      public static final int action_divider = 0x7f0a0037;
      public static final int action_image = 0x7f0a0038;
      public static final int action_menu_divider = 0x7f0a0039;
      public static final int action_menu_presenter = 0x7f0a003a;
      public static final int action_mode_bar = 0x7f0a003b;
      public static final int action_mode_bar_stub = 0x7f0a003c;
      public static final int action_mode_close_button = 0x7f0a003d;
      public static final int action_share = 0x7f0a003e;
      public static final int action_text = 0x7f0a003f;
      public static final int actions = 0x7f0a0040;
      public static final int activity_chooser_view_content = 0x7f0a0041;
      public static final int ad_control_button = 0x7f0a0042;
      public static final int ad_controls_view = 0x7f0a0043;
      public static final int ad_info_card_background = 0x7f0a0044;
      public static final int ad_info_layout = 0x7f0a0045;
      public static final int ad_presenter_view = 0x7f0a0046;
      public static final int ad_text = 0x7f0a0047;
      public static final int ad_view_container = 0x7f0a0048;
      public static final int add = 0x7f0a0049;
      public static final int adjust_height = 0x7f0a004a;
      public static final int adjust_width = 0x7f0a004b;
      public static final int ai_cutout_guide = 0x7f0a004c;
      public static final int al_exo_ad_overlay = 0x7f0a004d;
      public static final int al_exo_artwork = 0x7f0a004e;
      public static final int al_exo_audio_track = 0x7f0a004f;
      public static final int al_exo_basic_controls = 0x7f0a0050;
      public static final int al_exo_bottom_bar = 0x7f0a0051;
      public static final int al_exo_buffering = 0x7f0a0052;
      public static final int al_exo_center_controls = 0x7f0a0053;
      public static final int al_exo_content_frame = 0x7f0a0054;
      public static final int al_exo_controller = 0x7f0a0055;
      public static final int al_exo_controller_placeholder = 0x7f0a0056;
      public static final int al_exo_controls_background = 0x7f0a0057;
      public static final int al_exo_duration = 0x7f0a0058;
      public static final int al_exo_error_message = 0x7f0a0059;
      public static final int al_exo_extra_controls = 0x7f0a005a;
      public static final int al_exo_extra_controls_scroll_view = 0x7f0a005b;
      public static final int al_exo_ffwd = 0x7f0a005c;
      public static final int al_exo_ffwd_with_amount = 0x7f0a005d;
      public static final int al_exo_fullscreen = 0x7f0a005e;
      public static final int al_exo_minimal_controls = 0x7f0a005f;
      public static final int al_exo_minimal_fullscreen = 0x7f0a0060;
      public static final int al_exo_next = 0x7f0a0061;
      public static final int al_exo_overflow_hide = 0x7f0a0062;
      public static final int al_exo_overflow_show = 0x7f0a0063;
      public static final int al_exo_overlay = 0x7f0a0064;
      public static final int al_exo_pause = 0x7f0a0065;
      public static final int al_exo_play = 0x7f0a0066;
      public static final int al_exo_play_pause = 0x7f0a0067;
      public static final int al_exo_playback_speed = 0x7f0a0068;
      public static final int al_exo_position = 0x7f0a0069;
      public static final int al_exo_prev = 0x7f0a006a;
      public static final int al_exo_progress = 0x7f0a006b;
      public static final int al_exo_progress_placeholder = 0x7f0a006c;
      public static final int al_exo_repeat_toggle = 0x7f0a006d;
      public static final int al_exo_rew = 0x7f0a006e;
      public static final int al_exo_rew_with_amount = 0x7f0a006f;
      public static final int al_exo_settings = 0x7f0a0070;
      public static final int al_exo_shuffle = 0x7f0a0071;
      public static final int al_exo_shutter = 0x7f0a0072;
      public static final int al_exo_subtitle = 0x7f0a0073;
      public static final int al_exo_subtitles = 0x7f0a0074;
      public static final int al_exo_time = 0x7f0a0075;
      public static final int al_exo_vr = 0x7f0a0076;
      /**
       * alertTitle comes after the whole al_exo_ run because "_" (95) sorts before "e" (101) in the
       * third character. Camel-case and snake_case names interleave by character code, not by word.
       */
      public static final int alertTitle = 0x7f0a0077;
      public static final int all = 0x7f0a0078;
      public static final int always = 0x7f0a0079;
      public static final int app_open_ad_control_button = 0x7f0a007a;
      public static final int app_open_ad_control_view = 0x7f0a007b;
      public static final int applovin_native_ad_badge_and_title_text_view = 0x7f0a007c;
      public static final int applovin_native_ad_content_linear_layout = 0x7f0a007d;
      public static final int applovin_native_ad_view_container = 0x7f0a007e;
      public static final int applovin_native_advertiser_text_view = 0x7f0a007f;
      public static final int applovin_native_badge_text_view = 0x7f0a0080;
      public static final int applovin_native_body_text_view = 0x7f0a0081;
      public static final int applovin_native_cta_button = 0x7f0a0082;
      public static final int applovin_native_guideline = 0x7f0a0083;
      public static final int applovin_native_icon_and_text_layout = 0x7f0a0084;
      public static final int applovin_native_icon_image_view = 0x7f0a0085;
      public static final int applovin_native_icon_view = 0x7f0a0086;
      public static final int applovin_native_inner_linear_layout = 0x7f0a0087;
      public static final int applovin_native_inner_parent_layout = 0x7f0a0088;
      public static final int applovin_native_leader_icon_and_text_layout = 0x7f0a0089;
      public static final int applovin_native_media_content_view = 0x7f0a008a;
      public static final int applovin_native_options_view = 0x7f0a008b;
      public static final int applovin_native_star_rating_view = 0x7f0a008c;
      public static final int applovin_native_title_text_view = 0x7f0a008d;
      public static final int async = 0x7f0a008e;
      public static final int auto = 0x7f0a008f;
      public static final int backDialog = 0x7f0a0090;
      public static final int back_cut_out = 0x7f0a0091;
      public static final int background = 0x7f0a0092;
      /**
       * bannerContainer (0x93) sorts ahead of banner_ad_view_container (0x97). The capital "C" (67)
       * is lower than "_" (95), so mixed-case names with a shared stem do not group by style.
       */
      public static final int bannerContainer = 0x7f0a0093;
      public static final int bannerDefaultImage = 0x7f0a0094;
      public static final int bannerTitle = 0x7f0a0095;
      public static final int bannerViewPager = 0x7f0a0096;
      public static final int banner_ad_view_container = 0x7f0a0097;
      public static final int banner_control_button = 0x7f0a0098;
      public static final int banner_control_view = 0x7f0a0099;
      public static final int banner_label = 0x7f0a009a;
      public static final int bar_iv_back = 0x7f0a009b;
      public static final int bar_iv_down = 0x7f0a009c;
      public static final int bar_iv_right = 0x7f0a009d;
      public static final int bar_ll_root = 0x7f0a009e;
      public static final int bar_tv_title = 0x7f0a009f;
      /**
       * barrier follows bar_tv_title because "_" (95) is lower than "r" (114).
       */
      public static final int barrier = 0x7f0a00a0;
      public static final int beginning = 0x7f0a00a1;
      public static final int bg = 0x7f0a00a2;
      public static final int bigo_ad_ic_desc_iv = 0x7f0a00a3;
      public static final int bigo_ad_ic_desc_layout = 0x7f0a00a4;
      public static final int bigo_ad_ic_desc_txt = 0x7f0a00a5;
      public static final int bigo_ad_ic_title_iv = 0x7f0a00a6;
      public static final int bigo_ad_ic_title_layout = 0x7f0a00a7;
      public static final int bigo_ad_ic_title_txt = 0x7f0a00a8;
      public static final int bigo_ad_more_img = 0x7f0a00a9;
      public static final int bigo_ad_more_txt = 0x7f0a00aa;
      public static final int bigo_ad_text_copy_ru_ad_marker = 0x7f0a00ab;
      public static final int bigo_id_interstitial_below_area_click = 0x7f0a00ac;
      public static final int blocking = 0x7f0a00ad;
      public static final int blurEffectRenderView = 0x7f0a00ae;
      public static final int blur_effect_1 = 0x7f0a00af;
      public static final int blur_effect_1_iv = 0x7f0a00b0;
      public static final int blur_effect_2 = 0x7f0a00b1;
      public static final int blur_effect_2_iv = 0x7f0a00b2;
      public static final int blur_effect_3 = 0x7f0a00b3;
      public static final int blur_effect_3_iv = 0x7f0a00b4;
      public static final int blur_effect_4 = 0x7f0a00b5;
      public static final int blur_effect_4_iv = 0x7f0a00b6;
      public static final int blur_effect_5 = 0x7f0a00b7;
      public static final int blur_effect_5_iv = 0x7f0a00b8;
      public static final int blureffect_layout_4 = 0x7f0a00b9;
      public static final int blureffect_layout_5 = 0x7f0a00ba;
      public static final int bottom = 0x7f0a00bb;
      public static final int bottomBarContainer = 0x7f0a00bc;
      public static final int bottom_bar = 0x7f0a00bd;
      public static final int browser_actions_header_text = 0x7f0a00be;
      public static final int browser_actions_menu_item_icon = 0x7f0a00bf;
      public static final int browser_actions_menu_item_text = 0x7f0a00c0;
      public static final int browser_actions_menu_items = 0x7f0a00c1;
      public static final int browser_actions_menu_view = 0x7f0a00c2;
      public static final int brush_layout = 0x7f0a00c3;
      public static final int btn_class = 0x7f0a00c4;
      public static final int btn_close = 0x7f0a00c5;
      public static final int btn_copy_ru_ad_marker = 0x7f0a00c6;
      public static final int btn_cta = 0x7f0a00c7;
      public static final int btn_cta_inner = 0x7f0a00c8;
      public static final int btn_hide = 0x7f0a00c9;
      public static final int btn_report = 0x7f0a00ca;
      public static final int btn_resume = 0x7f0a00cb;
      public static final int btn_skip = 0x7f0a00cc;
      public static final int btn_why_this_ad = 0x7f0a00cd;
      public static final int buttonPanel = 0x7f0a00ce;
      public static final int cancel_action = 0x7f0a00cf;
      public static final int center = 0x7f0a00d0;
      public static final int center_crop = 0x7f0a00d1;
      public static final int center_horizontal = 0x7f0a00d2;
      public static final int center_inside = 0x7f0a00d3;
      public static final int center_vertical = 0x7f0a00d4;
      public static final int chains = 0x7f0a00d5;
      public static final int checkbox = 0x7f0a00d6;
      public static final int checked = 0x7f0a00d7;
      public static final int chip = 0x7f0a00d8;
      public static final int chip_group = 0x7f0a00d9;
      public static final int chronometer = 0x7f0a00da;
      public static final int circleIndicator = 0x7f0a00db;
      public static final int clear_text = 0x7f0a00dc;
      public static final int click_gesture = 0x7f0a00dd;
      public static final int click_guide = 0x7f0a00de;
      public static final int click_guide_container = 0x7f0a00df;
      public static final int click_ripple = 0x7f0a00e0;
      public static final int clip_horizontal = 0x7f0a00e1;
      public static final int clip_vertical = 0x7f0a00e2;
      public static final int collapseActionView = 0x7f0a00e3;
      public static final int colorView = 0x7f0a00e4;
      public static final int color_btn_setting_back = 0x7f0a00e5;
      public static final int color_list = 0x7f0a00e6;
      public static final int color_none = 0x7f0a00e7;
      public static final int commit_num = 0x7f0a00e8;
      public static final int container = 0x7f0a00e9;
      public static final int content = 0x7f0a00ea;
      public static final int contentPanel = 0x7f0a00eb;
      public static final int coordinator = 0x7f0a00ec;
      public static final int custom = 0x7f0a00ed;
      public static final int customPanel = 0x7f0a00ee;
      public static final int cut = 0x7f0a00ef;
      public static final int dark = 0x7f0a00f0;
      public static final int data_list = 0x7f0a00f1;
      public static final int decor_content_parent = 0x7f0a00f2;
      public static final int default_activity_button = 0x7f0a00f3;
      public static final int design_bottom_sheet = 0x7f0a00f4;
      public static final int design_menu_item_action_area = 0x7f0a00f5;
      public static final int design_menu_item_action_area_stub = 0x7f0a00f6;
      public static final int design_menu_item_text = 0x7f0a00f7;
      public static final int design_navigation_view = 0x7f0a00f8;
      public static final int detailImageView = 0x7f0a00f9;
      public static final int dialog_button = 0x7f0a00fa;
      public static final int dimensions = 0x7f0a00fb;
      public static final int direct = 0x7f0a00fc;
      public static final int disableHome = 0x7f0a00fd;
      public static final int download_layout = 0x7f0a00fe;
      public static final int download_msg = 0x7f0a00ff;
      public static final int download_msg_list = 0x7f0a0100;
      public static final int download_no = 0x7f0a0101;
      public static final int download_num = 0x7f0a0102;
      public static final int download_num_layout = 0x7f0a0103;
      public static final int edit_query = 0x7f0a0104;
      public static final int email_report_tv = 0x7f0a0105;
      public static final int end = 0x7f0a0106;
      public static final int end_padder = 0x7f0a0107;
      public static final int end_page_image = 0x7f0a0108;
      public static final int enterAlways = 0x7f0a0109;
      public static final int enterAlwaysCollapsed = 0x7f0a010a;
      public static final int eraser_layout = 0x7f0a010b;
      public static final int everyone_icon = 0x7f0a010c;
      public static final int everyone_layout = 0x7f0a010d;
      public static final int exitUntilCollapsed = 0x7f0a010e;
      public static final int exo_check = 0x7f0a010f;
      public static final int exo_icon = 0x7f0a0110;
      public static final int exo_main_text = 0x7f0a0111;
      public static final int exo_settings_listview = 0x7f0a0112;
      public static final int exo_sub_text = 0x7f0a0113;
      public static final int exo_text = 0x7f0a0114;
      public static final int exo_track_selection_view = 0x7f0a0115;
      public static final int expand_activities_button = 0x7f0a0116;
      public static final int expanded_menu = 0x7f0a0117;
      public static final int fade = 0x7f0a0118;
      public static final int fbl_genre = 0x7f0a0119;
      public static final int feedback1 = 0x7f0a011a;
      public static final int feedback2 = 0x7f0a011b;
      public static final int feedback3 = 0x7f0a011c;
      public static final int feedback4 = 0x7f0a011d;
      public static final int feedback5 = 0x7f0a011e;
      public static final int feedback_custom = 0x7f0a011f;
      public static final int fengexian = 0x7f0a0120;
      /**
       * fill at 0x0121 is unrelated to FILL at 0x0003. See the note on FILL.
       */
      public static final int fill = 0x7f0a0121;
      public static final int fill_horizontal = 0x7f0a0122;
      public static final int fill_vertical = 0x7f0a0123;
      public static final int filled = 0x7f0a0124;
      public static final int filter_chip = 0x7f0a0125;
      public static final int fit = 0x7f0a0126;
      public static final int fitToContents = 0x7f0a0127;
      public static final int fit_center = 0x7f0a0128;
      public static final int fit_end = 0x7f0a0129;
      public static final int fit_start = 0x7f0a012a;
      public static final int fit_xy = 0x7f0a012b;
      public static final int five_star = 0x7f0a012c;
      public static final int fixed = 0x7f0a012d;
      public static final int fixed_height = 0x7f0a012e;
      public static final int fixed_width = 0x7f0a012f;
      public static final int fl_icon = 0x7f0a0130;
      public static final int forever = 0x7f0a0131;
      public static final int fragment_container_view_tag = 0x7f0a0132;
      public static final int ghost_view = 0x7f0a0133;
      /**
       * This name and the next one end in a tag suffix. When an id like these is passed as the key
       * to View.setTag(int, Object), the platform rejects keys that are not application resource
       * ids. The 0x7f package byte is what passes that check. A plain literal such as 1 or 42 would
       * not.
       */
      public static final int glideIndexTag = 0x7f0a0134;
      public static final int glide_custom_view_target_tag = 0x7f0a0135;
      public static final int gone = 0x7f0a0136;
      public static final int group_divider = 0x7f0a0137;
      public static final int groups = 0x7f0a0138;
      public static final int hideable = 0x7f0a0139;
      public static final int home = 0x7f0a013a;
      public static final int homeAsUp = 0x7f0a013b;
      public static final int homeEntranceLayout = 0x7f0a013c;
      public static final int icon = 0x7f0a013d;
      public static final int icon_ads_container = 0x7f0a013e;
      public static final int icon_ads_icon_item_layout = 0x7f0a013f;
      public static final int icon_ads_indicator = 0x7f0a0140;
      public static final int icon_ads_item_btn_cta = 0x7f0a0141;
      public static final int icon_ads_item_desc = 0x7f0a0142;
      public static final int icon_ads_item_icon = 0x7f0a0143;
      public static final int icon_ads_item_title = 0x7f0a0144;
      public static final int icon_ads_view_flow = 0x7f0a0145;
      public static final int icon_group = 0x7f0a0146;
      public static final int icon_layout = 0x7f0a0147;
      public static final int icon_only = 0x7f0a0148;
      public static final int icons_bottom_anchor = 0x7f0a0149;
      public static final int icons_center_anchor = 0x7f0a014a;
      public static final int id_img_tips_hand = 0x7f0a014b;
      public static final int ifRoom = 0x7f0a014c;
      public static final int image = 0x7f0a014d;
      public static final int imageView = 0x7f0a014e;
      public static final int image_view = 0x7f0a014f;
      public static final int imgView = 0x7f0a0150;
      public static final int img_brush_style1 = 0x7f0a0151;
      public static final int img_brush_style1_selected = 0x7f0a0152;
      public static final int img_brush_style2 = 0x7f0a0153;
      public static final int img_brush_style2_selected = 0x7f0a0154;
      public static final int img_brush_style3 = 0x7f0a0155;
      public static final int img_brush_style3_selected = 0x7f0a0156;
      public static final int img_brush_style4 = 0x7f0a0157;
      public static final int img_brush_style4_selected = 0x7f0a0158;
      public static final int img_main = 0x7f0a0159;
      public static final int include_spiral = 0x7f0a015a;
      public static final int indicatorInside = 0x7f0a015b;
      public static final int info = 0x7f0a015c;
      public static final int inter_ad_info = 0x7f0a015d;
      public static final int inter_ad_info_background = 0x7f0a015e;
      public static final int inter_ad_info_card_right_bottom = 0x7f0a015f;
      public static final int inter_ad_info_down = 0x7f0a0160;
      public static final int inter_ad_info_new = 0x7f0a0161;
      public static final int inter_ad_label = 0x7f0a0162;
      public static final int inter_advertiser = 0x7f0a0163;
      public static final int inter_banner_container = 0x7f0a0164;
      public static final int inter_btn_close = 0x7f0a0165;
      public static final int inter_btn_cta = 0x7f0a0166;
      public static final int inter_btn_cta_layout = 0x7f0a0167;
      public static final int inter_btn_cta_main = 0x7f0a0168;
      public static final int inter_btn_cta_main_layout = 0x7f0a0169;
      public static final int inter_btn_end_page_cta_layout = 0x7f0a016a;
      public static final int inter_btn_mute = 0x7f0a016b;
      public static final int inter_company = 0x7f0a016c;
      public static final int inter_container = 0x7f0a016d;
      public static final int inter_description = 0x7f0a016e;
      public static final int inter_end_page = 0x7f0a016f;
      public static final int inter_gp_btn_close = 0x7f0a0170;
      public static final int inter_icon = 0x7f0a0171;
      public static final int inter_info_area = 0x7f0a0172;
      public static final int inter_main = 0x7f0a0173;
      public static final int inter_media = 0x7f0a0174;
      public static final int inter_media_ad_card_container = 0x7f0a0175;
      public static final int inter_media_ad_card_info_container = 0x7f0a0176;
      public static final int inter_media_ad_card_layout = 0x7f0a0177;
      public static final int inter_media_ad_card_top_layout = 0x7f0a0178;
      public static final int inter_media_ad_desc = 0x7f0a0179;
      public static final int inter_media_ad_extra = 0x7f0a017a;
      public static final int inter_media_ad_view_flow = 0x7f0a017b;
      public static final int inter_media_bottom_layout = 0x7f0a017c;
      public static final int inter_media_bottom_left = 0x7f0a017d;
      public static final int inter_media_container = 0x7f0a017e;
      public static final int inter_media_gp_background = 0x7f0a017f;
      public static final int inter_media_gp_container = 0x7f0a0180;
      public static final int inter_media_gp_content = 0x7f0a0181;
      public static final int inter_media_item = 0x7f0a0182;
      public static final int inter_media_item_background = 0x7f0a0183;
      public static final int inter_media_item_container = 0x7f0a0184;
      public static final int inter_media_item_layout = 0x7f0a0185;
      public static final int inter_media_layout = 0x7f0a0186;
      public static final int inter_media_main_background = 0x7f0a0187;
      public static final int inter_media_main_container = 0x7f0a0188;
      public static final int inter_media_multi_img_extra = 0x7f0a0189;
      public static final int inter_native_ad_view = 0x7f0a018a;
      public static final int inter_options = 0x7f0a018b;
      public static final int inter_star = 0x7f0a018c;
      public static final int inter_title = 0x7f0a018d;
      public static final int inter_warning = 0x7f0a018e;
      public static final int inter_warning_layout = 0x7f0a018f;
      public static final int interstitial_control_button = 0x7f0a0190;
      public static final int interstitial_control_view = 0x7f0a0191;
      public static final int invert_layout = 0x7f0a0192;
      public static final int invisible = 0x7f0a0193;
      public static final int italic = 0x7f0a0194;
      public static final int item = 0x7f0a0195;
      public static final int item_image = 0x7f0a0196;
      public static final int item_name = 0x7f0a0197;
      public static final int item_root = 0x7f0a0198;
      public static final int item_single_all_iv = 0x7f0a0199;
      public static final int item_single_all_tv_size = 0x7f0a019a;
      public static final int item_single_all_tv_title = 0x7f0a019b;
      public static final int item_single_pic_iv = 0x7f0a019c;
      public static final int item_touch_helper_previous_elevation = 0x7f0a019d;
      public static final int iv1 = 0x7f0a019e;
      public static final int iv2 = 0x7f0a019f;
      public static final int iv3 = 0x7f0a01a0;
      public static final int iv4 = 0x7f0a01a1;
      /**
       * iv4_default sorts between iv4 and iv_age because "4" (52) comes before "_" (95). The same
       * rule places iv1 to iv4 ahead of every iv_ name.
       */
      public static final int iv4_default = 0x7f0a01a2;
      public static final int iv4_layout = 0x7f0a01a3;
      public static final int iv_age = 0x7f0a01a4;
      public static final int iv_cutout = 0x7f0a01a5;
      public static final int iv_cutout_toast = 0x7f0a01a6;
      public static final int iv_fallback_media = 0x7f0a01a7;
      public static final int iv_gp_info_extra_arrow = 0x7f0a01a8;
      public static final int iv_icon = 0x7f0a01a9;
      public static final int iv_preview = 0x7f0a01aa;
      public static final int iv_slide_view = 0x7f0a01ab;
      public static final int labeled = 0x7f0a01ac;
      public static final int largeLabel = 0x7f0a01ad;
      public static final int later = 0x7f0a01ae;
      public static final int layout_ad_component = 0x7f0a01af;
      public static final int layout_ad_tag = 0x7f0a01b0;
      public static final int layout_click_guide = 0x7f0a01b1;
      public static final int layout_contain_view = 0x7f0a01b2;
      public static final int layout_end_page = 0x7f0a01b3;
      public static final int layout_mask = 0x7f0a01b4;
      public static final int layout_playable_loading = 0x7f0a01b5;
      public static final int layout_start = 0x7f0a01b6;
      public static final int left = 0x7f0a01b7;
      public static final int light = 0x7f0a01b8;
      public static final int line = 0x7f0a01b9;
      /**
       * A name that is a prefix of another sorts first, so line (0x1b9) precedes line1 (0x1ba),
       * which precedes line3 (0x1bb). No line2 entry exists, so line1 and line3 sit on adjacent
       * values.
       */
      public static final int line1 = 0x7f0a01ba;
      public static final int line3 = 0x7f0a01bb;
      public static final int listMode = 0x7f0a01bc;
      public static final int listView = 0x7f0a01bd;
      public static final int list_blureffect = 0x7f0a01be;
      public static final int list_item = 0x7f0a01bf;
      public static final int listview_background_shape = 0x7f0a01c0;
      public static final int ll_fallback_media = 0x7f0a01c1;
      public static final int ll_media = 0x7f0a01c2;
      public static final int ll_native_extra = 0x7f0a01c3;
      public static final int ll_start_rate = 0x7f0a01c4;
      public static final int ll_title_bar = 0x7f0a01c5;
      public static final int ll_title_bar_pic = 0x7f0a01c6;
      public static final int loading_style = 0x7f0a01c7;
      public static final int love_it = 0x7f0a01c8;
      public static final int ly_ad = 0x7f0a01c9;
      public static final int ly_ai_cutout = 0x7f0a01ca;
      public static final int ly_ai_cutout_iv = 0x7f0a01cb;
      public static final int ly_ai_cutout_layout = 0x7f0a01cc;
      public static final int ly_ai_cutout_tv = 0x7f0a01cd;
      public static final int ly_align_center = 0x7f0a01ce;
      public static final int ly_back = 0x7f0a01cf;
      public static final int ly_black_border = 0x7f0a01d0;
      public static final int ly_blurrenderview = 0x7f0a01d1;
      public static final int ly_border = 0x7f0a01d2;
      public static final int ly_bottom = 0x7f0a01d3;
      public static final int ly_bottom_pop_view = 0x7f0a01d4;
      public static final int ly_brush_style1 = 0x7f0a01d5;
      public static final int ly_brush_style2 = 0x7f0a01d6;
      public static final int ly_brush_style3 = 0x7f0a01d7;
      public static final int ly_brush_style4 = 0x7f0a01d8;
      public static final int ly_compare = 0x7f0a01d9;
      public static final int ly_next = 0x7f0a01da;
      public static final int ly_privacy = 0x7f0a01db;
      public static final int ly_reset = 0x7f0a01dc;
      public static final int ly_save = 0x7f0a01dd;
      public static final int ly_save_layout = 0x7f0a01de;
      public static final int ly_selected = 0x7f0a01df;
      public static final int ly_special_container = 0x7f0a01e0;
      public static final int ly_tips = 0x7f0a01e1;
      public static final int ly_topbar = 0x7f0a01e2;
      public static final int ly_undo = 0x7f0a01e3;
      public static final int ly_version = 0x7f0a01e4;
      public static final int main_button = 0x7f0a01e5;
      public static final int main_button1 = 0x7f0a01e6;
      public static final int main_home_entrance_vp = 0x7f0a01e7;
      public static final int main_item = 0x7f0a01e8;
      public static final int main_layout = 0x7f0a01e9;
      public static final int main_mp4_view = 0x7f0a01ea;
      public static final int main_new_icon = 0x7f0a01eb;
      public static final int main_setting = 0x7f0a01ec;
      public static final int main_tab = 0x7f0a01ed;
      public static final int main_title = 0x7f0a01ee;
      public static final int main_title2 = 0x7f0a01ef;
      public static final int manager_button = 0x7f0a01f0;
      public static final int manager_ntrance_indicator = 0x7f0a01f1;
      public static final int manager_text = 0x7f0a01f2;
      public static final int manager_text0 = 0x7f0a01f3;
      public static final int manager_text_layout = 0x7f0a01f4;
      public static final int manager_view_page = 0x7f0a01f5;
      public static final int masked = 0x7f0a01f6;
      public static final int matrix = 0x7f0a01f7;
      /**
       * The three camel-case names here precede the snake_case mbridge_ entries. "A", "C" and "D"
       * are all lower than "_".
       */
      public static final int mbridgeAttached = 0x7f0a01f8;
      public static final int mbridgeClicked = 0x7f0a01f9;
      public static final int mbridgeDetached = 0x7f0a01fa;
      public static final int mbridge_animation_click_view = 0x7f0a01fb;
      public static final int mbridge_bottom_finger_bg = 0x7f0a01fc;
      public static final int mbridge_bottom_icon_iv = 0x7f0a01fd;
      public static final int mbridge_bottom_item_rl = 0x7f0a01fe;
      public static final int mbridge_bottom_iv = 0x7f0a01ff;
      public static final int mbridge_bottom_play_bg = 0x7f0a0200;
      public static final int mbridge_bottom_ration = 0x7f0a0201;
      public static final int mbridge_bottom_title_tv = 0x7f0a0202;
      public static final int mbridge_bt_container = 0x7f0a0203;
      public static final int mbridge_bt_container_root = 0x7f0a0204;
      public static final int mbridge_center_view = 0x7f0a0205;
      public static final int mbridge_choice_frl = 0x7f0a0206;
      public static final int mbridge_choice_one_countdown_tv = 0x7f0a0207;
      public static final int mbridge_cta_layout = 0x7f0a0208;
      public static final int mbridge_ec_layout_center = 0x7f0a0209;
      public static final int mbridge_ec_layout_top = 0x7f0a020a;
      public static final int mbridge_full_animation_content = 0x7f0a020b;
      public static final int mbridge_full_animation_player = 0x7f0a020c;
      public static final int mbridge_full_iv_close = 0x7f0a020d;
      public static final int mbridge_full_pb_loading = 0x7f0a020e;
      public static final int mbridge_full_player_parent = 0x7f0a020f;
      public static final int mbridge_full_rl_close = 0x7f0a0210;
      public static final int mbridge_full_rl_playcontainer = 0x7f0a0211;
      public static final int mbridge_full_tv_display_content = 0x7f0a0212;
      public static final int mbridge_full_tv_display_description = 0x7f0a0213;
      public static final int mbridge_full_tv_display_icon = 0x7f0a0214;
      public static final int mbridge_full_tv_display_title = 0x7f0a0215;
      public static final int mbridge_full_tv_feeds_star = 0x7f0a0216;
      public static final int mbridge_full_tv_install = 0x7f0a0217;
      public static final int mbridge_interstitial_pb = 0x7f0a0218;
      public static final int mbridge_iv_adbanner = 0x7f0a0219;
      public static final int mbridge_iv_adbanner_bg = 0x7f0a021a;
      public static final int mbridge_iv_appicon = 0x7f0a021b;
      public static final int mbridge_iv_close = 0x7f0a021c;
      public static final int mbridge_iv_flag = 0x7f0a021d;
      public static final int mbridge_iv_icon = 0x7f0a021e;
      public static final int mbridge_iv_iconbg = 0x7f0a021f;
      public static final int mbridge_iv_link = 0x7f0a0220;
      public static final int mbridge_iv_logo = 0x7f0a0221;
      public static final int mbridge_iv_pause = 0x7f0a0222;
      public static final int mbridge_iv_play = 0x7f0a0223;
      public static final int mbridge_iv_playend_pic = 0x7f0a0224;
      public static final int mbridge_iv_sound = 0x7f0a0225;
      public static final int mbridge_iv_sound_animation = 0x7f0a0226;
      public static final int mbridge_iv_vastclose = 0x7f0a0227;
      public static final int mbridge_iv_vastok = 0x7f0a0228;
      public static final int mbridge_layout_bottomLayout = 0x7f0a0229;
      public static final int mbridge_ll_loading = 0x7f0a022a;
      public static final int mbridge_ll_playerview_container = 0x7f0a022b;
      public static final int mbridge_lv_desc_tv = 0x7f0a022c;
      public static final int mbridge_lv_icon_iv = 0x7f0a022d;
      public static final int mbridge_lv_item_rl = 0x7f0a022e;
      public static final int mbridge_lv_iv = 0x7f0a022f;
      public static final int mbridge_lv_iv_bg = 0x7f0a0230;
      public static final int mbridge_lv_iv_burl = 0x7f0a0231;
      public static final int mbridge_lv_iv_cover = 0x7f0a0232;
      public static final int mbridge_lv_sv_starlevel = 0x7f0a0233;
      public static final int mbridge_lv_title_tv = 0x7f0a0234;
      public static final int mbridge_lv_tv_install = 0x7f0a0235;
      public static final int mbridge_more_offer_ll_item = 0x7f0a0236;
      public static final int mbridge_moreoffer_hls = 0x7f0a0237;
      public static final int mbridge_my_big_img = 0x7f0a0238;
      public static final int mbridge_native_ec_controller = 0x7f0a0239;
      public static final int mbridge_native_ec_layer_layout = 0x7f0a023a;
      public static final int mbridge_native_ec_layout = 0x7f0a023b;
      public static final int mbridge_native_endcard_feed_btn = 0x7f0a023c;
      public static final int mbridge_native_order_camp_controller = 0x7f0a023d;
      public static final int mbridge_native_order_camp_feed_btn = 0x7f0a023e;
      public static final int mbridge_native_pb = 0x7f0a023f;
      public static final int mbridge_native_rl_root = 0x7f0a0240;
      public static final int mbridge_nativex_webview_layout = 0x7f0a0241;
      public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0242;
      public static final int mbridge_order_view_h_lv = 0x7f0a0243;
      public static final int mbridge_order_view_iv_close = 0x7f0a0244;
      public static final int mbridge_order_view_lv = 0x7f0a0245;
      public static final int mbridge_order_viewed_tv = 0x7f0a0246;
      public static final int mbridge_playercommon_ll_loading = 0x7f0a0247;
      public static final int mbridge_playercommon_ll_sur_container = 0x7f0a0248;
      public static final int mbridge_playercommon_rl_root = 0x7f0a0249;
      public static final int mbridge_progress = 0x7f0a024a;
      public static final int mbridge_progressBar = 0x7f0a024b;
      public static final int mbridge_progressBar1 = 0x7f0a024c;
      public static final int mbridge_reward_bottom_layout = 0x7f0a024d;
      public static final int mbridge_reward_bottom_widget = 0x7f0a024e;
      public static final int mbridge_reward_choice_one_like_iv = 0x7f0a024f;
      public static final int mbridge_reward_click_tv = 0x7f0a0250;
      public static final int mbridge_reward_cta_layout = 0x7f0a0251;
      public static final int mbridge_reward_desc_tv = 0x7f0a0252;
      public static final int mbridge_reward_end_card_item_iv = 0x7f0a0253;
      public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a0254;
      public static final int mbridge_reward_end_card_like_tv = 0x7f0a0255;
      public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a0256;
      public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a0257;
      public static final int mbridge_reward_header_layout = 0x7f0a0258;
      public static final int mbridge_reward_icon_riv = 0x7f0a0259;
      public static final int mbridge_reward_logo_iv = 0x7f0a025a;
      public static final int mbridge_reward_popview = 0x7f0a025b;
      public static final int mbridge_reward_root_container = 0x7f0a025c;
      public static final int mbridge_reward_scale_webview_layout = 0x7f0a025d;
      public static final int mbridge_reward_segment_progressbar = 0x7f0a025e;
      public static final int mbridge_reward_stars_mllv = 0x7f0a025f;
      public static final int mbridge_reward_title_tv = 0x7f0a0260;
      public static final int mbridge_rl_content = 0x7f0a0261;
      public static final int mbridge_rl_mediaview_root = 0x7f0a0262;
      public static final int mbridge_rl_playing_close = 0x7f0a0263;
      public static final int mbridge_sound_switch = 0x7f0a0264;
      public static final int mbridge_splash_feedback = 0x7f0a0265;
      public static final int mbridge_splash_iv_foregroundimage = 0x7f0a0266;
      public static final int mbridge_splash_iv_icon = 0x7f0a0267;
      public static final int mbridge_splash_iv_image = 0x7f0a0268;
      public static final int mbridge_splash_iv_image_bg = 0x7f0a0269;
      public static final int mbridge_splash_iv_link = 0x7f0a026a;
      public static final int mbridge_splash_landscape_foreground = 0x7f0a026b;
      public static final int mbridge_splash_layout_appinfo = 0x7f0a026c;
      public static final int mbridge_splash_layout_foreground = 0x7f0a026d;
      public static final int mbridge_splash_topcontroller = 0x7f0a026e;
      public static final int mbridge_splash_tv_adcircle = 0x7f0a026f;
      public static final int mbridge_splash_tv_adrect = 0x7f0a0270;
      public static final int mbridge_splash_tv_app_desc = 0x7f0a0271;
      public static final int mbridge_splash_tv_appinfo = 0x7f0a0272;
      public static final int mbridge_splash_tv_click = 0x7f0a0273;
      public static final int mbridge_splash_tv_permission = 0x7f0a0274;
      public static final int mbridge_splash_tv_privacy = 0x7f0a0275;
      public static final int mbridge_splash_tv_skip = 0x7f0a0276;
      public static final int mbridge_splash_tv_title = 0x7f0a0277;
      public static final int mbridge_sv_starlevel = 0x7f0a0278;
      public static final int mbridge_tag_icon = 0x7f0a0279;
      public static final int mbridge_tag_title = 0x7f0a027a;
      public static final int mbridge_temp_container = 0x7f0a027b;
      public static final int mbridge_textView = 0x7f0a027c;
      public static final int mbridge_text_layout = 0x7f0a027d;
      public static final int mbridge_textureview = 0x7f0a027e;
      public static final int mbridge_title_layout = 0x7f0a027f;
      public static final int mbridge_top_control = 0x7f0a0280;
      public static final int mbridge_top_finger_bg = 0x7f0a0281;
      public static final int mbridge_top_icon_iv = 0x7f0a0282;
      public static final int mbridge_top_item_rl = 0x7f0a0283;
      public static final int mbridge_top_iv = 0x7f0a0284;
      public static final int mbridge_top_play_bg = 0x7f0a0285;
      public static final int mbridge_top_ration = 0x7f0a0286;
      public static final int mbridge_top_title_tv = 0x7f0a0287;
      public static final int mbridge_tv_appdesc = 0x7f0a0288;
      public static final int mbridge_tv_apptitle = 0x7f0a0289;
      public static final int mbridge_tv_count = 0x7f0a028a;
      public static final int mbridge_tv_cta = 0x7f0a028b;
      public static final int mbridge_tv_desc = 0x7f0a028c;
      public static final int mbridge_tv_flag = 0x7f0a028d;
      public static final int mbridge_tv_install = 0x7f0a028e;
      public static final int mbridge_tv_number = 0x7f0a028f;
      public static final int mbridge_tv_number_layout = 0x7f0a0290;
      public static final int mbridge_tv_reward_status = 0x7f0a0291;
      public static final int mbridge_tv_title = 0x7f0a0292;
      public static final int mbridge_tv_vasttag = 0x7f0a0293;
      public static final int mbridge_tv_vasttitle = 0x7f0a0294;
      public static final int mbridge_vec_btn = 0x7f0a0295;
      public static final int mbridge_vec_iv_close = 0x7f0a0296;
      public static final int mbridge_vec_iv_icon = 0x7f0a0297;
      public static final int mbridge_vec_tv_desc = 0x7f0a0298;
      public static final int mbridge_vec_tv_title = 0x7f0a0299;
      public static final int mbridge_vfpv = 0x7f0a029a;
      public static final int mbridge_vfpv_fl = 0x7f0a029b;
      public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a029c;
      public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a029d;
      public static final int mbridge_video_common_alertview_contentview = 0x7f0a029e;
      public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a029f;
      public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a02a0;
      public static final int mbridge_video_common_alertview_titleview = 0x7f0a02a1;
      public static final int mbridge_video_progress_bar = 0x7f0a02a2;
      public static final int mbridge_video_templete_container = 0x7f0a02a3;
      public static final int mbridge_video_templete_progressbar = 0x7f0a02a4;
      public static final int mbridge_video_templete_videoview = 0x7f0a02a5;
      public static final int mbridge_video_templete_webview_parent = 0x7f0a02a6;
      public static final int mbridge_videoview_bg = 0x7f0a02a7;
      public static final int mbridge_view_cover = 0x7f0a02a8;
      public static final int mbridge_viewgroup_ctaroot = 0x7f0a02a9;
      public static final int mbridge_windwv_close = 0x7f0a02aa;
      public static final int mbridge_windwv_content_rl = 0x7f0a02ab;
      public static final int media_actions = 0x7f0a02ac;
      public static final int media_container = 0x7f0a02ad;
      public static final int media_container_wrap = 0x7f0a02ae;
      public static final int message = 0x7f0a02af;
      public static final int middle = 0x7f0a02b0;
      public static final int mini = 0x7f0a02b1;
      public static final int motion_few_seekbar = 0x7f0a02b2;
      public static final int motion_few_seekbar_value = 0x7f0a02b3;
      public static final int motion_few_text = 0x7f0a02b4;
      public static final int motion_transparent_seekbar = 0x7f0a02b5;
      public static final int motion_transparent_text = 0x7f0a02b6;
      public static final int motion_transparent_value = 0x7f0a02b7;
      public static final int mp4_layout = 0x7f0a02b8;
      public static final int mrec_ad_view_container = 0x7f0a02b9;
      public static final int mrec_control_button = 0x7f0a02ba;
      public static final int mrec_control_view = 0x7f0a02bb;
      /**
       * Names ending in _tag or _layer_id are still ordinary ids in this table. Their values follow
       * the same name order and carry no extra meaning in their bits.
       */
      public static final int mtrl_card_checked_layer_id = 0x7f0a02bc;
      public static final int mtrl_child_content_container = 0x7f0a02bd;
      public static final int mtrl_internal_children_alpha_tag = 0x7f0a02be;
      /**
       * multiply and the nearby src_atop, src_in, src_over, screen and similar names are plain ids
       * here. Their ints are positions in the sorted name list and cannot be used as ordinals of any
       * enum of the same names.
       */
      public static final int multiply = 0x7f0a02bf;
      public static final int name = 0x7f0a02c0;
      public static final int native_ad_view_container = 0x7f0a02c1;
      public static final int native_banner_switch = 0x7f0a02c2;
      public static final int native_control_button = 0x7f0a02c3;
      public static final int native_control_view = 0x7f0a02c4;
      public static final int native_mrec_switch = 0x7f0a02c5;
      public static final int native_outer_view = 0x7f0a02c6;
      public static final int native_view = 0x7f0a02c7;
      public static final int navigation_header_container = 0x7f0a02c8;
      public static final int never = 0x7f0a02c9;
      public static final int noScroll = 0x7f0a02ca;
      public static final int none = 0x7f0a02cb;
      public static final int normal = 0x7f0a02cc;
      public static final int nothanks = 0x7f0a02cd;
      public static final int notification_background = 0x7f0a02ce;
      public static final int notification_main_column = 0x7f0a02cf;
      public static final int notification_main_column_container = 0x7f0a02d0;
      public static final int noway = 0x7f0a02d1;
      public static final int numIndicator = 0x7f0a02d2;
      public static final int numIndicatorInside = 0x7f0a02d3;
      public static final int off = 0x7f0a02d4;
      public static final int on = 0x7f0a02d5;
      public static final int one = 0x7f0a02d6;
      public static final int open_blur = 0x7f0a02d7;
      public static final int other_layout = 0x7f0a02d8;
      public static final int outline = 0x7f0a02d9;
      public static final int packed = 0x7f0a02da;
      public static final int parallax = 0x7f0a02db;
      public static final int parent = 0x7f0a02dc;
      public static final int parentPanel = 0x7f0a02dd;
      public static final int parent_matrix = 0x7f0a02de;
      public static final int password_toggle = 0x7f0a02df;
      public static final int peekHeight = 0x7f0a02e0;
      public static final int percent = 0x7f0a02e1;
      public static final int picture_layout = 0x7f0a02e2;
      public static final int picture_show = 0x7f0a02e3;
      public static final int picture_show_layout = 0x7f0a02e4;
      public static final int pin = 0x7f0a02e5;
      public static final int privacy_icon_button = 0x7f0a02e6;
      public static final int processing_iv = 0x7f0a02e7;
      public static final int progressContainer = 0x7f0a02e8;
      public static final int progress_circular = 0x7f0a02e9;
      public static final int progress_horizontal = 0x7f0a02ea;
      public static final int promptTextView = 0x7f0a02eb;
      public static final int radio = 0x7f0a02ec;
      public static final int redpoint = 0x7f0a02ed;
      public static final int redpoint_blur = 0x7f0a02ee;
      public static final int repair_layout = 0x7f0a02ef;
      public static final int report_ad_button = 0x7f0a02f0;
      public static final int report_drawn = 0x7f0a02f1;
      public static final int rewarded_control_button = 0x7f0a02f2;
      public static final int rewarded_control_view = 0x7f0a02f3;
      public static final int rewarded_interstitial_control_button = 0x7f0a02f4;
      public static final int rewarded_interstitial_control_view = 0x7f0a02f5;
      public static final int right = 0x7f0a02f6;
      public static final int right_icon = 0x7f0a02f7;
      public static final int right_side = 0x7f0a02f8;
      public static final int rounded = 0x7f0a02f9;
      public static final int s_back = 0x7f0a02fa;
      public static final int s_home = 0x7f0a02fb;
      public static final int s_top = 0x7f0a02fc;
      public static final int save_dialog_seekbar = 0x7f0a02fd;
      public static final int save_dialog_text = 0x7f0a02fe;
      public static final int save_image_matrix = 0x7f0a02ff;
      public static final int save_non_transition_alpha = 0x7f0a0300;
      public static final int save_scale_type = 0x7f0a0301;
      public static final int save_success_imgView = 0x7f0a0302;
      public static final int scale = 0x7f0a0303;
      public static final int screen = 0x7f0a0304;
      public static final int scroll = 0x7f0a0305;
      public static final int scrollIndicatorDown = 0x7f0a0306;
      public static final int scrollIndicatorUp = 0x7f0a0307;
      public static final int scrollView = 0x7f0a0308;
      public static final int scrollable = 0x7f0a0309;
      public static final int search_badge = 0x7f0a030a;
      public static final int search_bar = 0x7f0a030b;
      public static final int search_button = 0x7f0a030c;
      public static final int search_close_btn = 0x7f0a030d;
      public static final int search_edit_frame = 0x7f0a030e;
      public static final int search_go_btn = 0x7f0a030f;
      public static final int search_mag_icon = 0x7f0a0310;
      public static final int search_plate = 0x7f0a0311;
      public static final int search_src_text = 0x7f0a0312;
      public static final int search_voice_btn = 0x7f0a0313;
      public static final int seekbar_brightness = 0x7f0a0314;
      public static final int seekbar_distance = 0x7f0a0315;
      public static final int seekbar_layout1 = 0x7f0a0316;
      public static final int seekbar_layout2 = 0x7f0a0317;
      public static final int seekbar_layout3 = 0x7f0a0318;
      public static final int seekbar_layout4 = 0x7f0a0319;
      public static final int seekbar_layout5 = 0x7f0a031a;
      public static final int seekbar_size = 0x7f0a031b;
      public static final int seekbar_strength = 0x7f0a031c;
      public static final int select_dialog_listview = 0x7f0a031d;
      public static final int selected = 0x7f0a031e;
      public static final int shape_list = 0x7f0a031f;
      public static final int shape_tab_list = 0x7f0a0320;
      public static final int share1 = 0x7f0a0321;
      public static final int share2 = 0x7f0a0322;
      public static final int share3 = 0x7f0a0323;
      public static final int share4 = 0x7f0a0324;
      /**
       * There is no share5. share4 (0x324) and share6 (0x325) sit on adjacent values, so the suffix
       * digit cannot be used to compute an id.
       */
      public static final int share6 = 0x7f0a0325;
      public static final int share_top_preview = 0x7f0a0326;
      public static final int shortcut = 0x7f0a0327;
      public static final int showCustom = 0x7f0a0328;
      public static final int showHome = 0x7f0a0329;
      public static final int showTitle = 0x7f0a032a;
      public static final int show_mrec_button = 0x7f0a032b;
      public static final int show_native_button = 0x7f0a032c;
      public static final int single_chose_grid = 0x7f0a032d;
      public static final int single_chose_grid_demo = 0x7f0a032e;
      public static final int single_chose_pop_anchor = 0x7f0a032f;
      public static final int single_chose_recycler = 0x7f0a0330;
      public static final int skipCollapsed = 0x7f0a0331;
      public static final int slide = 0x7f0a0332;
      public static final int slide_gesture = 0x7f0a0333;
      public static final int slide_gesture_contain = 0x7f0a0334;
      public static final int slide_text = 0x7f0a0335;
      public static final int smallLabel = 0x7f0a0336;
      public static final int snackbar_action = 0x7f0a0337;
      public static final int snackbar_text = 0x7f0a0338;
      public static final int snap = 0x7f0a0339;
      public static final int snapMargins = 0x7f0a033a;
      public static final int spacer = 0x7f0a033b;
      public static final int special_effects_controller_view_tag = 0x7f0a033c;
      public static final int spherical_gl_surface_view = 0x7f0a033d;
      public static final int splash_adtage = 0x7f0a033e;
      public static final int splash_advertiser = 0x7f0a033f;
      public static final int splash_btn_cta = 0x7f0a0340;
      public static final int splash_btn_cta_container = 0x7f0a0341;
      public static final int splash_btn_skip = 0x7f0a0342;
      public static final int splash_cta_inner = 0x7f0a0343;
      public static final int splash_footer_bg = 0x7f0a0344;
      public static final int splash_icon = 0x7f0a0345;
      public static final int splash_media = 0x7f0a0346;
      public static final int splash_options = 0x7f0a0347;
      public static final int splash_slide = 0x7f0a0348;
      public static final int splash_title = 0x7f0a0349;
      public static final int split_action_bar = 0x7f0a034a;
      public static final int spread = 0x7f0a034b;
      public static final int spread_inside = 0x7f0a034c;
      public static final int src_atop = 0x7f0a034d;
      public static final int src_in = 0x7f0a034e;
      public static final int src_over = 0x7f0a034f;
      public static final int srp_stroke = 0x7f0a0350;
      /**
       * standard (0x351) and STANDARD (0x0009) are separate fields with different values, like fill
       * and FILL.
       */
      public static final int standard = 0x7f0a0351;
      public static final int star_dialog_cricle = 0x7f0a0352;
      public static final int star_dialog_hint = 0x7f0a0353;
      public static final int star_dialog_star1 = 0x7f0a0354;
      public static final int star_dialog_star2 = 0x7f0a0355;
      public static final int star_dialog_star3 = 0x7f0a0356;
      public static final int star_dialog_star4 = 0x7f0a0357;
      public static final int star_dialog_star5 = 0x7f0a0358;
      public static final int star_layout = 0x7f0a0359;
      public static final int star_num = 0x7f0a035a;
      public static final int start = 0x7f0a035b;
      public static final int status_bar_latest_event_content = 0x7f0a035c;
      public static final int status_textview = 0x7f0a035d;
      public static final int stretch = 0x7f0a035e;
      public static final int stroke_layout = 0x7f0a035f;
      public static final int subBarContainer = 0x7f0a0360;
      public static final int submenuarrow = 0x7f0a0361;
      public static final int submit = 0x7f0a0362;
      public static final int submit_area = 0x7f0a0363;
      public static final int surface_view = 0x7f0a0364;
      public static final int tabMode = 0x7f0a0365;
      /**
       * table_ sorts before tag_accessibility_actions because "b" is lower than "g" at the third
       * character. A trailing underscore does not move a name to the end of its group.
       */
      public static final int table_ = 0x7f0a0366;
      /**
       * The tag_ entries are ordinary ids of the same type. Their usefulness as View tag keys comes
       * only from the 0x7f package byte described at the class comment.
       */
      public static final int tag_accessibility_actions = 0x7f0a0367;
      public static final int tag_accessibility_clickable_spans = 0x7f0a0368;
      public static final int tag_accessibility_heading = 0x7f0a0369;
      public static final int tag_accessibility_pane_title = 0x7f0a036a;
      public static final int tag_on_apply_window_listener = 0x7f0a036b;
      public static final int tag_on_receive_content_listener = 0x7f0a036c;
      public static final int tag_on_receive_content_mime_types = 0x7f0a036d;
      public static final int tag_screen_reader_focusable = 0x7f0a036e;
      public static final int tag_state_description = 0x7f0a036f;
      public static final int tag_transition_group = 0x7f0a0370;
      public static final int tag_unhandled_key_event_manager = 0x7f0a0371;
      public static final int tag_unhandled_key_listeners = 0x7f0a0372;
      public static final int tag_window_insets_animation_callback = 0x7f0a0373;
      public static final int text = 0x7f0a0374;
      public static final int text2 = 0x7f0a0375;
      public static final int textSpacerNoButtons = 0x7f0a0376;
      public static final int textSpacerNoTitle = 0x7f0a0377;
      public static final int textStart = 0x7f0a0378;
      public static final int textView = 0x7f0a0379;
      public static final int text_brightness_value = 0x7f0a037a;
      public static final int text_countdown = 0x7f0a037b;
      public static final int text_distance = 0x7f0a037c;
      public static final int text_distance_value = 0x7f0a037d;
      public static final int text_input_end_icon = 0x7f0a037e;
      public static final int text_size = 0x7f0a037f;
      public static final int text_size_value = 0x7f0a0380;
      public static final int text_strength = 0x7f0a0381;
      public static final int text_strength_value = 0x7f0a0382;
      public static final int textinput_counter = 0x7f0a0383;
      public static final int textinput_error = 0x7f0a0384;
      public static final int textinput_helper_text = 0x7f0a0385;
      public static final int texture_view = 0x7f0a0386;
      public static final int the_save_dialog = 0x7f0a0387;
      public static final int time = 0x7f0a0388;
      public static final int tipDialogCancelBtn = 0x7f0a0389;
      public static final int tipDialogContentTextView = 0x7f0a038a;
      public static final int tipDialogOkBtn = 0x7f0a038b;
      public static final int tipDialogTitleTextView = 0x7f0a038c;
      public static final int title = 0x7f0a038d;
      public static final int titleDividerNoCustom = 0x7f0a038e;
      public static final int titleView = 0x7f0a038f;
      public static final int title_template = 0x7f0a0390;
      public static final int top = 0x7f0a0391;
      public static final int topPanel = 0x7f0a0392;
      public static final int top_bar = 0x7f0a0393;
      public static final int top_preview = 0x7f0a0394;
      public static final int touch_outside = 0x7f0a0395;
      public static final int tp_ad = 0x7f0a0396;
      public static final int tp_ad_choices_container = 0x7f0a0397;
      public static final int tp_ad_container = 0x7f0a0398;
      public static final int tp_ad_container_half = 0x7f0a0399;
      public static final int tp_ad_container_half_landscape = 0x7f0a039a;
      public static final int tp_ad_customimage = 0x7f0a039b;
      public static final int tp_ad_layout_ly = 0x7f0a039c;
      public static final int tp_drag_buttom = 0x7f0a039d;
      public static final int tp_icon_close = 0x7f0a039e;
      public static final int tp_layout_ad = 0x7f0a039f;
      public static final int tp_layout_info = 0x7f0a03a0;
      public static final int tp_layout_render = 0x7f0a03a1;
      public static final int tp_layout_skip = 0x7f0a03a2;
      public static final int tp_ll_ad = 0x7f0a03a3;
      public static final int tp_ll_ad_choices = 0x7f0a03a4;
      public static final int tp_ll_nativebanner = 0x7f0a03a5;
      public static final int tp_mediavideo_container_id = 0x7f0a03a6;
      public static final int tp_mopub_native_main_image = 0x7f0a03a7;
      public static final int tp_native_ad_choice = 0x7f0a03a8;
      public static final int tp_native_cta_btn = 0x7f0a03a9;
      public static final int tp_native_icon_image = 0x7f0a03aa;
      public static final int tp_native_main_image = 0x7f0a03ab;
      public static final int tp_native_star = 0x7f0a03ac;
      public static final int tp_native_text = 0x7f0a03ad;
      public static final int tp_native_title = 0x7f0a03ae;
      public static final int tp_policy_agree_view = 0x7f0a03af;
      public static final int tp_policy_content_view = 0x7f0a03b0;
      public static final int tp_policy_loading_view = 0x7f0a03b1;
      public static final int tp_policy_reject_view = 0x7f0a03b2;
      public static final int tp_policy_webview_area = 0x7f0a03b3;
      public static final int tp_splash_container_id = 0x7f0a03b4;
      public static final int tp_star_container = 0x7f0a03b5;
      public static final int tp_star_score = 0x7f0a03b6;
      public static final int tp_tips = 0x7f0a03b7;
      public static final int tp_tv_countdown = 0x7f0a03b8;
      public static final int tp_tv_skip = 0x7f0a03b9;
      public static final int tp_tx_appname = 0x7f0a03ba;
      public static final int transition_current_scene = 0x7f0a03bb;
      public static final int transition_layout_save = 0x7f0a03bc;
      public static final int transition_position = 0x7f0a03bd;
      public static final int transition_scene_layoutid_cache = 0x7f0a03be;
      public static final int transition_transform = 0x7f0a03bf;
      public static final int tv1 = 0x7f0a03c0;
      public static final int tv2 = 0x7f0a03c1;
      public static final int tv3 = 0x7f0a03c2;
      public static final int tv4 = 0x7f0a03c3;
      public static final int tv_age = 0x7f0a03c4;
      public static final int tv_comment = 0x7f0a03c5;
      public static final int tv_company_name = 0x7f0a03c6;
      public static final int tv_desc = 0x7f0a03c7;
      public static final int tv_desc_below = 0x7f0a03c8;
      public static final int tv_download_num = 0x7f0a03c9;
      public static final int tv_download_num_desc = 0x7f0a03ca;
      public static final int tv_gp_info_extra_about = 0x7f0a03cb;
      public static final int tv_slide_view = 0x7f0a03cc;
      public static final int tv_start_rate = 0x7f0a03cd;
      public static final int tv_title = 0x7f0a03ce;
      public static final int txt_setting_version = 0x7f0a03cf;
      public static final int unblur = 0x7f0a03d0;
      public static final int unchecked = 0x7f0a03d1;
      public static final int uniform = 0x7f0a03d2;
      public static final int unlabeled = 0x7f0a03d3;
      public static final int up = 0x7f0a03d4;
      public static final int useLogo = 0x7f0a03d5;
      public static final int utvBottomIconView = 0x7f0a03d6;
      public static final int utvLeftIconView = 0x7f0a03d7;
      public static final int utvRightIconView = 0x7f0a03d8;
      public static final int utvTopIconView = 0x7f0a03d9;
      public static final int vf_indicator = 0x7f0a03da;
      public static final int video_decoder_gl_surface_view = 0x7f0a03db;
      public static final int view_offset_helper = 0x7f0a03dc;
      public static final int view_stroke = 0x7f0a03dd;
      /**
       * The view_tree_ entries, like the other _tag names, are plain ints. Any code that uses one as
       * a setTag key must use the field itself, never a copied literal, so that a change in value is
       * picked up on recompile.
       */
      public static final int view_tree_lifecycle_owner = 0x7f0a03de;
      public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a03df;
      public static final int view_tree_saved_state_registry_owner = 0x7f0a03e0;
      public static final int view_tree_view_model_store_owner = 0x7f0a03e1;
      public static final int visible = 0x7f0a03e2;
      public static final int visible_removing_fragment_view_tag = 0x7f0a03e3;
      public static final int webview_back = 0x7f0a03e4;
      public static final int webview_close = 0x7f0a03e5;
      public static final int webview_container = 0x7f0a03e6;
      public static final int webview_progress_bar = 0x7f0a03e7;
      public static final int webview_title = 0x7f0a03e8;
      public static final int when_playing = 0x7f0a03e9;
      public static final int wide = 0x7f0a03ea;
      public static final int withText = 0x7f0a03eb;
      public static final int wrap = 0x7f0a03ec;
      public static final int wrap_content = 0x7f0a03ed;
      /**
       * This is the last entry, at index 0x03ee. Indices therefore run from 0 to 1006, giving 1007
       * fields. The 16-bit entry field could hold up to 0xffff, so there is ample room before it
       * would overflow into the type byte. The top byte 0x7f keeps every value positive and nonzero,
       * so none of these ids equals 0 or -1.
       */
      public static final int zoom = 0x7f0a03ee;

    public static final int native_native = 0x7f0a0400;
    public static final int id_hs_rfns_ru9_anjb = 0x7f0a0b00;
    public static final int id_hs_rfns_sjb_nhts = 0x7f0a0b01;
    public static final int id_hs_gfhpInfqtl = 0x7f0a0b02;
    public static final int id_hs_ynuInfqtlHtsyjsyYjcyAnjb = 0x7f0a0b03;
    public static final int id_hs_rfns_gzyyts6 = 0x7f0a0b04;
    public static final int id_hs_rfns_gzyyts = 0x7f0a0b05;
    public static final int id_hs_ynuInfqtlTpGys = 0x7f0a0b06;
    public static final int id_hs_ynuInfqtlHfshjqGys = 0x7f0a0b07;
    public static final int id_hs_rfns_xjyynsl = 0x7f0a0b08;
    public static final int id_hs_qd_gfhp = 0x7f0a0c00;
    public static final int id_hs_qq_ynyqj_gfw = 0x7f0a0c01;
    public static final int id_hs_qq_ynyqj_gfw_unh = 0x7f0a0c02;
    public static final int id_hs_gfw_na_itbs = 0x7f0a0e00;
    public static final int id_hs_xnslqj_hmtxj_utu_fshmtw = 0x7f0a0e01;
    public static final int id_hs_gfw_na_gfhp = 0x7f0a0e02;
    public static final int id_hs_xnslqj_hmtxj_lwni = 0x7f0a0e03;
    public static final int id_hs_xnslqj_hmtxj_lwni_ijrt = 0x7f0a0e04;
    public static final int id_hs_uwtruyYjcyAnjb = 0x7f0a0e05;
    public static final int id_hs_gfw_ya_ynyqj = 0x7f0a0e06;
    public static final int id_hs_xnslqj_hmtxj_wjhdhqjw = 0x7f0a0e07;
    public static final int id_hs_unhyzwj_xmtb_qfdtzy = 0x7f0a0d00;
    public static final int id_hs_xmfwj_ytu_uwjanjb = 0x7f0a0d01;
    public static final int id_hs_unhyzwj_xmtb = 0x7f0a0d02;
    public static final int id_hs_ytu_uwjanjb = 0x7f0a0d03;
    public static final int id_hs_x_gfhp = 0x7f0a0d04;
    public static final int id_hs_x_mtrj = 0x7f0a0d05;
    public static final int id_hs_xmfwj6 = 0x7f0a0d06;
    public static final int id_hs_xmfwj7 = 0x7f0a0d07;
    public static final int id_hs_xmfwj8 = 0x7f0a0d08;
    public static final int id_hs_xmfwj9 = 0x7f0a0d09;
    public static final int id_hs_xmfwj1 = 0x7f0a0d0a;
    public static final int id_hs_gqzwJkkjhyWjsijwAnjb = 0x7f0a1000;
    public static final int id_hs_xfaj_infqtl_xjjpgfw = 0x7f0a1001;
    public static final int id_hs_xfaj_infqtl_yjcy = 0x7f0a1002;
    public static final int id_hs_na6 = 0x7f0a1003;
    public static final int id_hs_na7 = 0x7f0a1004;
    public static final int id_hs_na8 = 0x7f0a1005;
    public static final int id_hs_na9 = 0x7f0a1006;
    public static final int id_hs_na9_ijkfzqy = 0x7f0a1007;
    public static final int id_hs_ya6 = 0x7f0a1008;
    public static final int id_hs_ya7 = 0x7f0a1009;
    public static final int id_hs_ya8 = 0x7f0a100a;
    public static final int id_hs_ya9 = 0x7f0a100b;
    public static final int id_hs_qd_gtyytr_utu_anjb = 0x7f0a100c;
    public static final int id_hs_ymj_xfaj_infqtl = 0x7f0a100d;
    public static final int id_hs_na_hzytzy = 0x7f0a100e;
    public static final int id_hs_na_hzytzy_ytfxy = 0x7f0a100f;
    public static final int id_hs_na_uwjanjb = 0x7f0a1010;
    public static final int id_hs_qd_fqnls_hjsyjw = 0x7f0a1011;
    public static final int id_hs_qd_zsit = 0x7f0a1012;
    public static final int id_hs_qd_xfaj_qfdtzy = 0x7f0a1013;
    public static final int id_hs_jwfxjw_qfdtzy = 0x7f0a1014;
    public static final int id_hs_gwzxm_qfdtzy = 0x7f0a1015;
    public static final int id_hs_wjufnw_qfdtzy = 0x7f0a1016;
    public static final int id_hs_nsajwy_qfdtzy = 0x7f0a1017;
    public static final int id_hs_qd_wjxjy = 0x7f0a1018;
    public static final int id_hs_qd_ynux = 0x7f0a1019;
    public static final int id_hs_ni_nrl_ynux_mfsi = 0x7f0a101a;
    public static final int id_hs_yjcy_xnej_afqzj = 0x7f0a101b;
    public static final int id_hs_yjcy_inxyfshj_afqzj = 0x7f0a101c;
    public static final int id_hs_xjjpgfw_xnej = 0x7f0a101d;
    public static final int id_hs_xjjpgfw_inxyfshj = 0x7f0a101e;
    public static final int id_hs_nrl_gwzxm_xydqj6 = 0x7f0a101f;
    public static final int id_hs_nrl_gwzxm_xydqj7 = 0x7f0a1020;
    public static final int id_hs_nrl_gwzxm_xydqj8 = 0x7f0a1021;
    public static final int id_hs_nrl_gwzxm_xydqj9 = 0x7f0a1022;
    public static final int id_hs_nrl_gwzxm_xydqj6_xjqjhyji = 0x7f0a1023;
    public static final int id_hs_nrl_gwzxm_xydqj7_xjqjhyji = 0x7f0a1024;
    public static final int id_hs_nrl_gwzxm_xydqj8_xjqjhyji = 0x7f0a1025;
    public static final int id_hs_nrl_gwzxm_xydqj9_xjqjhyji = 0x7f0a1026;
    public static final int gallry_item_gobak = 0x7f0a0600;
    public static final int gallry_item_floder_name = 0x7f0a0601;
    public static final int gallry_item_arrow = 0x7f0a0602;
    public static final int gallry_item_grid = 0x7f0a0603;
    public static final int gallry_item_floder_grid = 0x7f0a0604;
    public static final int edit_pic_selected_text_view = 0x7f0a0605;
    public static final int edit_pic_cut_out_type_recycler_view = 0x7f0a0606;
    public static final int title_bar = 0x7f0a0607;
    public static final int id_hs_nyjr_xnslqj_unh_na = 0x7f0a0608;
    public static final int id_hs_nyjr_xnslqj_fqq_na = 0x7f0a0609;
    public static final int id_hs_nyjr_xnslqj_fqq_ya_ynyqj = 0x7f0a060a;
    public static final int id_hs_nyjr_xnslqj_fqq_ya_xnej = 0x7f0a060b;
    public static final int star1 = 0x7f0a0a00;
    public static final int star2 = 0x7f0a0a01;
    public static final int star3 = 0x7f0a0a02;
    public static final int star4 = 0x7f0a0a03;
    public static final int star5 = 0x7f0a0a04;
    public static final int anim_view = 0x7f0a0a05;
    public static final int thanks_view = 0x7f0a0a06;
    public static final int not_rate_now = 0x7f0a0a07;
    public static final int ask_close = 0x7f0a0a08;
    public static final int animation_img = 0x7f0a0800;
    public static final int btn_repair = 0x7f0a0801;
    public static final int btn_reset = 0x7f0a0802;
    public static final int btn_save = 0x7f0a0803;
    public static final int btn_tool_auto = 0x7f0a0804;
    public static final int btn_tool_brush = 0x7f0a0805;
    public static final int btn_tool_invert = 0x7f0a0806;
    public static final int btn_tool_lasso = 0x7f0a0807;
    public static final int btn_undo = 0x7f0a0808;
    public static final int cancel = 0x7f0a0809;
    public static final int confirm = 0x7f0a080a;
    public static final int dialog_layout = 0x7f0a080b;
    public static final int dialog_text = 0x7f0a080c;
    public static final int iv_cancel = 0x7f0a080d;
    public static final int iv_image_origin = 0x7f0a080e;
    public static final int iv_tool_auto = 0x7f0a080f;
    public static final int iv_tool_brush = 0x7f0a0810;
    public static final int iv_tool_invert = 0x7f0a0811;
    public static final int iv_tool_invert_disabled = 0x7f0a0812;
    public static final int iv_tool_lasso = 0x7f0a0813;
    public static final int iv_tool_toast = 0x7f0a0814;
    public static final int layout_blurhelp = 0x7f0a0815;
    public static final int layout_header = 0x7f0a0816;
    public static final int progress_layout = 0x7f0a0817;
    public static final int renderview = 0x7f0a0818;
    public static final int seekbar = 0x7f0a0819;
    public static final int seekbar_textview = 0x7f0a081a;
    public static final int tv_tool_auto = 0x7f0a081b;
    public static final int tv_tool_brush = 0x7f0a081c;
    public static final int tv_tool_invert = 0x7f0a081d;
    public static final int tv_tool_lasso = 0x7f0a081e;
    public static final int viewflipper = 0x7f0a081f;
    public static final int bb_btn_style_1 = 0x7f0a0820;
    public static final int bb_btn_style_2 = 0x7f0a0821;
    public static final int bb_btn_style_3 = 0x7f0a0822;
    public static final int bb_btn_style_4 = 0x7f0a0823;
    public static final int bb_iv_style_1_mark = 0x7f0a0824;
    public static final int bb_iv_style_2_mark = 0x7f0a0825;
    public static final int bb_iv_style_3_mark = 0x7f0a0826;
    public static final int bb_iv_style_4_mark = 0x7f0a0827;
    public static final int bb_sb_hardness_seekbar = 0x7f0a0828;
    public static final int bb_sb_size_seekbar = 0x7f0a0829;
    public static final int bb_tv_hardness_text = 0x7f0a082a;
    public static final int bb_tv_size_text = 0x7f0a082b;
    public static final int status_bar = 0x7f0a0500;
    public static final int viewPager = 0x7f0a0501;
    public static final int indicatorView = 0x7f0a0502;
    public static final int status_text_show = 0x7f0a0503;
    public static final int size_text = 0x7f0a0504;
    public static final int loading_bg = 0x7f0a0505;
    public static final int progress_view = 0x7f0a0506;
    public static final int usage_button = 0x7f0a0507;
    public static final int img_back_show = 0x7f0a0508;
    public static final int category_list = 0x7f0a0900;
    public static final int item_list = 0x7f0a0901;
    public static final int sbBlur = 0x7f0a0902;
    public static final int sbColorBlur = 0x7f0a0903;
    public static final int sbTransparency = 0x7f0a0904;
    public static final int tvBlur = 0x7f0a0905;
    public static final int tvPercent = 0x7f0a0906;
    public static final int tvTransparency = 0x7f0a0907;
    public static final int item_icon = 0x7f0a0908;
    public static final int item_text = 0x7f0a0909;
    public static final int item_progress = 0x7f0a090a;
  }

  public static final class attr {
    public static final int min = 0x7f010800;
    public static final int max = 0x7f010801;
    public static final int progress = 0x7f010802;
    public static final int indicator_gravity = 0x7f010500;
    public static final int indicator_inactive_color = 0x7f010501;
    public static final int indicator_color = 0x7f010502;
    public static final int indicator_size = 0x7f010503;
    public static final int srp_max = 0x7f010504;
    public static final int srp_progressColor = 0x7f010505;
    public static final int srp_progressWidth = 0x7f010506;
    public static final int srp_roundColor = 0x7f010507;
    public static final int srp_roundWidth = 0x7f010508;
    public static final int srp_startAngle = 0x7f010509;
    public static final int srp_style = 0x7f01050a;
  }

  public static final class drawable {
    public static final int res_hs_utxnynts = 0x7f080600;
    public static final int pick_back = 0x7f080601;
    public static final int pick_arrow = 0x7f080602;
    public static final int rate_star = 0x7f080a00;
    public static final int rate_pointer = 0x7f080a01;
    public static final int rate_thanks = 0x7f080a02;
    public static final int share_button = 0x7f080a03;
    public static final int undo_enabled = 0x7f0802dc;
    public static final int undo_disabled = 0x7f0802dd;
    public static final int indicator = 0x7f080800;
    public static final int tool_icon = 0x7f080801;
    public static final int tool_icon_disabled = 0x7f080802;
    public static final int ai_cutout = 0x7f080803;
    public static final int ai_cutout_hint = 0x7f080804;
    public static final int zoom_reset = 0x7f080805;
    public static final int help_animation = 0x7f080806;
    public static final int track = 0x7f080807;
    public static final int progress = 0x7f080808;
    public static final int thumb = 0x7f080809;
    public static final int style_mark = 0x7f08080a;
    public static final int tab_normal_bg = 0x7f0801bf;
    public static final int tab_selected_bg = 0x7f0801c0;
    public static final int material_placeholder = 0x7f080500;
    public static final int show_shimmer_yellow = 0x7f080501;
    public static final int bar_ai_cutout = 0x7f080152;
    public static final int bar_ai_cutout_selected = 0x7f080153;
    public static final int bar_background = 0x7f080154;
    public static final int bar_cut_out = 0x7f08015a;
    public static final int bar_cut_out_selected = 0x7f08015b;
    public static final int bar_motion = 0x7f080160;
    public static final int bar_motion_selected = 0x7f080161;
    public static final int open_blur_off = 0x7f0802af;
    public static final int open_blur_on = 0x7f0802b0;
    public static final int unblur_off = 0x7f0802b1;
    public static final int unblur_on = 0x7f0802b2;
    public static final int effect_name_bg = 0x7f0802c1;
    public static final int seekbar_bg = 0x7f080900;
    public static final int seekbar_progress_bg = 0x7f080901;
    public static final int seek_thumb = 0x7f080902;
    public static final int ai_cutout_guide_anim = 0x7f080906;
    public static final int tips_hand_anim = 0x7f080907;
    public static final int res_hs_zsit = 0x7f081000;
    public static final int res_hs_zsit_ijkfzqy = 0x7f081001;
    public static final int res_hs_xjjpgfw_sty_xwhtqq_gl = 0x7f081002;
    public static final int res_hs_xjjpgfw_mfx_xwhtqq_gl = 0x7f081003;
    public static final int res_hs_xjjpgfw_ymzrg = 0x7f081004;
  }

  public static final class layout {
    public static final int xml_hs_fhynanyd_rfns = 0x7f0d0b00;
    public static final int xml_hs_fhynanyd_xnslqj_unh_hmtxj = 0x7f0d0e00;
    public static final int xml_hs_qng_ghu_xmfwj_fhynanyd = 0x7f0d0d00;
    public static final int activity_single_pic_chose = 0x7f0d0600;
    public static final int xml_hs_nyjr_xnslqj_hmtxj_qfdtzy = 0x7f0d0601;
    public static final int xml_hs_nyjr_xnslqj_fqq_unh_qfdtzy = 0x7f0d0602;
    public static final int activity_share = 0x7f0d00a2;
    public static final int dialog_fragment_rate = 0x7f0d0a00;
    public static final int activity_eraser_layout = 0x7f0d0800;
    public static final int blur_brush_view_layout = 0x7f0d0801;
    public static final int bg_replace_render_view_layout = 0x7f0d0700;
    public static final int activity_selection_material = 0x7f0d0020;
    public static final int material_page = 0x7f0d009b;
    public static final int item_material = 0x7f0d00b0;
    public static final int item_text_tab = 0x7f0d00b1;
    public static final int activity_manager_show = 0x7f0d0500;
    public static final int managershow_view_pager = 0x7f0d0501;
    public static final int activity_bg_blur = 0x7f0d001c;
    public static final int base_bottom_bar = 0x7f0d0030;
    public static final int item_effect_bar = 0x7f0d009a;
    public static final int blur_cutout_view = 0x7f0d00a8;
    public static final int item_blur_effect = 0x7f0d00aa;
    public static final int item_color_picker = 0x7f0d00ac;
    public static final int blur_effect_main = 0x7f0d0900;
    public static final int blur_seekbar_panel = 0x7f0d0901;
    public static final int blur_seekbar_panel_2 = 0x7f0d0902;
    public static final int item_blur_category = 0x7f0d0903;
    public static final int item_blur_material = 0x7f0d0904;
    public static final int xml_hs_jwfxjw_qfdtzy = 0x7f0d1000;
    public static final int xml_hs_qd_gqzw_gl_gwzxm_anjb = 0x7f0d1001;
  }

  public static final class raw {
    public static final int color_overlay = 0x7f110006;
    public static final int real_size_mix = 0x7f110009;
    public static final int real_size_mask = 0x7f11000a;
  }

  public static final class string {
    public static final int app_name = 0x7f120400;
    public static final int loading_ = 0x7f120401;
    public static final int cn_hs_iql_uwthjxxnsl_yjcy = 0x7f120402;
    public static final int cn_hs_ujwrnxxnts_sjajw_fxpflfns = 0x7f120b00;
    public static final int cn_hs_ujwrnxxnts_ijsnji = 0x7f120b01;
    public static final int cn_hs_gfhp_rjxxflj_xfaj = 0x7f120b02;
    public static final int share_back = 0x7f120a00;
    public static final int share_home = 0x7f120a01;
    public static final int share_instagram = 0x7f120a02;
    public static final int share_facebook = 0x7f120a03;
    public static final int share_whatsapp = 0x7f120a04;
    public static final int share_twitter = 0x7f120a05;
    public static final int share_more = 0x7f120a06;
    public static final int rate_close = 0x7f120a07;
    public static final int rate_not_now = 0x7f120a08;
    public static final int uninstall_app = 0x7f120800;
    public static final int usage_status_show = 0x7f120500;
    public static final int blur_back_prompt = 0x7f120062;
    public static final int bar_ai_cutout = 0x7f120063;
    public static final int bar_background = 0x7f120064;
    public static final int bar_cut_out = 0x7f120066;
    public static final int bar_motion = 0x7f120067;
  }

  public static final class style {
    public static final int DefTheme_NoActionBar = 0x7f130500;
  }

  public static final class styleable {
    public static final int[] BlurSeekBar2 = {0x7f010800, 0x7f010801, 0x7f010802};
    public static final int[] IndicatorView = {0x7f010500, 0x7f010501, 0x7f010502, 0x7f010503};
    public static final int[] SimpleRoundProgress = {0x7f010504, 0x7f010505, 0x7f010506, 0x7f010507, 0x7f010508, 0x7f010509, 0x7f01050a};
    public static final int[] BlurSeekbartyle = {0x7f010800, 0x7f010801, 0x7f010802};
  }

  public static final class xml {
    public static final int share_paths = 0x7f140a00;
  }
}
