package com.michael.lineme;

public final class R {
    public static final class anim {
        public static final int alpha=0x7f040000;
        public static final int cycle=0x7f040001;
        public static final int scale=0x7f040002;
        public static final int scale_anim=0x7f040003;
        public static final int scale_anim_out=0x7f040004;
        public static final int shake=0x7f040005;
        public static final int trans_in=0x7f040006;
    }
    public static final class attr {
        public static final int pstsDividerColor=0x7f010002;
        public static final int pstsDividerPadding=0x7f010005;
        public static final int pstsIndicatorColor=0x7f010000;
        public static final int pstsIndicatorHeight=0x7f010003;
        public static final int pstsScrollOffset=0x7f010007;
        public static final int pstsShouldExpand=0x7f010009;
        public static final int pstsTabBackground=0x7f010008;
        public static final int pstsTabPaddingLeftRight=0x7f010006;
        public static final int pstsTabTextColor=0x7f01000b;
        public static final int pstsTextAllCaps=0x7f01000a;
        public static final int pstsUnderlineColor=0x7f010001;
        public static final int pstsUnderlineHeight=0x7f010004;
    }
    public static final class color {
        public static final int color_tab_text_default=0x7f060008;
        public static final int color_tab_text_green=0x7f060009;
        public static final int hilite=0x7f060000;
        public static final int light=0x7f060001;
        public static final int puzzle_dark=0x7f060002;
        public static final int puzzle_foreground=0x7f060003;
        public static final int puzzle_hint_0=0x7f060004;
        public static final int puzzle_hint_1=0x7f060005;
        public static final int puzzle_hint_2=0x7f060006;
        public static final int puzzle_selected=0x7f060007;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int again=0x7f020000;
        public static final int bg6=0x7f020001;
        public static final int blue=0x7f020002;
        public static final int buttons_bg20=0x7f020003;
        public static final int buttons_next=0x7f020004;
        public static final int buttons_quit=0x7f020005;
        public static final int buttons_replay=0x7f020006;
        public static final int clock=0x7f020007;
        public static final int f1=0x7f020008;
        public static final int f10=0x7f020009;
        public static final int f11=0x7f02000a;
        public static final int f12=0x7f02000b;
        public static final int f13=0x7f02000c;
        public static final int f14=0x7f02000d;
        public static final int f15=0x7f02000e;
        public static final int f16=0x7f02000f;
        public static final int f17=0x7f020010;
        public static final int f18=0x7f020011;
        public static final int f19=0x7f020012;
        public static final int f2=0x7f020013;
        public static final int f20=0x7f020014;
        public static final int f3=0x7f020015;
        public static final int f4=0x7f020016;
        public static final int f5=0x7f020017;
        public static final int f6=0x7f020018;
        public static final int f7=0x7f020019;
        public static final int f8=0x7f02001a;
        public static final int f9=0x7f02001b;
        public static final int gatebg=0x7f02001c;
        public static final int gq1=0x7f02001d;
        public static final int gqoff=0x7f02001e;
        public static final int green=0x7f02001f;
        public static final int ground=0x7f020020;
        public static final int help=0x7f020021;
        public static final int ic_launcher=0x7f020022;
        public static final int light_bulb=0x7f020023;
        public static final int musicoff=0x7f020024;
        public static final int musicon=0x7f020025;
        public static final int purple=0x7f020026;
        public static final int red=0x7f020027;
        public static final int refresh=0x7f020028;
        public static final int seekbar_new=0x7f020029;
        public static final int sel=0x7f02002a;
        public static final int shape=0x7f02002b;
        public static final int start1=0x7f02002c;
        public static final int start2=0x7f02002d;
        public static final int start3=0x7f02002e;
        public static final int thu=0x7f02002f;
        public static final int tips=0x7f020030;
        public static final int tt_bg=0x7f020031;
        public static final int yellow=0x7f020032;
    }
    public static final class id {
        public static final int ItemText=0x7f0b0010;
        public static final int action_settings=0x7f0b0021;
        public static final int button_continue=0x7f0b0008;
        public static final int button_replay=0x7f0b0001;
        public static final int button_start=0x7f0b0007;
        public static final int clock=0x7f0b0019;
        public static final int cv=0x7f0b0016;
        public static final int game_view=0x7f0b001b;
        public static final int gridview=0x7f0b0011;
        public static final int help=0x7f0b0005;
        public static final int helptext=0x7f0b0006;
        public static final int jiedaiok=0x7f0b000f;
        public static final int jiedaipage=0x7f0b0012;
        public static final int menu_imgbtn=0x7f0b000c;
        public static final int musicbt=0x7f0b0020;
        public static final int next_imgbtn=0x7f0b000e;
        public static final int pb=0x7f0b0014;
        public static final int recordowner=0x7f0b0013;
        public static final int refresh_btn=0x7f0b001c;
        public static final int replay_imgbtn=0x7f0b000d;
        public static final int rou_ad=0x7f0b0017;
        public static final int show_remainTime=0x7f0b0015;
        public static final int start=0x7f0b0003;
        public static final int start2=0x7f0b0002;
        public static final int start3=0x7f0b0004;
        public static final int textView1=0x7f0b0000;
        public static final int text_message=0x7f0b000a;
        public static final int text_refresh_num=0x7f0b001d;
        public static final int text_time=0x7f0b000b;
        public static final int text_tip_num=0x7f0b001f;
        public static final int timer=0x7f0b001a;
        public static final int tip_btn=0x7f0b001e;
        public static final int view_dialog=0x7f0b0009;
        public static final int wellayout=0x7f0b0018;
    }
    public static final class layout {
        public static final int activity_game=0x7f030000;
        public static final int activity_game_over=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_main2=0x7f030003;
        public static final int dialog_view=0x7f030004;
        public static final int jiepage=0x7f030005;
        public static final int load=0x7f030006;
        public static final int mypass=0x7f030007;
        public static final int mypoint=0x7f030008;
        public static final int newrecordinput=0x7f030009;
        public static final int playgame=0x7f03000a;
        public static final int welcome=0x7f03000b;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class raw {
        public static final int alarm=0x7f050000;
        public static final int back2new=0x7f050001;
        public static final int bg=0x7f050002;
        public static final int choose=0x7f050003;
        public static final int disappear1=0x7f050004;
        public static final int item1=0x7f050005;
        public static final int item2=0x7f050006;
        public static final int lose=0x7f050007;
        public static final int timewarning=0x7f050008;
        public static final int win=0x7f050009;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int again_challenge=0x7f080005;
        public static final int alert_dialog_cancel=0x7f080011;
        public static final int alert_dialog_ok=0x7f080010;
        public static final int app_name=0x7f080000;
        public static final int ballgame=0x7f08000c;
        public static final int button_continue_game=0x7f080014;
        public static final int button_new_game=0x7f080013;
        public static final int exit=0x7f08000b;
        public static final int failInfo=0x7f080006;
        public static final int game_over=0x7f080016;
        public static final int hello=0x7f080003;
        public static final int helpme=0x7f080002;
        public static final int newgame=0x7f080009;
        public static final int next=0x7f080008;
        public static final int quit=0x7f08000e;
        public static final int rearrage=0x7f08000a;
        public static final int remain_time=0x7f080004;
        public static final int replay=0x7f080017;
        public static final int succeedInfo=0x7f080007;
        public static final int sure_quit=0x7f08000f;
        public static final int time=0x7f08000d;
        public static final int title_activity_game=0x7f080012;
        public static final int title_activity_game_over=0x7f080015;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int dialog=0x7f090002;
    }
    public static final class styleable {
        public static final int PagerSlidingTabStrip_pstsDividerColor=2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding=5;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor=0;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight=3;
        public static final int PagerSlidingTabStrip_pstsScrollOffset=7;
        public static final int PagerSlidingTabStrip_pstsShouldExpand=9;
        public static final int PagerSlidingTabStrip_pstsTabBackground=8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight=6;
        public static final int PagerSlidingTabStrip_pstsTabTextColor=11;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps=10;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor=1;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight=4;
        public static final int[] PagerSlidingTabStrip = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
    }
}
