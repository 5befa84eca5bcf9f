/*
 * Holds the int resource ids of the app's animation resources. Each value has the form 0x7fTTEEEE:
 * 0x7f marks an app-local resource, TT is the type byte (0x04 for every entry here), and EEEE is
 * the entry index. Code passes these ids to resource lookups and never treats the number as
 * anything else.
 */
package com.obnoto.hishow;

/**
 * The 43 constants run without gaps from entry 0x0000 to 0x002a (0x2a is 42, the 43rd index). In
 * this class, listing order matches numeric order, so each field's index is one more than the
 * field above it.
 */
public final class R$anim {
    /**
     * Because these are static final ints, each value is copied into every class compiled against
     * it. A changed id only reaches those callers after they are recompiled.
     */
    public static final int card_back_scale=0x7f040000;
    public static final int card_front_scale=0x7f040001;
    public static final int exclusiveanim=0x7f040002;
    public static final int grow_from_bottom=0x7f040003;
    public static final int grow_from_bottomright_to_topleft=0x7f040004;
    public static final int grow_from_top=0x7f040005;
    public static final int grow_from_topleft_to_bottomright=0x7f040006;
    public static final int grow_from_topright_to_bottomleft=0x7f040007;
    public static final int guide_scale_to_big01=0x7f040008;
    public static final int guide_scale_to_big02=0x7f040009;
    public static final int guide_scale_to_big03=0x7f04000a;
    public static final int guide_scale_to_big04=0x7f04000b;
    public static final int guide_scale_to_big05=0x7f04000c;
    public static final int loading=0x7f04000d;
    public static final int progress_internet=0x7f04000e;
    public static final int scale_anim=0x7f04000f;
    public static final int shrink_from_bottom=0x7f040010;
    public static final int shrink_from_bottomleft_to_topright=0x7f040011;
    public static final int shrink_from_bottomright_to_topleft=0x7f040012;
    public static final int shrink_from_top=0x7f040013;
    public static final int shrink_from_topleft_to_bottomright=0x7f040014;
    public static final int sign_scale_to_big=0x7f040015;
    public static final int slide_left=0x7f040016;
    public static final int slide_left_exit=0x7f040017;
    public static final int slide_right=0x7f040018;
    public static final int tip=0x7f040019;
    public static final int translate_from_bottom_to_top=0x7f04001a;
    public static final int translate_from_top_to_bottom=0x7f04001b;
    public static final int translate_to_bottom=0x7f04001c;
    public static final int translate_to_top=0x7f04001d;
    public static final int umeng_fb_slide_in_from_left=0x7f04001e;
    public static final int umeng_fb_slide_in_from_right=0x7f04001f;
    public static final int umeng_fb_slide_out_from_left=0x7f040020;
    public static final int umeng_fb_slide_out_from_right=0x7f040021;
    public static final int umeng_socialize_slide_in_from_bottom=0x7f040022;
    public static final int umeng_socialize_slide_out_from_bottom=0x7f040023;
    public static final int ver_progress=0x7f040024;
    public static final int view_alpha_visible=0x7f040025;
    public static final int view_transition_in_left=0x7f040026;
    public static final int view_transition_in_right=0x7f040027;
    public static final int view_transition_out_left=0x7f040028;
    public static final int view_transition_out_right=0x7f040029;
    public static final int view_transition_to_bottom=0x7f04002a;
}
