/*
 * Maps the names of style and theme resources to the int IDs that Android calls expecting a style
 * accept, such as Activity.setTheme(int) or a Dialog's theme argument. Every member is a static
 * final int read directly by callers, for example R$style.AppTheme, and the class holds nothing
 * else.
 */
package com.obnoto.hishow;

/**
 * Final and static-only, so no instance or subclass exists. Each value is a compile-time constant
 * copied into the classes that read it, and those classes must be rebuilt if it changes.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131230720;
    public static final int AppTheme = 2131230721;
    /**
     * An underscore in names such as AppTheme_FullScreen can stand where the resource name has a
     * dot, since a Java field name cannot contain one. By Android's naming rule, a style named
     * AppTheme.FullScreen inherits from AppTheme unless it names another parent.
     */
    public static final int AppTheme_FullScreen = 2131230724;
    /**
     * The Crop family runs Crop 2131230755, DoneCancelBar 2131230756, ActionButton 2131230757 and
     * ActionButtonText 2131230758, then _Done 2131230759 before _Cancel 2131230760, an order that
     * differs from the listing.
     */
    public static final int Crop = 2131230755;
    public static final int Crop_ActionButton = 2131230757;
    public static final int Crop_ActionButtonText = 2131230758;
    public static final int Crop_ActionButtonText_Cancel = 2131230760;
    public static final int Crop_ActionButtonText_Done = 2131230759;
    public static final int Crop_DoneCancelBar = 2131230756;
    public static final int CustomCirclePageIndicator = 2131230739;
    public static final int CustomLinePageIndicator = 2131230738;
    public static final int CustomTabPageIndicator = 2131230740;
    public static final int CustomTabPageIndicator_Text = 2131230741;
    public static final int CustomTitlePageIndicator = 2131230737;
    public static final int CustomUnderlinePageIndicator = 2131230742;
    public static final int MyDialog = 2131230750;
    public static final int MyDialog2 = 2131230751;
    public static final int PhotoGridLayout = 2131230725;
    public static final int ProgressBar_Mini = 2131230734;
    public static final int Progresscircle_Mini = 2131230735;
    public static final int StyledIndicators = 2131230736;
    public static final int TextAppearance_TabPageIndicator = 2131230730;
    public static final int Theme_AppStartLoadTranslucent = 2131230754;
    public static final int Theme_PageIndicatorDefaults = 2131230727;
    public static final int Theme_UMDefault = 2131230772;
    public static final int Theme_UMDialog = 2131230771;
    public static final int TranslucentDarkActionBar = 2131230726;
    public static final int Widget = 2131230728;
    public static final int Widget_IconPageIndicator = 2131230731;
    public static final int Widget_TabPageIndicator = 2131230729;
    /**
     * Animations (2131230743) and its variants, from PopDownMenuRight 2131230744 through
     * GrowFromTop 2131230748, are split across the listing, so search by value when tracing an ID.
     */
    public static final int Animations = 2131230743;
    public static final int Animations_PopDownMenuLeft = 2131230745;
    public static final int Animations_PopDownMenuRight = 2131230744;
    public static final int com_sina_weibo_sdk_loginview_default_style = 2131230722;
    public static final int com_sina_weibo_sdk_loginview_silver_style = 2131230723;
    public static final int content_text_style = 2131230761;
    public static final int dialog = 2131230753;
    public static final int Animations_GrowFromBottom = 2131230747;
    public static final int Animations_GrowFromBottomRight = 2131230746;
    public static final int Animations_GrowFromTop = 2131230748;
    public static final int main_tab_bottom = 2131230732;
    public static final int morestyle = 2131230749;
    public static final int personal_center = 2131230733;
    public static final int round_dialog = 2131230763;
    public static final int share_image_style = 2131230762;
    public static final int titlestyle = 2131230752;
    public static final int umeng_socialize_action_bar_item_im = 2131230765;
    public static final int umeng_socialize_action_bar_item_tv = 2131230766;
    public static final int umeng_socialize_action_bar_itemlayout = 2131230764;
    public static final int umeng_socialize_dialog_anim_fade = 2131230770;
    public static final int umeng_socialize_dialog_animations = 2131230769;
    public static final int umeng_socialize_divider = 2131230773;
    public static final int umeng_socialize_edit_padding = 2131230775;
    public static final int umeng_socialize_list_item = 2131230774;
    public static final int umeng_socialize_popup_dialog = 2131230768;
    public static final int umeng_socialize_popup_dialog_anim = 2131230767;
}
