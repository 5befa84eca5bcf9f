/*
 * Maps each layout resource name to a fixed int ID that code passes wherever a layout has to be
 * named. The class has no methods and no state beyond these constants, so callers need no
 * particular order of calls. Each field is a compile-time constant, so Java copies its value into
 * every class that reads it, and a changed value only reaches those classes once they are
 * recompiled as well.
 */
package com.obnoto.hishow;

/**
 * Values rise by exactly one per field, from 2130903040 down to 2130903192, in the same order as
 * the names sort. A field's value is therefore the first value plus its position: about is entry
 * 0, activity_app_recommend entry 1, activity_guide_page_new entry 2, and so on.
 */
public final class R$layout {
	/**
	 * In hex this is 0x7F030000. Under Android's resource ID layout, the top byte 0x7F marks the
	 * app's own package and the next byte 0x03 is the resource type shared by every field here.
	 * The low 16 bits are the entry index, which is 0 for this first name.
	 */
	public final static int about = 2130903040;
	public final static int activity_app_recommend = 2130903041;
	public final static int activity_guide_page_new = 2130903042;
	public final static int activity_phone_number_verification = 2130903043;
	public final static int adapter_ringscontact_lv = 2130903044;
	public final static int add_custom_dialog = 2130903045;
	public final static int add_hmd_dialog = 2130903046;
	public final static int altlas = 2130903047;
	public final static int altlas_detail = 2130903048;
	public final static int altlas_lvitem = 2130903049;
	public final static int android_zhuti = 2130903050;
	public final static int app_detail_dialog = 2130903051;
	/**
	 * The three suffixed variants are separate layouts with IDs 2130903052, 2130903053 and
	 * 2130903054, not qualifiers of app_detail_dialog. A caller gets one of them only by naming
	 * its field, since nothing in this class chooses between them.
	 */
	public final static int app_detail_dialog_480_small = 2130903052;
	public final static int app_detail_dialog_640_small = 2130903053;
	public final static int app_detail_dialog_800_small = 2130903054;
	public final static int baidu_p = 2130903055;
	public final static int black_item = 2130903056;
	public final static int black_list = 2130903057;
	public final static int chengzhang_jilu = 2130903058;
	public final static int contact = 2130903059;
	public final static int contact_item = 2130903060;
	public final static int control_hmd_dialog = 2130903061;
	public final static int crop__activity_crop = 2130903062;
	public final static int crop__layout_done_cancel = 2130903063;
	public final static int custom_altlas = 2130903064;
	public final static int custom_bottom_bar = 2130903065;
	public final static int custom_detail = 2130903066;
	public final static int custom_list = 2130903067;
	public final static int custom_mark_dialog = 2130903068;
	public final static int custom_tabbar = 2130903069;
	/**
	 * Digits in a name sort after the bare name, so custom_tabbar (2130903069) comes just before
	 * custom_tabbar01 (2130903070) and custom_tabbar3_1 (2130903071).
	 */
	public final static int custom_tabbar01 = 2130903070;
	public final static int custom_tabbar3_1 = 2130903071;
	public final static int dialog_share = 2130903072;
	public final static int display_window = 2130903073;
	public final static int display_window_hm = 2130903074;
	public final static int display_window_jr = 2130903075;
	public final static int display_window_jr_h = 2130903076;
	public final static int edit_user_info = 2130903077;
	public final static int exclusive = 2130903078;
	public final static int exclusive_detail = 2130903079;
	public final static int exclusive_lv_item = 2130903080;
	public final static int exclusive_show_photo_dialog = 2130903081;
	public final static int fragment_menu = 2130903082;
	public final static int frame_content = 2130903083;
	public final static int grid_child_item = 2130903084;
	public final static int grid_item = 2130903085;
	public final static int guide_page_last_new = 2130903086;
	/**
	 * Each name ending in 480 sits directly after its partner without that suffix, one apart. For
	 * example, guide_page_last_new is 2130903086 and guide_page_last_new480 is 2130903087; the
	 * same pairing holds for the rings, theme and xiaogongju guide pages.
	 */
	public final static int guide_page_last_new480 = 2130903087;
	public final static int guide_page_rings_new = 2130903088;
	public final static int guide_page_rings_new480 = 2130903089;
	public final static int guide_page_theme_new = 2130903090;
	public final static int guide_page_theme_new480 = 2130903091;
	public final static int guide_page_xiaogongju_new = 2130903092;
	public final static int guide_page_xiaogongju_new480 = 2130903093;
	public final static int help = 2130903094;
	public final static int hm_view = 2130903095;
	public final static int hmd_contact = 2130903096;
	public final static int huoqu_jilu = 2130903097;
	public final static int image_detail_fragment = 2130903098;
	public final static int image_detail_pager = 2130903099;
	public final static int image_grid_fragment = 2130903100;
	public final static int jilu_item = 2130903101;
	public final static int lbe_p = 2130903102;
	public final static int liebao_p = 2130903103;
	public final static int local_gvitem = 2130903104;
	public final static int localtheme = 2130903105;
	public final static int login = 2130903106;
	public final static int main = 2130903107;
	public final static int main_activity = 2130903108;
	public final static int mainfragment = 2130903109;
	public final static int mark_dialog = 2130903110;
	public final static int mini_set = 2130903111;
	public final static int mini_theme_toast = 2130903112;
	public final static int minitoast = 2130903113;
	public final static int miui_admin_toast = 2130903114;
	public final static int miui_p = 2130903115;
	public final static int more = 2130903116;
	public final static int network_2g_toast = 2130903117;
	public final static int number_mark = 2130903118;
	public final static int number_mark_detail = 2130903119;
	public final static int number_mark_detail_item = 2130903120;
	public final static int number_mark_dialog_item = 2130903121;
	public final static int number_mark_temp = 2130903122;
	public final static int number_tabs = 2130903123;
	public final static int online_gvitem = 2130903124;
	public final static int onlinetheme = 2130903125;
	public final static int overlay = 2130903126;
	/**
	 * Position check by subtraction: 2130903127 minus 2130903040 gives 87, so personal is the 88th
	 * field from the top.
	 */
	public final static int personal = 2130903127;
	public final static int phone_jianrong = 2130903128;
	public final static int phone_sign = 2130903129;
	public final static int phone_sign_2 = 2130903130;
	public final static int phone_sign_dialog = 2130903131;
	public final static int phone_sign_view_1 = 2130903132;
	public final static int phone_sign_view_2 = 2130903133;
	public final static int photo = 2130903134;
	public final static int photo_lv_item = 2130903135;
	public final static int preference = 2130903136;
	public final static int preview = 2130903137;
	public final static int pro_lay = 2130903138;
	public final static int prompt_fragment = 2130903139;
	public final static int prompt_list = 2130903140;
	public final static int recommend_app_lvitem = 2130903141;
	public final static int ring_select_contact_item = 2130903142;
	public final static int rings = 2130903143;
	public final static int rings_lvitem = 2130903144;
	public final static int ringscontact = 2130903145;
	public final static int s_add_contacts_list = 2130903146;
	/**
	 * The s_ entries fall after ringscontact because the sort compares the character after s, and
	 * an underscore sorts before letters such as e, h and m. That places s_photo before
	 * select_contact_item and shandou_useup_dialog.
	 */
	public final static int s_contacts = 2130903147;
	public final static int s_overlay_layout = 2130903148;
	public final static int s_photo = 2130903149;
	public final static int select_contact_item = 2130903150;
	public final static int shandou_useup_dialog = 2130903151;
	public final static int shape_dialog = 2130903152;
	public final static int shape_dialog2 = 2130903153;
	public final static int shape_forimage_dialog = 2130903154;
	public final static int shape_forimage_dialog2 = 2130903155;
	public final static int show_fail = 2130903156;
	public final static int show_image_activity = 2130903157;
	public final static int show_photo_dialog = 2130903158;
	public final static int simple_tabs = 2130903159;
	public final static int slidingmensumain = 2130903160;
	public final static int small_tool = 2130903161;
	public final static int small_tool_item = 2130903162;
	/**
	 * Sort position alone decides the number, so two unrelated layouts can hold neighbouring IDs.
	 * splash (2130903163) and strange (2130903164) are one apart only because their names are
	 * adjacent.
	 */
	public final static int splash = 2130903163;
	public final static int strange = 2130903164;
	public final static int subhelp = 2130903165;
	public final static int tengxun_p = 2130903166;
	public final static int theme = 2130903167;
	public final static int theme_delete_toast = 2130903168;
	public final static int theme_detail = 2130903169;
	public final static int three_p = 2130903170;
	public final static int to_log_out = 2130903171;
	public final static int to_point_dialog = 2130903172;
	public final static int to_set_shanguang_dialog = 2130903173;
	public final static int to_set_yinliang_dialog = 2130903174;
	public final static int to_shape_dialog = 2130903175;
	public final static int tool_detail = 2130903176;
	public final static int tool_detail_for_jianruo = 2130903177;
	public final static int tool_detail_for_shanguang = 2130903178;
	/**
	 * The eight entries that share this prefix sit together only because of name order. Their
	 * values, 2130903179 through 2130903186, carry no grouping beyond being consecutive.
	 */
	public final static int umeng_common_download_notification = 2130903179;
	public final static int umeng_fb_activity_contact = 2130903180;
	public final static int umeng_fb_activity_conversation = 2130903181;
	public final static int umeng_fb_list_header = 2130903182;
	public final static int umeng_fb_list_item = 2130903183;
	public final static int umeng_fb_new_reply_alert_dialog = 2130903184;
	public final static int umeng_socialize_oauth_dialog = 2130903185;
	public final static int umeng_socialize_titile_bar = 2130903186;
	public final static int update_dialog = 2130903187;
	public final static int user_center = 2130903188;
	public final static int user_center2 = 2130903189;
	public final static int user_info = 2130903190;
	public final static int verify_first = 2130903191;
	/**
	 * This is the last entry, at index 152 (2130903192 minus 2130903040), so the table holds 153
	 * layout IDs in all.
	 */
	public final static int webview_agree_ment = 2130903192;
}
