package com.github.barteksc;

public final class R {
    private R() {}

    public static final class attr {
        public static int sb_handlerColor = 2130969772;
        public static int sb_horizontal = 2130969773;
        public static int sb_indicatorColor = 2130969774;
        public static int sb_indicatorTextColor = 2130969775;

        private attr() {}
    }

    public static final class color {
        public static int handle_bg = 2131099767;
        public static int handle_stroke = 2131099768;

        private color() {}
    }

    public static final class drawable {
        public static int default_scroll_handle_bottom = 2131230878;
        public static int default_scroll_handle_left = 2131230879;
        public static int default_scroll_handle_right = 2131230880;
        public static int default_scroll_handle_top = 2131230881;

        private drawable() {}
    }

    public static final class styleable {
        public static int ScrollBar_sb_handlerColor = 0;
        public static int ScrollBar_sb_horizontal = 1;
        public static int ScrollBar_sb_indicatorColor = 2;
        public static int ScrollBar_sb_indicatorTextColor = 3;
        public static int[] ScrollBar = {2130969772, 2130969773, 2130969774, 2130969775};

        private styleable() {}
    }
}
