/*
 * Holds int constants, one per drawable, in the Android resource ID form where the top byte 0x7f
 * and the next byte 0x08 are shared and the low 16 bits are the entry number. Every constant lists
 * its value in decimal with the same number in hex beside it. Names run in character order and
 * values rise strictly down the list, so no two constants share a value. Nothing is computed at
 * run time: the class holds no state beyond these constants and cannot be instantiated.
 */
package com.cysatec.http;

/** drawable resource type. */
public final class R$drawable {

  /**
   * Private so no instance can be made outside the class. With every member static and the class
   * final, the constants are only reached as R$drawable.name.
   */
  private R$drawable() {
  }

  /**
   * Each field is a static final int with a literal initializer, so Java treats it as a
   * compile-time constant and copies the number into every class that reads it. A value changed
   * here therefore reaches those classes only after they are recompiled. Worked through:
   * 0x7f080000 is 2131230720, and adding entry 0x25 (37) gives 2131230757, the decimal shown.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230757; // 0x7f080025
  public static final int abc_action_bar_item_background_material = 2131230758; // 0x7f080026
  public static final int abc_btn_borderless_material = 2131230759; // 0x7f080027
  public static final int abc_btn_check_material = 2131230760; // 0x7f080028
  public static final int abc_btn_check_material_anim = 2131230761; // 0x7f080029
  /**
   * Suffixes such as _000 and _015 name separate drawables with their own consecutive IDs,
   * 0x7f08002a and 0x7f08002b, not one resource picked by an index.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230762; // 0x7f08002a
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230763; // 0x7f08002b
  public static final int abc_btn_colored_material = 2131230764; // 0x7f08002c
  public static final int abc_btn_default_mtrl_shape = 2131230765; // 0x7f08002d
  public static final int abc_btn_radio_material = 2131230766; // 0x7f08002e
  public static final int abc_btn_radio_material_anim = 2131230767; // 0x7f08002f
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230768; // 0x7f080030
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230769; // 0x7f080031
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230770; // 0x7f080032
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230771; // 0x7f080033
  public static final int abc_cab_background_internal_bg = 2131230772; // 0x7f080034
  public static final int abc_cab_background_top_material = 2131230773; // 0x7f080035
  public static final int abc_cab_background_top_mtrl_alpha = 2131230774; // 0x7f080036
  public static final int abc_control_background_material = 2131230775; // 0x7f080037
  public static final int abc_dialog_material_background = 2131230776; // 0x7f080038
  public static final int abc_edit_text_material = 2131230777; // 0x7f080039
  /**
   * The abc_ic_ names keep the character ordering: abc_ic_ab_back sorts before abc_ic_arrow
   * because 'b' is below 'r', and its value is one lower, 0x7f08003a against 0x7f08003b.
   */
  public static final int abc_ic_ab_back_material = 2131230778; // 0x7f08003a
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230779; // 0x7f08003b
  public static final int abc_ic_clear_material = 2131230780; // 0x7f08003c
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230781; // 0x7f08003d
  public static final int abc_ic_go_search_api_material = 2131230782; // 0x7f08003e
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230783; // 0x7f08003f
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230784; // 0x7f080040
  public static final int abc_ic_menu_overflow_material = 2131230785; // 0x7f080041
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230786; // 0x7f080042
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230787; // 0x7f080043
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230788; // 0x7f080044
  public static final int abc_ic_search_api_material = 2131230789; // 0x7f080045
  public static final int abc_ic_voice_search_api_material = 2131230790; // 0x7f080046
  public static final int abc_item_background_holo_dark = 2131230791; // 0x7f080047
  public static final int abc_item_background_holo_light = 2131230792; // 0x7f080048
  public static final int abc_list_divider_material = 2131230793; // 0x7f080049
  public static final int abc_list_divider_mtrl_alpha = 2131230794; // 0x7f08004a
  public static final int abc_list_focused_holo = 2131230795; // 0x7f08004b
  public static final int abc_list_longpressed_holo = 2131230796; // 0x7f08004c
  public static final int abc_list_pressed_holo_dark = 2131230797; // 0x7f08004d
  public static final int abc_list_pressed_holo_light = 2131230798; // 0x7f08004e
  public static final int abc_list_selector_background_transition_holo_dark = 2131230799; // 0x7f08004f
  public static final int abc_list_selector_background_transition_holo_light = 2131230800; // 0x7f080050
  public static final int abc_list_selector_disabled_holo_dark = 2131230801; // 0x7f080051
  public static final int abc_list_selector_disabled_holo_light = 2131230802; // 0x7f080052
  public static final int abc_list_selector_holo_dark = 2131230803; // 0x7f080053
  public static final int abc_list_selector_holo_light = 2131230804; // 0x7f080054
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230805; // 0x7f080055
  public static final int abc_popup_background_mtrl_mult = 2131230806; // 0x7f080056
  public static final int abc_ratingbar_indicator_material = 2131230807; // 0x7f080057
  public static final int abc_ratingbar_material = 2131230808; // 0x7f080058
  public static final int abc_ratingbar_small_material = 2131230809; // 0x7f080059
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230810; // 0x7f08005a
  /**
   * The same suffix pattern repeats here, with _000 and _005 as two distinct constants, 0x7f08005b
   * and 0x7f08005c.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230811; // 0x7f08005b
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230812; // 0x7f08005c
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230813; // 0x7f08005d
  public static final int abc_scrubber_track_mtrl_alpha = 2131230814; // 0x7f08005e
  public static final int abc_seekbar_thumb_material = 2131230815; // 0x7f08005f
  public static final int abc_seekbar_tick_mark_material = 2131230816; // 0x7f080060
  public static final int abc_seekbar_track_material = 2131230817; // 0x7f080061
  public static final int abc_spinner_mtrl_am_alpha = 2131230818; // 0x7f080062
  public static final int abc_spinner_textfield_background_material = 2131230819; // 0x7f080063
  public static final int abc_star_black_48dp = 2131230820; // 0x7f080064
  public static final int abc_star_half_black_48dp = 2131230821; // 0x7f080065
  public static final int abc_switch_thumb_material = 2131230822; // 0x7f080066
  public static final int abc_switch_track_mtrl_alpha = 2131230823; // 0x7f080067
  public static final int abc_tab_indicator_material = 2131230824; // 0x7f080068
  public static final int abc_tab_indicator_mtrl_alpha = 2131230825; // 0x7f080069
  public static final int abc_text_cursor_material = 2131230826; // 0x7f08006a
  public static final int abc_text_select_handle_left_mtrl = 2131230827; // 0x7f08006b
  public static final int abc_text_select_handle_middle_mtrl = 2131230828; // 0x7f08006c
  public static final int abc_text_select_handle_right_mtrl = 2131230829; // 0x7f08006d
  public static final int abc_textfield_activated_mtrl_alpha = 2131230830; // 0x7f08006e
  public static final int abc_textfield_default_mtrl_alpha = 2131230831; // 0x7f08006f
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230832; // 0x7f080070
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230833; // 0x7f080071
  public static final int abc_textfield_search_material = 2131230834; // 0x7f080072
  /**
   * This is the end of an unbroken run from entry 0x25 to 0x73, which is 0x73 - 0x25 + 1 = 79
   * constants, each one above the last.
   */
  public static final int abc_vector_test = 2131230835; // 0x7f080073
  /**
   * Values jump here from 0x73 to 0xb8, skipping the 68 entry numbers 0x74 to 0xb7. No constant in
   * this class holds those numbers, so an ID cannot be found by adding an offset to a neighbour.
   */
  public static final int app_dialog_loading_bg = 2131230904; // 0x7f0800b8
  public static final int avd_hide_password = 2131230905; // 0x7f0800b9
  public static final int avd_show_password = 2131230906; // 0x7f0800ba
  /**
   * Another jump, from 0x0ba to 0x338, yet the order still holds: each value is above the one
   * before it.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231544; // 0x7f080338
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231545; // 0x7f080339
  public static final int btn_checkbox_unchecked_mtrl = 2131231546; // 0x7f08033a
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231547; // 0x7f08033b
  public static final int btn_radio_off_mtrl = 2131231548; // 0x7f08033c
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231549; // 0x7f08033d
  public static final int btn_radio_on_mtrl = 2131231550; // 0x7f08033e
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231551; // 0x7f08033f
  /**
   * These five design_ constants form an unbroken run from 0x36c to 0x370.
   */
  public static final int design_fab_background = 2131231596; // 0x7f08036c
  public static final int design_ic_visibility = 2131231597; // 0x7f08036d
  public static final int design_ic_visibility_off = 2131231598; // 0x7f08036e
  public static final int design_password_eye = 2131231599; // 0x7f08036f
  public static final int design_snackbar_background = 2131231600; // 0x7f080370
  /**
   * The next value jumps from 0x370 to 0x7d9.
   */
  public static final int home_top_bar_out_icon = 2131232729; // 0x7f0807d9
  public static final int ic_clock_black_24dp = 2131232730; // 0x7f0807da
  /**
   * This skips 0x7db and 0x7dc after 0x7da, and the next line skips 0x7de, so even nearby names do
   * not have adjacent IDs.
   */
  public static final int ic_keyboard_black_24dp = 2131232733; // 0x7f0807dd
  public static final int ic_mtrl_checked_circle = 2131232735; // 0x7f0807df
  public static final int ic_mtrl_chip_checked_black = 2131232736; // 0x7f0807e0
  public static final int ic_mtrl_chip_checked_circle = 2131232737; // 0x7f0807e1
  public static final int ic_mtrl_chip_close_circle = 2131232738; // 0x7f0807e2
  /**
   * Every jz_ constant, from here to jz_volume_progress_bg, forms an unbroken run from 0x7e7 to
   * 0x813: 0x813 - 0x7e7 + 1 = 45 values.
   */
  public static final int jz_add_volume = 2131232743; // 0x7f0807e7
  /**
   * Each _normal constant in this run sits one below its _pressed partner, for example 0x7f0807e8
   * and 0x7f0807e9 here and 0x7f080806 and 0x7f080807 for pause. The shown values keep this
   * spacing, but no code here enforces it.
   */
  public static final int jz_back_normal = 2131232744; // 0x7f0807e8
  public static final int jz_back_pressed = 2131232745; // 0x7f0807e9
  public static final int jz_back_tiny_normal = 2131232746; // 0x7f0807ea
  public static final int jz_back_tiny_pressed = 2131232747; // 0x7f0807eb
  public static final int jz_backward_icon = 2131232748; // 0x7f0807ec
  /**
   * Ordering is by character, not by number, so _10, _100 and _30 take 0x7ed, 0x7ee and 0x7ef. The
   * numeric suffix therefore does not predict which ID a battery level has.
   */
  public static final int jz_battery_level_10 = 2131232749; // 0x7f0807ed
  public static final int jz_battery_level_100 = 2131232750; // 0x7f0807ee
  public static final int jz_battery_level_30 = 2131232751; // 0x7f0807ef
  public static final int jz_battery_level_50 = 2131232752; // 0x7f0807f0
  public static final int jz_battery_level_70 = 2131232753; // 0x7f0807f1
  public static final int jz_battery_level_90 = 2131232754; // 0x7f0807f2
  public static final int jz_bottom_bg = 2131232755; // 0x7f0807f3
  public static final int jz_bottom_progress = 2131232756; // 0x7f0807f4
  public static final int jz_bottom_seek_progress = 2131232757; // 0x7f0807f5
  public static final int jz_bottom_seek_thumb = 2131232758; // 0x7f0807f6
  public static final int jz_brightness_video = 2131232759; // 0x7f0807f7
  public static final int jz_clarity_popwindow_bg = 2131232760; // 0x7f0807f8
  public static final int jz_click_back_selector = 2131232761; // 0x7f0807f9
  public static final int jz_click_back_tiny_selector = 2131232762; // 0x7f0807fa
  public static final int jz_click_pause_selector = 2131232763; // 0x7f0807fb
  public static final int jz_click_play_selector = 2131232764; // 0x7f0807fc
  public static final int jz_click_replay_selector = 2131232765; // 0x7f0807fd
  public static final int jz_click_share_selector = 2131232766; // 0x7f0807fe
  public static final int jz_close_volume = 2131232767; // 0x7f0807ff
  public static final int jz_dialog_progress = 2131232768; // 0x7f080800
  public static final int jz_dialog_progress_bg = 2131232769; // 0x7f080801
  public static final int jz_enlarge = 2131232770; // 0x7f080802
  public static final int jz_forward_icon = 2131232771; // 0x7f080803
  /**
   * jz_loading (0x804) and jz_loading_bg (0x805) are adjacent because a name sorts before any
   * longer name that starts with it.
   */
  public static final int jz_loading = 2131232772; // 0x7f080804
  public static final int jz_loading_bg = 2131232773; // 0x7f080805
  public static final int jz_pause_normal = 2131232774; // 0x7f080806
  public static final int jz_pause_pressed = 2131232775; // 0x7f080807
  public static final int jz_play_normal = 2131232776; // 0x7f080808
  public static final int jz_play_pressed = 2131232777; // 0x7f080809
  public static final int jz_restart_normal = 2131232778; // 0x7f08080a
  public static final int jz_restart_pressed = 2131232779; // 0x7f08080b
  public static final int jz_seek_thumb_normal = 2131232780; // 0x7f08080c
  public static final int jz_seek_thumb_pressed = 2131232781; // 0x7f08080d
  public static final int jz_share_normal = 2131232782; // 0x7f08080e
  public static final int jz_share_pressed = 2131232783; // 0x7f08080f
  public static final int jz_shrink = 2131232784; // 0x7f080810
  public static final int jz_title_bg = 2131232785; // 0x7f080811
  public static final int jz_volume_icon = 2131232786; // 0x7f080812
  public static final int jz_volume_progress_bg = 2131232787; // 0x7f080813
  /**
   * The value resumes at 0x815 after 0x813, skipping 0x814.
   */
  public static final int material_cursor_drawable = 2131232789; // 0x7f080815
  /**
   * The material_ constants from here to the arrow_up icon form an unbroken run from 0x816 to
   * 0x81e.
   */
  public static final int material_ic_calendar_black_24dp = 2131232790; // 0x7f080816
  public static final int material_ic_clear_black_24dp = 2131232791; // 0x7f080817
  public static final int material_ic_edit_black_24dp = 2131232792; // 0x7f080818
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232793; // 0x7f080819
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232794; // 0x7f08081a
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232795; // 0x7f08081b
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232796; // 0x7f08081c
  public static final int material_ic_menu_arrow_down_black_24dp = 2131232797; // 0x7f08081d
  public static final int material_ic_menu_arrow_up_black_24dp = 2131232798; // 0x7f08081e
  /**
   * Values jump from 0x81e to 0x82a, skipping the 11 numbers 0x81f to 0x829. From here the mtrl_
   * constants run unbroken to 0x833.
   */
  public static final int mtrl_dialog_background = 2131232810; // 0x7f08082a
  public static final int mtrl_dropdown_arrow = 2131232811; // 0x7f08082b
  public static final int mtrl_ic_arrow_drop_down = 2131232812; // 0x7f08082c
  public static final int mtrl_ic_arrow_drop_up = 2131232813; // 0x7f08082d
  public static final int mtrl_ic_cancel = 2131232814; // 0x7f08082e
  public static final int mtrl_ic_error = 2131232815; // 0x7f08082f
  public static final int mtrl_navigation_bar_item_background = 2131232816; // 0x7f080830
  public static final int mtrl_popupmenu_background = 2131232817; // 0x7f080831
  public static final int mtrl_popupmenu_background_dark = 2131232818; // 0x7f080832
  public static final int mtrl_tabs_default_indicator = 2131232819; // 0x7f080833
  /**
   * This starts an unbroken run from 0x834 to 0x841 that covers navigation_, the twelve
   * notification_ constants (0x835 to 0x840) and the two notify_ ones.
   */
  public static final int navigation_empty_icon = 2131232820; // 0x7f080834
  /**
   * notification_ sorts before notify_ because, after the shared "notif", 'i' is below 'y'. That
   * places notify_panel_notification_icon_bg at 0x840, after every notification_ constant.
   */
  public static final int notification_action_background = 2131232821; // 0x7f080835
  public static final int notification_bg = 2131232822; // 0x7f080836
  public static final int notification_bg_low = 2131232823; // 0x7f080837
  public static final int notification_bg_low_normal = 2131232824; // 0x7f080838
  public static final int notification_bg_low_pressed = 2131232825; // 0x7f080839
  public static final int notification_bg_normal = 2131232826; // 0x7f08083a
  public static final int notification_bg_normal_pressed = 2131232827; // 0x7f08083b
  public static final int notification_icon_background = 2131232828; // 0x7f08083c
  public static final int notification_template_icon_bg = 2131232829; // 0x7f08083d
  public static final int notification_template_icon_low_bg = 2131232830; // 0x7f08083e
  public static final int notification_tile_bg = 2131232831; // 0x7f08083f
  public static final int notify_panel_notification_icon_bg = 2131232832; // 0x7f080840
  public static final int notify_tips_bg = 2131232833; // 0x7f080841
  /**
   * retry_bg (0x843), shadow_left (0x845) and test_custom_background (0x847) are each separated
   * from the value before them by one unused number.
   */
  public static final int retry_bg = 2131232835; // 0x7f080843
  public static final int shadow_left = 2131232837; // 0x7f080845
  public static final int test_custom_background = 2131232839; // 0x7f080847
  /**
   * The last two values, 0x848 and 0x849, are the highest here. Every constant lies between
   * 0x7f080025 and 0x7f080849, below Integer.MAX_VALUE (0x7fffffff), so each is a positive int.
   */
  public static final int tooltip_frame_dark = 2131232840; // 0x7f080848
  public static final int tooltip_frame_light = 2131232841; // 0x7f080849
}
