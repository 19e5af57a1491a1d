package real.speed.racing;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=0x7f050002;
        public static final int padding_medium=0x7f050001;
        public static final int padding_small=0x7f050000;
    }
    public static final class drawable {
        public static final int ecar0=0x7f020000;
        public static final int ecar1=0x7f020001;
        public static final int ecar2=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int parallax_back=0x7f020004;
        public static final int playercar=0x7f020005;
    }
    public static final class id {
        public static final int RLayout_widget=0x7f090002;
        public static final int SurfaceViewId=0x7f090000;
        public static final int adViewId=0x7f090001;
        public static final int button_widget=0x7f090003;
        public static final int menu_settings=0x7f090004;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int game_layout=0x7f030001;
        public static final int widget_layout=0x7f030002;
    }
    public static final class menu {
        public static final int activity_main=0x7f080000;
    }
    public static final class string {
        public static final int C_Continue=0x7f060008;
        public static final int C_No=0x7f060005;
        public static final int C_Okay=0x7f060007;
        public static final int C_Return=0x7f060006;
        public static final int C_Yes=0x7f060004;
        public static final int Exit_Msg=0x7f06000a;
        public static final int Exit_Title=0x7f060009;
        public static final int NoGameFound_Msg=0x7f06000c;
        public static final int NoGameFound_Title=0x7f06000b;
        public static final int RateUs_Title=0x7f06000f;
        public static final int RateUs_maybe=0x7f060011;
        public static final int RateUs_msg=0x7f060010;
        public static final int StartNewGameWarn_Msg=0x7f06000e;
        public static final int StartNewGameWarn_Title=0x7f06000d;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int livewallpaper_movement_summary=0x7f060019;
        public static final int livewallpaper_movement_title=0x7f060018;
        public static final int livewallpaper_settings=0x7f060015;
        public static final int livewallpaper_settings_summary=0x7f060017;
        public static final int livewallpaper_settings_title=0x7f060016;
        public static final int menu_settings=0x7f060002;
        public static final int rate_no=0x7f060014;
        public static final int rate_text=0x7f060012;
        public static final int rate_yes=0x7f060013;
        public static final int title_activity_main=0x7f060003;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
        public static final int Theme_NoBackground=0x7f070001;
    }
    public static final class xml {
        public static final int livewallpaper=0x7f040000;
        public static final int livewallpaper_settings=0x7f040001;
        public static final int widgetinfo=0x7f040002;
    }
}
