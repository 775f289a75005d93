/*
 * Holds only static int constants, one per drawable, with names in alphabetical order and values
 * that rise along with them. Every value shares the top 16 bits 0x7f08. Under the Android packed
 * resource ID layout of package byte, type byte and 16-bit entry index, that places all of them in
 * one package and one resource type. The class has no instance state and no methods, so nothing
 * has to be set up or called in any order before a constant is read.
 */
package com.cysatec.html;

/**
 * Table of drawable resource IDs for the com.cysatec.html package. Each constant is the int handed
 * to calls such as Resources.getDrawable or ImageView.setImageResource. The values must match the
 * resource table packaged with the app. A hand-edited value makes a lookup return another drawable
 * or throw Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * Under the packed layout a value splits as 0xPPTTEEEE. For example, 0x7f080025 gives package
     * 0x7f, type 0x08 and entry index 0x0025, which is 37. Only the low 16 bits differ from one
     * constant to the next in this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080025;
    public static final int abc_action_bar_item_background_material = 0x7f080026;
    public static final int abc_btn_borderless_material = 0x7f080027;
    public static final int abc_btn_check_material = 0x7f080028;
    public static final int abc_btn_check_material_anim = 0x7f080029;
    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant
     * that javac copies into every class that reads it. If a value here changes, callers compiled
     * earlier keep the old number until they are rebuilt as well.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002b;
    public static final int abc_btn_colored_material = 0x7f08002c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08002d;
    public static final int abc_btn_radio_material = 0x7f08002e;
    public static final int abc_btn_radio_material_anim = 0x7f08002f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080030;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080031;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080032;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080033;
    public static final int abc_cab_background_internal_bg = 0x7f080034;
    public static final int abc_cab_background_top_material = 0x7f080035;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080036;
    public static final int abc_control_background_material = 0x7f080037;
    public static final int abc_dialog_material_background = 0x7f080038;
    public static final int abc_edit_text_material = 0x7f080039;
    /**
     * Through this abc_ run the values rise by exactly one per line, from 0x7f080025 at the top to
     * 0x7f080073 at abc_vector_test, which makes 79 constants. A new entry could only go into the
     * middle of this run without a gap if every value after it were renumbered.
     */
    public static final int abc_ic_ab_back_material = 0x7f08003a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003b;
    public static final int abc_ic_clear_material = 0x7f08003c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08003d;
    public static final int abc_ic_go_search_api_material = 0x7f08003e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08003f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080040;
    public static final int abc_ic_menu_overflow_material = 0x7f080041;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080042;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080043;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080044;
    public static final int abc_ic_search_api_material = 0x7f080045;
    public static final int abc_ic_voice_search_api_material = 0x7f080046;
    public static final int abc_item_background_holo_dark = 0x7f080047;
    public static final int abc_item_background_holo_light = 0x7f080048;
    public static final int abc_list_divider_material = 0x7f080049;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08004a;
    public static final int abc_list_focused_holo = 0x7f08004b;
    public static final int abc_list_longpressed_holo = 0x7f08004c;
    public static final int abc_list_pressed_holo_dark = 0x7f08004d;
    public static final int abc_list_pressed_holo_light = 0x7f08004e;
    /**
     * Dark and light variants are separate constants with neighbouring values. Code that picks one
     * by theme has to name the constant it wants, since nothing here links the two.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08004f;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080050;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080051;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080052;
    public static final int abc_list_selector_holo_dark = 0x7f080053;
    public static final int abc_list_selector_holo_light = 0x7f080054;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080055;
    public static final int abc_popup_background_mtrl_mult = 0x7f080056;
    public static final int abc_ratingbar_indicator_material = 0x7f080057;
    public static final int abc_ratingbar_material = 0x7f080058;
    public static final int abc_ratingbar_small_material = 0x7f080059;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005a;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005b;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005c;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08005d;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08005e;
    public static final int abc_seekbar_thumb_material = 0x7f08005f;
    public static final int abc_seekbar_tick_mark_material = 0x7f080060;
    public static final int abc_seekbar_track_material = 0x7f080061;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080062;
    public static final int abc_spinner_textfield_background_material = 0x7f080063;
    /**
     * These two star drawables are adjacent entries, 0x7f080064 and 0x7f080065. As with every
     * neighbour in this class, that adjacency comes from the name order and not from any relation
     * between the drawables.
     */
    public static final int abc_star_black_48dp = 0x7f080064;
    public static final int abc_star_half_black_48dp = 0x7f080065;
    public static final int abc_switch_thumb_material = 0x7f080066;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080067;
    public static final int abc_tab_indicator_material = 0x7f080068;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080069;
    public static final int abc_text_cursor_material = 0x7f08006a;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08006b;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08006c;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08006d;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08006e;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08006f;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080070;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080071;
    public static final int abc_textfield_search_material = 0x7f080072;
    public static final int abc_vector_test = 0x7f080073;
    /**
     * The values jump here from 0x7f080073 to 0x7f0800b8, so entry indices are not dense across
     * the class. Code must not derive one ID from another by adding an offset, because the next
     * constant is not always the previous one plus one.
     */
    public static final int app_dialog_loading_bg = 0x7f0800b8;
    public static final int avd_hide_password = 0x7f0800b9;
    public static final int avd_show_password = 0x7f0800ba;
    /**
     * Another jump, from 0x7f0800ba to 0x7f080338. Checked line by line, no two constants in the
     * class share a value, so each ID names a single entry in the resource table.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080338;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080339;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08033a;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08033b;
    public static final int btn_radio_off_mtrl = 0x7f08033c;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08033d;
    public static final int btn_radio_on_mtrl = 0x7f08033e;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08033f;
    /**
     * The design_ run is five consecutive values, 0x7f08036c through 0x7f080370, and follows on
     * from 0x7f08033f after a further gap.
     */
    public static final int design_fab_background = 0x7f08036c;
    public static final int design_ic_visibility = 0x7f08036d;
    public static final int design_ic_visibility_off = 0x7f08036e;
    public static final int design_password_eye = 0x7f08036f;
    public static final int design_snackbar_background = 0x7f080370;
    /**
     * After the jump to 0x7f0807d7 the values are mostly consecutive but skip some entries. They
     * skip 0x7f0807de between ic_keyboard_black_24dp and ic_mtrl_checked_circle, 0x7f0807e3 before
     * ic_page_back, and 0x7f0807e5 and 0x7f0807e6 before jz_add_volume.
     */
    public static final int h5_auv_back_icon = 0x7f0807d7;
    public static final int h5_load_progress = 0x7f0807d8;
    public static final int home_top_bar_out_icon = 0x7f0807d9;
    public static final int ic_clock_black_24dp = 0x7f0807da;
    public static final int ic_h5_page_close = 0x7f0807db;
    public static final int ic_h5_page_show_more = 0x7f0807dc;
    public static final int ic_keyboard_black_24dp = 0x7f0807dd;
    public static final int ic_mtrl_checked_circle = 0x7f0807df;
    public static final int ic_mtrl_chip_checked_black = 0x7f0807e0;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0807e1;
    public static final int ic_mtrl_chip_close_circle = 0x7f0807e2;
    public static final int ic_page_back = 0x7f0807e4;
    /**
     * The jz_ block runs unbroken from 0x7f0807e7 to 0x7f080813, 45 constants with consecutive
     * values. Alphabetical placement still decides where each one falls.
     */
    public static final int jz_add_volume = 0x7f0807e7;
    public static final int jz_back_normal = 0x7f0807e8;
    public static final int jz_back_pressed = 0x7f0807e9;
    public static final int jz_back_tiny_normal = 0x7f0807ea;
    public static final int jz_back_tiny_pressed = 0x7f0807eb;
    public static final int jz_backward_icon = 0x7f0807ec;
    /**
     * Battery drawables are ordered by name as strings, so level 100 (0x7f0807ee) sits between
     * level 10 (0x7f0807ed) and level 30 (0x7f0807ef). Any mapping from a battery percentage to
     * one of these must name each constant explicitly rather than compute the ID from the level.
     */
    public static final int jz_battery_level_10 = 0x7f0807ed;
    public static final int jz_battery_level_100 = 0x7f0807ee;
    public static final int jz_battery_level_30 = 0x7f0807ef;
    public static final int jz_battery_level_50 = 0x7f0807f0;
    public static final int jz_battery_level_70 = 0x7f0807f1;
    public static final int jz_battery_level_90 = 0x7f0807f2;
    public static final int jz_bottom_bg = 0x7f0807f3;
    public static final int jz_bottom_progress = 0x7f0807f4;
    public static final int jz_bottom_seek_progress = 0x7f0807f5;
    public static final int jz_bottom_seek_thumb = 0x7f0807f6;
    public static final int jz_brightness_video = 0x7f0807f7;
    public static final int jz_clarity_popwindow_bg = 0x7f0807f8;
    public static final int jz_click_back_selector = 0x7f0807f9;
    public static final int jz_click_back_tiny_selector = 0x7f0807fa;
    public static final int jz_click_pause_selector = 0x7f0807fb;
    public static final int jz_click_play_selector = 0x7f0807fc;
    public static final int jz_click_replay_selector = 0x7f0807fd;
    public static final int jz_click_share_selector = 0x7f0807fe;
    public static final int jz_close_volume = 0x7f0807ff;
    public static final int jz_dialog_progress = 0x7f080800;
    public static final int jz_dialog_progress_bg = 0x7f080801;
    public static final int jz_enlarge = 0x7f080802;
    public static final int jz_forward_icon = 0x7f080803;
    public static final int jz_loading = 0x7f080804;
    public static final int jz_loading_bg = 0x7f080805;
    /**
     * Each normal and pressed pair is two separate IDs that happen to be neighbours. For example,
     * jz_pause_normal is 0x7f080806 and jz_pause_pressed is 0x7f080807. Showing one state instead
     * of the other means passing the other constant.
     */
    public static final int jz_pause_normal = 0x7f080806;
    public static final int jz_pause_pressed = 0x7f080807;
    public static final int jz_play_normal = 0x7f080808;
    public static final int jz_play_pressed = 0x7f080809;
    public static final int jz_restart_normal = 0x7f08080a;
    public static final int jz_restart_pressed = 0x7f08080b;
    public static final int jz_seek_thumb_normal = 0x7f08080c;
    public static final int jz_seek_thumb_pressed = 0x7f08080d;
    public static final int jz_share_normal = 0x7f08080e;
    public static final int jz_share_pressed = 0x7f08080f;
    public static final int jz_shrink = 0x7f080810;
    public static final int jz_title_bg = 0x7f080811;
    public static final int jz_volume_icon = 0x7f080812;
    public static final int jz_volume_progress_bg = 0x7f080813;
    /**
     * Values resume at 0x7f080815 after jz_volume_progress_bg at 0x7f080813, leaving 0x7f080814
     * unused in this class.
     */
    public static final int material_cursor_drawable = 0x7f080815;
    public static final int material_ic_calendar_black_24dp = 0x7f080816;
    public static final int material_ic_clear_black_24dp = 0x7f080817;
    public static final int material_ic_edit_black_24dp = 0x7f080818;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080819;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08081a;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08081b;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08081c;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08081d;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08081e;
    /**
     * The material_ icons end at 0x7f08081e and the mtrl_ run starts at 0x7f08082a, another gap in
     * the entry indices that callers must not bridge by arithmetic.
     */
    public static final int mtrl_dialog_background = 0x7f08082a;
    public static final int mtrl_dropdown_arrow = 0x7f08082b;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08082c;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08082d;
    public static final int mtrl_ic_cancel = 0x7f08082e;
    public static final int mtrl_ic_error = 0x7f08082f;
    public static final int mtrl_navigation_bar_item_background = 0x7f080830;
    public static final int mtrl_popupmenu_background = 0x7f080831;
    public static final int mtrl_popupmenu_background_dark = 0x7f080832;
    public static final int mtrl_tabs_default_indicator = 0x7f080833;
    public static final int navigation_empty_icon = 0x7f080834;
    /**
     * The notification_ run is 11 consecutive values, 0x7f080835 through 0x7f08083f. It continues
     * straight on into notify_panel_notification_icon_bg and notify_tips_bg.
     */
    public static final int notification_action_background = 0x7f080835;
    public static final int notification_bg = 0x7f080836;
    public static final int notification_bg_low = 0x7f080837;
    public static final int notification_bg_low_normal = 0x7f080838;
    public static final int notification_bg_low_pressed = 0x7f080839;
    public static final int notification_bg_normal = 0x7f08083a;
    public static final int notification_bg_normal_pressed = 0x7f08083b;
    public static final int notification_icon_background = 0x7f08083c;
    public static final int notification_template_icon_bg = 0x7f08083d;
    public static final int notification_template_icon_low_bg = 0x7f08083e;
    public static final int notification_tile_bg = 0x7f08083f;
    public static final int notify_panel_notification_icon_bg = 0x7f080840;
    public static final int notify_tips_bg = 0x7f080841;
    /**
     * Near the end the gaps are single entries: 0x7f080842 before retry_bg, 0x7f080844 before
     * shadow_left and 0x7f080846 before test_custom_background.
     */
    public static final int retry_bg = 0x7f080843;
    public static final int shadow_left = 0x7f080845;
    public static final int test_custom_background = 0x7f080847;
    public static final int tooltip_frame_dark = 0x7f080848;
    /**
     * This last value, 0x7f080849, is the highest in the class. Every value is a positive int
     * because the top byte 0x7f is below 0x80, and none equals 0.
     */
    public static final int tooltip_frame_light = 0x7f080849;

    /**
     * A private constructor on a final class means the type can be neither instantiated nor
     * subclassed. The constants are only ever read statically, as R$drawable followed by the field
     * name.
     */
    private R$drawable() {}
}
