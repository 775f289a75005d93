/*
 * Maps animation resource names to int identifiers that other code passes wherever an animation
 * resource id is expected. The class holds only static final ints and is never instantiated. Each
 * id is distinct, but the ids are not contiguous, so callers should name the field rather than
 * work out an id from a neighbouring one.
 */
package me.nereo.multi_image_selector;

public final class R$anim {
    /**
     * Declared without an initializer and assigned in the static block below, so it is not a
     * compile-time constant and every read fetches the field at run time.
     */
    public static final int bolley_anim_fade_in_center;
    public static final int bolley_anim_fade_out_center;
    /**
     * Given a constant expression, so javac copies this value into any class that reads it;
     * changing it means recompiling those readers, unlike the two blank finals above.
     */
    public static final int bolley_anim_loading_progressbar = 2130771997;
    public static final int bolley_anim_slide_in_bottom = 2130771998;
    public static final int bolley_anim_slide_in_bottom_right = 2130771999;
    public static final int bolley_anim_slide_in_right = 2130772000;
    public static final int bolley_anim_slide_in_top = 2130772001;
    public static final int bolley_anim_slide_out_bottom = 2130772002;
    public static final int bolley_anim_slide_out_bottom_right = 2130772003;
    public static final int bolley_anim_slide_out_right = 2130772004;
    public static final int bolley_anim_slide_out_top = 2130772005;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130772006;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130772007;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130772008;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772009;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772010;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772011;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772012;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772013;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772014;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772015;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772016;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772017;
    public static final int design_bottom_sheet_slide_in = 2130772018;
    public static final int design_bottom_sheet_slide_out = 2130772019;
    public static final int design_snackbar_in = 2130772020;
    public static final int design_snackbar_out = 2130772021;
    public static final int fragment_fast_out_extra_slow_in = 2130772022;
    public static final int msg_slide_in_top = 2130772023;
    public static final int msg_slide_out_top = 2130772024;
    public static final int mtrl_bottom_sheet_slide_in = 2130772025;
    public static final int mtrl_bottom_sheet_slide_out = 2130772026;
    public static final int mtrl_card_lowers_interpolator = 2130772027;
    public static final int quit_fullscreen = 2130772034;
    public static final int slide_in_right = 2130772038;
    public static final int slide_out_right = 2130772039;
    public static final int start_fullscreen = 2130772040;
    /**
     * This group's ids are lower than those of the fields above, so declaration order here does
     * not follow numeric order.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;

    static {
        bolley_anim_fade_in_center = 2130771995;
        bolley_anim_fade_out_center = 2130771996;
    }

    /**
     * Private so no instance can be created, since every member is static.
     */
    private R$anim() {
    }
}
