package net.ixraren.ui.GlowPadBackport;

public final class R {

    public static final class color {
        public static final int grid_state_pressed = 2131296258;
        public static final int grid_state_focused = 2131296259;
    }

    public static final class dimen {
        public static final int image_thumbnail_size = 2131099657;
        public static final int image_thumbnail_spacing = 2131099658;
        public static final int image_detail_pager_margin = 2131099659;
    }

    public static final class drawable {
        public static final int empty_photo = 2130837666;
        public static final int ic_launcher = 2130837755;
        public static final int photogrid_list_selector = 2130837916;
    }

    public static final class id {
        public static final int top = 2131361792;
        public static final int bottom = 2131361793;
        public static final int left = 2131361794;
        public static final int right = 2131361795;
        public static final int center_vertical = 2131361796;
        public static final int fill_vertical = 2131361797;
        public static final int center_horizontal = 2131361798;
        public static final int fill_horizontal = 2131361799;
        public static final int center = 2131361800;
        public static final int fill = 2131361801;
        public static final int clip_vertical = 2131361802;
        public static final int clip_horizontal = 2131361803;
        public static final int imageView = 2131361960;
        public static final int pager = 2131362081;
        public static final int gridView = 2131362082;
        public static final int clear_cache = 2131362445;
    }

    public static final class layout {
        public static final int image_detail_fragment = 2130903098;
        public static final int image_detail_pager = 2130903099;
        public static final int image_grid_fragment = 2130903100;
    }

    public static final class menu {
        public static final int main_menu = 2131623938;
    }

    public static final class string {
        public static final int app_name = 2131165187;
        public static final int app_description = 2131165188;
        public static final int clear_cache_menu = 2131165189;
        public static final int clear_cache_complete_toast = 2131165190;
        public static final int imageview_description = 2131165191;
        public static final int no_network_connection_toast = 2131165192;
    }

    public static final class style {
        public static final int AppTheme = 2131230721;
        public static final int AppTheme_FullScreen = 2131230724;
        public static final int PhotoGridLayout = 2131230725;
        public static final int TranslucentDarkActionBar = 2131230726;
    }
}
