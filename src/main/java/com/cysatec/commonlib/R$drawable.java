/*
 * Maps drawable resource names to the int identifiers that resource lookups take, one public
 * static final int per name, so callers can name a drawable instead of writing a bare number.
 * Nothing runs and nothing changes at run time: the class only exposes constants and blocks the
 * creation of instances. Every value shares the high half 0x7f08, and the low half grows as the
 * names advance in lexical order, with some index values skipped along the way. Each field is a
 * compile-time constant, so javac copies its number into every class that reads it, and an edited
 * value reaches those callers only when they are recompiled as well.
 */
package com.cysatec.commonlib;

/**
 * The class is final and its only constructor is private, so it can be neither extended nor
 * instantiated, and callers read its fields statically as R$drawable.name. Each field is a
 * constant variable in the Java sense. That lets it serve as a switch case label or an annotation
 * argument, where a static int that is only set at run time would not compile.
 */
public final class R$drawable {
    /**
     * Each value packs three parts into one int: the top byte is the package, the next byte is the
     * resource type and the low 16 bits are the entry index. For this first field, 0x7f080025
     * splits into 0x7f, 0x08 and 0x0025. Printed as a plain int it reads 2131230757 in decimal,
     * which is the form it takes in logs. The top byte 0x7f is below 0x80, so the sign bit is
     * clear and the int is positive.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080025;
    public static final int abc_action_bar_item_background_material=0x7f080026;
    public static final int abc_btn_borderless_material=0x7f080027;
    /**
     * A name that is a prefix of a longer one sorts first. So abc_btn_check_material at 0x7f080028
     * sits one below abc_btn_check_material_anim at 0x7f080029. The radio entries further down
     * follow the same rule, with the base name, then _anim, then the _to_on pair at 0x2e through
     * 0x31.
     */
    public static final int abc_btn_check_material=0x7f080028;
    public static final int abc_btn_check_material_anim=0x7f080029;
    /**
     * The three-digit suffixes _000 and _015 are zero-padded, so lexical order matches numeric
     * order and the two entries take the adjacent indexes 0x002a and 0x002b. The five-digit switch
     * suffixes _00001 and _00012 below behave the same way and land at 0x0032 and 0x0033.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f08002a;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f08002b;
    public static final int abc_btn_colored_material=0x7f08002c;
    public static final int abc_btn_default_mtrl_shape=0x7f08002d;
    public static final int abc_btn_radio_material=0x7f08002e;
    public static final int abc_btn_radio_material_anim=0x7f08002f;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080030;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080031;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080032;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080033;
    public static final int abc_cab_background_internal_bg=0x7f080034;
    public static final int abc_cab_background_top_material=0x7f080035;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f080036;
    public static final int abc_control_background_material=0x7f080037;
    public static final int abc_dialog_material_background=0x7f080038;
    public static final int abc_edit_text_material=0x7f080039;
    public static final int abc_ic_ab_back_material=0x7f08003a;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08003b;
    public static final int abc_ic_clear_material=0x7f08003c;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08003d;
    public static final int abc_ic_go_search_api_material=0x7f08003e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08003f;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080040;
    public static final int abc_ic_menu_overflow_material=0x7f080041;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080042;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080043;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f080044;
    public static final int abc_ic_search_api_material=0x7f080045;
    public static final int abc_ic_voice_search_api_material=0x7f080046;
    /**
     * When two names differ only in a trailing _dark or _light, the _dark one sorts first because
     * 'd' comes before 'l', so it takes the lower index. Here that gives 0x47 and 0x48. The
     * transition, disabled and selector pairs below repeat the pattern at 0x4f/0x50, 0x51/0x52 and
     * 0x53/0x54.
     */
    public static final int abc_item_background_holo_dark=0x7f080047;
    public static final int abc_item_background_holo_light=0x7f080048;
    public static final int abc_list_divider_material=0x7f080049;
    public static final int abc_list_divider_mtrl_alpha=0x7f08004a;
    public static final int abc_list_focused_holo=0x7f08004b;
    public static final int abc_list_longpressed_holo=0x7f08004c;
    public static final int abc_list_pressed_holo_dark=0x7f08004d;
    public static final int abc_list_pressed_holo_light=0x7f08004e;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f08004f;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080050;
    public static final int abc_list_selector_disabled_holo_dark=0x7f080051;
    public static final int abc_list_selector_disabled_holo_light=0x7f080052;
    public static final int abc_list_selector_holo_dark=0x7f080053;
    public static final int abc_list_selector_holo_light=0x7f080054;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080055;
    public static final int abc_popup_background_mtrl_mult=0x7f080056;
    public static final int abc_ratingbar_indicator_material=0x7f080057;
    public static final int abc_ratingbar_material=0x7f080058;
    public static final int abc_ratingbar_small_material=0x7f080059;
    /**
     * The zero-padded suffixes _000 and _005 keep numeric order again. The two to_pressed entries
     * therefore sit at 0x5b and 0x5c, between scrubber_control_off at 0x5a and scrubber_primary at
     * 0x5d.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08005a;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08005b;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08005c;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f08005d;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f08005e;
    /**
     * The seekbar entries sort by the word after the stem: thumb, then tick_mark, then track,
     * because 'h' precedes 'i' and 'i' precedes 'r'. They take 0x5f, 0x60 and 0x61 in that order.
     */
    public static final int abc_seekbar_thumb_material=0x7f08005f;
    public static final int abc_seekbar_tick_mark_material=0x7f080060;
    public static final int abc_seekbar_track_material=0x7f080061;
    public static final int abc_spinner_mtrl_am_alpha=0x7f080062;
    public static final int abc_spinner_textfield_background_material=0x7f080063;
    public static final int abc_star_black_48dp=0x7f080064;
    public static final int abc_star_half_black_48dp=0x7f080065;
    public static final int abc_switch_thumb_material=0x7f080066;
    public static final int abc_switch_track_mtrl_alpha=0x7f080067;
    public static final int abc_tab_indicator_material=0x7f080068;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f080069;
    public static final int abc_text_cursor_material=0x7f08006a;
    /**
     * The left, middle and right handles are in alphabetical order, which here is also positional
     * order, at 0x6b, 0x6c and 0x6d.
     */
    public static final int abc_text_select_handle_left_mtrl=0x7f08006b;
    public static final int abc_text_select_handle_middle_mtrl=0x7f08006c;
    public static final int abc_text_select_handle_right_mtrl=0x7f08006d;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f08006e;
    public static final int abc_textfield_default_mtrl_alpha=0x7f08006f;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080070;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f080071;
    public static final int abc_textfield_search_material=0x7f080072;
    /**
     * This is the last entry of the abc_ run, at index 0x0073, and the run from 0x0025 up to here
     * is dense, one index per line. The next value is 0x7f0800b8, so the index jumps by 0x45 (69),
     * and the 68 indexes from 0x0074 to 0x00b7 appear in no field of this class. Code therefore
     * cannot find the next drawable here by adding 1 to this one.
     */
    public static final int abc_vector_test=0x7f080073;
    /**
     * app_dialog_loading_bg and the two avd_ entries take 0xb8 to 0xba. The app_ name sorts ahead
     * of the avd_ names because 'p' (0x70) is below 'v' (0x76).
     */
    public static final int app_dialog_loading_bg=0x7f0800b8;
    public static final int avd_hide_password=0x7f0800b9;
    public static final int avd_show_password=0x7f0800ba;
    /**
     * The bolley_dra_ run starts at 0xd8, after another jump from 0xba that leaves 29 indexes
     * (0xbb to 0xd7) unnamed. From this line through 0x7f0801c7 the run is dense: each value is
     * exactly one above the value on the line before. Its 240 entries are consistent with 0x1c7 −
     * 0xd8 + 1.
     */
    public static final int bolley_dra_bg_alertbutton_bottom=0x7f0800d8;
    public static final int bolley_dra_bg_alertbutton_left=0x7f0800d9;
    public static final int bolley_dra_bg_alertbutton_none=0x7f0800da;
    public static final int bolley_dra_bg_alertbutton_right=0x7f0800db;
    public static final int bolley_dra_bg_alertview_alert=0x7f0800dc;
    public static final int bolley_dra_bg_anchor=0x7f0800dd;
    /**
     * The circle entries run from 0xde to 0xe5 in the plain string order of their suffixes. white,
     * white_10p, white_20p and white_40p follow one another at 0xe2 to 0xe5, because each name is
     * either a prefix of the next or lexically below it.
     */
    public static final int bolley_dra_bg_circle_884dff_20p=0x7f0800de;
    public static final int bolley_dra_bg_circle_black_40p=0x7f0800df;
    public static final int bolley_dra_bg_circle_ff008e=0x7f0800e0;
    public static final int bolley_dra_bg_circle_ff4d4d=0x7f0800e1;
    public static final int bolley_dra_bg_circle_white=0x7f0800e2;
    public static final int bolley_dra_bg_circle_white_10p=0x7f0800e3;
    public static final int bolley_dra_bg_circle_white_20p=0x7f0800e4;
    public static final int bolley_dra_bg_circle_white_40p=0x7f0800e5;
    public static final int bolley_dra_bg_video_play_btm=0x7f0800e6;
    public static final int bolley_dra_bg_video_play_top=0x7f0800e7;
    public static final int bolley_dra_btm_btn_bg=0x7f0800e8;
    public static final int bolley_dra_btn_disable_select=0x7f0800e9;
    public static final int bolley_dra_btn_enable_select=0x7f0800ea;
    public static final int bolley_dra_btn_lottery_start=0x7f0800eb;
    public static final int bolley_dra_btn_select=0x7f0800ec;
    public static final int bolley_dra_btn_send_msg=0x7f0800ed;
    public static final int bolley_dra_chat_call_pick_up_animation=0x7f0800ee;
    public static final int bolley_dra_chat_emoji_icon=0x7f0800ef;
    public static final int bolley_dra_chat_play_voice_animation=0x7f0800f0;
    public static final int bolley_dra_chat_play_voice_animation_other=0x7f0800f1;
    public static final int bolley_dra_check_box_pay=0x7f0800f2;
    public static final int bolley_dra_check_box_remind=0x7f0800f3;
    /**
     * Entries such as circle_progressbar and coin_best_value_bg fall between the circle and
     * common_btn groups only because of where their names sort ('i' after 'c', then 'o'). Their
     * indexes 0xf4 and 0xf5 say nothing about grouping beyond that.
     */
    public static final int bolley_dra_circle_progressbar=0x7f0800f4;
    public static final int bolley_dra_coin_best_value_bg=0x7f0800f5;
    public static final int bolley_dra_common_btn=0x7f0800f6;
    public static final int bolley_dra_common_btn_disablel=0x7f0800f7;
    public static final int bolley_dra_common_btn_normal=0x7f0800f8;
    public static final int bolley_dra_common_btn_selected=0x7f0800f9;
    public static final int bolley_dra_common_button_effect=0x7f0800fa;
    /**
     * The corner entries are ordered by the text after "corners", compared one character at a time
     * rather than by numeric value. So corners10dp through corners36dp come first, and corners3dp,
     * 4dp, 6dp and 8dp appear only later, from 0x180 onward.
     */
    public static final int bolley_dra_corners10dp_3aebff_00ccff=0x7f0800fb;
    public static final int bolley_dra_corners10dp_f6f6fa=0x7f0800fc;
    public static final int bolley_dra_corners10dp_ff387d=0x7f0800fd;
    public static final int bolley_dra_corners10dp_ff4d4d=0x7f0800fe;
    public static final int bolley_dra_corners10dp_graditen_ff4d4d_ff4dfb=0x7f0800ff;
    public static final int bolley_dra_corners12dp_0dcc85=0x7f080100;
    public static final int bolley_dra_corners12dp_303035=0x7f080101;
    public static final int bolley_dra_corners12dp_3e3e4a_bottom=0x7f080102;
    public static final int bolley_dra_corners12dp_3f3f4b=0x7f080103;
    public static final int bolley_dra_corners12dp_5a5ada=0x7f080104;
    public static final int bolley_dra_corners12dp_5a5ada_bottom=0x7f080105;
    public static final int bolley_dra_corners12dp_884dff=0x7f080106;
    public static final int bolley_dra_corners12dp_884dff_bottom=0x7f080107;
    public static final int bolley_dra_corners12dp_black40=0x7f080108;
    public static final int bolley_dra_corners12dp_black80p=0x7f080109;
    public static final int bolley_dra_corners12dp_common_shape=0x7f08010a;
    public static final int bolley_dra_corners12dp_f4b53f=0x7f08010b;
    public static final int bolley_dra_corners12dp_f6f6f6_bottom=0x7f08010c;
    public static final int bolley_dra_corners12dp_f6f6fa_bottom=0x7f08010d;
    public static final int bolley_dra_corners12dp_ff3b7d=0x7f08010e;
    public static final int bolley_dra_corners12dp_ff4dfb_bottom=0x7f08010f;
    public static final int bolley_dra_corners12dp_ff5500=0x7f080110;
    public static final int bolley_dra_corners12dp_ff5500_bottom=0x7f080111;
    public static final int bolley_dra_corners12dp_ffa900=0x7f080112;
    public static final int bolley_dra_corners12dp_fff4dc=0x7f080113;
    public static final int bolley_dra_corners12dp_graded_de3ef7_0e74ef=0x7f080114;
    public static final int bolley_dra_corners12dp_stroke_1dp_5a5ada=0x7f080115;
    public static final int bolley_dra_corners12dp_stroke_1dp_f6f6fa=0x7f080116;
    public static final int bolley_dra_corners12dp_stroke_2dp_white=0x7f080117;
    public static final int bolley_dra_corners12dp_stroke_3dp_09d2d3=0x7f080118;
    public static final int bolley_dra_corners12dp_stroke_4dp_3e3e4a=0x7f080119;
    public static final int bolley_dra_corners12dp_stroke_4dp_884dff=0x7f08011a;
    public static final int bolley_dra_corners12dp_stroke_4dp_f6f6fa=0x7f08011b;
    public static final int bolley_dra_corners12dp_stroke_4dp_f6f6fa_white=0x7f08011c;
    public static final int bolley_dra_corners12dp_stroke_4dp_ff4d5b=0x7f08011d;
    public static final int bolley_dra_corners12dp_stroke_4dp_ff5500=0x7f08011e;
    public static final int bolley_dra_corners12dp_top_white=0x7f08011f;
    public static final int bolley_dra_corners12dp_white=0x7f080120;
    public static final int bolley_dra_corners12dp_white10p=0x7f080121;
    public static final int bolley_dra_corners13dp_0dcc85=0x7f080122;
    public static final int bolley_dra_corners13dp_back_40p=0x7f080123;
    public static final int bolley_dra_corners13dp_ffa900=0x7f080124;
    public static final int bolley_dra_corners14dp_0dcccc=0x7f080125;
    public static final int bolley_dra_corners14dp_141419=0x7f080126;
    public static final int bolley_dra_corners14dp_black40p=0x7f080127;
    public static final int bolley_dra_corners14dp_common_shape=0x7f080128;
    public static final int bolley_dra_corners14dp_f1f1f7=0x7f080129;
    public static final int bolley_dra_corners14dp_ffa900=0x7f08012a;
    /**
     * corners15dp_black80 is the only entry with that size. It takes 0x12b between the last
     * corners14dp entry at 0x12a and the first corners16dp entry at 0x12c, so sizes that have just
     * one drawable still occupy their own slot in the sort.
     */
    public static final int bolley_dra_corners15dp_black80=0x7f08012b;
    public static final int bolley_dra_corners16dp_1f1f24=0x7f08012c;
    public static final int bolley_dra_corners16dp_29292f=0x7f08012d;
    public static final int bolley_dra_corners16dp_884dff_60p=0x7f08012e;
    public static final int bolley_dra_corners16dp_black20p=0x7f08012f;
    public static final int bolley_dra_corners16dp_black60p=0x7f080130;
    public static final int bolley_dra_corners16dp_black80p=0x7f080131;
    public static final int bolley_dra_corners16dp_common_shape=0x7f080132;
    public static final int bolley_dra_corners16dp_ef255f_bottom=0x7f080133;
    public static final int bolley_dra_corners16dp_f6f6f6=0x7f080134;
    public static final int bolley_dra_corners16dp_ff3b7d=0x7f080135;
    public static final int bolley_dra_corners16dp_ff4d4d=0x7f080136;
    public static final int bolley_dra_corners16dp_ff4d80_bottom=0x7f080137;
    public static final int bolley_dra_corners16dp_ff5500=0x7f080138;
    public static final int bolley_dra_corners16dp_graded_e4274e_df27e4=0x7f080139;
    public static final int bolley_dra_corners16dp_graded_ff4d4d_ff4dfb=0x7f08013a;
    public static final int bolley_dra_corners16dp_gradient_89ecff_f2acff_fed745=0x7f08013b;
    public static final int bolley_dra_corners16dp_graditen_884dff=0x7f08013c;
    public static final int bolley_dra_corners16dp_stroke_1dp_f2ecff=0x7f08013d;
    public static final int bolley_dra_corners16dp_stroke_2dp_f6f6fa=0x7f08013e;
    public static final int bolley_dra_corners16dp_stroke_2dp_ff4d5b=0x7f08013f;
    public static final int bolley_dra_corners16dp_stroke_2dp_white=0x7f080140;
    public static final int bolley_dra_corners16dp_stroke_4dp_f6f6fa=0x7f080141;
    public static final int bolley_dra_corners16dp_stroke_4dp_ff4d5b=0x7f080142;
    public static final int bolley_dra_corners16dp_white=0x7f080143;
    public static final int bolley_dra_corners16dp_white_20p=0x7f080144;
    public static final int bolley_dra_corners18dp_111120_20p=0x7f080145;
    public static final int bolley_dra_corners18dp_5050d5=0x7f080146;
    public static final int bolley_dra_corners18dp_884dff=0x7f080147;
    public static final int bolley_dra_corners18dp_black20p=0x7f080148;
    public static final int bolley_dra_corners18dp_black40p=0x7f080149;
    public static final int bolley_dra_corners18dp_black60p=0x7f08014a;
    public static final int bolley_dra_corners18dp_f6f6f6=0x7f08014b;
    public static final int bolley_dra_corners18dp_f6f6fa=0x7f08014c;
    public static final int bolley_dra_corners18dp_stroke_1dp_c7c7c7=0x7f08014d;
    public static final int bolley_dra_corners18dp_stroke_half1dp_c7c7c7=0x7f08014e;
    /**
     * The _left suffix sorts before _right, so this pair sits at 0x14f and 0x150. Below it, the
     * except_ names follow at 0x152 onward in string order of everything after "except_".
     */
    public static final int bolley_dra_corners20dp_00ccff_left=0x7f08014f;
    public static final int bolley_dra_corners20dp_00ccff_right=0x7f080150;
    public static final int bolley_dra_corners20dp_1f1f24=0x7f080151;
    public static final int bolley_dra_corners20dp_f6_except_left_bottom=0x7f080152;
    public static final int bolley_dra_corners20dp_f6_except_left_top=0x7f080153;
    public static final int bolley_dra_corners20dp_ffcf23_except_right_bottom=0x7f080154;
    public static final int bolley_dra_corners20dp_white_except_left_bottom_stroke_6d=0x7f080155;
    public static final int bolley_dra_corners20dp_white_except_right_bottom_stroke_6d=0x7f080156;
    public static final int bolley_dra_corners22dp_884dff=0x7f080157;
    public static final int bolley_dra_corners22dp_black20p=0x7f080158;
    public static final int bolley_dra_corners22dp_white=0x7f080159;
    public static final int bolley_dra_corners22dp_white10p=0x7f08015a;
    public static final int bolley_dra_corners24dp_141419=0x7f08015b;
    public static final int bolley_dra_corners24dp_141419_stroke_2dp_white40p=0x7f08015c;
    public static final int bolley_dra_corners24dp_29292f=0x7f08015d;
    public static final int bolley_dra_corners24dp_5a5ada=0x7f08015e;
    public static final int bolley_dra_corners24dp_60cfd1=0x7f08015f;
    public static final int bolley_dra_corners24dp_884dff=0x7f080160;
    public static final int bolley_dra_corners24dp_black40p=0x7f080161;
    public static final int bolley_dra_corners24dp_black_stoke=0x7f080162;
    public static final int bolley_dra_corners24dp_common_shape=0x7f080163;
    public static final int bolley_dra_corners24dp_f6f6fa=0x7f080164;
    public static final int bolley_dra_corners24dp_ffd422_ff9b12=0x7f080165;
    public static final int bolley_dra_corners24dp_followed_shape=0x7f080166;
    public static final int bolley_dra_corners24dp_graditen_7a5ada_5a5da=0x7f080167;
    public static final int bolley_dra_corners24dp_graditen_ff4d4d_ff4dfb=0x7f080168;
    public static final int bolley_dra_corners24dp_graditen_ffe6c1_fdc47d=0x7f080169;
    public static final int bolley_dra_corners24dp_stroke_2dp_white40p=0x7f08016a;
    public static final int bolley_dra_corners24dp_white=0x7f08016b;
    public static final int bolley_dra_corners24dp_white5p=0x7f08016c;
    public static final int bolley_dra_corners25dp_6c=0x7f08016d;
    public static final int bolley_dra_corners28dp_00ccff=0x7f08016e;
    public static final int bolley_dra_corners28dp_5a5ada=0x7f08016f;
    public static final int bolley_dra_corners28dp_7a5ada_5a5ada=0x7f080170;
    public static final int bolley_dra_corners28dp_ff4d4d=0x7f080171;
    public static final int bolley_dra_corners28dp_ff4d80=0x7f080172;
    public static final int bolley_dra_corners28dp_ffe1a3=0x7f080173;
    public static final int bolley_dra_corners28dp_ffed80=0x7f080174;
    public static final int bolley_dra_corners28dp_stroke_2dp_efeff4=0x7f080175;
    public static final int bolley_dra_corners28dp_stroke_2dp_ff5500=0x7f080176;
    public static final int bolley_dra_corners28dp_white=0x7f080177;
    public static final int bolley_dra_corners30dp_5a5ada=0x7f080178;
    public static final int bolley_dra_corners30dp_5a5ada10_stroke_1dp_5a5ada=0x7f080179;
    public static final int bolley_dra_corners30dp_stroke_1dp_5a5ada=0x7f08017a;
    public static final int bolley_dra_corners32dp_884dff=0x7f08017b;
    public static final int bolley_dra_corners32dp_f6f6fa=0x7f08017c;
    public static final int bolley_dra_corners32dp_graditen_7a5ada_5a5da=0x7f08017d;
    public static final int bolley_dra_corners34dp_black20p=0x7f08017e;
    public static final int bolley_dra_corners36dp_graditen_ffd422_ff9b12=0x7f08017f;
    /**
     * Here is a worked case of character-by-character order. After the shared stem "corners3", the
     * name above has '6' (0x36) and this one has 'd' (0x64). So corners36dp_graditen_ffd422_ff9b12
     * takes 0x7f08017f, and corners3dp_black20 comes right after it at 0x7f080180. corners4dp, 6dp
     * and 8dp then fill 0x181 through 0x18b.
     */
    public static final int bolley_dra_corners3dp_black20=0x7f080180;
    public static final int bolley_dra_corners4dp_5a5ada=0x7f080181;
    public static final int bolley_dra_corners4dp_black40p=0x7f080182;
    public static final int bolley_dra_corners4dp_e4_stroke=0x7f080183;
    public static final int bolley_dra_corners6dp_f6f6f6=0x7f080184;
    public static final int bolley_dra_corners6dp_stroke_1dp_f1c893=0x7f080185;
    public static final int bolley_dra_corners8dp_black80p=0x7f080186;
    public static final int bolley_dra_corners8dp_f6f6f6=0x7f080187;
    public static final int bolley_dra_corners8dp_f6f6fa=0x7f080188;
    public static final int bolley_dra_corners8dp_ff5500=0x7f080189;
    public static final int bolley_dra_corners8dp_white10p=0x7f08018a;
    public static final int bolley_dra_corners8dp_white80p=0x7f08018b;
    /**
     * Past the corner entries the dense run continues without a break. The cursor, dialog, divider
     * and dot entries start at 0x18c, each one above the line before.
     */
    public static final int bolley_dra_cursor_primary_color=0x7f08018c;
    public static final int bolley_dra_dialog_vip_price_bg_selector=0x7f08018d;
    public static final int bolley_dra_divider_4dp=0x7f08018e;
    public static final int bolley_dra_divider_5dp=0x7f08018f;
    public static final int bolley_dra_dot_white=0x7f080190;
    /**
     * A name with an extra middle word sorts by that word, so female_background_seletor (0x191)
     * comes before female_seletor (0x192), because 'b' is below 's'. The male pair repeats this at
     * 0x193 and 0x194.
     */
    public static final int bolley_dra_fill_gender_female_background_seletor=0x7f080191;
    public static final int bolley_dra_fill_gender_female_seletor=0x7f080192;
    public static final int bolley_dra_fill_gender_male_background_seletor=0x7f080193;
    public static final int bolley_dra_fill_gender_male_seletor=0x7f080194;
    public static final int bolley_dra_getmembers_dialog_main_round_selector=0x7f080195;
    public static final int bolley_dra_getmembers_dialog_super_round_selector=0x7f080196;
    public static final int bolley_dra_getmembers_main_round_selector=0x7f080197;
    public static final int bolley_dra_getmembers_round_bottom_selector=0x7f080198;
    public static final int bolley_dra_getmembers_round_selector=0x7f080199;
    public static final int bolley_dra_getmembers_super_round_selector=0x7f08019a;
    public static final int bolley_dra_getmembers_title_round_selector=0x7f08019b;
    public static final int bolley_dra_gradient_conners18dp_ff4d4d_ff4dfb=0x7f08019c;
    public static final int bolley_dra_gradient_conners24dp_ce66ff_4e52ff=0x7f08019d;
    public static final int bolley_dra_gradient_conners28dp_dc31ff_6510ff=0x7f08019e;
    public static final int bolley_dra_gradient_conners28dp_ff4d4d_ff4dfb=0x7f08019f;
    public static final int bolley_dra_gradient_conners28dp_ffc091_ffe9d9=0x7f0801a0;
    public static final int bolley_dra_gradient_conners28dp_ffdd8b_fff1bf=0x7f0801a1;
    public static final int bolley_dra_gradient_fed745_f2acff_89ecff=0x7f0801a2;
    public static final int bolley_dra_gradient_ff4d4d_ff4dfb=0x7f0801a3;
    public static final int bolley_dra_gradient_gender_female=0x7f0801a4;
    public static final int bolley_dra_gradient_gender_male=0x7f0801a5;
    public static final int bolley_dra_gradient_profile_video_call=0x7f0801a6;
    /**
     * Each numbered vip background is directly followed by its _c12dp variant, because a name that
     * is a prefix of another sorts first. bg1 is at 0x1a7, bg1_c12dp at 0x1a8 and bg2 at 0x1a9.
     * Within this run bgN therefore lands at 0x1a7 + 2(N − 1); for example, bg4 is at 0x1a7 + 6 =
     * 0x1ad.
     */
    public static final int bolley_dra_gradient_vip_bg1=0x7f0801a7;
    public static final int bolley_dra_gradient_vip_bg1_c12dp=0x7f0801a8;
    public static final int bolley_dra_gradient_vip_bg2=0x7f0801a9;
    public static final int bolley_dra_gradient_vip_bg2_c12dp=0x7f0801aa;
    public static final int bolley_dra_gradient_vip_bg3=0x7f0801ab;
    public static final int bolley_dra_gradient_vip_bg3_c12dp=0x7f0801ac;
    public static final int bolley_dra_gradient_vip_bg4=0x7f0801ad;
    public static final int bolley_dra_gradient_vip_bg4_c12dp=0x7f0801ae;
    /**
     * The bar selectors are not adjacent to each other. home_bar_selector is at 0x1af, while
     * match_bar_selector and msg_bar_selector come later at 0x1b4 and 0x1b5, with image and layer
     * entries between them, all by string order of the word after the stem.
     */
    public static final int bolley_dra_home_bar_selector=0x7f0801af;
    public static final int bolley_dra_ic_camera_flash=0x7f0801b0;
    public static final int bolley_dra_ic_phone_call_interval=0x7f0801b1;
    public static final int bolley_dra_image_preview_selected=0x7f0801b2;
    public static final int bolley_dra_layer_list_rating_bar=0x7f0801b3;
    public static final int bolley_dra_match_bar_selector=0x7f0801b4;
    public static final int bolley_dra_msg_bar_selector=0x7f0801b5;
    public static final int bolley_dra_next_seletor=0x7f0801b6;
    public static final int bolley_dra_panel_bg_white=0x7f0801b7;
    public static final int bolley_dra_panel_gift_bg=0x7f0801b8;
    public static final int bolley_dra_profile_bar_selector=0x7f0801b9;
    public static final int bolley_dra_profile_tips_bg=0x7f0801ba;
    public static final int bolley_dra_quick_login_view_bg=0x7f0801bb;
    public static final int bolley_dra_recharge_first_bg=0x7f0801bc;
    public static final int bolley_dra_ripple_bg_white=0x7f0801bd;
    public static final int bolley_dra_selector_call_notify_pick_up=0x7f0801be;
    public static final int bolley_dra_selector_checkbox=0x7f0801bf;
    public static final int bolley_dra_send_msg_selector=0x7f0801c0;
    public static final int bolley_dra_start_bg_match_animation=0x7f0801c1;
    public static final int bolley_dra_top_roundcorner_page_bg=0x7f0801c2;
    public static final int bolley_dra_video_player_bottom_progress=0x7f0801c3;
    public static final int bolley_dra_video_player_bottom_seek_progress=0x7f0801c4;
    public static final int bolley_dra_video_player_bottom_seek_thumb=0x7f0801c5;
    public static final int bolley_dra_vip_lifetime_bg_selector=0x7f0801c6;
    public static final int bolley_dra_vip_price_bg_selector=0x7f0801c7;
    /**
     * The bolley_drawable_ run starts at 0x1c8, one above the last bolley_dra_ entry at 0x1c7,
     * with no gap between them. Every bolley_drawable_ name sorts after every bolley_dra_ name
     * because the character after "bolley_dra" is '_' (0x5F) in one and 'w' (0x77) in the other.
     */
    public static final int bolley_drawable_adapter_busy_icon=0x7f0801c8;
    public static final int bolley_drawable_adapter_offline_icon=0x7f0801c9;
    public static final int bolley_drawable_adapter_online_icon=0x7f0801ca;
    public static final int bolley_drawable_anchor_call_bg=0x7f0801cb;
    public static final int bolley_drawable_app_unit_icon=0x7f0801cc;
    public static final int bolley_drawable_arrow_down=0x7f0801cd;
    public static final int bolley_drawable_balance_best_bg=0x7f0801ce;
    public static final int bolley_drawable_balance_bg=0x7f0801cf;
    public static final int bolley_drawable_balance_me_bg=0x7f0801d0;
    public static final int bolley_drawable_balance_top_bg=0x7f0801d1;
    public static final int bolley_drawable_bg_chat_oppoze_card_follower=0x7f0801d2;
    public static final int bolley_drawable_bg_experience_card=0x7f0801d3;
    public static final int bolley_drawable_bg_gift_item_big=0x7f0801d4;
    public static final int bolley_drawable_bg_gift_item_middle=0x7f0801d5;
    public static final int bolley_drawable_bg_gift_item_normal=0x7f0801d6;
    public static final int bolley_drawable_bg_gift_selected=0x7f0801d7;
    public static final int bolley_drawable_bg_hangup_confirm=0x7f0801d8;
    public static final int bolley_drawable_bg_page_common_fuzzy=0x7f0801d9;
    public static final int bolley_drawable_bg_prompt_first_recharge_item=0x7f0801da;
    public static final int bolley_drawable_bg_prompt_recharge_item=0x7f0801db;
    public static final int bolley_drawable_bg_prompt_recharge_item2=0x7f0801dc;
    public static final int bolley_drawable_bg_splash=0x7f0801dd;
    public static final int bolley_drawable_bg_start_match=0x7f0801de;
    public static final int bolley_drawable_bottom_navigation_bg=0x7f0801df;
    public static final int bolley_drawable_btn_more=0x7f0801e0;
    public static final int bolley_drawable_btn_selected=0x7f0801e1;
    public static final int bolley_drawable_btn_unselected=0x7f0801e2;
    /**
     * The unnumbered charge_coins_icon takes 0x1e3, and its numbered forms 1 to 5 follow at 0x1e4
     * through 0x1e8. Single digits keep lexical and numeric order equal, so iconN sits at 0x1e3 +
     * N within this group; for example, icon3 is 0x1e6.
     */
    public static final int bolley_drawable_charge_coins_icon=0x7f0801e3;
    public static final int bolley_drawable_charge_coins_icon1=0x7f0801e4;
    public static final int bolley_drawable_charge_coins_icon2=0x7f0801e5;
    public static final int bolley_drawable_charge_coins_icon3=0x7f0801e6;
    public static final int bolley_drawable_charge_coins_icon4=0x7f0801e7;
    public static final int bolley_drawable_charge_coins_icon5=0x7f0801e8;
    /**
     * The discount suffixes compare as text, so 100 sorts directly after 10 and before 30.
     * discount10 is 0x1e9, discount100 is 0x1ea and discount30 is 0x1eb. Code that picks one of
     * these from a percentage has to map each number to its own field, because stepping through
     * the IDs would not follow the percentages.
     */
    public static final int bolley_drawable_charge_discount10=0x7f0801e9;
    public static final int bolley_drawable_charge_discount100=0x7f0801ea;
    public static final int bolley_drawable_charge_discount30=0x7f0801eb;
    public static final int bolley_drawable_charge_discount40=0x7f0801ec;
    public static final int bolley_drawable_charge_discount50=0x7f0801ed;
    public static final int bolley_drawable_charge_discount60=0x7f0801ee;
    public static final int bolley_drawable_charge_discount80=0x7f0801ef;
    public static final int bolley_drawable_charge_discount_bg=0x7f0801f0;
    public static final int bolley_drawable_chat_btn_play=0x7f0801f1;
    public static final int bolley_drawable_chat_busy_icon=0x7f0801f2;
    public static final int bolley_drawable_chat_call_icon=0x7f0801f3;
    public static final int bolley_drawable_chat_emoji_icon=0x7f0801f4;
    public static final int bolley_drawable_chat_emoji_on_icon=0x7f0801f5;
    public static final int bolley_drawable_chat_lock=0x7f0801f6;
    public static final int bolley_drawable_chat_offline_icon=0x7f0801f7;
    public static final int bolley_drawable_chat_online_icon=0x7f0801f8;
    public static final int bolley_drawable_chat_user_vip_icon=0x7f0801f9;
    /**
     * checked sorts before normal, so the checkbox pair sits at 0x1fa and 0x1fb. The same suffix
     * rule places pay_checked before pay_unchecked at 0x264 and 0x265.
     */
    public static final int bolley_drawable_checkbox_checked=0x7f0801fa;
    public static final int bolley_drawable_checkbox_normal=0x7f0801fb;
    public static final int bolley_drawable_closed_x_icon=0x7f0801fc;
    public static final int bolley_drawable_common_back_icon=0x7f0801fd;
    public static final int bolley_drawable_common_closed_circle_icon=0x7f0801fe;
    public static final int bolley_drawable_cover_vip_collect_bg=0x7f0801ff;
    public static final int bolley_drawable_custom_service_icon=0x7f080200;
    public static final int bolley_drawable_defalut_user_icon=0x7f080201;
    public static final int bolley_drawable_default_check=0x7f080202;
    public static final int bolley_drawable_default_error=0x7f080203;
    public static final int bolley_drawable_dialog_closed_icon=0x7f080204;
    public static final int bolley_drawable_dialog_vip_bg=0x7f080205;
    public static final int bolley_drawable_discover_normal_icon=0x7f080206;
    public static final int bolley_drawable_discover_on_icon=0x7f080207;
    public static final int bolley_drawable_disturb_icon=0x7f080208;
    public static final int bolley_drawable_drawer_shadow=0x7f080209;
    public static final int bolley_drawable_edit_head_icon=0x7f08020a;
    public static final int bolley_drawable_empty_photo=0x7f08020b;
    public static final int bolley_drawable_error_tips_icon=0x7f08020c;
    public static final int bolley_drawable_experience_card_stamp=0x7f08020d;
    public static final int bolley_drawable_facebook_login_icon=0x7f08020e;
    public static final int bolley_drawable_fill_camera_icon=0x7f08020f;
    /**
     * Here the unseleted form follows its base form for each gender: female_icon 0x210,
     * female_unseleted_icon 0x211, male_icon 0x212, male_unseleted_icon 0x213.
     * fill_gender_tips_icon comes last at 0x214 because 't' sorts after 'm'.
     */
    public static final int bolley_drawable_fill_gender_female_icon=0x7f080210;
    public static final int bolley_drawable_fill_gender_female_unseleted_icon=0x7f080211;
    public static final int bolley_drawable_fill_gender_male_icon=0x7f080212;
    public static final int bolley_drawable_fill_gender_male_unseleted_icon=0x7f080213;
    public static final int bolley_drawable_fill_gender_tips_icon=0x7f080214;
    public static final int bolley_drawable_first_charge_float_content_bg=0x7f080215;
    public static final int bolley_drawable_first_charge_float_count_down_bg=0x7f080216;
    public static final int bolley_drawable_first_charge_float_img=0x7f080217;
    public static final int bolley_drawable_first_charge_float_option_bg=0x7f080218;
    public static final int bolley_drawable_free_video_card_dialog_bg=0x7f080219;
    public static final int bolley_drawable_get_member_super_bg=0x7f08021a;
    public static final int bolley_drawable_get_shipmember_item_bg=0x7f08021b;
    public static final int bolley_drawable_get_vip_item_bg=0x7f08021c;
    public static final int bolley_drawable_get_vip_super_bg=0x7f08021d;
    public static final int bolley_drawable_get_vip_top_bg=0x7f08021e;
    public static final int bolley_drawable_golbal_icon=0x7f08021f;
    public static final int bolley_drawable_google_login_icon=0x7f080220;
    public static final int bolley_drawable_green_dialog_bg=0x7f080221;
    public static final int bolley_drawable_green_dialog_item=0x7f080222;
    public static final int bolley_drawable_ic_alert_view_title=0x7f080223;
    public static final int bolley_drawable_ic_arrow_down=0x7f080224;
    public static final int bolley_drawable_ic_arrow_right=0x7f080225;
    public static final int bolley_drawable_ic_at_user_selector_handle=0x7f080226;
    public static final int bolley_drawable_ic_attention=0x7f080227;
    public static final int bolley_drawable_ic_audio_open=0x7f080228;
    public static final int bolley_drawable_ic_btn_retake=0x7f080229;
    public static final int bolley_drawable_ic_btn_save=0x7f08022a;
    /**
     * closed sorts before opened, so the two flash states take 0x22b and 0x22c. The unsuffixed
     * dra_ic_camera_flash is a separate entry at 0x1b0.
     */
    public static final int bolley_drawable_ic_camera_flash_closed=0x7f08022b;
    public static final int bolley_drawable_ic_camera_flash_opened=0x7f08022c;
    public static final int bolley_drawable_ic_camera_record_play=0x7f08022d;
    public static final int bolley_drawable_ic_camera_switch=0x7f08022e;
    public static final int bolley_drawable_ic_chat_detail_back=0x7f08022f;
    public static final int bolley_drawable_ic_chat_detail_call_oppize=0x7f080230;
    public static final int bolley_drawable_ic_chat_detail_call_self=0x7f080231;
    public static final int bolley_drawable_ic_chat_detail_fan_count=0x7f080232;
    public static final int bolley_drawable_ic_chat_detail_more=0x7f080233;
    public static final int bolley_drawable_ic_chat_detail_status_busy=0x7f080234;
    public static final int bolley_drawable_ic_chat_detail_status_offline=0x7f080235;
    public static final int bolley_drawable_ic_chat_detail_status_online=0x7f080236;
    public static final int bolley_drawable_ic_chat_detail_tool_call_video=0x7f080237;
    public static final int bolley_drawable_ic_chat_detail_tool_call_voice=0x7f080238;
    public static final int bolley_drawable_ic_chat_detail_tool_camera=0x7f080239;
    public static final int bolley_drawable_ic_chat_detail_tool_gallery=0x7f08023a;
    public static final int bolley_drawable_ic_chat_detail_tool_gift=0x7f08023b;
    public static final int bolley_drawable_ic_chat_detail_vip=0x7f08023c;
    /**
     * The four float_heart entries share one stem and single-digit suffixes, so they occupy 0x23d
     * to 0x240 in numeric order. The three online-state entries below follow as busy, idle,
     * offline at 0x241 to 0x243.
     */
    public static final int bolley_drawable_ic_chat_gift_float_heart_1=0x7f08023d;
    public static final int bolley_drawable_ic_chat_gift_float_heart_2=0x7f08023e;
    public static final int bolley_drawable_ic_chat_gift_float_heart_3=0x7f08023f;
    public static final int bolley_drawable_ic_chat_gift_float_heart_4=0x7f080240;
    public static final int bolley_drawable_ic_chat_list_online_busy=0x7f080241;
    public static final int bolley_drawable_ic_chat_list_online_idle=0x7f080242;
    public static final int bolley_drawable_ic_chat_list_online_offline=0x7f080243;
    public static final int bolley_drawable_ic_close_image_picker=0x7f080244;
    public static final int bolley_drawable_ic_close_page_white=0x7f080245;
    public static final int bolley_drawable_ic_close_video_camera=0x7f080246;
    public static final int bolley_drawable_ic_close_video_preview=0x7f080247;
    public static final int bolley_drawable_ic_close_voice_room_setting=0x7f080248;
    public static final int bolley_drawable_ic_coin_lightning_icon=0x7f080249;
    public static final int bolley_drawable_ic_confirm_media=0x7f08024a;
    public static final int bolley_drawable_ic_diamond_24=0x7f08024b;
    public static final int bolley_drawable_ic_edit_password_hidden=0x7f08024c;
    public static final int bolley_drawable_ic_empty_common=0x7f08024d;
    public static final int bolley_drawable_ic_empty_network=0x7f08024e;
    public static final int bolley_drawable_ic_feed_sel_camera=0x7f08024f;
    public static final int bolley_drawable_ic_feed_sel_no_permission=0x7f080250;
    public static final int bolley_drawable_ic_floating_window_close=0x7f080251;
    public static final int bolley_drawable_ic_gender_female_white=0x7f080252;
    public static final int bolley_drawable_ic_gender_male_white=0x7f080253;
    public static final int bolley_drawable_ic_gift_64_64=0x7f080254;
    public static final int bolley_drawable_ic_gift_panel_gold_coin=0x7f080255;
    public static final int bolley_drawable_ic_gift_panel_item_coin=0x7f080256;
    public static final int bolley_drawable_ic_induce_video_charge=0x7f080257;
    public static final int bolley_drawable_ic_logo=0x7f080258;
    public static final int bolley_drawable_ic_match=0x7f080259;
    public static final int bolley_drawable_ic_match_lightning=0x7f08025a;
    public static final int bolley_drawable_ic_match_state_connecting=0x7f08025b;
    public static final int bolley_drawable_ic_match_state_lightning=0x7f08025c;
    public static final int bolley_drawable_ic_my_chat_price_diamond=0x7f08025d;
    public static final int bolley_drawable_ic_my_chat_price_scarf=0x7f08025e;
    public static final int bolley_drawable_ic_notification=0x7f08025f;
    public static final int bolley_drawable_ic_page_back=0x7f080260;
    public static final int bolley_drawable_ic_page_back_image_preview=0x7f080261;
    public static final int bolley_drawable_ic_page_back_white=0x7f080262;
    public static final int bolley_drawable_ic_page_back_white_page=0x7f080263;
    public static final int bolley_drawable_ic_pay_checked=0x7f080264;
    public static final int bolley_drawable_ic_pay_unchecked=0x7f080265;
    public static final int bolley_drawable_ic_phone_call_answer=0x7f080266;
    public static final int bolley_drawable_ic_phone_call_notify_reject=0x7f080267;
    public static final int bolley_drawable_ic_phone_call_reject=0x7f080268;
    public static final int bolley_drawable_ic_phone_min_float=0x7f080269;
    /**
     * Each base name comes directly before its _selected form: mute 0x26a, mute_selected 0x26b,
     * speaker 0x26c, speaker_selected 0x26d.
     */
    public static final int bolley_drawable_ic_phone_mute=0x7f08026a;
    public static final int bolley_drawable_ic_phone_mute_selected=0x7f08026b;
    public static final int bolley_drawable_ic_phone_speaker=0x7f08026c;
    public static final int bolley_drawable_ic_phone_speaker_selected=0x7f08026d;
    public static final int bolley_drawable_ic_phone_switch_camera=0x7f08026e;
    public static final int bolley_drawable_ic_phone_voice_ring_small=0x7f08026f;
    public static final int bolley_drawable_ic_profile_follow=0x7f080270;
    public static final int bolley_drawable_ic_prompt_one_coin=0x7f080271;
    public static final int bolley_drawable_ic_prompt_recharge_coin=0x7f080272;
    public static final int bolley_drawable_ic_prompt_vip=0x7f080273;
    public static final int bolley_drawable_ic_rating_star_background=0x7f080274;
    public static final int bolley_drawable_ic_rating_star_progress=0x7f080275;
    public static final int bolley_drawable_ic_remind_checked=0x7f080276;
    public static final int bolley_drawable_ic_remind_unchecked=0x7f080277;
    public static final int bolley_drawable_ic_share_38_38=0x7f080278;
    public static final int bolley_drawable_ic_start_match_btn=0x7f080279;
    public static final int bolley_drawable_ic_system_notify=0x7f08027a;
    public static final int bolley_drawable_ic_video_player_btm_pause=0x7f08027b;
    public static final int bolley_drawable_ic_video_player_btm_start=0x7f08027c;
    public static final int bolley_drawable_ic_vip_chat=0x7f08027d;
    public static final int bolley_drawable_ic_vip_crown=0x7f08027e;
    public static final int bolley_drawable_ic_vip_crown_112=0x7f08027f;
    public static final int bolley_drawable_ic_vip_images=0x7f080280;
    public static final int bolley_drawable_ic_vip_region=0x7f080281;
    public static final int bolley_drawable_ic_voice=0x7f080282;
    public static final int bolley_drawable_ic_voice_room_float_cloase=0x7f080283;
    public static final int bolley_drawable_ic_voice_room_send_gift=0x7f080284;
    public static final int bolley_drawable_im_icon=0x7f080285;
    public static final int bolley_drawable_im_seleted=0x7f080286;
    public static final int bolley_drawable_login_checked_icon=0x7f080287;
    public static final int bolley_drawable_login_quick_icon=0x7f080288;
    public static final int bolley_drawable_lottery_body_bg=0x7f080289;
    public static final int bolley_drawable_lottery_body_decoration1=0x7f08028a;
    public static final int bolley_drawable_lottery_body_decoration2=0x7f08028b;
    public static final int bolley_drawable_lottery_charge_coins=0x7f08028c;
    public static final int bolley_drawable_lottery_charge_lottery=0x7f08028d;
    public static final int bolley_drawable_lottery_charge_plus=0x7f08028e;
    public static final int bolley_drawable_lottery_close=0x7f08028f;
    public static final int bolley_drawable_lottery_content_bg=0x7f080290;
    public static final int bolley_drawable_lottery_floating_bg=0x7f080291;
    /**
     * The floating animation frames sort as text, not as numbers. After _1 at 0x7f080292 come _10,
     * _11 and _12 at 0x293 to 0x295, and then _2 through _9 at 0x296 to 0x29d. So _1's ID plus one
     * is 0x7f080293, which is frame _10 and not frame _2. A frame list built from these fields has
     * to name each one in the order wanted.
     */
    public static final int bolley_drawable_lottery_floating_bg_animation_1=0x7f080292;
    public static final int bolley_drawable_lottery_floating_bg_animation_10=0x7f080293;
    public static final int bolley_drawable_lottery_floating_bg_animation_11=0x7f080294;
    public static final int bolley_drawable_lottery_floating_bg_animation_12=0x7f080295;
    public static final int bolley_drawable_lottery_floating_bg_animation_2=0x7f080296;
    public static final int bolley_drawable_lottery_floating_bg_animation_3=0x7f080297;
    public static final int bolley_drawable_lottery_floating_bg_animation_4=0x7f080298;
    public static final int bolley_drawable_lottery_floating_bg_animation_5=0x7f080299;
    public static final int bolley_drawable_lottery_floating_bg_animation_6=0x7f08029a;
    public static final int bolley_drawable_lottery_floating_bg_animation_7=0x7f08029b;
    public static final int bolley_drawable_lottery_floating_bg_animation_8=0x7f08029c;
    public static final int bolley_drawable_lottery_floating_bg_animation_9=0x7f08029d;
    public static final int bolley_drawable_lottery_floating_text=0x7f08029e;
    public static final int bolley_drawable_lottery_head=0x7f08029f;
    public static final int bolley_drawable_lottery_head_bg=0x7f0802a0;
    /**
     * star1 through star4 take 0x2a1 to 0x2a4. Single-digit suffixes keep them in numeric order,
     * unlike the two-digit animation frames above.
     */
    public static final int bolley_drawable_lottery_head_star1=0x7f0802a1;
    public static final int bolley_drawable_lottery_head_star2=0x7f0802a2;
    public static final int bolley_drawable_lottery_head_star3=0x7f0802a3;
    public static final int bolley_drawable_lottery_head_star4=0x7f0802a4;
    public static final int bolley_drawable_lottery_prize_item_bg=0x7f0802a5;
    /**
     * The base prize item background is at 0x2a5 and its _selected form at 0x2a6. The phone prize
     * entries that follow order their backgrounds as normle then selected, at 0x2a8 and 0x2a9.
     */
    public static final int bolley_drawable_lottery_prize_item_bg_selected=0x7f0802a6;
    public static final int bolley_drawable_lottery_prize_phone=0x7f0802a7;
    public static final int bolley_drawable_lottery_prize_phone_bg_normle=0x7f0802a8;
    public static final int bolley_drawable_lottery_prize_phone_bg_selected=0x7f0802a9;
    public static final int bolley_drawable_lottery_result_bg=0x7f0802aa;
    /**
     * normle sorts before pressed ('n' is below 'p'), so the two start states take 0x2ab and
     * 0x2ac.
     */
    public static final int bolley_drawable_lottery_start_normle=0x7f0802ab;
    public static final int bolley_drawable_lottery_start_pressed=0x7f0802ac;
    public static final int bolley_drawable_match_connecting_info_bg=0x7f0802ad;
    public static final int bolley_drawable_match_layout_bg=0x7f0802ae;
    public static final int bolley_drawable_match_tap_normal_icon=0x7f0802af;
    public static final int bolley_drawable_match_tap_seleted_icon=0x7f0802b0;
    public static final int bolley_drawable_mb_msg_icon=0x7f0802b1;
    public static final int bolley_drawable_msg_sendding_icon=0x7f0802b2;
    public static final int bolley_drawable_msg_sending_status_failed=0x7f0802b3;
    public static final int bolley_drawable_msg_sending_status_icon=0x7f0802b4;
    public static final int bolley_drawable_my_data_icon=0x7f0802b5;
    public static final int bolley_drawable_online_call_icon=0x7f0802b6;
    public static final int bolley_drawable_pay_adapter_item_bg=0x7f0802b7;
    public static final int bolley_drawable_pay_coin_icon=0x7f0802b8;
    public static final int bolley_drawable_pay_vip_icon=0x7f0802b9;
    /**
     * Two-digit padding keeps these seventeen frames in numeric order. pick_up_01 is 0x7f0802ba
     * and pick_up_17 is 0x7f0802ca, a span of 0x10 (16). Within this block, pick_up_NN equals
     * 0x7f0802ba + NN − 1; for example, pick_up_10 is 0x2ba + 9 = 0x2c3.
     */
    public static final int bolley_drawable_pick_up_01=0x7f0802ba;
    public static final int bolley_drawable_pick_up_02=0x7f0802bb;
    public static final int bolley_drawable_pick_up_03=0x7f0802bc;
    public static final int bolley_drawable_pick_up_04=0x7f0802bd;
    public static final int bolley_drawable_pick_up_05=0x7f0802be;
    public static final int bolley_drawable_pick_up_06=0x7f0802bf;
    public static final int bolley_drawable_pick_up_07=0x7f0802c0;
    public static final int bolley_drawable_pick_up_08=0x7f0802c1;
    public static final int bolley_drawable_pick_up_09=0x7f0802c2;
    public static final int bolley_drawable_pick_up_10=0x7f0802c3;
    public static final int bolley_drawable_pick_up_11=0x7f0802c4;
    public static final int bolley_drawable_pick_up_12=0x7f0802c5;
    public static final int bolley_drawable_pick_up_13=0x7f0802c6;
    public static final int bolley_drawable_pick_up_14=0x7f0802c7;
    public static final int bolley_drawable_pick_up_15=0x7f0802c8;
    public static final int bolley_drawable_pick_up_16=0x7f0802c9;
    public static final int bolley_drawable_pick_up_17=0x7f0802ca;
    public static final int bolley_drawable_profile_arrow_right_icon=0x7f0802cb;
    public static final int bolley_drawable_profile_balance_bg=0x7f0802cc;
    public static final int bolley_drawable_profile_btm_bg=0x7f0802cd;
    public static final int bolley_drawable_profile_call_icon=0x7f0802ce;
    public static final int bolley_drawable_profile_camera_icon=0x7f0802cf;
    public static final int bolley_drawable_profile_closed_icon=0x7f0802d0;
    public static final int bolley_drawable_profile_coin_vie=0x7f0802d1;
    public static final int bolley_drawable_profile_coin_view=0x7f0802d2;
    public static final int bolley_drawable_profile_coins_icon=0x7f0802d3;
    public static final int bolley_drawable_profile_defalut_bg=0x7f0802d4;
    public static final int bolley_drawable_profile_earning_icon=0x7f0802d5;
    public static final int bolley_drawable_profile_edit_icon=0x7f0802d6;
    public static final int bolley_drawable_profile_follow_add_icon=0x7f0802d7;
    public static final int bolley_drawable_profile_follow_icon=0x7f0802d8;
    public static final int bolley_drawable_profile_followed_icon=0x7f0802d9;
    public static final int bolley_drawable_profile_fragment_background=0x7f0802da;
    public static final int bolley_drawable_profile_getmembers_icon=0x7f0802db;
    public static final int bolley_drawable_profile_icon=0x7f0802dc;
    /**
     * The _b and _w variants of each profile icon sort next to each other, with _b first. That
     * gives the pairs 0x2dd/0x2de for back, 0x2df/0x2e0 for more and 0x2e1/0x2e2 for share.
     */
    public static final int bolley_drawable_profile_icon_back_b=0x7f0802dd;
    public static final int bolley_drawable_profile_icon_back_w=0x7f0802de;
    public static final int bolley_drawable_profile_icon_more_b=0x7f0802df;
    public static final int bolley_drawable_profile_icon_more_w=0x7f0802e0;
    public static final int bolley_drawable_profile_icon_share_b=0x7f0802e1;
    public static final int bolley_drawable_profile_icon_share_w=0x7f0802e2;
    public static final int bolley_drawable_profile_like_bg=0x7f0802e3;
    public static final int bolley_drawable_profile_like_icon=0x7f0802e4;
    public static final int bolley_drawable_profile_likeme_icon=0x7f0802e5;
    public static final int bolley_drawable_profile_msg_icon=0x7f0802e6;
    public static final int bolley_drawable_profile_photo_wall_lock_icon=0x7f0802e7;
    public static final int bolley_drawable_profile_play_icon=0x7f0802e8;
    public static final int bolley_drawable_profile_seleted=0x7f0802e9;
    public static final int bolley_drawable_profile_setting_icon=0x7f0802ea;
    public static final int bolley_drawable_profile_settting_icon=0x7f0802eb;
    public static final int bolley_drawable_profile_star_empty_icon=0x7f0802ec;
    public static final int bolley_drawable_profile_star_icon=0x7f0802ed;
    public static final int bolley_drawable_profile_top_bg=0x7f0802ee;
    public static final int bolley_drawable_profile_vip_exp_background=0x7f0802ef;
    public static final int bolley_drawable_profile_vip_icon=0x7f0802f0;
    public static final int bolley_drawable_profile_vip_logo=0x7f0802f1;
    public static final int bolley_drawable_profile_vip_view=0x7f0802f2;
    public static final int bolley_drawable_profilefragment_vip_icon=0x7f0802f3;
    public static final int bolley_drawable_prompt_first_plus_icon=0x7f0802f4;
    public static final int bolley_drawable_prompt_recharge_bg=0x7f0802f5;
    public static final int bolley_drawable_prompt_recharge_title_icon=0x7f0802f6;
    public static final int bolley_drawable_rate_bg=0x7f0802f7;
    public static final int bolley_drawable_rate_star_normal=0x7f0802f8;
    public static final int bolley_drawable_rate_star_seleted=0x7f0802f9;
    public static final int bolley_drawable_recharge_common_icon=0x7f0802fa;
    public static final int bolley_drawable_recharge_frist_icon=0x7f0802fb;
    public static final int bolley_drawable_recharge_round_icon=0x7f0802fc;
    public static final int bolley_drawable_recoder_voice_icon=0x7f0802fd;
    public static final int bolley_drawable_red_tips=0x7f0802fe;
    public static final int bolley_drawable_search_icon=0x7f0802ff;
    public static final int bolley_drawable_select_photo_down=0x7f080300;
    public static final int bolley_drawable_select_photo_up=0x7f080301;
    public static final int bolley_drawable_send_msg_normal_icon=0x7f080302;
    public static final int bolley_drawable_send_msg_seleted_icon=0x7f080303;
    public static final int bolley_drawable_share_link_default_icon=0x7f080304;
    public static final int bolley_drawable_super_vip_bg=0x7f080305;
    public static final int bolley_drawable_super_vip_dialog_bg=0x7f080306;
    public static final int bolley_drawable_super_vip_icon=0x7f080307;
    public static final int bolley_drawable_text_indicator_down=0x7f080308;
    public static final int bolley_drawable_text_indicator_up=0x7f080309;
    public static final int bolley_drawable_toolbar_back_icon=0x7f08030a;
    public static final int bolley_drawable_toolbar_line=0x7f08030b;
    public static final int bolley_drawable_trans_icon=0x7f08030c;
    public static final int bolley_drawable_user_vip_icon=0x7f08030d;
    public static final int bolley_drawable_video_closed_icon=0x7f08030e;
    public static final int bolley_drawable_video_pause_icon=0x7f08030f;
    public static final int bolley_drawable_video_play=0x7f080310;
    public static final int bolley_drawable_video_play_icon=0x7f080311;
    public static final int bolley_drawable_vip_confirm_bg=0x7f080312;
    public static final int bolley_drawable_vip_confirm_dialog_icon=0x7f080313;
    public static final int bolley_drawable_vip_discount_bg=0x7f080314;
    public static final int bolley_drawable_vip_dot_normal=0x7f080315;
    public static final int bolley_drawable_vip_dot_white_seleted=0x7f080316;
    /**
     * vip_icon1 through vip_icon4 take 0x317 to 0x31a, and who_lkes_me1 through who_lkes_me4 take
     * 0x31e to 0x321. In both groups single digits keep the numeric order.
     */
    public static final int bolley_drawable_vip_icon1=0x7f080317;
    public static final int bolley_drawable_vip_icon2=0x7f080318;
    public static final int bolley_drawable_vip_icon3=0x7f080319;
    public static final int bolley_drawable_vip_icon4=0x7f08031a;
    public static final int bolley_drawable_vip_lifetime_bg=0x7f08031b;
    public static final int bolley_drawable_vip_lifetime_seleted_bg=0x7f08031c;
    public static final int bolley_drawable_vip_open_more=0x7f08031d;
    public static final int bolley_drawable_who_lkes_me1=0x7f08031e;
    public static final int bolley_drawable_who_lkes_me2=0x7f08031f;
    public static final int bolley_drawable_who_lkes_me3=0x7f080320;
    public static final int bolley_drawable_who_lkes_me4=0x7f080321;
    /**
     * This is the last bolley_drawable_ entry, at 0x322. The bolley_svg_ run continues at 0x323
     * with no gap, because 's' sorts after 'd'.
     */
    public static final int bolley_drawable_yandex_login_icon=0x7f080322;
    /**
     * Each voice-play frame number is followed by its variants before the next number appears. The
     * order is 1, 1_other, 2, 2_other, 3, 3_normal, 3_other, 3_other_normal, at 0x323 through
     * 0x32a, because a name sorts before any longer name it prefixes, and "_n" sorts before "_o".
     */
    public static final int bolley_svg_chat_voice_play_1=0x7f080323;
    public static final int bolley_svg_chat_voice_play_1_other=0x7f080324;
    public static final int bolley_svg_chat_voice_play_2=0x7f080325;
    public static final int bolley_svg_chat_voice_play_2_other=0x7f080326;
    public static final int bolley_svg_chat_voice_play_3=0x7f080327;
    public static final int bolley_svg_chat_voice_play_3_normal=0x7f080328;
    public static final int bolley_svg_chat_voice_play_3_other=0x7f080329;
    public static final int bolley_svg_chat_voice_play_3_other_normal=0x7f08032a;
    public static final int bolley_svg_icon_beauty=0x7f08032b;
    public static final int bolley_svg_icon_chat_default_image=0x7f08032c;
    public static final int bolley_svg_icon_chat_send_error=0x7f08032d;
    public static final int bolley_svg_icon_phone_hang_up=0x7f08032e;
    public static final int bolley_svg_icon_switch_camera=0x7f08032f;
    public static final int bolley_svg_icon_video_camera=0x7f080330;
    /**
     * voice_1a at 0x331 sorts before voice_vol1 because '1' (0x31) is below 'v' (0x76). vol1
     * through vol5 then follow at 0x332 to 0x336, with the popup arrow closing the bolley_svg_ run
     * at 0x337.
     */
    public static final int bolley_svg_icon_voice_1a=0x7f080331;
    public static final int bolley_svg_icon_voice_vol1=0x7f080332;
    public static final int bolley_svg_icon_voice_vol2=0x7f080333;
    public static final int bolley_svg_icon_voice_vol3=0x7f080334;
    public static final int bolley_svg_icon_voice_vol4=0x7f080335;
    public static final int bolley_svg_icon_voice_vol5=0x7f080336;
    public static final int bolley_svg_popup_bottom_arrow=0x7f080337;
    /**
     * The btn_ entries at 0x338 to 0x33f end the dense stretch that began at 0x7f0800d8. From
     * there to here every index is taken, 616 in all (0x33f − 0xd8 + 1).
     */
    public static final int btn_checkbox_checked_mtrl=0x7f080338;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080339;
    public static final int btn_checkbox_unchecked_mtrl=0x7f08033a;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08033b;
    public static final int btn_radio_off_mtrl=0x7f08033c;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f08033d;
    public static final int btn_radio_on_mtrl=0x7f08033e;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f08033f;
    /**
     * The design_ entries resume at 0x36c. The 44 indexes from 0x340 to 0x36b have no field in
     * this class, so the value here is not one above btn_radio_on_to_off_mtrl_animation.
     */
    public static final int design_fab_background=0x7f08036c;
    public static final int design_ic_visibility=0x7f08036d;
    public static final int design_ic_visibility_off=0x7f08036e;
    public static final int design_password_eye=0x7f08036f;
    public static final int design_snackbar_background=0x7f080370;
    /**
     * The h5_ entries jump from 0x370 to 0x7d7, a step of 0x467 (1127), which is the widest jump
     * in this class. The low half is 16 bits wide, so indexes of this size sit well inside its
     * range of up to 0xffff.
     */
    public static final int h5_auv_back_icon=0x7f0807d7;
    public static final int h5_load_progress=0x7f0807d8;
    public static final int home_top_bar_out_icon=0x7f0807d9;
    /**
     * Within the ic_ run, single values are skipped in two places: 0x7de between
     * ic_keyboard_black_24dp and ic_mtrl_checked_circle, and 0x7e3 between
     * ic_mtrl_chip_close_circle and ic_page_back.
     */
    public static final int ic_clock_black_24dp=0x7f0807da;
    public static final int ic_h5_page_close=0x7f0807db;
    public static final int ic_h5_page_show_more=0x7f0807dc;
    public static final int ic_keyboard_black_24dp=0x7f0807dd;
    public static final int ic_mtrl_checked_circle=0x7f0807df;
    public static final int ic_mtrl_chip_checked_black=0x7f0807e0;
    public static final int ic_mtrl_chip_checked_circle=0x7f0807e1;
    public static final int ic_mtrl_chip_close_circle=0x7f0807e2;
    public static final int ic_page_back=0x7f0807e4;
    public static final int ic_user_avata_default=0x7f0807e5;
    /**
     * The jz_ run starts at 0x7e7 and stays dense up to 0x813, with one index, 0x7e6, skipped
     * after ic_user_avata_default at 0x7e5.
     */
    public static final int jz_add_volume=0x7f0807e7;
    public static final int jz_back_normal=0x7f0807e8;
    public static final int jz_back_pressed=0x7f0807e9;
    public static final int jz_back_tiny_normal=0x7f0807ea;
    public static final int jz_back_tiny_pressed=0x7f0807eb;
    public static final int jz_backward_icon=0x7f0807ec;
    /**
     * The battery levels compare as text, so level_100 (0x7ee) sorts right after level_10 (0x7ed)
     * and before level_30 (0x7ef). Choosing one of these from a level value therefore means naming
     * each field, not computing an offset from level_10.
     */
    public static final int jz_battery_level_10=0x7f0807ed;
    public static final int jz_battery_level_100=0x7f0807ee;
    public static final int jz_battery_level_30=0x7f0807ef;
    public static final int jz_battery_level_50=0x7f0807f0;
    public static final int jz_battery_level_70=0x7f0807f1;
    public static final int jz_battery_level_90=0x7f0807f2;
    /**
     * bottom_bg, bottom_progress, bottom_seek_progress and bottom_seek_thumb take 0x7f3 to 0x7f6.
     * In each case the shared stem is resolved by the next word in alphabetical order.
     */
    public static final int jz_bottom_bg=0x7f0807f3;
    public static final int jz_bottom_progress=0x7f0807f4;
    public static final int jz_bottom_seek_progress=0x7f0807f5;
    public static final int jz_bottom_seek_thumb=0x7f0807f6;
    public static final int jz_brightness_video=0x7f0807f7;
    public static final int jz_clarity_popwindow_bg=0x7f0807f8;
    public static final int jz_click_back_selector=0x7f0807f9;
    public static final int jz_click_back_tiny_selector=0x7f0807fa;
    public static final int jz_click_pause_selector=0x7f0807fb;
    public static final int jz_click_play_selector=0x7f0807fc;
    public static final int jz_click_replay_selector=0x7f0807fd;
    public static final int jz_click_share_selector=0x7f0807fe;
    public static final int jz_close_volume=0x7f0807ff;
    public static final int jz_dialog_progress=0x7f080800;
    public static final int jz_dialog_progress_bg=0x7f080801;
    public static final int jz_enlarge=0x7f080802;
    public static final int jz_forward_icon=0x7f080803;
    public static final int jz_loading=0x7f080804;
    public static final int jz_loading_bg=0x7f080805;
    /**
     * normal sorts before pressed, so each pair is adjacent: pause at 0x806/0x807, play at
     * 0x808/0x809, restart at 0x80a/0x80b, seek_thumb at 0x80c/0x80d and share at 0x80e/0x80f.
     */
    public static final int jz_pause_normal=0x7f080806;
    public static final int jz_pause_pressed=0x7f080807;
    public static final int jz_play_normal=0x7f080808;
    public static final int jz_play_pressed=0x7f080809;
    public static final int jz_restart_normal=0x7f08080a;
    public static final int jz_restart_pressed=0x7f08080b;
    public static final int jz_seek_thumb_normal=0x7f08080c;
    public static final int jz_seek_thumb_pressed=0x7f08080d;
    public static final int jz_share_normal=0x7f08080e;
    public static final int jz_share_pressed=0x7f08080f;
    public static final int jz_shrink=0x7f080810;
    public static final int jz_title_bg=0x7f080811;
    public static final int jz_volume_icon=0x7f080812;
    public static final int jz_volume_progress_bg=0x7f080813;
    /**
     * The material_ entries start at 0x815, skipping 0x814 after jz_volume_progress_bg. The
     * keyboard arrows below sort as left, next, previous, right (l, n, p, r) at 0x819 to 0x81c.
     */
    public static final int material_cursor_drawable=0x7f080815;
    public static final int material_ic_calendar_black_24dp=0x7f080816;
    public static final int material_ic_clear_black_24dp=0x7f080817;
    public static final int material_ic_edit_black_24dp=0x7f080818;
    public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080819;
    public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f08081a;
    public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f08081b;
    public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f08081c;
    public static final int material_ic_menu_arrow_down_black_24dp=0x7f08081d;
    public static final int material_ic_menu_arrow_up_black_24dp=0x7f08081e;
    /**
     * The mtrl_ entries start at 0x82a. After material_ ends at 0x81e, the 11 indexes from 0x81f
     * to 0x829 have no field here.
     */
    public static final int mtrl_dialog_background=0x7f08082a;
    public static final int mtrl_dropdown_arrow=0x7f08082b;
    public static final int mtrl_ic_arrow_drop_down=0x7f08082c;
    public static final int mtrl_ic_arrow_drop_up=0x7f08082d;
    public static final int mtrl_ic_cancel=0x7f08082e;
    public static final int mtrl_ic_error=0x7f08082f;
    public static final int mtrl_navigation_bar_item_background=0x7f080830;
    public static final int mtrl_popupmenu_background=0x7f080831;
    public static final int mtrl_popupmenu_background_dark=0x7f080832;
    public static final int mtrl_tabs_default_indicator=0x7f080833;
    /**
     * navigation_empty_icon at 0x834 is followed directly by the notification_ entries at 0x835 to
     * 0x83f, then notify_ at 0x840 and 0x841. "notification" sorts before "notify" because at the
     * sixth letter 'i' (0x69) is below 'y' (0x79).
     */
    public static final int navigation_empty_icon=0x7f080834;
    public static final int notification_action_background=0x7f080835;
    public static final int notification_bg=0x7f080836;
    public static final int notification_bg_low=0x7f080837;
    public static final int notification_bg_low_normal=0x7f080838;
    public static final int notification_bg_low_pressed=0x7f080839;
    public static final int notification_bg_normal=0x7f08083a;
    public static final int notification_bg_normal_pressed=0x7f08083b;
    public static final int notification_icon_background=0x7f08083c;
    public static final int notification_template_icon_bg=0x7f08083d;
    public static final int notification_template_icon_low_bg=0x7f08083e;
    public static final int notification_tile_bg=0x7f08083f;
    public static final int notify_panel_notification_icon_bg=0x7f080840;
    public static final int notify_tips_bg=0x7f080841;
    /**
     * From here to the end, single indexes are skipped between neighbours: 0x842 before retry_bg,
     * 0x844 before shadow_left and 0x846 before test_custom_background.
     */
    public static final int retry_bg=0x7f080843;
    public static final int shadow_left=0x7f080845;
    public static final int test_custom_background=0x7f080847;
    /**
     * The tooltip pair sorts dark before light at 0x848 and 0x849. The next value then skips 0x84a
     * to 0x84c before the x_et_ entries.
     */
    public static final int tooltip_frame_dark=0x7f080848;
    public static final int tooltip_frame_light=0x7f080849;
    public static final int x_et_svg_ic_clear_24dp=0x7f08084d;
    public static final int x_et_svg_ic_hide_password_24dp=0x7f08084e;
    /**
     * This is the last and highest value, 0x7f08084f, or 2131232847 in decimal. With 0x7f080025 at
     * the top, every value in the class lies in that closed range, and none is 0, which the
     * platform reads as no resource.
     */
    public static final int x_et_svg_ic_show_password_24dp=0x7f08084f;

    /**
     * This is the only constructor, and it is private and empty, so no code outside the class can
     * create an instance. Since the class is also final, its static constants are all it offers to
     * other code.
     */
    private R$drawable() {
    }
}
