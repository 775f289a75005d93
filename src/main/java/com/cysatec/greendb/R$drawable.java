/*
 * Maps each drawable name to one fixed int id, held in public static final fields of a class that
 * has no methods and cannot be instantiated, so callers only read constants such as
 * R$drawable.jz_loading and never hold or change any state here. Every value lies between
 * 2131230757 and 2131232847, so each is positive and none is 0. Fields are listed in name order,
 * and values rise with that order. The two exceptions are at the top of the bolley_ entries, whose
 * values fill gaps further down. Runs of consecutive values are broken by gaps, so code must look
 * ids up by name and never walk a numeric range.
 */
package com.cysatec.greendb;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so every access goes through the static fields. Each field is a static final int
 * set from a literal, which Java treats as a constant expression. Classes that read one therefore
 * embed its value, and it can serve as a switch case label. Changing a value here reaches those
 * classes only after they are compiled again. No field can be reassigned, because all of them are
 * final.
 */
public final class R$drawable {
    /**
     * This first run steps by exactly one, from 2131230757 here through abc_vector_test at
     * 2131230835. That is 79 fields for 79 values, so no value in that span is skipped.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230757;
    public static final int abc_action_bar_item_background_material = 2131230758;
    public static final int abc_btn_borderless_material = 2131230759;
    public static final int abc_btn_check_material = 2131230760;
    /**
     * The _anim name is a separate field one above abc_btn_check_material (2131230760 versus
     * 2131230761). Passing one where the other is expected silently selects a different drawable,
     * with no error.
     */
    public static final int abc_btn_check_material_anim = 2131230761;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230762;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230763;
    public static final int abc_btn_colored_material = 2131230764;
    public static final int abc_btn_default_mtrl_shape = 2131230765;
    public static final int abc_btn_radio_material = 2131230766;
    public static final int abc_btn_radio_material_anim = 2131230767;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230768;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230769;
    /**
     * The two suffixes are different fields with adjacent ids, 2131230770 and 2131230771. Nothing
     * in this class links them as steps of one sequence.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230770;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230771;
    public static final int abc_cab_background_internal_bg = 2131230772;
    public static final int abc_cab_background_top_material = 2131230773;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230774;
    public static final int abc_control_background_material = 2131230775;
    public static final int abc_dialog_material_background = 2131230776;
    public static final int abc_edit_text_material = 2131230777;
    public static final int abc_ic_ab_back_material = 2131230778;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230779;
    public static final int abc_ic_clear_material = 2131230780;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230781;
    public static final int abc_ic_go_search_api_material = 2131230782;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230783;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230784;
    public static final int abc_ic_menu_overflow_material = 2131230785;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230786;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230787;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230788;
    public static final int abc_ic_search_api_material = 2131230789;
    public static final int abc_ic_voice_search_api_material = 2131230790;
    public static final int abc_item_background_holo_dark = 2131230791;
    public static final int abc_item_background_holo_light = 2131230792;
    public static final int abc_list_divider_material = 2131230793;
    public static final int abc_list_divider_mtrl_alpha = 2131230794;
    public static final int abc_list_focused_holo = 2131230795;
    public static final int abc_list_longpressed_holo = 2131230796;
    public static final int abc_list_pressed_holo_dark = 2131230797;
    public static final int abc_list_pressed_holo_light = 2131230798;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230799;
    public static final int abc_list_selector_background_transition_holo_light = 2131230800;
    public static final int abc_list_selector_disabled_holo_dark = 2131230801;
    public static final int abc_list_selector_disabled_holo_light = 2131230802;
    public static final int abc_list_selector_holo_dark = 2131230803;
    public static final int abc_list_selector_holo_light = 2131230804;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230805;
    public static final int abc_popup_background_mtrl_mult = 2131230806;
    public static final int abc_ratingbar_indicator_material = 2131230807;
    public static final int abc_ratingbar_material = 2131230808;
    public static final int abc_ratingbar_small_material = 2131230809;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230810;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230811;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230812;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230813;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230814;
    public static final int abc_seekbar_thumb_material = 2131230815;
    public static final int abc_seekbar_tick_mark_material = 2131230816;
    public static final int abc_seekbar_track_material = 2131230817;
    public static final int abc_spinner_mtrl_am_alpha = 2131230818;
    public static final int abc_spinner_textfield_background_material = 2131230819;
    public static final int abc_star_black_48dp = 2131230820;
    public static final int abc_star_half_black_48dp = 2131230821;
    public static final int abc_switch_thumb_material = 2131230822;
    public static final int abc_switch_track_mtrl_alpha = 2131230823;
    public static final int abc_tab_indicator_material = 2131230824;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230825;
    public static final int abc_text_cursor_material = 2131230826;
    public static final int abc_text_select_handle_left_mtrl = 2131230827;
    public static final int abc_text_select_handle_middle_mtrl = 2131230828;
    public static final int abc_text_select_handle_right_mtrl = 2131230829;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230830;
    public static final int abc_textfield_default_mtrl_alpha = 2131230831;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230832;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230833;
    public static final int abc_textfield_search_material = 2131230834;
    /**
     * After 2131230835 the next declared value is 2131230904 on the following line. The 68 values
     * 2131230836 through 2131230903 belong to no field here, so an id computed by adding to this
     * one does not name a drawable from this class.
     */
    public static final int abc_vector_test = 2131230835;
    public static final int app_dialog_loading_bg = 2131230904;
    /**
     * The hide and show entries are adjacent (2131230905 and 2131230906). Code that toggles
     * between them should name each field rather than add or subtract one, because nothing here
     * keeps them paired.
     */
    public static final int avd_hide_password = 2131230905;
    public static final int avd_show_password = 2131230906;
    /**
     * This field sits out of name order: its value 2131231244 lies inside the later
     * bolley_drawable_ run. It falls between bolley_drawable_empty_photo (2131231243) and
     * bolley_drawable_experience_card_stamp (2131231245), so anyone scanning that part of the list
     * by position will not find it there.
     */
    public static final int bolley_drawable_error_tips_icon = 2131231244;
    /**
     * Also out of name order: 2131231410 falls between bolley_drawable_mb_msg_icon (2131231409)
     * and bolley_drawable_msg_sending_status_failed (2131231411). It differs by one letter from
     * bolley_drawable_msg_sending_status_icon (2131231412), yet it is a separate id, and the
     * compiler rejects only names that match no field.
     */
    public static final int bolley_drawable_msg_sendding_icon = 2131231410;
    /**
     * The bolley_dra_ run starts at 2131230936, after a gap of 29 values following 2131230906. It
     * runs without a hole to bolley_dra_vip_price_bg_selector at 2131231175: 240 fields for 240
     * values.
     */
    public static final int bolley_dra_bg_alertbutton_bottom = 2131230936;
    public static final int bolley_dra_bg_alertbutton_left = 2131230937;
    public static final int bolley_dra_bg_alertbutton_none = 2131230938;
    public static final int bolley_dra_bg_alertbutton_right = 2131230939;
    public static final int bolley_dra_bg_alertview_alert = 2131230940;
    public static final int bolley_dra_bg_anchor = 2131230941;
    public static final int bolley_dra_bg_circle_884dff_20p = 2131230942;
    public static final int bolley_dra_bg_circle_black_40p = 2131230943;
    public static final int bolley_dra_bg_circle_ff008e = 2131230944;
    public static final int bolley_dra_bg_circle_ff4d4d = 2131230945;
    public static final int bolley_dra_bg_circle_white = 2131230946;
    public static final int bolley_dra_bg_circle_white_10p = 2131230947;
    public static final int bolley_dra_bg_circle_white_20p = 2131230948;
    public static final int bolley_dra_bg_circle_white_40p = 2131230949;
    public static final int bolley_dra_bg_video_play_btm = 2131230950;
    public static final int bolley_dra_bg_video_play_top = 2131230951;
    public static final int bolley_dra_btm_btn_bg = 2131230952;
    public static final int bolley_dra_btn_disable_select = 2131230953;
    public static final int bolley_dra_btn_enable_select = 2131230954;
    public static final int bolley_dra_btn_lottery_start = 2131230955;
    public static final int bolley_dra_btn_select = 2131230956;
    public static final int bolley_dra_btn_send_msg = 2131230957;
    public static final int bolley_dra_chat_call_pick_up_animation = 2131230958;
    /**
     * This id (2131230959) is distinct from bolley_drawable_chat_emoji_icon (2131231220) and
     * bolley_drawable_chat_emoji_on_icon (2131231221). The three names share words but select
     * three different drawables.
     */
    public static final int bolley_dra_chat_emoji_icon = 2131230959;
    public static final int bolley_dra_chat_play_voice_animation = 2131230960;
    public static final int bolley_dra_chat_play_voice_animation_other = 2131230961;
    public static final int bolley_dra_check_box_pay = 2131230962;
    public static final int bolley_dra_check_box_remind = 2131230963;
    public static final int bolley_dra_circle_progressbar = 2131230964;
    public static final int bolley_dra_coin_best_value_bg = 2131230965;
    public static final int bolley_dra_common_btn = 2131230966;
    public static final int bolley_dra_common_btn_disablel = 2131230967;
    public static final int bolley_dra_common_btn_normal = 2131230968;
    public static final int bolley_dra_common_btn_selected = 2131230969;
    public static final int bolley_dra_common_button_effect = 2131230970;
    /**
     * Digits in names sort as text, so corners10dp comes first and radius size does not follow
     * declaration order. For example, bolley_dra_corners36dp_graditen_ffd422_ff9b12 is 2131231103,
     * and bolley_dra_corners3dp_black20 comes after it at 2131231104, followed by corners4dp at
     * 2131231105.
     */
    public static final int bolley_dra_corners10dp_3aebff_00ccff = 2131230971;
    public static final int bolley_dra_corners10dp_f6f6fa = 2131230972;
    public static final int bolley_dra_corners10dp_ff387d = 2131230973;
    public static final int bolley_dra_corners10dp_ff4d4d = 2131230974;
    /**
     * Names are matched exactly as written. This field (2131230975),
     * bolley_dra_corners16dp_graded_ff4d4d_ff4dfb (2131231034) and
     * bolley_dra_gradient_ff4d4d_ff4dfb (2131231139) are three separate ids, so a search for one
     * spelling does not find the others.
     */
    public static final int bolley_dra_corners10dp_graditen_ff4d4d_ff4dfb = 2131230975;
    public static final int bolley_dra_corners12dp_0dcc85 = 2131230976;
    public static final int bolley_dra_corners12dp_303035 = 2131230977;
    public static final int bolley_dra_corners12dp_3e3e4a_bottom = 2131230978;
    public static final int bolley_dra_corners12dp_3f3f4b = 2131230979;
    public static final int bolley_dra_corners12dp_5a5ada = 2131230980;
    public static final int bolley_dra_corners12dp_5a5ada_bottom = 2131230981;
    public static final int bolley_dra_corners12dp_884dff = 2131230982;
    public static final int bolley_dra_corners12dp_884dff_bottom = 2131230983;
    public static final int bolley_dra_corners12dp_black40 = 2131230984;
    public static final int bolley_dra_corners12dp_black80p = 2131230985;
    public static final int bolley_dra_corners12dp_common_shape = 2131230986;
    public static final int bolley_dra_corners12dp_f4b53f = 2131230987;
    public static final int bolley_dra_corners12dp_f6f6f6_bottom = 2131230988;
    public static final int bolley_dra_corners12dp_f6f6fa_bottom = 2131230989;
    public static final int bolley_dra_corners12dp_ff3b7d = 2131230990;
    public static final int bolley_dra_corners12dp_ff4dfb_bottom = 2131230991;
    public static final int bolley_dra_corners12dp_ff5500 = 2131230992;
    public static final int bolley_dra_corners12dp_ff5500_bottom = 2131230993;
    public static final int bolley_dra_corners12dp_ffa900 = 2131230994;
    public static final int bolley_dra_corners12dp_fff4dc = 2131230995;
    public static final int bolley_dra_corners12dp_graded_de3ef7_0e74ef = 2131230996;
    public static final int bolley_dra_corners12dp_stroke_1dp_5a5ada = 2131230997;
    public static final int bolley_dra_corners12dp_stroke_1dp_f6f6fa = 2131230998;
    public static final int bolley_dra_corners12dp_stroke_2dp_white = 2131230999;
    public static final int bolley_dra_corners12dp_stroke_3dp_09d2d3 = 2131231000;
    public static final int bolley_dra_corners12dp_stroke_4dp_3e3e4a = 2131231001;
    public static final int bolley_dra_corners12dp_stroke_4dp_884dff = 2131231002;
    public static final int bolley_dra_corners12dp_stroke_4dp_f6f6fa = 2131231003;
    /**
     * This name extends the field above with _white, and their ids are adjacent (2131231003 and
     * 2131231004). Dropping the suffix when editing a caller compiles without complaint but points
     * at the other drawable.
     */
    public static final int bolley_dra_corners12dp_stroke_4dp_f6f6fa_white = 2131231004;
    public static final int bolley_dra_corners12dp_stroke_4dp_ff4d5b = 2131231005;
    public static final int bolley_dra_corners12dp_stroke_4dp_ff5500 = 2131231006;
    public static final int bolley_dra_corners12dp_top_white = 2131231007;
    public static final int bolley_dra_corners12dp_white = 2131231008;
    public static final int bolley_dra_corners12dp_white10p = 2131231009;
    public static final int bolley_dra_corners13dp_0dcc85 = 2131231010;
    public static final int bolley_dra_corners13dp_back_40p = 2131231011;
    public static final int bolley_dra_corners13dp_ffa900 = 2131231012;
    public static final int bolley_dra_corners14dp_0dcccc = 2131231013;
    public static final int bolley_dra_corners14dp_141419 = 2131231014;
    public static final int bolley_dra_corners14dp_black40p = 2131231015;
    public static final int bolley_dra_corners14dp_common_shape = 2131231016;
    public static final int bolley_dra_corners14dp_f1f1f7 = 2131231017;
    public static final int bolley_dra_corners14dp_ffa900 = 2131231018;
    public static final int bolley_dra_corners15dp_black80 = 2131231019;
    public static final int bolley_dra_corners16dp_1f1f24 = 2131231020;
    public static final int bolley_dra_corners16dp_29292f = 2131231021;
    public static final int bolley_dra_corners16dp_884dff_60p = 2131231022;
    public static final int bolley_dra_corners16dp_black20p = 2131231023;
    public static final int bolley_dra_corners16dp_black60p = 2131231024;
    public static final int bolley_dra_corners16dp_black80p = 2131231025;
    public static final int bolley_dra_corners16dp_common_shape = 2131231026;
    public static final int bolley_dra_corners16dp_ef255f_bottom = 2131231027;
    public static final int bolley_dra_corners16dp_f6f6f6 = 2131231028;
    public static final int bolley_dra_corners16dp_ff3b7d = 2131231029;
    public static final int bolley_dra_corners16dp_ff4d4d = 2131231030;
    public static final int bolley_dra_corners16dp_ff4d80_bottom = 2131231031;
    public static final int bolley_dra_corners16dp_ff5500 = 2131231032;
    public static final int bolley_dra_corners16dp_graded_e4274e_df27e4 = 2131231033;
    public static final int bolley_dra_corners16dp_graded_ff4d4d_ff4dfb = 2131231034;
    public static final int bolley_dra_corners16dp_gradient_89ecff_f2acff_fed745 = 2131231035;
    public static final int bolley_dra_corners16dp_graditen_884dff = 2131231036;
    public static final int bolley_dra_corners16dp_stroke_1dp_f2ecff = 2131231037;
    public static final int bolley_dra_corners16dp_stroke_2dp_f6f6fa = 2131231038;
    public static final int bolley_dra_corners16dp_stroke_2dp_ff4d5b = 2131231039;
    public static final int bolley_dra_corners16dp_stroke_2dp_white = 2131231040;
    public static final int bolley_dra_corners16dp_stroke_4dp_f6f6fa = 2131231041;
    public static final int bolley_dra_corners16dp_stroke_4dp_ff4d5b = 2131231042;
    public static final int bolley_dra_corners16dp_white = 2131231043;
    public static final int bolley_dra_corners16dp_white_20p = 2131231044;
    public static final int bolley_dra_corners18dp_111120_20p = 2131231045;
    public static final int bolley_dra_corners18dp_5050d5 = 2131231046;
    public static final int bolley_dra_corners18dp_884dff = 2131231047;
    public static final int bolley_dra_corners18dp_black20p = 2131231048;
    public static final int bolley_dra_corners18dp_black40p = 2131231049;
    public static final int bolley_dra_corners18dp_black60p = 2131231050;
    public static final int bolley_dra_corners18dp_f6f6f6 = 2131231051;
    public static final int bolley_dra_corners18dp_f6f6fa = 2131231052;
    public static final int bolley_dra_corners18dp_stroke_1dp_c7c7c7 = 2131231053;
    public static final int bolley_dra_corners18dp_stroke_half1dp_c7c7c7 = 2131231054;
    public static final int bolley_dra_corners20dp_00ccff_left = 2131231055;
    public static final int bolley_dra_corners20dp_00ccff_right = 2131231056;
    public static final int bolley_dra_corners20dp_1f1f24 = 2131231057;
    public static final int bolley_dra_corners20dp_f6_except_left_bottom = 2131231058;
    public static final int bolley_dra_corners20dp_f6_except_left_top = 2131231059;
    public static final int bolley_dra_corners20dp_ffcf23_except_right_bottom = 2131231060;
    public static final int bolley_dra_corners20dp_white_except_left_bottom_stroke_6d = 2131231061;
    public static final int bolley_dra_corners20dp_white_except_right_bottom_stroke_6d = 2131231062;
    public static final int bolley_dra_corners22dp_884dff = 2131231063;
    public static final int bolley_dra_corners22dp_black20p = 2131231064;
    public static final int bolley_dra_corners22dp_white = 2131231065;
    public static final int bolley_dra_corners22dp_white10p = 2131231066;
    public static final int bolley_dra_corners24dp_141419 = 2131231067;
    public static final int bolley_dra_corners24dp_141419_stroke_2dp_white40p = 2131231068;
    public static final int bolley_dra_corners24dp_29292f = 2131231069;
    public static final int bolley_dra_corners24dp_5a5ada = 2131231070;
    public static final int bolley_dra_corners24dp_60cfd1 = 2131231071;
    public static final int bolley_dra_corners24dp_884dff = 2131231072;
    public static final int bolley_dra_corners24dp_black40p = 2131231073;
    /**
     * The name is used as it stands, 2131231074. A search for "stroke" does not find it, while its
     * neighbour bolley_dra_corners24dp_stroke_2dp_white40p (2131231082) does match.
     */
    public static final int bolley_dra_corners24dp_black_stoke = 2131231074;
    public static final int bolley_dra_corners24dp_common_shape = 2131231075;
    public static final int bolley_dra_corners24dp_f6f6fa = 2131231076;
    public static final int bolley_dra_corners24dp_ffd422_ff9b12 = 2131231077;
    public static final int bolley_dra_corners24dp_followed_shape = 2131231078;
    public static final int bolley_dra_corners24dp_graditen_7a5ada_5a5da = 2131231079;
    public static final int bolley_dra_corners24dp_graditen_ff4d4d_ff4dfb = 2131231080;
    public static final int bolley_dra_corners24dp_graditen_ffe6c1_fdc47d = 2131231081;
    public static final int bolley_dra_corners24dp_stroke_2dp_white40p = 2131231082;
    public static final int bolley_dra_corners24dp_white = 2131231083;
    public static final int bolley_dra_corners24dp_white5p = 2131231084;
    public static final int bolley_dra_corners25dp_6c = 2131231085;
    public static final int bolley_dra_corners28dp_00ccff = 2131231086;
    public static final int bolley_dra_corners28dp_5a5ada = 2131231087;
    public static final int bolley_dra_corners28dp_7a5ada_5a5ada = 2131231088;
    public static final int bolley_dra_corners28dp_ff4d4d = 2131231089;
    public static final int bolley_dra_corners28dp_ff4d80 = 2131231090;
    public static final int bolley_dra_corners28dp_ffe1a3 = 2131231091;
    public static final int bolley_dra_corners28dp_ffed80 = 2131231092;
    public static final int bolley_dra_corners28dp_stroke_2dp_efeff4 = 2131231093;
    public static final int bolley_dra_corners28dp_stroke_2dp_ff5500 = 2131231094;
    public static final int bolley_dra_corners28dp_white = 2131231095;
    public static final int bolley_dra_corners30dp_5a5ada = 2131231096;
    public static final int bolley_dra_corners30dp_5a5ada10_stroke_1dp_5a5ada = 2131231097;
    public static final int bolley_dra_corners30dp_stroke_1dp_5a5ada = 2131231098;
    public static final int bolley_dra_corners32dp_884dff = 2131231099;
    public static final int bolley_dra_corners32dp_f6f6fa = 2131231100;
    public static final int bolley_dra_corners32dp_graditen_7a5ada_5a5da = 2131231101;
    public static final int bolley_dra_corners34dp_black20p = 2131231102;
    public static final int bolley_dra_corners36dp_graditen_ffd422_ff9b12 = 2131231103;
    /**
     * This entry comes after the corners36dp field because its name sorts later as text. Its value
     * 2131231104 is one above that field, which keeps the rule that values rise with declaration
     * order.
     */
    public static final int bolley_dra_corners3dp_black20 = 2131231104;
    public static final int bolley_dra_corners4dp_5a5ada = 2131231105;
    public static final int bolley_dra_corners4dp_black40p = 2131231106;
    public static final int bolley_dra_corners4dp_e4_stroke = 2131231107;
    public static final int bolley_dra_corners6dp_f6f6f6 = 2131231108;
    public static final int bolley_dra_corners6dp_stroke_1dp_f1c893 = 2131231109;
    public static final int bolley_dra_corners8dp_black80p = 2131231110;
    public static final int bolley_dra_corners8dp_f6f6f6 = 2131231111;
    public static final int bolley_dra_corners8dp_f6f6fa = 2131231112;
    public static final int bolley_dra_corners8dp_ff5500 = 2131231113;
    public static final int bolley_dra_corners8dp_white10p = 2131231114;
    public static final int bolley_dra_corners8dp_white80p = 2131231115;
    public static final int bolley_dra_cursor_primary_color = 2131231116;
    /**
     * This dialog variant (2131231117) and bolley_dra_vip_price_bg_selector (2131231175) differ by
     * prefix only. They are 58 apart and are not interchangeable.
     */
    public static final int bolley_dra_dialog_vip_price_bg_selector = 2131231117;
    public static final int bolley_dra_divider_4dp = 2131231118;
    public static final int bolley_dra_divider_5dp = 2131231119;
    public static final int bolley_dra_dot_white = 2131231120;
    /**
     * The seletor names are used as they stand. The four gender fields run 2131231121 to
     * 2131231124, with female before male because they sort that way as text.
     */
    public static final int bolley_dra_fill_gender_female_background_seletor = 2131231121;
    public static final int bolley_dra_fill_gender_female_seletor = 2131231122;
    public static final int bolley_dra_fill_gender_male_background_seletor = 2131231123;
    public static final int bolley_dra_fill_gender_male_seletor = 2131231124;
    public static final int bolley_dra_getmembers_dialog_main_round_selector = 2131231125;
    public static final int bolley_dra_getmembers_dialog_super_round_selector = 2131231126;
    public static final int bolley_dra_getmembers_main_round_selector = 2131231127;
    public static final int bolley_dra_getmembers_round_bottom_selector = 2131231128;
    public static final int bolley_dra_getmembers_round_selector = 2131231129;
    public static final int bolley_dra_getmembers_super_round_selector = 2131231130;
    public static final int bolley_dra_getmembers_title_round_selector = 2131231131;
    public static final int bolley_dra_gradient_conners18dp_ff4d4d_ff4dfb = 2131231132;
    public static final int bolley_dra_gradient_conners24dp_ce66ff_4e52ff = 2131231133;
    public static final int bolley_dra_gradient_conners28dp_dc31ff_6510ff = 2131231134;
    public static final int bolley_dra_gradient_conners28dp_ff4d4d_ff4dfb = 2131231135;
    public static final int bolley_dra_gradient_conners28dp_ffc091_ffe9d9 = 2131231136;
    public static final int bolley_dra_gradient_conners28dp_ffdd8b_fff1bf = 2131231137;
    public static final int bolley_dra_gradient_fed745_f2acff_89ecff = 2131231138;
    public static final int bolley_dra_gradient_ff4d4d_ff4dfb = 2131231139;
    public static final int bolley_dra_gradient_gender_female = 2131231140;
    public static final int bolley_dra_gradient_gender_male = 2131231141;
    public static final int bolley_dra_gradient_profile_video_call = 2131231142;
    /**
     * The four vip background pairs interleave: bg1 is 2131231143, bg1_c12dp is 2131231144 and bg2
     * is 2131231145. In this table bgN equals 2131231143 + 2·(N−1), so bg4 is 2131231149. A stride
     * of one would land on a _c12dp entry instead, which is why lookups should go by field name.
     */
    public static final int bolley_dra_gradient_vip_bg1 = 2131231143;
    public static final int bolley_dra_gradient_vip_bg1_c12dp = 2131231144;
    public static final int bolley_dra_gradient_vip_bg2 = 2131231145;
    public static final int bolley_dra_gradient_vip_bg2_c12dp = 2131231146;
    public static final int bolley_dra_gradient_vip_bg3 = 2131231147;
    public static final int bolley_dra_gradient_vip_bg3_c12dp = 2131231148;
    public static final int bolley_dra_gradient_vip_bg4 = 2131231149;
    public static final int bolley_dra_gradient_vip_bg4_c12dp = 2131231150;
    public static final int bolley_dra_home_bar_selector = 2131231151;
    public static final int bolley_dra_ic_camera_flash = 2131231152;
    public static final int bolley_dra_ic_phone_call_interval = 2131231153;
    public static final int bolley_dra_image_preview_selected = 2131231154;
    public static final int bolley_dra_layer_list_rating_bar = 2131231155;
    public static final int bolley_dra_match_bar_selector = 2131231156;
    public static final int bolley_dra_msg_bar_selector = 2131231157;
    public static final int bolley_dra_next_seletor = 2131231158;
    public static final int bolley_dra_panel_bg_white = 2131231159;
    public static final int bolley_dra_panel_gift_bg = 2131231160;
    public static final int bolley_dra_profile_bar_selector = 2131231161;
    public static final int bolley_dra_profile_tips_bg = 2131231162;
    public static final int bolley_dra_quick_login_view_bg = 2131231163;
    public static final int bolley_dra_recharge_first_bg = 2131231164;
    public static final int bolley_dra_ripple_bg_white = 2131231165;
    public static final int bolley_dra_selector_call_notify_pick_up = 2131231166;
    public static final int bolley_dra_selector_checkbox = 2131231167;
    public static final int bolley_dra_send_msg_selector = 2131231168;
    public static final int bolley_dra_start_bg_match_animation = 2131231169;
    public static final int bolley_dra_top_roundcorner_page_bg = 2131231170;
    public static final int bolley_dra_video_player_bottom_progress = 2131231171;
    public static final int bolley_dra_video_player_bottom_seek_progress = 2131231172;
    public static final int bolley_dra_video_player_bottom_seek_thumb = 2131231173;
    public static final int bolley_dra_vip_lifetime_bg_selector = 2131231174;
    /**
     * This is the last bolley_dra_ field, and the next run starts at the following value,
     * 2131231176. Without a gap, an id alone does not show which of the two prefixes it came from.
     */
    public static final int bolley_dra_vip_price_bg_selector = 2131231175;
    /**
     * The bolley_drawable_ run spans 2131231176 to bolley_drawable_yandex_login_icon at
     * 2131231522, which is 347 values. Those are filled by the 345 fields declared from here down
     * plus the two placed at the top, so the run has no hole only because of those two.
     */
    public static final int bolley_drawable_adapter_busy_icon = 2131231176;
    public static final int bolley_drawable_adapter_offline_icon = 2131231177;
    /**
     * The busy, offline and online fields are ordered by name, not by any status order
     * (2131231176, 2131231177, 2131231178). A status-to-icon mapping built from an offset would
     * therefore depend on alphabetical accident.
     */
    public static final int bolley_drawable_adapter_online_icon = 2131231178;
    public static final int bolley_drawable_anchor_call_bg = 2131231179;
    public static final int bolley_drawable_app_unit_icon = 2131231180;
    public static final int bolley_drawable_arrow_down = 2131231181;
    public static final int bolley_drawable_balance_best_bg = 2131231182;
    public static final int bolley_drawable_balance_bg = 2131231183;
    public static final int bolley_drawable_balance_me_bg = 2131231184;
    public static final int bolley_drawable_balance_top_bg = 2131231185;
    public static final int bolley_drawable_bg_chat_oppoze_card_follower = 2131231186;
    public static final int bolley_drawable_bg_experience_card = 2131231187;
    public static final int bolley_drawable_bg_gift_item_big = 2131231188;
    public static final int bolley_drawable_bg_gift_item_middle = 2131231189;
    public static final int bolley_drawable_bg_gift_item_normal = 2131231190;
    public static final int bolley_drawable_bg_gift_selected = 2131231191;
    public static final int bolley_drawable_bg_hangup_confirm = 2131231192;
    public static final int bolley_drawable_bg_page_common_fuzzy = 2131231193;
    public static final int bolley_drawable_bg_prompt_first_recharge_item = 2131231194;
    public static final int bolley_drawable_bg_prompt_recharge_item = 2131231195;
    public static final int bolley_drawable_bg_prompt_recharge_item2 = 2131231196;
    public static final int bolley_drawable_bg_splash = 2131231197;
    public static final int bolley_drawable_bg_start_match = 2131231198;
    public static final int bolley_drawable_bottom_navigation_bg = 2131231199;
    public static final int bolley_drawable_btn_more = 2131231200;
    public static final int bolley_drawable_btn_selected = 2131231201;
    public static final int bolley_drawable_btn_unselected = 2131231202;
    /**
     * The unsuffixed coins icon is 2131231203, and icon1 through icon5 follow at 2131231204
     * through 2131231208. In this table iconN equals the unsuffixed value plus N, for example
     * icon3 = 2131231206.
     */
    public static final int bolley_drawable_charge_coins_icon = 2131231203;
    public static final int bolley_drawable_charge_coins_icon1 = 2131231204;
    public static final int bolley_drawable_charge_coins_icon2 = 2131231205;
    public static final int bolley_drawable_charge_coins_icon3 = 2131231206;
    public static final int bolley_drawable_charge_coins_icon4 = 2131231207;
    public static final int bolley_drawable_charge_coins_icon5 = 2131231208;
    /**
     * The discount fields follow text order, not numeric order: discount10 is 2131231209,
     * discount100 is 2131231210 and discount30 is 2131231211. A percentage-to-drawable table must
     * list each field by name; stepping through values would map 30 to discount100.
     */
    public static final int bolley_drawable_charge_discount10 = 2131231209;
    public static final int bolley_drawable_charge_discount100 = 2131231210;
    public static final int bolley_drawable_charge_discount30 = 2131231211;
    public static final int bolley_drawable_charge_discount40 = 2131231212;
    public static final int bolley_drawable_charge_discount50 = 2131231213;
    public static final int bolley_drawable_charge_discount60 = 2131231214;
    public static final int bolley_drawable_charge_discount80 = 2131231215;
    public static final int bolley_drawable_charge_discount_bg = 2131231216;
    public static final int bolley_drawable_chat_btn_play = 2131231217;
    public static final int bolley_drawable_chat_busy_icon = 2131231218;
    public static final int bolley_drawable_chat_call_icon = 2131231219;
    public static final int bolley_drawable_chat_emoji_icon = 2131231220;
    public static final int bolley_drawable_chat_emoji_on_icon = 2131231221;
    public static final int bolley_drawable_chat_lock = 2131231222;
    public static final int bolley_drawable_chat_offline_icon = 2131231223;
    public static final int bolley_drawable_chat_online_icon = 2131231224;
    public static final int bolley_drawable_chat_user_vip_icon = 2131231225;
    public static final int bolley_drawable_checkbox_checked = 2131231226;
    public static final int bolley_drawable_checkbox_normal = 2131231227;
    public static final int bolley_drawable_closed_x_icon = 2131231228;
    public static final int bolley_drawable_common_back_icon = 2131231229;
    public static final int bolley_drawable_common_closed_circle_icon = 2131231230;
    public static final int bolley_drawable_cover_vip_collect_bg = 2131231231;
    public static final int bolley_drawable_custom_service_icon = 2131231232;
    /**
     * The name is used as it stands (2131231233). It is a different id from ic_user_avata_default
     * (2131232741) and from bolley_drawable_profile_defalut_bg (2131231444).
     */
    public static final int bolley_drawable_defalut_user_icon = 2131231233;
    public static final int bolley_drawable_default_check = 2131231234;
    public static final int bolley_drawable_default_error = 2131231235;
    public static final int bolley_drawable_dialog_closed_icon = 2131231236;
    public static final int bolley_drawable_dialog_vip_bg = 2131231237;
    public static final int bolley_drawable_discover_normal_icon = 2131231238;
    public static final int bolley_drawable_discover_on_icon = 2131231239;
    public static final int bolley_drawable_disturb_icon = 2131231240;
    public static final int bolley_drawable_drawer_shadow = 2131231241;
    public static final int bolley_drawable_edit_head_icon = 2131231242;
    /**
     * The next value, 2131231244, is missing from the fields that follow. It belongs to
     * bolley_drawable_error_tips_icon, declared near the top of the class.
     */
    public static final int bolley_drawable_empty_photo = 2131231243;
    public static final int bolley_drawable_experience_card_stamp = 2131231245;
    public static final int bolley_drawable_facebook_login_icon = 2131231246;
    public static final int bolley_drawable_fill_camera_icon = 2131231247;
    public static final int bolley_drawable_fill_gender_female_icon = 2131231248;
    public static final int bolley_drawable_fill_gender_female_unseleted_icon = 2131231249;
    public static final int bolley_drawable_fill_gender_male_icon = 2131231250;
    public static final int bolley_drawable_fill_gender_male_unseleted_icon = 2131231251;
    public static final int bolley_drawable_fill_gender_tips_icon = 2131231252;
    public static final int bolley_drawable_first_charge_float_content_bg = 2131231253;
    public static final int bolley_drawable_first_charge_float_count_down_bg = 2131231254;
    public static final int bolley_drawable_first_charge_float_img = 2131231255;
    public static final int bolley_drawable_first_charge_float_option_bg = 2131231256;
    public static final int bolley_drawable_free_video_card_dialog_bg = 2131231257;
    public static final int bolley_drawable_get_member_super_bg = 2131231258;
    public static final int bolley_drawable_get_shipmember_item_bg = 2131231259;
    public static final int bolley_drawable_get_vip_item_bg = 2131231260;
    public static final int bolley_drawable_get_vip_super_bg = 2131231261;
    public static final int bolley_drawable_get_vip_top_bg = 2131231262;
    public static final int bolley_drawable_golbal_icon = 2131231263;
    public static final int bolley_drawable_google_login_icon = 2131231264;
    public static final int bolley_drawable_green_dialog_bg = 2131231265;
    public static final int bolley_drawable_green_dialog_item = 2131231266;
    public static final int bolley_drawable_ic_alert_view_title = 2131231267;
    public static final int bolley_drawable_ic_arrow_down = 2131231268;
    public static final int bolley_drawable_ic_arrow_right = 2131231269;
    public static final int bolley_drawable_ic_at_user_selector_handle = 2131231270;
    public static final int bolley_drawable_ic_attention = 2131231271;
    public static final int bolley_drawable_ic_audio_open = 2131231272;
    public static final int bolley_drawable_ic_btn_retake = 2131231273;
    public static final int bolley_drawable_ic_btn_save = 2131231274;
    public static final int bolley_drawable_ic_camera_flash_closed = 2131231275;
    public static final int bolley_drawable_ic_camera_flash_opened = 2131231276;
    public static final int bolley_drawable_ic_camera_record_play = 2131231277;
    public static final int bolley_drawable_ic_camera_switch = 2131231278;
    public static final int bolley_drawable_ic_chat_detail_back = 2131231279;
    public static final int bolley_drawable_ic_chat_detail_call_oppize = 2131231280;
    public static final int bolley_drawable_ic_chat_detail_call_self = 2131231281;
    public static final int bolley_drawable_ic_chat_detail_fan_count = 2131231282;
    public static final int bolley_drawable_ic_chat_detail_more = 2131231283;
    public static final int bolley_drawable_ic_chat_detail_status_busy = 2131231284;
    public static final int bolley_drawable_ic_chat_detail_status_offline = 2131231285;
    public static final int bolley_drawable_ic_chat_detail_status_online = 2131231286;
    public static final int bolley_drawable_ic_chat_detail_tool_call_video = 2131231287;
    public static final int bolley_drawable_ic_chat_detail_tool_call_voice = 2131231288;
    public static final int bolley_drawable_ic_chat_detail_tool_camera = 2131231289;
    public static final int bolley_drawable_ic_chat_detail_tool_gallery = 2131231290;
    public static final int bolley_drawable_ic_chat_detail_tool_gift = 2131231291;
    public static final int bolley_drawable_ic_chat_detail_vip = 2131231292;
    /**
     * The four heart fields hold consecutive values, 2131231293 to 2131231296. Picking heart k as
     * 2131231293 + (k−1) matches this table for k from 1 to 4, but it would break silently if a
     * field were inserted between them.
     */
    public static final int bolley_drawable_ic_chat_gift_float_heart_1 = 2131231293;
    public static final int bolley_drawable_ic_chat_gift_float_heart_2 = 2131231294;
    public static final int bolley_drawable_ic_chat_gift_float_heart_3 = 2131231295;
    public static final int bolley_drawable_ic_chat_gift_float_heart_4 = 2131231296;
    /**
     * The chat list status icons (busy 2131231297, idle 2131231298, offline 2131231299) are a
     * separate set from the chat and adapter status icons. Each set has its own third state, so a
     * caller must choose the set by name.
     */
    public static final int bolley_drawable_ic_chat_list_online_busy = 2131231297;
    public static final int bolley_drawable_ic_chat_list_online_idle = 2131231298;
    public static final int bolley_drawable_ic_chat_list_online_offline = 2131231299;
    public static final int bolley_drawable_ic_close_image_picker = 2131231300;
    public static final int bolley_drawable_ic_close_page_white = 2131231301;
    public static final int bolley_drawable_ic_close_video_camera = 2131231302;
    public static final int bolley_drawable_ic_close_video_preview = 2131231303;
    public static final int bolley_drawable_ic_close_voice_room_setting = 2131231304;
    public static final int bolley_drawable_ic_coin_lightning_icon = 2131231305;
    public static final int bolley_drawable_ic_confirm_media = 2131231306;
    public static final int bolley_drawable_ic_diamond_24 = 2131231307;
    public static final int bolley_drawable_ic_edit_password_hidden = 2131231308;
    public static final int bolley_drawable_ic_empty_common = 2131231309;
    public static final int bolley_drawable_ic_empty_network = 2131231310;
    public static final int bolley_drawable_ic_feed_sel_camera = 2131231311;
    public static final int bolley_drawable_ic_feed_sel_no_permission = 2131231312;
    public static final int bolley_drawable_ic_floating_window_close = 2131231313;
    public static final int bolley_drawable_ic_gender_female_white = 2131231314;
    public static final int bolley_drawable_ic_gender_male_white = 2131231315;
    public static final int bolley_drawable_ic_gift_64_64 = 2131231316;
    public static final int bolley_drawable_ic_gift_panel_gold_coin = 2131231317;
    public static final int bolley_drawable_ic_gift_panel_item_coin = 2131231318;
    public static final int bolley_drawable_ic_induce_video_charge = 2131231319;
    public static final int bolley_drawable_ic_logo = 2131231320;
    public static final int bolley_drawable_ic_match = 2131231321;
    public static final int bolley_drawable_ic_match_lightning = 2131231322;
    public static final int bolley_drawable_ic_match_state_connecting = 2131231323;
    public static final int bolley_drawable_ic_match_state_lightning = 2131231324;
    public static final int bolley_drawable_ic_my_chat_price_diamond = 2131231325;
    public static final int bolley_drawable_ic_my_chat_price_scarf = 2131231326;
    public static final int bolley_drawable_ic_notification = 2131231327;
    /**
     * Several back icons coexist: this one is 2131231328, ic_page_back is 2131232740 and
     * bolley_drawable_common_back_icon is 2131231229. Each is its own id, so replacing one with
     * another changes which drawable is shown.
     */
    public static final int bolley_drawable_ic_page_back = 2131231328;
    public static final int bolley_drawable_ic_page_back_image_preview = 2131231329;
    public static final int bolley_drawable_ic_page_back_white = 2131231330;
    public static final int bolley_drawable_ic_page_back_white_page = 2131231331;
    public static final int bolley_drawable_ic_pay_checked = 2131231332;
    public static final int bolley_drawable_ic_pay_unchecked = 2131231333;
    public static final int bolley_drawable_ic_phone_call_answer = 2131231334;
    public static final int bolley_drawable_ic_phone_call_notify_reject = 2131231335;
    public static final int bolley_drawable_ic_phone_call_reject = 2131231336;
    public static final int bolley_drawable_ic_phone_min_float = 2131231337;
    public static final int bolley_drawable_ic_phone_mute = 2131231338;
    public static final int bolley_drawable_ic_phone_mute_selected = 2131231339;
    public static final int bolley_drawable_ic_phone_speaker = 2131231340;
    public static final int bolley_drawable_ic_phone_speaker_selected = 2131231341;
    public static final int bolley_drawable_ic_phone_switch_camera = 2131231342;
    public static final int bolley_drawable_ic_phone_voice_ring_small = 2131231343;
    public static final int bolley_drawable_ic_profile_follow = 2131231344;
    public static final int bolley_drawable_ic_prompt_one_coin = 2131231345;
    public static final int bolley_drawable_ic_prompt_recharge_coin = 2131231346;
    public static final int bolley_drawable_ic_prompt_vip = 2131231347;
    public static final int bolley_drawable_ic_rating_star_background = 2131231348;
    public static final int bolley_drawable_ic_rating_star_progress = 2131231349;
    public static final int bolley_drawable_ic_remind_checked = 2131231350;
    public static final int bolley_drawable_ic_remind_unchecked = 2131231351;
    public static final int bolley_drawable_ic_share_38_38 = 2131231352;
    public static final int bolley_drawable_ic_start_match_btn = 2131231353;
    public static final int bolley_drawable_ic_system_notify = 2131231354;
    public static final int bolley_drawable_ic_video_player_btm_pause = 2131231355;
    public static final int bolley_drawable_ic_video_player_btm_start = 2131231356;
    public static final int bolley_drawable_ic_vip_chat = 2131231357;
    public static final int bolley_drawable_ic_vip_crown = 2131231358;
    public static final int bolley_drawable_ic_vip_crown_112 = 2131231359;
    public static final int bolley_drawable_ic_vip_images = 2131231360;
    public static final int bolley_drawable_ic_vip_region = 2131231361;
    public static final int bolley_drawable_ic_voice = 2131231362;
    public static final int bolley_drawable_ic_voice_room_float_cloase = 2131231363;
    public static final int bolley_drawable_ic_voice_room_send_gift = 2131231364;
    public static final int bolley_drawable_im_icon = 2131231365;
    public static final int bolley_drawable_im_seleted = 2131231366;
    public static final int bolley_drawable_login_checked_icon = 2131231367;
    public static final int bolley_drawable_login_quick_icon = 2131231368;
    public static final int bolley_drawable_lottery_body_bg = 2131231369;
    public static final int bolley_drawable_lottery_body_decoration1 = 2131231370;
    public static final int bolley_drawable_lottery_body_decoration2 = 2131231371;
    public static final int bolley_drawable_lottery_charge_coins = 2131231372;
    public static final int bolley_drawable_lottery_charge_lottery = 2131231373;
    public static final int bolley_drawable_lottery_charge_plus = 2131231374;
    public static final int bolley_drawable_lottery_close = 2131231375;
    public static final int bolley_drawable_lottery_content_bg = 2131231376;
    public static final int bolley_drawable_lottery_floating_bg = 2131231377;
    /**
     * The numeric suffixes sort as text, so frame _10 (2131231379) follows _1 (2131231378) and _2
     * comes only at 2131231382. Adding one to _1 gives frame 10, not frame 2, so an animation must
     * list its frames by name to play them in numeric order. Frame 12 is 2131231381, and frame 9
     * closes the run at 2131231389.
     */
    public static final int bolley_drawable_lottery_floating_bg_animation_1 = 2131231378;
    public static final int bolley_drawable_lottery_floating_bg_animation_10 = 2131231379;
    public static final int bolley_drawable_lottery_floating_bg_animation_11 = 2131231380;
    public static final int bolley_drawable_lottery_floating_bg_animation_12 = 2131231381;
    public static final int bolley_drawable_lottery_floating_bg_animation_2 = 2131231382;
    public static final int bolley_drawable_lottery_floating_bg_animation_3 = 2131231383;
    public static final int bolley_drawable_lottery_floating_bg_animation_4 = 2131231384;
    public static final int bolley_drawable_lottery_floating_bg_animation_5 = 2131231385;
    public static final int bolley_drawable_lottery_floating_bg_animation_6 = 2131231386;
    public static final int bolley_drawable_lottery_floating_bg_animation_7 = 2131231387;
    public static final int bolley_drawable_lottery_floating_bg_animation_8 = 2131231388;
    public static final int bolley_drawable_lottery_floating_bg_animation_9 = 2131231389;
    public static final int bolley_drawable_lottery_floating_text = 2131231390;
    public static final int bolley_drawable_lottery_head = 2131231391;
    public static final int bolley_drawable_lottery_head_bg = 2131231392;
    public static final int bolley_drawable_lottery_head_star1 = 2131231393;
    public static final int bolley_drawable_lottery_head_star2 = 2131231394;
    public static final int bolley_drawable_lottery_head_star3 = 2131231395;
    public static final int bolley_drawable_lottery_head_star4 = 2131231396;
    public static final int bolley_drawable_lottery_prize_item_bg = 2131231397;
    public static final int bolley_drawable_lottery_prize_item_bg_selected = 2131231398;
    public static final int bolley_drawable_lottery_prize_phone = 2131231399;
    public static final int bolley_drawable_lottery_prize_phone_bg_normle = 2131231400;
    public static final int bolley_drawable_lottery_prize_phone_bg_selected = 2131231401;
    public static final int bolley_drawable_lottery_result_bg = 2131231402;
    public static final int bolley_drawable_lottery_start_normle = 2131231403;
    public static final int bolley_drawable_lottery_start_pressed = 2131231404;
    public static final int bolley_drawable_match_connecting_info_bg = 2131231405;
    public static final int bolley_drawable_match_layout_bg = 2131231406;
    public static final int bolley_drawable_match_tap_normal_icon = 2131231407;
    public static final int bolley_drawable_match_tap_seleted_icon = 2131231408;
    /**
     * The following value, 2131231410, is taken by bolley_drawable_msg_sendding_icon, declared
     * near the top. The run continues at 2131231411 on the next line.
     */
    public static final int bolley_drawable_mb_msg_icon = 2131231409;
    public static final int bolley_drawable_msg_sending_status_failed = 2131231411;
    public static final int bolley_drawable_msg_sending_status_icon = 2131231412;
    public static final int bolley_drawable_my_data_icon = 2131231413;
    public static final int bolley_drawable_online_call_icon = 2131231414;
    public static final int bolley_drawable_pay_adapter_item_bg = 2131231415;
    public static final int bolley_drawable_pay_coin_icon = 2131231416;
    public static final int bolley_drawable_pay_vip_icon = 2131231417;
    /**
     * The zero-padded suffixes make text order match numeric order. Here pick_up_k is 2131231418 +
     * (k−1) for k from 1 to 17; for example pick_up_10 is 2131231427 and pick_up_17 is 2131231434.
     */
    public static final int bolley_drawable_pick_up_01 = 2131231418;
    public static final int bolley_drawable_pick_up_02 = 2131231419;
    public static final int bolley_drawable_pick_up_03 = 2131231420;
    public static final int bolley_drawable_pick_up_04 = 2131231421;
    public static final int bolley_drawable_pick_up_05 = 2131231422;
    public static final int bolley_drawable_pick_up_06 = 2131231423;
    public static final int bolley_drawable_pick_up_07 = 2131231424;
    public static final int bolley_drawable_pick_up_08 = 2131231425;
    public static final int bolley_drawable_pick_up_09 = 2131231426;
    public static final int bolley_drawable_pick_up_10 = 2131231427;
    public static final int bolley_drawable_pick_up_11 = 2131231428;
    public static final int bolley_drawable_pick_up_12 = 2131231429;
    public static final int bolley_drawable_pick_up_13 = 2131231430;
    public static final int bolley_drawable_pick_up_14 = 2131231431;
    public static final int bolley_drawable_pick_up_15 = 2131231432;
    public static final int bolley_drawable_pick_up_16 = 2131231433;
    public static final int bolley_drawable_pick_up_17 = 2131231434;
    public static final int bolley_drawable_profile_arrow_right_icon = 2131231435;
    public static final int bolley_drawable_profile_balance_bg = 2131231436;
    public static final int bolley_drawable_profile_btm_bg = 2131231437;
    public static final int bolley_drawable_profile_call_icon = 2131231438;
    public static final int bolley_drawable_profile_camera_icon = 2131231439;
    public static final int bolley_drawable_profile_closed_icon = 2131231440;
    /**
     * This field (2131231441) and bolley_drawable_profile_coin_view (2131231442) differ by one
     * letter and have adjacent values. Both compile, so a mistyped reference picks the
     * neighbouring drawable without any error.
     */
    public static final int bolley_drawable_profile_coin_vie = 2131231441;
    public static final int bolley_drawable_profile_coin_view = 2131231442;
    public static final int bolley_drawable_profile_coins_icon = 2131231443;
    public static final int bolley_drawable_profile_defalut_bg = 2131231444;
    public static final int bolley_drawable_profile_earning_icon = 2131231445;
    public static final int bolley_drawable_profile_edit_icon = 2131231446;
    public static final int bolley_drawable_profile_follow_add_icon = 2131231447;
    public static final int bolley_drawable_profile_follow_icon = 2131231448;
    public static final int bolley_drawable_profile_followed_icon = 2131231449;
    public static final int bolley_drawable_profile_fragment_background = 2131231450;
    public static final int bolley_drawable_profile_getmembers_icon = 2131231451;
    public static final int bolley_drawable_profile_icon = 2131231452;
    public static final int bolley_drawable_profile_icon_back_b = 2131231453;
    public static final int bolley_drawable_profile_icon_back_w = 2131231454;
    public static final int bolley_drawable_profile_icon_more_b = 2131231455;
    public static final int bolley_drawable_profile_icon_more_w = 2131231456;
    public static final int bolley_drawable_profile_icon_share_b = 2131231457;
    public static final int bolley_drawable_profile_icon_share_w = 2131231458;
    public static final int bolley_drawable_profile_like_bg = 2131231459;
    public static final int bolley_drawable_profile_like_icon = 2131231460;
    public static final int bolley_drawable_profile_likeme_icon = 2131231461;
    public static final int bolley_drawable_profile_msg_icon = 2131231462;
    public static final int bolley_drawable_profile_photo_wall_lock_icon = 2131231463;
    public static final int bolley_drawable_profile_play_icon = 2131231464;
    public static final int bolley_drawable_profile_seleted = 2131231465;
    /**
     * This name (2131231467) and bolley_drawable_profile_setting_icon (2131231466) differ only in
     * the count of one repeated letter. They are separate fields, and either can be referenced
     * without error.
     */
    public static final int bolley_drawable_profile_setting_icon = 2131231466;
    public static final int bolley_drawable_profile_settting_icon = 2131231467;
    public static final int bolley_drawable_profile_star_empty_icon = 2131231468;
    public static final int bolley_drawable_profile_star_icon = 2131231469;
    public static final int bolley_drawable_profile_top_bg = 2131231470;
    public static final int bolley_drawable_profile_vip_exp_background = 2131231471;
    public static final int bolley_drawable_profile_vip_icon = 2131231472;
    public static final int bolley_drawable_profile_vip_logo = 2131231473;
    public static final int bolley_drawable_profile_vip_view = 2131231474;
    public static final int bolley_drawable_profilefragment_vip_icon = 2131231475;
    public static final int bolley_drawable_prompt_first_plus_icon = 2131231476;
    public static final int bolley_drawable_prompt_recharge_bg = 2131231477;
    public static final int bolley_drawable_prompt_recharge_title_icon = 2131231478;
    public static final int bolley_drawable_rate_bg = 2131231479;
    public static final int bolley_drawable_rate_star_normal = 2131231480;
    public static final int bolley_drawable_rate_star_seleted = 2131231481;
    public static final int bolley_drawable_recharge_common_icon = 2131231482;
    public static final int bolley_drawable_recharge_frist_icon = 2131231483;
    public static final int bolley_drawable_recharge_round_icon = 2131231484;
    public static final int bolley_drawable_recoder_voice_icon = 2131231485;
    public static final int bolley_drawable_red_tips = 2131231486;
    public static final int bolley_drawable_search_icon = 2131231487;
    public static final int bolley_drawable_select_photo_down = 2131231488;
    public static final int bolley_drawable_select_photo_up = 2131231489;
    public static final int bolley_drawable_send_msg_normal_icon = 2131231490;
    public static final int bolley_drawable_send_msg_seleted_icon = 2131231491;
    public static final int bolley_drawable_share_link_default_icon = 2131231492;
    public static final int bolley_drawable_super_vip_bg = 2131231493;
    public static final int bolley_drawable_super_vip_dialog_bg = 2131231494;
    public static final int bolley_drawable_super_vip_icon = 2131231495;
    public static final int bolley_drawable_text_indicator_down = 2131231496;
    public static final int bolley_drawable_text_indicator_up = 2131231497;
    public static final int bolley_drawable_toolbar_back_icon = 2131231498;
    public static final int bolley_drawable_toolbar_line = 2131231499;
    public static final int bolley_drawable_trans_icon = 2131231500;
    public static final int bolley_drawable_user_vip_icon = 2131231501;
    public static final int bolley_drawable_video_closed_icon = 2131231502;
    public static final int bolley_drawable_video_pause_icon = 2131231503;
    public static final int bolley_drawable_video_play = 2131231504;
    public static final int bolley_drawable_video_play_icon = 2131231505;
    public static final int bolley_drawable_vip_confirm_bg = 2131231506;
    public static final int bolley_drawable_vip_confirm_dialog_icon = 2131231507;
    public static final int bolley_drawable_vip_discount_bg = 2131231508;
    public static final int bolley_drawable_vip_dot_normal = 2131231509;
    public static final int bolley_drawable_vip_dot_white_seleted = 2131231510;
    /**
     * The four vip icons are consecutive, 2131231511 to 2131231514. Level n maps to 2131231511 +
     * (n−1) only as long as no field is inserted among them.
     */
    public static final int bolley_drawable_vip_icon1 = 2131231511;
    public static final int bolley_drawable_vip_icon2 = 2131231512;
    public static final int bolley_drawable_vip_icon3 = 2131231513;
    public static final int bolley_drawable_vip_icon4 = 2131231514;
    public static final int bolley_drawable_vip_lifetime_bg = 2131231515;
    public static final int bolley_drawable_vip_lifetime_seleted_bg = 2131231516;
    public static final int bolley_drawable_vip_open_more = 2131231517;
    /**
     * The name is used as it stands. The four fields run 2131231518 to 2131231521.
     */
    public static final int bolley_drawable_who_lkes_me1 = 2131231518;
    public static final int bolley_drawable_who_lkes_me2 = 2131231519;
    public static final int bolley_drawable_who_lkes_me3 = 2131231520;
    public static final int bolley_drawable_who_lkes_me4 = 2131231521;
    public static final int bolley_drawable_yandex_login_icon = 2131231522;
    /**
     * The svg run starts at 2131231523, directly after the yandex icon. The voice play fields go
     * 1, 1_other, 2, 2_other, 3, 3_normal, 3_other, 3_other_normal (2131231523 to 2131231530).
     * Frame 3 has four entries where frames 1 and 2 have two each, so no fixed stride links a
     * frame to its _other form.
     */
    public static final int bolley_svg_chat_voice_play_1 = 2131231523;
    public static final int bolley_svg_chat_voice_play_1_other = 2131231524;
    public static final int bolley_svg_chat_voice_play_2 = 2131231525;
    public static final int bolley_svg_chat_voice_play_2_other = 2131231526;
    public static final int bolley_svg_chat_voice_play_3 = 2131231527;
    public static final int bolley_svg_chat_voice_play_3_normal = 2131231528;
    public static final int bolley_svg_chat_voice_play_3_other = 2131231529;
    public static final int bolley_svg_chat_voice_play_3_other_normal = 2131231530;
    public static final int bolley_svg_icon_beauty = 2131231531;
    public static final int bolley_svg_icon_chat_default_image = 2131231532;
    public static final int bolley_svg_icon_chat_send_error = 2131231533;
    public static final int bolley_svg_icon_phone_hang_up = 2131231534;
    public static final int bolley_svg_icon_switch_camera = 2131231535;
    public static final int bolley_svg_icon_video_camera = 2131231536;
    /**
     * bolley_svg_icon_voice_1a (2131231537) sorts just before the five volume levels. Those follow
     * at 2131231538 to 2131231542, so vol1 is not the first voice icon value.
     */
    public static final int bolley_svg_icon_voice_1a = 2131231537;
    public static final int bolley_svg_icon_voice_vol1 = 2131231538;
    public static final int bolley_svg_icon_voice_vol2 = 2131231539;
    public static final int bolley_svg_icon_voice_vol3 = 2131231540;
    public static final int bolley_svg_icon_voice_vol4 = 2131231541;
    public static final int bolley_svg_icon_voice_vol5 = 2131231542;
    public static final int bolley_svg_popup_bottom_arrow = 2131231543;
    /**
     * The btn_ fields continue straight on from bolley_svg_popup_bottom_arrow (2131231543),
     * covering 2131231544 to 2131231551. A value alone does not show where one prefix ends and the
     * next begins.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231544;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231545;
    public static final int btn_checkbox_unchecked_mtrl = 2131231546;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231547;
    public static final int btn_radio_off_mtrl = 2131231548;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231549;
    public static final int btn_radio_on_mtrl = 2131231550;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231551;
    /**
     * The design_ run starts at 2131231596. The 44 values 2131231552 through 2131231595 belong to
     * no field in this class.
     */
    public static final int design_fab_background = 2131231596;
    public static final int design_ic_visibility = 2131231597;
    public static final int design_ic_visibility_off = 2131231598;
    public static final int design_password_eye = 2131231599;
    public static final int design_snackbar_background = 2131231600;
    /**
     * After design_snackbar_background (2131231600), the next declared value is this one,
     * 2131232727. The 1126 values in between have no field here, the largest gap in the class.
     */
    public static final int h5_auv_back_icon = 2131232727;
    public static final int h5_load_progress = 2131232728;
    public static final int home_top_bar_out_icon = 2131232729;
    public static final int ic_clock_black_24dp = 2131232730;
    public static final int ic_h5_page_close = 2131232731;
    public static final int ic_h5_page_show_more = 2131232732;
    public static final int ic_keyboard_black_24dp = 2131232733;
    /**
     * 2131232734 is skipped between ic_keyboard_black_24dp and this field, so the ic_ entries are
     * not one block of consecutive values.
     */
    public static final int ic_mtrl_checked_circle = 2131232735;
    public static final int ic_mtrl_chip_checked_black = 2131232736;
    public static final int ic_mtrl_chip_checked_circle = 2131232737;
    public static final int ic_mtrl_chip_close_circle = 2131232738;
    /**
     * 2131232739 is skipped just before this field. This ic_page_back is a different id from
     * bolley_drawable_ic_page_back (2131231328).
     */
    public static final int ic_page_back = 2131232740;
    public static final int ic_user_avata_default = 2131232741;
    /**
     * The jz_ run is consecutive from 2131232743 to jz_volume_progress_bg at 2131232787, 45 fields
     * for 45 values. The value 2131232742 just before it has no field.
     */
    public static final int jz_add_volume = 2131232743;
    public static final int jz_back_normal = 2131232744;
    public static final int jz_back_pressed = 2131232745;
    public static final int jz_back_tiny_normal = 2131232746;
    public static final int jz_back_tiny_pressed = 2131232747;
    public static final int jz_backward_icon = 2131232748;
    /**
     * The battery levels sort as text: level_10 is 2131232749, level_100 is 2131232750 and
     * level_30 is 2131232751. Code that picks an icon from a percentage must map each band to a
     * named field; stepping by one from level_10 would reach level_100 next.
     */
    public static final int jz_battery_level_10 = 2131232749;
    public static final int jz_battery_level_100 = 2131232750;
    public static final int jz_battery_level_30 = 2131232751;
    public static final int jz_battery_level_50 = 2131232752;
    public static final int jz_battery_level_70 = 2131232753;
    public static final int jz_battery_level_90 = 2131232754;
    public static final int jz_bottom_bg = 2131232755;
    public static final int jz_bottom_progress = 2131232756;
    public static final int jz_bottom_seek_progress = 2131232757;
    public static final int jz_bottom_seek_thumb = 2131232758;
    public static final int jz_brightness_video = 2131232759;
    public static final int jz_clarity_popwindow_bg = 2131232760;
    public static final int jz_click_back_selector = 2131232761;
    public static final int jz_click_back_tiny_selector = 2131232762;
    public static final int jz_click_pause_selector = 2131232763;
    public static final int jz_click_play_selector = 2131232764;
    public static final int jz_click_replay_selector = 2131232765;
    public static final int jz_click_share_selector = 2131232766;
    public static final int jz_close_volume = 2131232767;
    public static final int jz_dialog_progress = 2131232768;
    public static final int jz_dialog_progress_bg = 2131232769;
    public static final int jz_enlarge = 2131232770;
    public static final int jz_forward_icon = 2131232771;
    public static final int jz_loading = 2131232772;
    public static final int jz_loading_bg = 2131232773;
    /**
     * The normal and pressed forms of each control sit in adjacent pairs, as pause_normal
     * 2131232774 and pause_pressed 2131232775 do. Each is still its own id and must be named when
     * a pressed state is built.
     */
    public static final int jz_pause_normal = 2131232774;
    public static final int jz_pause_pressed = 2131232775;
    public static final int jz_play_normal = 2131232776;
    public static final int jz_play_pressed = 2131232777;
    public static final int jz_restart_normal = 2131232778;
    public static final int jz_restart_pressed = 2131232779;
    public static final int jz_seek_thumb_normal = 2131232780;
    public static final int jz_seek_thumb_pressed = 2131232781;
    public static final int jz_share_normal = 2131232782;
    public static final int jz_share_pressed = 2131232783;
    public static final int jz_shrink = 2131232784;
    public static final int jz_title_bg = 2131232785;
    public static final int jz_volume_icon = 2131232786;
    public static final int jz_volume_progress_bg = 2131232787;
    /**
     * The material_ run covers 2131232789 to 2131232798; 2131232788 has no field.
     */
    public static final int material_cursor_drawable = 2131232789;
    public static final int material_ic_calendar_black_24dp = 2131232790;
    public static final int material_ic_clear_black_24dp = 2131232791;
    public static final int material_ic_edit_black_24dp = 2131232792;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232793;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232794;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232795;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232796;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232797;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232798;
    /**
     * The mtrl_ run resumes at 2131232810. The 11 values 2131232799 through 2131232809 have no
     * field here.
     */
    public static final int mtrl_dialog_background = 2131232810;
    public static final int mtrl_dropdown_arrow = 2131232811;
    public static final int mtrl_ic_arrow_drop_down = 2131232812;
    public static final int mtrl_ic_arrow_drop_up = 2131232813;
    public static final int mtrl_ic_cancel = 2131232814;
    public static final int mtrl_ic_error = 2131232815;
    public static final int mtrl_navigation_bar_item_background = 2131232816;
    public static final int mtrl_popupmenu_background = 2131232817;
    public static final int mtrl_popupmenu_background_dark = 2131232818;
    public static final int mtrl_tabs_default_indicator = 2131232819;
    /**
     * From here to notify_tips_bg, values rise by one, from 2131232820 to 2131232833.
     */
    public static final int navigation_empty_icon = 2131232820;
    public static final int notification_action_background = 2131232821;
    public static final int notification_bg = 2131232822;
    public static final int notification_bg_low = 2131232823;
    public static final int notification_bg_low_normal = 2131232824;
    public static final int notification_bg_low_pressed = 2131232825;
    public static final int notification_bg_normal = 2131232826;
    public static final int notification_bg_normal_pressed = 2131232827;
    public static final int notification_icon_background = 2131232828;
    public static final int notification_template_icon_bg = 2131232829;
    public static final int notification_template_icon_low_bg = 2131232830;
    public static final int notification_tile_bg = 2131232831;
    public static final int notify_panel_notification_icon_bg = 2131232832;
    public static final int notify_tips_bg = 2131232833;
    /**
     * The remaining fields are spaced irregularly: 2131232834, 2131232836, 2131232838 and
     * 2131232842 to 2131232844 have no field. Any lookup must therefore start from a field, never
     * from an arithmetic guess.
     */
    public static final int retry_bg = 2131232835;
    public static final int shadow_left = 2131232837;
    public static final int test_custom_background = 2131232839;
    public static final int tooltip_frame_dark = 2131232840;
    public static final int tooltip_frame_light = 2131232841;
    /**
     * The last three fields (2131232845 to 2131232847) hold the largest values in the class, still
     * far below Integer.MAX_VALUE (2147483647). Small offsets from any id cannot overflow an int.
     */
    public static final int x_et_svg_ic_clear_24dp = 2131232845;
    public static final int x_et_svg_ic_hide_password_24dp = 2131232846;
    public static final int x_et_svg_ic_show_password_24dp = 2131232847;

    /**
     * Private and empty, so no code outside this class can create an instance. The class holds
     * only static constants, so an instance would carry no data.
     */
    private R$drawable() {
    }
}
