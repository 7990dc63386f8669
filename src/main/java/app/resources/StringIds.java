/*
 * Holds integer identifiers for strings as public static final int fields. In declaration order,
 * counting the static-block assignments, the values ascend from 2131689539 to 2131689659 and none
 * repeats. Fields with literal initializers are compile-time constants inlined into every class
 * that uses them. Twelve blank finals get their values in the closing static block, so reading any
 * of those from elsewhere goes through the field and first initializes this class. There is no
 * other state and no method.
 */
package app.resources;

/**
 * Final and static-only. The implicit public constructor yields an object that holds nothing, so
 * callers use the fields directly.
 */
public final class StringIds {

    /**
     * Values step by one from here through abc_toolbar_collapse_description, 2131689539 to
     * 2131689565, and are inlined wherever they are read.
     */
    public static final int abc_action_bar_home_description = 2131689539;

    public static final int abc_action_bar_up_description = 2131689540;

    public static final int abc_action_menu_overflow_description = 2131689541;

    public static final int abc_action_mode_done = 2131689542;

    public static final int abc_activity_chooser_view_see_all = 2131689543;

    public static final int abc_activitychooserview_choose_application = 2131689544;

    public static final int abc_capital_off = 2131689545;

    public static final int abc_capital_on = 2131689546;

    public static final int abc_menu_alt_shortcut_label = 2131689547;

    public static final int abc_menu_ctrl_shortcut_label = 2131689548;

    public static final int abc_menu_delete_shortcut_label = 2131689549;

    public static final int abc_menu_enter_shortcut_label = 2131689550;

    public static final int abc_menu_function_shortcut_label = 2131689551;

    public static final int abc_menu_meta_shortcut_label = 2131689552;

    public static final int abc_menu_shift_shortcut_label = 2131689553;

    public static final int abc_menu_space_shortcut_label = 2131689554;

    public static final int abc_menu_sym_shortcut_label = 2131689555;

    public static final int abc_prepend_shortcut_label = 2131689556;

    public static final int abc_search_hint = 2131689557;

    public static final int abc_searchview_description_clear = 2131689558;

    public static final int abc_searchview_description_query = 2131689559;

    public static final int abc_searchview_description_search = 2131689560;

    public static final int abc_searchview_description_submit = 2131689561;

    public static final int abc_searchview_description_voice = 2131689562;

    public static final int abc_shareactionprovider_share_with = 2131689563;

    public static final int abc_shareactionprovider_share_with_application = 2131689564;

    public static final int abc_toolbar_collapse_description = 2131689565;

    /**
     * 2131689566 is skipped, so this group starts at 2131689567.
     */
    public static final int appbar_scrolling_view_behavior = 2131689567;

    public static final int bottom_sheet_behavior = 2131689568;

    /**
     * First of three blank finals filled in the static block with 2131689569, 2131689570 and
     * 2131689571, continuing directly from bottom_sheet_behavior at 2131689568. None of them can
     * serve as a switch case label.
     */
    public static final int character_counter_content_description;

    public static final int character_counter_overflowed_content_description;

    public static final int character_counter_pattern;

    public static final int chip_text = 2131689572;

    /**
     * Assigned 2131689573 in the static block, right after the literal 2131689572 of chip_text.
     */
    public static final int clear_text_end_icon_content_description;

    /**
     * Assigned 2131689595 in the static block, and the next field takes 2131689596. No field holds
     * any of the 21 numbers from 2131689574 to 2131689594.
     */
    public static final int error_icon_content_description;

    public static final int exposed_dropdown_menu_content_description;

    public static final int fab_transformation_scrim_behavior = 2131689597;

    /**
     * Numbering stops at 2131689598 and resumes at 2131689609 on the next field, leaving ten
     * values unused.
     */
    public static final int fab_transformation_sheet_behavior = 2131689598;

    public static final int hide_bottom_view_on_scroll_behavior = 2131689609;

    public static final int icon_content_description = 2131689610;

    public static final int mtrl_badge_numberless_content_description = 2131689611;

    /**
     * Assigned 2131689612 in the static block, between the literals 2131689611 and 2131689613.
     */
    public static final int mtrl_chip_close_icon_content_description;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131689613;

    public static final int mtrl_picker_a11y_next_month = 2131689614;

    public static final int mtrl_picker_a11y_prev_month = 2131689615;

    public static final int mtrl_picker_announce_current_selection = 2131689616;

    public static final int mtrl_picker_cancel = 2131689617;

    public static final int mtrl_picker_confirm = 2131689618;

    public static final int mtrl_picker_date_header_selected = 2131689619;

    public static final int mtrl_picker_date_header_title = 2131689620;

    public static final int mtrl_picker_date_header_unselected = 2131689621;

    /**
     * Set to 2131689622 in the static block. With the other static-block assignments in this
     * stretch, every number from 2131689609 through 2131689649 is held by some field.
     */
    public static final int mtrl_picker_day_of_week_column_header;

    public static final int mtrl_picker_invalid_format = 2131689623;

    public static final int mtrl_picker_invalid_format_example = 2131689624;

    public static final int mtrl_picker_invalid_format_use = 2131689625;

    public static final int mtrl_picker_invalid_range = 2131689626;

    /**
     * Assigned 2131689627 in the static block. As with every blank final here, a change to that
     * value reaches callers without recompiling them, unlike the inlined literals.
     */
    public static final int mtrl_picker_navigate_to_year_description;

    public static final int mtrl_picker_out_of_range = 2131689628;

    public static final int mtrl_picker_range_header_only_end_selected = 2131689629;

    public static final int mtrl_picker_range_header_only_start_selected = 2131689630;

    public static final int mtrl_picker_range_header_selected = 2131689631;

    public static final int mtrl_picker_range_header_title = 2131689632;

    public static final int mtrl_picker_range_header_unselected = 2131689633;

    public static final int mtrl_picker_save = 2131689634;

    public static final int mtrl_picker_text_input_date_hint = 2131689635;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131689636;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131689637;

    public static final int mtrl_picker_text_input_day_abbr = 2131689638;

    public static final int mtrl_picker_text_input_month_abbr = 2131689639;

    public static final int mtrl_picker_text_input_year_abbr = 2131689640;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131689641;

    /**
     * Assigned 2131689642. mtrl_picker_toggle_to_year_selection and
     * password_toggle_content_description take 2131689644 and 2131689645, placed around the
     * literal 2131689643.
     */
    public static final int mtrl_picker_toggle_to_day_selection;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131689643;

    public static final int mtrl_picker_toggle_to_year_selection;

    public static final int password_toggle_content_description;

    public static final int path_password_eye = 2131689646;

    public static final int path_password_eye_mask_strike_through = 2131689647;

    public static final int path_password_eye_mask_visible = 2131689648;

    public static final int path_password_strike_through = 2131689649;

    /**
     * After 2131689649 the values skip eight numbers and resume at 2131689658. The last two fields
     * hold the highest values in the class.
     */
    public static final int search_menu_title = 2131689658;

    public static final int status_bar_notification_info_overflow = 2131689659;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each of the twelve blank finals is assigned exactly once here, as definite assignment
        // requires, so dropping or duplicating a line fails compilation. The order has no meaning,
        // because every right-hand side is a literal and nothing else in the class reads these
        // fields during initialization.
        character_counter_content_description = 2131689569;
        character_counter_overflowed_content_description = 2131689570;
        character_counter_pattern = 2131689571;
        clear_text_end_icon_content_description = 2131689573;
        error_icon_content_description = 2131689595;
        exposed_dropdown_menu_content_description = 2131689596;
        mtrl_chip_close_icon_content_description = 2131689612;
        mtrl_picker_day_of_week_column_header = 2131689622;
        mtrl_picker_navigate_to_year_description = 2131689627;
        mtrl_picker_toggle_to_day_selection = 2131689642;
        mtrl_picker_toggle_to_year_selection = 2131689644;
        password_toggle_content_description = 2131689645;
    }
}
