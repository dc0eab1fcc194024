package com.privetix.aplibrary;

public final class R {
    public static final class attr {
        public static final int header_duration=0x7f0100f6;
        public static final int header_max_height=0x7f0100f4;
        public static final int header_min_height=0x7f0100f5;
        public static final int imageChecked=0x7f0100f3;
        public static final int isChecked=0x7f0100f2;
        public static final int progress_drawable=0x7f010122;
    }
    public static final class color {
        public static final int black=0x7f0c000c;
        public static final int dark_gray=0x7f0c0027;
        public static final int light_gray=0x7f0c004a;
        public static final int top_message_error=0x7f0c009e;
        public static final int top_message_tip=0x7f0c009f;
        public static final int white=0x7f0c00c5;
    }
    public static final class dimen {
        public static final int privetix_height_padding=0x7f08004e;
        public static final int buttontoast_hover=0x7f080058;
        public static final int buttontoast_x_padding=0x7f08001a;
        public static final int cardtoast_margin=0x7f080059;
        public static final int toast_hover=0x7f08009c;
    }
    public static final class drawable {
        public static final int aplib_toast_green=0x7f020057;
        public static final int aplib_toast_red=0x7f020058;
        public static final int background_kitkat_black=0x7f02005e;
        public static final int background_kitkat_blue=0x7f02005f;
        public static final int background_kitkat_gray=0x7f020060;
        public static final int background_kitkat_green=0x7f020061;
        public static final int background_kitkat_orange=0x7f020062;
        public static final int background_kitkat_purple=0x7f020063;
        public static final int background_kitkat_red=0x7f020064;
        public static final int background_kitkat_white=0x7f020065;
        public static final int background_standard_black=0x7f020066;
        public static final int background_standard_blue=0x7f020067;
        public static final int background_standard_gray=0x7f020068;
        public static final int background_standard_green=0x7f020069;
        public static final int background_standard_orange=0x7f02006a;
        public static final int background_standard_purple=0x7f02006b;
        public static final int background_standard_red=0x7f02006c;
        public static final int background_standard_white=0x7f02006d;
        public static final int icon_dark_edit=0x7f020181;
        public static final int icon_dark_exit=0x7f020182;
        public static final int icon_dark_info=0x7f020183;
        public static final int icon_dark_redo=0x7f020184;
        public static final int icon_dark_refresh=0x7f020185;
        public static final int icon_dark_save=0x7f020186;
        public static final int icon_dark_share=0x7f020187;
        public static final int icon_dark_undo=0x7f020188;
        public static final int icon_light_edit=0x7f0201bb;
        public static final int icon_light_exit=0x7f0201bc;
        public static final int icon_light_info=0x7f0201bd;
        public static final int icon_light_redo=0x7f0201be;
        public static final int icon_light_refresh=0x7f0201bf;
        public static final int icon_light_save=0x7f0201c0;
        public static final int icon_light_share=0x7f0201c1;
        public static final int icon_light_undo=0x7f0201c2;
        public static final int notify_icon=0x7f02022b;
        public static final int selector_kitkat_square_undobutton=0x7f02028f;
        public static final int selector_kitkat_undobutton=0x7f020290;
        public static final int selector_undobutton=0x7f020292;
        public static final int shape_kitkat_square_undobarfocused=0x7f02029f;
        public static final int shape_kitkat_square_undobarselected=0x7f0202a0;
        public static final int shape_kitkat_undobarfocused=0x7f0202a1;
        public static final int shape_kitkat_undobarselected=0x7f0202a2;
        public static final int shape_undobarfocused=0x7f0202a3;
        public static final int shape_undobarselected=0x7f0202a4;
    }
    public static final class id {
        public static final int txt_title=0x7f0d0142;
        public static final int txt_message=0x7f0d0143;
        public static final int btn_yes=0x7f0d0144;
        public static final int btn_no=0x7f0d0145;
        public static final int btn_cancel=0x7f0d0146;
        public static final int view_content=0x7f0d0147;
        public static final int view_foot=0x7f0d0148;
        public static final int container=0x7f0d00b6;
        public static final int messageLabel=0x7f0d016b;
        public static final int card_container=0x7f0d0181;
        public static final int root_layout=0x7f0d0135;
        public static final int divider=0x7f0d0281;
        public static final int message_textview=0x7f0d0280;
        public static final int button=0x7f0d0282;
        public static final int progress_bar=0x7f0d0283;
    }
    public static final class layout {
        public static final int dummy_layout=0x7f03004f;
        public static final int supercardtoast_progresshorizontal=0x7f0300ac;
        public static final int privetix_msgalert=0x7f030040;
        public static final int supertoast=0x7f0300ad;
        public static final int superactivitytoast_button=0x7f0300a6;
        public static final int privetix_viewalert=0x7f030041;
        public static final int supercardtoast_button=0x7f0300aa;
        public static final int component_top_message=0x7f030049;
        public static final int superactivitytoast_progresscircle=0x7f0300a7;
        public static final int supercardtoast=0x7f0300a9;
        public static final int superactivitytoast_progresshorizontal=0x7f0300a8;
        public static final int supercardtoast_progresscircle=0x7f0300ab;
    }
    public static final class string {
        public static final int app_name = 0x7f06003e;
        public static final int connect_server_fail = 0x7f06021a;
        public static final int download_cancel = 0x7f06021b;
        public static final int download_fail = 0x7f06021c;
        public static final int download_success = 0x7f06021d;
        public static final int downloading = 0x7f06021e;
        public static final int pending_donwload = 0x7f060231;
        public static final int page_not_found = 0x7f060230;
        public static final int timeout = 0x7f06023a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a000b;
        public static final int AppTheme=0x7f0a0097;
        public static final int DefaultRootLayout=0x7f0a0037;
        public static final int DefaultText=0x7f0a0038;
        public static final int SuperActivityToast_Button_Button=0x7f0a0039;
        public static final int SuperActivityToast_Button_Divider=0x7f0a003a;
        public static final int SuperActivityToast_Button_RootLayout=0x7f0a003b;
        public static final int SuperActivityToast_Button_TextView=0x7f0a003c;
        public static final int SuperActivityToast_ProgressHorizontal_ProgressBar=0x7f0a003d;
        public static final int SuperActivityToast_ProgressHorizontal_RootLayout=0x7f0a003e;
        public static final int SuperActivityToast_ProgressHorizontal_TextView=0x7f0a003f;
        public static final int SuperActivityToast_Progress_ProgressBar=0x7f0a0040;
        public static final int SuperActivityToast_Progress_TextView=0x7f0a0041;
        public static final int SuperCardToast_Button_RootLayout=0x7f0a0042;
    }
    public static final class styleable {
        public static final int[] GravityButton = {
            0x7f0100f2, 0x7f0100f3
        };
        public static final int GravityButton_imageChecked = 1;
        public static final int GravityButton_isChecked = 0;
        public static final int[] HeaderScrollView = {
            0x7f0100f4, 0x7f0100f5, 0x7f0100f6
        };
        public static final int HeaderScrollView_header_duration = 2;
        public static final int HeaderScrollView_header_max_height = 0;
        public static final int HeaderScrollView_header_min_height = 1;
        public static final int[] SimpleProgressBar = {
            0x7f010122
        };
        public static final int SimpleProgressBar_progress_drawable = 0;
    };
}
