/*
 * Maps drawable resource names to fixed integer IDs. Fields with a value in their declaration are
 * constants that javac inlines into callers. The rest are blank finals filled by the static block,
 * so the first read of one initializes the class. Both kinds share one rising numbering, and the
 * static block fills the slots left between the inlined values.
 */
package app.resources;

/**
 * Holds integer IDs for drawable resources, one per field. Every value lies between 2131165190
 * (0x7F070006) and 2131165484 (0x7F07012C). All of them share the upper 16 bits 0x7F07 and differ
 * only in the low 16 bits. The values are distinct and rise in declaration order, with gaps where
 * no field is declared.
 */
public final class Drawable {
	/**
	 * Blank final: it has no value here and is assigned exactly once in the static block below. It
	 * is not a compile-time constant, so callers read it at run time, which triggers class
	 * initialization. For the same reason it cannot be used as a switch case label.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	
	/**
	 * Initialized with a constant expression, so javac copies 2131165191 into every class that
	 * reads it. If this value changes, those callers must be recompiled or they keep using the old
	 * number.
	 */
	public static final int abc_action_bar_item_background_material = 2131165191;
	
	/**
	 * A blank final set to 2131165192 in the static block, the value right after the inlined
	 * 2131165191 above.
	 */
	public static final int abc_btn_borderless_material;
	
	public static final int abc_btn_check_material;
	
	public static final int abc_btn_check_material_anim;
	
	/**
	 * Constant 2131165195. It follows three blank finals that receive 2131165192 to 2131165194.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
	
	public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
	
	/**
	 * A blank final that the static block sets to 2131165197, continuing after the inlined
	 * 2131165196.
	 */
	public static final int abc_btn_colored_material;
	
	public static final int abc_btn_default_mtrl_shape;
	
	public static final int abc_btn_radio_material;
	
	public static final int abc_btn_radio_material_anim;
	
	/**
	 * An inlined run from 2131165201 to 2131165204 follows the blank final set to 2131165200.
	 */
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
	
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
	
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
	
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
	
	/**
	 * Starts three blank finals, 2131165205 to 2131165207, all assigned in the static block.
	 */
	public static final int abc_cab_background_internal_bg;
	
	public static final int abc_cab_background_top_material;
	
	public static final int abc_cab_background_top_mtrl_alpha;
	
	/**
	 * Inlined 2131165208, between the blank finals set to 2131165207 and 2131165209.
	 */
	public static final int abc_control_background_material = 2131165208;
	
	public static final int abc_dialog_material_background;
	
	public static final int abc_edit_text_material;
	
	/**
	 * An inlined run of 2131165211 to 2131165213. The next field is a blank final set to
	 * 2131165214.
	 */
	public static final int abc_ic_ab_back_material = 2131165211;
	
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
	
	public static final int abc_ic_clear_material = 2131165213;
	
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	
	public static final int abc_ic_go_search_api_material = 2131165215;
	
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	
	public static final int abc_ic_menu_cut_mtrl_alpha;
	
	public static final int abc_ic_menu_overflow_material = 2131165218;
	
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	
	public static final int abc_ic_menu_share_mtrl_alpha;
	
	/**
	 * Starts an inlined run from 2131165222 to 2131165232 with no missing values.
	 */
	public static final int abc_ic_search_api_material = 2131165222;
	
	public static final int abc_ic_star_black_16dp = 2131165223;
	
	public static final int abc_ic_star_black_36dp = 2131165224;
	
	public static final int abc_ic_star_black_48dp = 2131165225;
	
	public static final int abc_ic_star_half_black_16dp = 2131165226;
	
	public static final int abc_ic_star_half_black_36dp = 2131165227;
	
	public static final int abc_ic_star_half_black_48dp = 2131165228;
	
	public static final int abc_ic_voice_search_api_material = 2131165229;
	
	public static final int abc_item_background_holo_dark = 2131165230;
	
	public static final int abc_item_background_holo_light = 2131165231;
	
	public static final int abc_list_divider_material = 2131165232;
	
	/**
	 * A blank final at 2131165233, between the inlined 2131165232 and 2131165234.
	 */
	public static final int abc_list_divider_mtrl_alpha;
	
	public static final int abc_list_focused_holo = 2131165234;
	
	public static final int abc_list_longpressed_holo = 2131165235;
	
	public static final int abc_list_pressed_holo_dark = 2131165236;
	
	public static final int abc_list_pressed_holo_light = 2131165237;
	
	public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
	
	public static final int abc_list_selector_background_transition_holo_light = 2131165239;
	
	public static final int abc_list_selector_disabled_holo_dark = 2131165240;
	
	public static final int abc_list_selector_disabled_holo_light = 2131165241;
	
	public static final int abc_list_selector_holo_dark = 2131165242;
	
	public static final int abc_list_selector_holo_light = 2131165243;
	
	/**
	 * First of five blank finals, 2131165244 to 2131165248.
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	
	public static final int abc_popup_background_mtrl_mult;
	
	public static final int abc_ratingbar_indicator_material;
	
	public static final int abc_ratingbar_material;
	
	public static final int abc_ratingbar_small_material;
	
	/**
	 * An inlined run of 2131165249 to 2131165253.
	 */
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
	
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
	
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
	
	public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
	
	public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
	
	/**
	 * Starts eight blank finals, 2131165254 to 2131165261. The inlined 2131165262 then breaks the
	 * run.
	 */
	public static final int abc_seekbar_thumb_material;
	
	public static final int abc_seekbar_tick_mark_material;
	
	public static final int abc_seekbar_track_material;
	
	public static final int abc_spinner_mtrl_am_alpha;
	
	public static final int abc_spinner_textfield_background_material;
	
	public static final int abc_switch_thumb_material;
	
	public static final int abc_switch_track_mtrl_alpha;
	
	public static final int abc_tab_indicator_material;
	
	public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
	
	/**
	 * From here through abc_textfield_search_material every field is a blank final, set to
	 * 2131165263 through 2131165274 in order.
	 */
	public static final int abc_text_cursor_material;
	
	public static final int abc_text_select_handle_left_mtrl_dark;
	
	public static final int abc_text_select_handle_left_mtrl_light;
	
	public static final int abc_text_select_handle_middle_mtrl_dark;
	
	public static final int abc_text_select_handle_middle_mtrl_light;
	
	public static final int abc_text_select_handle_right_mtrl_dark;
	
	public static final int abc_text_select_handle_right_mtrl_light;
	
	public static final int abc_textfield_activated_mtrl_alpha;
	
	public static final int abc_textfield_default_mtrl_alpha;
	
	public static final int abc_textfield_search_activated_mtrl_alpha;
	
	public static final int abc_textfield_search_default_mtrl_alpha;
	
	public static final int abc_textfield_search_material;
	
	/**
	 * Last of a run ending at 2131165275. The next field is 2131165293, so the 17 values in
	 * between have no name in this class.
	 */
	public static final int abc_vector_test = 2131165275;
	
	/**
	 * A run of four inlined values, 2131165293 to 2131165296.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131165293;
	
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165294;
	
	public static final int btn_checkbox_unchecked_mtrl = 2131165295;
	
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165296;
	
	/**
	 * No field holds 2131165297, so the numbering skips one value before this one.
	 */
	public static final int btn_radio_off_mtrl = 2131165298;
	
	public static final int btn_radio_off_to_on_mtrl_animation = 2131165299;
	
	public static final int btn_radio_on_mtrl = 2131165300;
	
	public static final int btn_radio_on_to_off_mtrl_animation = 2131165301;
	
	/**
	 * The sequence jumps from 2131165301 to 2131165439 here. The IDs in between have no field in
	 * this class.
	 */
	public static final int notification_action_background = 2131165439;
	
	/**
	 * The inlined run continues without gaps up to 2131165450.
	 */
	public static final int notification_bg = 2131165440;
	
	public static final int notification_bg_low = 2131165441;
	
	public static final int notification_bg_low_normal = 2131165442;
	
	public static final int notification_bg_low_pressed = 2131165443;
	
	public static final int notification_bg_normal = 2131165444;
	
	public static final int notification_bg_normal_pressed = 2131165445;
	
	public static final int notification_icon_background = 2131165446;
	
	public static final int notification_template_icon_bg = 2131165447;
	
	public static final int notification_template_icon_low_bg = 2131165448;
	
	public static final int notification_tile_bg = 2131165449;
	
	public static final int notify_panel_notification_icon_bg = 2131165450;
	
	/**
	 * Follows 2131165450 after 32 values with no field, and together with tooltip_frame_light it
	 * closes the range.
	 */
	public static final int tooltip_frame_dark = 2131165483;
	
	public static final int tooltip_frame_light = 2131165484;
	
	static {
		// Assigns every blank final declared above, each exactly once. Leaving one out, or
		// assigning one twice, is a compile error. These values interleave with the inlined ones:
		// 2131165190 here sits just below 2131165191 on abc_action_bar_item_background_material.
		abc_ab_share_pack_mtrl_alpha = 2131165190;
		// The assignments follow the declaration order above, so their values rise just as the
		// fields do.
		abc_btn_borderless_material = 2131165192;
		abc_btn_check_material = 2131165193;
		abc_btn_check_material_anim = 2131165194;
		abc_btn_colored_material = 2131165197;
		abc_btn_default_mtrl_shape = 2131165198;
		abc_btn_radio_material = 2131165199;
		abc_btn_radio_material_anim = 2131165200;
		abc_cab_background_internal_bg = 2131165205;
		abc_cab_background_top_material = 2131165206;
		abc_cab_background_top_mtrl_alpha = 2131165207;
		abc_dialog_material_background = 2131165209;
		abc_edit_text_material = 2131165210;
		abc_ic_commit_search_api_mtrl_alpha = 2131165214;
		abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
		abc_ic_menu_cut_mtrl_alpha = 2131165217;
		abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
		abc_ic_menu_selectall_mtrl_alpha = 2131165220;
		abc_ic_menu_share_mtrl_alpha = 2131165221;
		abc_list_divider_mtrl_alpha = 2131165233;
		abc_menu_hardkey_panel_mtrl_mult = 2131165244;
		abc_popup_background_mtrl_mult = 2131165245;
		abc_ratingbar_indicator_material = 2131165246;
		abc_ratingbar_material = 2131165247;
		abc_ratingbar_small_material = 2131165248;
		abc_seekbar_thumb_material = 2131165254;
		abc_seekbar_tick_mark_material = 2131165255;
		abc_seekbar_track_material = 2131165256;
		abc_spinner_mtrl_am_alpha = 2131165257;
		abc_spinner_textfield_background_material = 2131165258;
		abc_switch_thumb_material = 2131165259;
		abc_switch_track_mtrl_alpha = 2131165260;
		abc_tab_indicator_material = 2131165261;
		abc_text_cursor_material = 2131165263;
		abc_text_select_handle_left_mtrl_dark = 2131165264;
		abc_text_select_handle_left_mtrl_light = 2131165265;
		abc_text_select_handle_middle_mtrl_dark = 2131165266;
		abc_text_select_handle_middle_mtrl_light = 2131165267;
		abc_text_select_handle_right_mtrl_dark = 2131165268;
		abc_text_select_handle_right_mtrl_light = 2131165269;
		abc_textfield_activated_mtrl_alpha = 2131165270;
		abc_textfield_default_mtrl_alpha = 2131165271;
		abc_textfield_search_activated_mtrl_alpha = 2131165272;
		abc_textfield_search_default_mtrl_alpha = 2131165273;
		// The last assignment and the highest blank-final value, one below the inlined
		// abc_vector_test.
		abc_textfield_search_material = 2131165274;
	}
}
