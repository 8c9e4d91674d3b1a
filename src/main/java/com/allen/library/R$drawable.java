/*
 * Maps each drawable name to a fixed int identifier through public static fields, so other code
 * can refer to a drawable by name instead of by raw number. The class holds no instance state. Its
 * only runtime work is the class initialization that assigns selector_white. Every other field is
 * a constant variable, which Java copies into any class that reads it. selector_white is instead
 * read from this class each time it is used.
 */
package com.allen.library;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside. Callers reach its static fields as R$drawable.name, and those fields
 * are its whole content.
 */
public final class R$drawable
{
    /**
     * Private and empty so no other class can create an instance, and no code inside this class
     * creates one either.
     */
    private R$drawable() {}
    
    /**
     * Each field written like this one is public static final with an int literal initializer,
     * which makes it a compile-time constant. javac copies the value into every class that uses
     * it, so changing a number here does not reach already compiled callers until they are
     * recompiled too. Because they are constants, these fields can also serve as case labels in a
     * switch statement.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165306;
    public static final int abc_action_bar_item_background_material = 2131165307;
    public static final int abc_btn_borderless_material = 2131165308;
    public static final int abc_btn_check_material = 2131165309;
    public static final int abc_btn_check_material_anim = 2131165310;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165311;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165312;
    public static final int abc_btn_colored_material = 2131165313;
    public static final int abc_btn_default_mtrl_shape = 2131165314;
    public static final int abc_btn_radio_material = 2131165315;
    public static final int abc_btn_radio_material_anim = 2131165316;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165317;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165318;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165319;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165320;
    public static final int abc_cab_background_internal_bg = 2131165321;
    public static final int abc_cab_background_top_material = 2131165322;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165323;
    public static final int abc_control_background_material = 2131165324;
    public static final int abc_dialog_material_background = 2131165325;
    public static final int abc_edit_text_material = 2131165326;
    public static final int abc_ic_ab_back_material = 2131165327;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165328;
    public static final int abc_ic_clear_material = 2131165329;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165330;
    public static final int abc_ic_go_search_api_material = 2131165331;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165332;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165333;
    public static final int abc_ic_menu_overflow_material = 2131165334;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165335;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165336;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165337;
    public static final int abc_ic_search_api_material = 2131165338;
    public static final int abc_ic_voice_search_api_material = 2131165339;
    public static final int abc_item_background_holo_dark = 2131165340;
    public static final int abc_item_background_holo_light = 2131165341;
    public static final int abc_list_divider_material = 2131165342;
    public static final int abc_list_divider_mtrl_alpha = 2131165343;
    public static final int abc_list_focused_holo = 2131165344;
    public static final int abc_list_longpressed_holo = 2131165345;
    public static final int abc_list_pressed_holo_dark = 2131165346;
    public static final int abc_list_pressed_holo_light = 2131165347;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165348;
    public static final int abc_list_selector_background_transition_holo_light = 2131165349;
    public static final int abc_list_selector_disabled_holo_dark = 2131165350;
    public static final int abc_list_selector_disabled_holo_light = 2131165351;
    public static final int abc_list_selector_holo_dark = 2131165352;
    public static final int abc_list_selector_holo_light = 2131165353;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165354;
    public static final int abc_popup_background_mtrl_mult = 2131165355;
    public static final int abc_ratingbar_indicator_material = 2131165356;
    public static final int abc_ratingbar_material = 2131165357;
    public static final int abc_ratingbar_small_material = 2131165358;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165359;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165360;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165361;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165362;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165363;
    public static final int abc_seekbar_thumb_material = 2131165364;
    public static final int abc_seekbar_tick_mark_material = 2131165365;
    public static final int abc_seekbar_track_material = 2131165366;
    public static final int abc_spinner_mtrl_am_alpha = 2131165367;
    public static final int abc_spinner_textfield_background_material = 2131165368;
    /**
     * Values rise in the alphabetical order of the names, but not always by one. Here the number
     * jumps from 2131165368 to 2131165371, so code must never derive one identifier from another
     * by adding an offset. It must name the field it needs.
     */
    public static final int abc_switch_thumb_material = 2131165371;
    public static final int abc_switch_track_mtrl_alpha = 2131165372;
    public static final int abc_tab_indicator_material = 2131165373;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165374;
    public static final int abc_text_cursor_material = 2131165375;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165379;
    public static final int abc_textfield_default_mtrl_alpha = 2131165380;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165381;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165382;
    public static final int abc_textfield_search_material = 2131165383;
    public static final int abc_vector_test = 2131165384;
    /**
     * Another jump in the sequence, from 2131165384 to 2131165398. Two names that sit next to each
     * other in this list can be far apart in value.
     */
    public static final int avd_hide_password = 2131165398;
    public static final int avd_show_password = 2131165399;
    public static final int btn_checkbox_checked_mtrl = 2131165600;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165601;
    public static final int btn_checkbox_unchecked_mtrl = 2131165602;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165603;
    public static final int btn_radio_off_mtrl = 2131165604;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165605;
    public static final int btn_radio_on_mtrl = 2131165606;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165607;
    public static final int design_fab_background = 2131165617;
    public static final int design_ic_visibility = 2131165618;
    public static final int design_ic_visibility_off = 2131165619;
    public static final int design_password_eye = 2131165620;
    public static final int design_snackbar_background = 2131165621;
    public static final int ic_mtrl_checked_circle = 2131165713;
    public static final int ic_mtrl_chip_checked_black = 2131165714;
    public static final int ic_mtrl_chip_checked_circle = 2131165715;
    public static final int ic_mtrl_chip_close_circle = 2131165716;
    /**
     * The widest jump in the class, from 2131165716 to 2131166279. The order of the names is still
     * kept, but the distances between values follow no rule that the code shows.
     */
    public static final int material_ic_calendar_black_24dp = 2131166279;
    public static final int material_ic_clear_black_24dp = 2131166280;
    public static final int material_ic_edit_black_24dp = 2131166281;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166282;
    /**
     * This jump, from 2131166282 to 2131166285, happens inside a run of fields that otherwise step
     * by one. So even a tight group cannot be walked by counting.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131166285;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131166286;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131166287;
    public static final int mtrl_dialog_background = 2131166288;
    public static final int mtrl_dropdown_arrow = 2131166289;
    public static final int mtrl_ic_arrow_drop_down = 2131166290;
    public static final int mtrl_ic_arrow_drop_up = 2131166291;
    public static final int mtrl_ic_cancel = 2131166292;
    public static final int mtrl_ic_error = 2131166293;
    public static final int mtrl_popupmenu_background = 2131166295;
    public static final int mtrl_tabs_default_indicator = 2131166297;
    public static final int navigation_empty_icon = 2131166298;
    public static final int notification_action_background = 2131166299;
    public static final int notification_bg = 2131166300;
    public static final int notification_bg_low = 2131166301;
    public static final int notification_bg_low_normal = 2131166302;
    public static final int notification_bg_low_pressed = 2131166303;
    public static final int notification_bg_normal = 2131166304;
    public static final int notification_bg_normal_pressed = 2131166305;
    public static final int notification_icon_background = 2131166306;
    public static final int notification_template_icon_bg = 2131166307;
    public static final int notification_template_icon_low_bg = 2131166308;
    public static final int notification_tile_bg = 2131166309;
    public static final int notify_panel_notification_icon_bg = 2131166310;
    public static final int progress = 2131166321;
    /**
     * selector_white is a blank final because it has no initializer on this line. Java therefore
     * requires it to be definitely assigned exactly once in a static initializer, which the block
     * at the end of the class does. Since it is not a constant variable, it cannot be a switch
     * case label. Reading it from another class also starts initialization of this class if that
     * has not yet happened, unlike reading the constant fields.
     */
    public static final int selector_white;
    public static final int test_custom_background = 2131166454;
    public static final int tooltip_frame_dark = 2131166456;
    public static final int tooltip_frame_light = 2131166457;

    // Assigned at class initialization, so it is not a compile-time constant
    static {
        // The value 2131166354 lies between progress at 2131166321 and test_custom_background at
        // 2131166454, in line with the alphabetical ordering of the other fields. Deleting this
        // assignment makes compilation fail, because the blank final field would be left
        // unassigned. Adding a second assignment fails for the same rule.
        selector_white = 2131166354;
    }
}
