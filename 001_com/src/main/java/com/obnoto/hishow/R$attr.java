/*
 * Holds the int ids of the app's own attribute resources. Each id sits under the 0x7f app prefix
 * with type byte 0x01, followed by a 16-bit entry index. Fields are sorted by name, but their
 * values are not, so an id must always be looked up by its field name. A value must never be
 * worked out as an offset from a neighbouring field.
 */
package com.obnoto.hishow;

/**
 * Name order and value order differ from the very start. For example, targetDrawables is
 * 0x7f010000, targetDescriptions is 0x7f010001 and directionDescriptions is 0x7f010002, yet the
 * last of these is listed near the top because of its name.
 */
public final class R$attr {
    public static final int allowScaling=0x7f01000f;
    public static final int alwaysTrackFinger=0x7f01000c;
    public static final int animationDuration=0x7f01003d;
    public static final int behindOffset=0x7f010043;
    public static final int behindScrollScale=0x7f010045;
    public static final int behindWidth=0x7f010044;
    public static final int centered=0x7f010017;
    public static final int clipPadding=0x7f010022;
    public static final int cropImageStyle=0x7f010059;
    /** 描述
     */
    public static final int directionDescriptions=0x7f010002;
    public static final int fadeDegree=0x7f01004b;
    public static final int fadeDelay=0x7f01002e;
    public static final int fadeEnabled=0x7f01004a;
    public static final int fadeLength=0x7f01002f;
    public static final int fades=0x7f01002d;
    public static final int feedbackCount=0x7f01000b;
    public static final int fillColor=0x7f01001b;
    public static final int firstItemOffset=0x7f01000d;
    public static final int footerColor=0x7f010023;
    public static final int footerIndicatorHeight=0x7f010026;
    /** 底部分割线样式
     */
    public static final int footerIndicatorStyle=0x7f010025;
    public static final int footerIndicatorUnderlinePadding=0x7f010027;
    public static final int footerLineHeight=0x7f010024;
    public static final int footerPadding=0x7f010028;
    public static final int gapWidth=0x7f010021;
    /** 发光半径
     */
    public static final int glowRadius=0x7f010008;
    /**
     * gravity, textColor, textSize and typeface share names with platform attributes, but these
     * are separate app ids in the 0x7f01 range. The platform's own ids live in android.R.attr with
     * different values, so passing one where the other is expected reads a different attribute.
     */
    public static final int gravity=0x7f010010;
    /** 拖拽指示图
     */
    public static final int handleDrawable=0x7f010003;
    public static final int highlightColor=0x7f01005a;
    /** 内半径
     */
    public static final int innerRadius=0x7f010006;
    public static final int linePosition=0x7f010029;
    public static final int lineSpacingExtra=0x7f010061;
    public static final int lineWidth=0x7f010020;
    public static final int magneticTargets=0x7f01000e;
    public static final int mode=0x7f010040;
    /** 外半径
     */
    public static final int outerRadius=0x7f010007;
    /** 外环
     */
    public static final int outerRingDrawable=0x7f010004;
    /** 分页颜色
     */
    public static final int pageColor=0x7f01001c;
    /** 圆点图
     */
    public static final int pointDrawable=0x7f010005;
    /**
     * The eleven psts-prefixed ids form one consecutive block. The block runs from 0x4e
     * (pstsIndicatorColor) to 0x58 (pstsTextAllCaps), but sorting by name scatters their values.
     * For example, pstsDividerColor is 0x50 and pstsUnderlineColor is 0x4f.
     */
    public static final int pstsDividerColor=0x7f010050;
    public static final int pstsDividerPadding=0x7f010053;
    public static final int pstsIndicatorColor=0x7f01004e;
    public static final int pstsIndicatorHeight=0x7f010051;
    public static final int pstsScrollOffset=0x7f010055;
    public static final int pstsShouldExpand=0x7f010057;
    public static final int pstsTabBackground=0x7f010056;
    public static final int pstsTabPaddingLeftRight=0x7f010054;
    public static final int pstsTextAllCaps=0x7f010058;
    public static final int pstsUnderlineColor=0x7f01004f;
    public static final int pstsUnderlineHeight=0x7f010052;
    public static final int radius=0x7f01001d;
    public static final int reflectionColor=0x7f010030;
    public static final int selectedBold=0x7f01002a;
    public static final int selectedColor=0x7f010018;
    public static final int selectorDrawable=0x7f01004d;
    public static final int selectorEnabled=0x7f01004c;
    public static final int shadowDrawable=0x7f010048;
    public static final int shadowWidth=0x7f010049;
    public static final int showHandles=0x7f01005c;
    public static final int showThirds=0x7f01005b;
    public static final int snap=0x7f01001e;
    public static final int snapMargin=0x7f01000a;
    public static final int spacing=0x7f01003e;
    /**
     * The twelve state_ ids fill 0x31 to 0x3c exactly, but not in listed order. state_focused
     * holds the lowest value, 0x31, and state_pressed the highest, 0x3c, even though state_active
     * is listed first with 0x37.
     */
    public static final int state_active=0x7f010037;
    public static final int state_checkable=0x7f010034;
    public static final int state_checked=0x7f010035;
    public static final int state_enabled=0x7f010033;
    public static final int state_first=0x7f010039;
    public static final int state_focused=0x7f010031;
    public static final int state_last=0x7f01003b;
    public static final int state_middle=0x7f01003a;
    public static final int state_pressed=0x7f01003c;
    public static final int state_selected=0x7f010036;
    public static final int state_single=0x7f010038;
    public static final int state_window_focused=0x7f010032;
    public static final int strokeColor=0x7f01001f;
    public static final int strokeWidth=0x7f010019;
    /**
     * The twelve swipe ids fill 0x62 to 0x6d with no gaps. swipeOpenOnLongPress, listed last,
     * holds the lowest value, 0x62, while swipeDrawableUnchecked holds the highest, 0x6d.
     */
    public static final int swipeActionLeft=0x7f01006a;
    public static final int swipeActionRight=0x7f01006b;
    public static final int swipeAnimationTime=0x7f010063;
    public static final int swipeBackView=0x7f010068;
    public static final int swipeCloseAllItemsWhenMoveList=0x7f010066;
    public static final int swipeDrawableChecked=0x7f01006c;
    public static final int swipeDrawableUnchecked=0x7f01006d;
    public static final int swipeFrontView=0x7f010067;
    public static final int swipeMode=0x7f010069;
    public static final int swipeOffsetLeft=0x7f010064;
    public static final int swipeOffsetRight=0x7f010065;
    public static final int swipeOpenOnLongPress=0x7f010062;
    /** 目标描述
     */
    public static final int targetDescriptions=0x7f010001;
    /** 目标交互图标
     */
    public static final int targetDrawables=0x7f010000;
    public static final int textColor=0x7f010060;
    public static final int textSize=0x7f01005f;
    public static final int textwidth=0x7f01005d;
    public static final int titlePadding=0x7f01002b;
    public static final int topPadding=0x7f01002c;
    public static final int touchModeAbove=0x7f010046;
    public static final int touchModeBehind=0x7f010047;
    public static final int typeface=0x7f01005e;
    public static final int unselectedAlpha=0x7f01003f;
    public static final int unselectedColor=0x7f01001a;
    /** 震动时长
     */
    public static final int vibrationDuration=0x7f010009;
    public static final int viewAbove=0x7f010041;
    public static final int viewBehind=0x7f010042;
    /**
     * The six vpi style ids run from 0x11 to 0x16. The Tab and Title entries are swapped relative
     * to name order: Title is 0x14 and Tab is 0x15.
     */
    public static final int vpiCirclePageIndicatorStyle=0x7f010011;
    public static final int vpiIconPageIndicatorStyle=0x7f010012;
    public static final int vpiLinePageIndicatorStyle=0x7f010013;
    public static final int vpiTabPageIndicatorStyle=0x7f010015;
    public static final int vpiTitlePageIndicatorStyle=0x7f010014;
    public static final int vpiUnderlinePageIndicatorStyle=0x7f010016;
}
