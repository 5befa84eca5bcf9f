/*
 * Holds the int ids of dimension resources, with type byte 0x06 under the 0x7f app prefix. An id
 * is resolved at run time to a size for the current display, so the constant itself is never a
 * length in pixels or dp.
 */
package com.obnoto.hishow;

/**
 * The 44 ids fill entries 0x00 to 0x2b with no gaps (0x2b is 43). Listing order departs from value
 * order only near the top: the loginview text size id is 0x02 but is listed after its padding
 * siblings 0x03 to 0x07.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f060000;
    public static final int activity_vertical_margin=0x7f060001;
    public static final int com_sina_weibo_sdk_loginview_padding=0x7f060003;
    public static final int com_sina_weibo_sdk_loginview_padding_left=0x7f060004;
    public static final int com_sina_weibo_sdk_loginview_padding_right=0x7f060005;
    public static final int com_sina_weibo_sdk_loginview_padding_top=0x7f060006;
    public static final int com_sina_weibo_sdk_loginview_padding_bottom=0x7f060007;
    public static final int com_sina_weibo_sdk_loginview_text_size=0x7f060002;
    public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding=0x7f060008;
    public static final int image_thumbnail_size=0x7f060009;
    public static final int image_thumbnail_spacing=0x7f06000a;
    public static final int image_detail_pager_margin=0x7f06000b;
    /**
     * From here on, values rise by one per line. The circle, line and title indicator defaults
     * take 0x0c to 0x18, and default_margin takes 0x19.
     */
    public static final int default_circle_indicator_radius=0x7f06000c;
    public static final int default_circle_indicator_stroke_width=0x7f06000d;
    public static final int default_line_indicator_line_width=0x7f06000e;
    public static final int default_line_indicator_gap_width=0x7f06000f;
    public static final int default_line_indicator_stroke_width=0x7f060010;
    public static final int default_title_indicator_clip_padding=0x7f060011;
    public static final int default_title_indicator_footer_line_height=0x7f060012;
    public static final int default_title_indicator_footer_indicator_height=0x7f060013;
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f060014;
    public static final int default_title_indicator_footer_padding=0x7f060015;
    public static final int default_title_indicator_text_size=0x7f060016;
    public static final int default_title_indicator_title_padding=0x7f060017;
    public static final int default_title_indicator_top_padding=0x7f060018;
    public static final int default_margin=0x7f060019;
    /**
     * The glowpadview, lockscreen ring and incoming call ids continue the same run from 0x1a to
     * 0x20. Because the run has no gaps, a new entry inserted here would move the values of every
     * later id on the next build.
     */
    public static final int glowpadview_target_placement_radius=0x7f06001a;
    public static final int glowpadview_glow_radius=0x7f06001b;
    public static final int glowpadview_snap_margin=0x7f06001c;
    public static final int glowpadview_inner_radius=0x7f06001d;
    public static final int keyguard_lockscreen_outerring_diameter=0x7f06001e;
    public static final int incoming_call_widget_circle_size=0x7f06001f;
    public static final int incoming_call_widget_asset_margin=0x7f060020;
    /**
     * title_size through alphabet_size take 0x21 to 0x29 in listed order. The two pad window ids
     * end the range at 0x2a and 0x2b.
     */
    public static final int title_size=0x7f060021;
    public static final int content_size=0x7f060022;
    public static final int content_3_1_size=0x7f060023;
    public static final int theme_left_margin=0x7f060024;
    public static final int button_size=0x7f060025;
    public static final int lv_size=0x7f060026;
    public static final int back_margin_left=0x7f060027;
    public static final int ring_dvider_margin=0x7f060028;
    public static final int alphabet_size=0x7f060029;
    public static final int umeng_socialize_pad_window_height=0x7f06002a;
    public static final int umeng_socialize_pad_window_width=0x7f06002b;
}
