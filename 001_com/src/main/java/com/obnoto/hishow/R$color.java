/*
 * Holds the int ids of the app's color resources, all under type byte 0x09 with the 0x7f app
 * prefix. Each constant is an id to pass to a color lookup, not an ARGB color. Using one directly
 * as a color paints whatever colour its bits happen to form. The fields follow neither name order
 * nor value order, so an id must be found by its field name alone.
 */
package com.obnoto.hishow;

/**
 * Values reach as high as entry 0x72 (vpi__light_theme). Since these are compile-time constants,
 * any class compiled against them holds its own copy of the numbers. Callers must therefore be
 * rebuilt whenever an id changes.
 */
public final class R$color {
    /**
     * add_exclusive_click sits at 0x4c, well past entries listed after it, such as black at 0x1b.
     * This shows that position in the list says nothing about the value.
     */
    public static final int add_exclusive_click=0x7f09004c;
    /** 页面背景色
     */
    public static final int allviewbackcolor=0x7f09003b;
    public static final int background_tab_pressed=0x7f090054;
    /** 背景色
     */
    public static final int backgroundcolor=0x7f090015;
    public static final int black=0x7f09001b;
    public static final int black_ban=0x7f09005c;
    /** 蓝色
     */
    public static final int blue=0x7f090022;
    public static final int com_sina_weibo_sdk_blue=0x7f090000;
    public static final int com_sina_weibo_sdk_loginview_text_color=0x7f090001;
    public static final int content_color=0x7f09002a;
    public static final int crop__button_bar=0x7f090056;
    public static final int crop__button_text=0x7f090057;
    public static final int crop__selector_focused=0x7f090059;
    public static final int crop__selector_pressed=0x7f090058;
    /** 灰色文字
     */
    public static final int deep_gray=0x7f090031;
    /** 深黑
     */
    public static final int deepblack_color=0x7f09001f;
    public static final int default_circle_indicator_fill_color=0x7f09000c;
    public static final int default_circle_indicator_page_color=0x7f09000d;
    public static final int default_circle_indicator_stroke_color=0x7f09000e;
    public static final int default_color=0x7f090049;
    public static final int default_line_indicator_selected_color=0x7f09000f;
    public static final int default_line_indicator_unselected_color=0x7f090010;
    public static final int default_title_indicator_footer_color=0x7f090011;
    public static final int default_title_indicator_selected_color=0x7f090012;
    public static final int default_title_indicator_text_color=0x7f090013;
    public static final int default_underline_indicator_selected_color=0x7f090014;
    /** 分割线颜色
     */
    public static final int divider_color=0x7f090018;
    /** 灰色
     */
    public static final int gray=0x7f090023;
    public static final int listitem_transparent=0x7f090024;
    public static final int search_backgroundcoler=0x7f090025;
    public static final int search_hot_coler=0x7f090026;
    public static final int search_hot_text_coler=0x7f090027;
    /**
     * grid_state_focused (0x03) and grid_state_pressed (0x02) are among the lowest values in the
     * class. Even so, they are listed after search_hot_text_coler (0x27), and pressed comes before
     * focused numerically.
     */
    public static final int grid_state_focused=0x7f090003;
    public static final int grid_state_pressed=0x7f090002;
    public static final int light_blue=0x7f09002f;
    /** 浅灰色
     */
    public static final int light_gray=0x7f090030;
    public static final int list_select_color=0x7f09001c;
    public static final int more_color=0x7f090020;
    public static final int more_divider=0x7f09001a;
    public static final int more_text_color=0x7f090019;
    /** 我的彩铃背景颜色
     */
    public static final int mycaicall_background_color=0x7f09002b;
    public static final int mycaicall_text_singed=0x7f09002c;
    public static final int price_color=0x7f090028;
    public static final int progress_bar_color=0x7f090053;
    public static final int red=0x7f090016;
    public static final int search_bar=0x7f09003c;
    /** 其他信息
     */
    public static final int information_other=0x7f090040;
    /** 信息标题
     */
    public static final int information_title=0x7f09003f;
    /** 背景色---选中色
     */
    public static final int item_select_color=0x7f090042;
    public static final int item_select_contact_color=0x7f090043;
    public static final int leishi_default_color=0x7f090046;
    public static final int leishi_default_color_click=0x7f090047;
    public static final int unselector_color=0x7f090048;
    public static final int person_bg_color=0x7f09004a;
    public static final int phone_sign_item_select=0x7f09004b;
    /**
     * The hotcolor ids are scattered through the list. hotcolor1 to hotcolor6 take 0x33 to 0x38 in
     * name order, then hotcolor8 is 0x39 and hotcolor7 is 0x3a. Code that walks these colours must
     * map each name to its id rather than add an offset to hotcolor1.
     */
    public static final int hotcolor5=0x7f090037;
    public static final int wh_color=0x7f090044;
    /** 绿色
     */
    public static final int green=0x7f090045;
    /**
     * The six yuan_ ids follow listed order without gaps, from yuan_zhapian at 0x4d to
     * yuan_zhongjie at 0x52.
     */
    public static final int yuan_zhapian=0x7f09004d;
    public static final int yuan_biaoji=0x7f09004e;
    public static final int yuan_kuaidi=0x7f09004f;
    public static final int yuan_tuixiao=0x7f090050;
    public static final int yuan_songcan=0x7f090051;
    public static final int yuan_zhongjie=0x7f090052;
    public static final int write_hint_color=0x7f09001e;
    public static final int tab_color=0x7f09002d;
    public static final int hotcolor6=0x7f090038;
    public static final int hotcolor7=0x7f09003a;
    public static final int hotcolor1=0x7f090033;
    public static final int hotcolor8=0x7f090039;
    public static final int hotcolor2=0x7f090034;
    public static final int hotcolor3=0x7f090035;
    public static final int hotcolor4=0x7f090036;
    /** 彩铃分割线
     */
    public static final int ring_dvider=0x7f09005d;
    public static final int ring_dvider_01=0x7f09005e;
    public static final int guide_bg_color=0x7f090060;
    public static final int mengban_color=0x7f09005a;
    public static final int not_connect_network_bg=0x7f090055;
    public static final int npc_back=0x7f09003d;
    public static final int npc_text=0x7f09003e;
    public static final int text_hint_color=0x7f090021;
    public static final int textview=0x7f090070;
    public static final int tinge_yellow=0x7f09002e;
    public static final int title_color=0x7f090029;
    public static final int umeng_fb_color_btn_normal=0x7f090062;
    public static final int umeng_fb_color_btn_pressed=0x7f090061;
    public static final int umeng_socialize_color_group=0x7f090064;
    public static final int umeng_socialize_comments_bg=0x7f090063;
    public static final int umeng_socialize_divider=0x7f090067;
    public static final int umeng_socialize_edit_bg=0x7f09006e;
    public static final int umeng_socialize_grid_divider_line=0x7f09006f;
    public static final int umeng_socialize_list_item_bgcolor=0x7f090066;
    public static final int umeng_socialize_list_item_textcolor=0x7f090065;
    public static final int umeng_socialize_text_friends_list=0x7f09006a;
    public static final int umeng_socialize_text_share_content=0x7f09006b;
    public static final int umeng_socialize_text_time=0x7f090068;
    public static final int umeng_socialize_text_title=0x7f090069;
    public static final int umeng_socialize_text_ucenter=0x7f09006d;
    public static final int umeng_socialize_ucenter_bg=0x7f09006c;
    public static final int viewpager=0x7f090041;
    /**
     * The eight vpi__ holo ids fill 0x04 to 0x0b, with the dark entry before the light entry in
     * each pair. Sorting by name puts the disabled pair (0x08, 0x09) ahead of the plain
     * bright-foreground pair (0x06, 0x07).
     */
    public static final int vpi__background_holo_dark=0x7f090004;
    public static final int vpi__background_holo_light=0x7f090005;
    public static final int vpi__bright_foreground_disabled_holo_dark=0x7f090008;
    public static final int vpi__bright_foreground_disabled_holo_light=0x7f090009;
    public static final int vpi__bright_foreground_holo_dark=0x7f090006;
    public static final int vpi__bright_foreground_holo_light=0x7f090007;
    public static final int vpi__bright_foreground_inverse_holo_dark=0x7f09000a;
    public static final int vpi__bright_foreground_inverse_holo_light=0x7f09000b;
    /**
     * vpi__dark_theme (0x71) and vpi__light_theme (0x72) sit apart from the other vpi__ entries in
     * value, right after textview (0x70).
     */
    public static final int vpi__dark_theme=0x7f090071;
    public static final int vpi__light_theme=0x7f090072;
    public static final int white=0x7f090017;
    public static final int write_color=0x7f09001d;
    public static final int xrtext=0x7f09005f;
    public static final int yellow=0x7f090032;
    public static final int yellow_font=0x7f09005b;
}
