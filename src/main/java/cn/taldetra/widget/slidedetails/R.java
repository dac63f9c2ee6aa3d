package cn.taldetra.widget.slidedetails;

public final class R {
    public static final class attr {
        public static final int default_panel = 2130772356;
        public static final int duration = 2130772355;
        public static final int percent = 2130772354;
    }
    public static final class id {
        public static final int behind = 2131558484;
        public static final int front = 2131558485;
    }
    public static final class styleable {
        public static final int[] SlideDetailsLayout = {0x7f010182, 0x7f010183, 0x7f010184};
        public static final int SlideDetailsLayout_default_panel = 2;
        public static final int SlideDetailsLayout_duration = 1;
        public static final int SlideDetailsLayout_percent = 0;
    }
}
