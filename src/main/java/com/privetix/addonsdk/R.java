package com.privetix.addonsdk;

public final class R {
    public static final class anim {
        public static final int anim_loading=0x7f01000a;
        public static final int loading=0x7f010011;
    }
    public static final class attr {
        public static final int addon_layout_custom=0x7f030022;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f06004a;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f0701b8;
    }
    public static final class string {
        public static final int app_name=0x7f0c003a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0d0006;
        public static final int AppTheme=0x7f0d0007;
    }
    public static final class styleable {
        public static final int[] User=new int[] { 0x7f030022 };
        public static final int User_addon_layout_custom=0;
    }
}
