package com.privetix.paidashicore;

public final class R {
    public static final class anim {
        public static final int anim_loading = 0x7f01000a;
        public static final int loading = 0x7f010011;
    }
    public static final class animator {
        public static final int bottom_to_top = 0x7f020000;
        public static final int fade_cross = 0x7f020002;
        public static final int flash_black = 0x7f020003;
        public static final int flash_white = 0x7f020004;
        public static final int left_to_right = 0x7f020005;
        public static final int right_to_left = 0x7f020006;
        public static final int rotation_cross = 0x7f020007;
        public static final int scale_cross = 0x7f020008;
        public static final int scale_width_cross = 0x7f020009;
    }
    public static final class attr {
        public static final int addon_layout_custom = 0x7f030022;
        public static final int header_duration = 0x7f0300be;
        public static final int header_max_height = 0x7f0300bf;
        public static final int header_min_height = 0x7f0300c0;
        public static final int imageChecked = 0x7f0300cf;
        public static final int isChecked = 0x7f0300d3;
        public static final int progress_drawable = 0x7f03012a;
    }
    public static final class color {
        public static final int black = 0x7f050025;
        public static final int dark_gray = 0x7f05004b;
        public static final int light_gray = 0x7f05007e;
        public static final int top_message_error = 0x7f0500ee;
        public static final int top_message_tip = 0x7f0500ef;
        public static final int umeng_socialize_color_group = 0x7f0500f5;
        public static final int umeng_socialize_comments_bg = 0x7f0500f6;
        public static final int umeng_socialize_divider = 0x7f0500f7;
        public static final int umeng_socialize_edit_bg = 0x7f0500f8;
        public static final int umeng_socialize_grid_divider_line = 0x7f0500f9;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f0500fa;
        public static final int umeng_socialize_list_item_textcolor = 0x7f0500fb;
        public static final int umeng_socialize_shareactivity = 0x7f0500fc;
        public static final int umeng_socialize_shareactivitydefault = 0x7f0500fd;
        public static final int umeng_socialize_text_friends_list = 0x7f0500fe;
        public static final int umeng_socialize_text_share_content = 0x7f0500ff;
        public static final int umeng_socialize_text_time = 0x7f050100;
        public static final int umeng_socialize_text_title = 0x7f050101;
        public static final int umeng_socialize_text_ucenter = 0x7f050102;
        public static final int umeng_socialize_ucenter_bg = 0x7f050103;
        public static final int umeng_socialize_web_bg = 0x7f050104;
        public static final int white = 0x7f050118;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f06004a;
        public static final int privetix_height_padding = 0x7f06004c;
        public static final int alphabet_size = 0x7f06004e;
        public static final int buttontoast_hover = 0x7f060056;
        public static final int buttontoast_x_padding = 0x7f060057;
        public static final int cardtoast_margin = 0x7f060058;
        public static final int toast_hover = 0x7f0600eb;
        public static final int umeng_socialize_pad_window_height = 0x7f0600f0;
        public static final int umeng_socialize_pad_window_width = 0x7f0600f1;
    }
    public static final class drawable {
        public static final int aplib_toast_green = 0x7f070065;
        public static final int aplib_toast_red = 0x7f070066;
        public static final int auto_focus_0 = 0x7f070068;
        public static final int auto_focus_1 = 0x7f070069;
        public static final int auto_focus_2 = 0x7f07006a;
        public static final int auto_focus_3 = 0x7f07006b;
        public static final int background_kitkat_black = 0x7f07006e;
        public static final int background_kitkat_blue = 0x7f07006f;
        public static final int background_kitkat_gray = 0x7f070070;
        public static final int background_kitkat_green = 0x7f070071;
        public static final int background_kitkat_orange = 0x7f070072;
        public static final int background_kitkat_purple = 0x7f070073;
        public static final int background_kitkat_red = 0x7f070074;
        public static final int background_kitkat_white = 0x7f070075;
        public static final int background_standard_black = 0x7f070076;
        public static final int background_standard_blue = 0x7f070077;
        public static final int background_standard_gray = 0x7f070078;
        public static final int background_standard_green = 0x7f070079;
        public static final int background_standard_orange = 0x7f07007a;
        public static final int background_standard_purple = 0x7f07007b;
        public static final int background_standard_red = 0x7f07007c;
        public static final int background_standard_white = 0x7f07007d;
        public static final int ic_launcher = 0x7f0701b8;
        public static final int icon_dark_edit = 0x7f0701df;
        public static final int icon_dark_exit = 0x7f0701e0;
        public static final int icon_dark_info = 0x7f0701e1;
        public static final int icon_dark_redo = 0x7f0701e2;
        public static final int icon_dark_refresh = 0x7f0701e3;
        public static final int icon_dark_save = 0x7f0701e4;
        public static final int icon_dark_share = 0x7f0701e5;
        public static final int icon_dark_undo = 0x7f0701e6;
        public static final int icon_dialog_1_ = 0x7f0701f0;
        public static final int icon_dialog_2_ = 0x7f0701f1;
        public static final int icon_dialog_3_ = 0x7f0701f2;
        public static final int icon_dialog_4_ = 0x7f0701f3;
        public static final int icon_light_edit = 0x7f07022b;
        public static final int icon_light_exit = 0x7f07022c;
        public static final int icon_light_info = 0x7f07022d;
        public static final int icon_light_redo = 0x7f07022e;
        public static final int icon_light_refresh = 0x7f07022f;
        public static final int icon_light_save = 0x7f070230;
        public static final int icon_light_share = 0x7f070231;
        public static final int icon_light_undo = 0x7f070232;
        public static final int icon_subtitle_ = 0x7f070284;
        public static final int notify_icon = 0x7f0702c8;
        public static final int selector_kitkat_square_undobutton = 0x7f07032f;
        public static final int selector_kitkat_undobutton = 0x7f070330;
        public static final int selector_undobutton = 0x7f070332;
        public static final int shape_kitkat_square_undobarfocused = 0x7f070338;
        public static final int shape_kitkat_square_undobarselected = 0x7f070339;
        public static final int shape_kitkat_undobarfocused = 0x7f07033a;
        public static final int shape_kitkat_undobarselected = 0x7f07033b;
        public static final int shape_undobarfocused = 0x7f07033c;
        public static final int shape_undobarselected = 0x7f07033d;
        public static final int titlebar_back_icon = 0x7f070358;
        public static final int titlebar_back_icon_down = 0x7f070359;
        public static final int titlebar_back_icon_up = 0x7f07035a;
        public static final int umeng_socialize_back_icon = 0x7f07036a;
        public static final int umeng_socialize_btn_bg = 0x7f07036b;
        public static final int umeng_socialize_delete = 0x7f07036c;
        public static final int umeng_socialize_edit_bg = 0x7f07036d;
        public static final int umeng_socialize_fav = 0x7f07036e;
        public static final int umeng_socialize_file_copy = 0x7f07036f;
        public static final int umeng_socialize_menu_default = 0x7f070370;
        public static final int umeng_socialize_more = 0x7f070371;
        public static final int umeng_socialize_qq = 0x7f070372;
        public static final int umeng_socialize_qzone = 0x7f070373;
        public static final int umeng_socialize_share_music = 0x7f070374;
        public static final int umeng_socialize_share_video = 0x7f070375;
        public static final int umeng_socialize_share_web = 0x7f070376;
        public static final int umeng_socialize_sina = 0x7f070377;
        public static final int umeng_socialize_tx = 0x7f070378;
        public static final int umeng_socialize_wechat = 0x7f070379;
        public static final int umeng_socialize_wxcircle = 0x7f07037a;
        public static final int video_player_pause_center = 0x7f07037f;
        public static final int video_player_play_center = 0x7f070380;
        public static final int video_player_seekbar_style = 0x7f070381;
        public static final int video_player_thumb = 0x7f070382;
        public static final int video_seekbar_bg = 0x7f070383;
        public static final int video_seekbar_progress = 0x7f070384;
        public static final int video_seekbar_secondaryprogress = 0x7f070385;
    }
    public static final class id {
        public static final int btn_cancel = 0x7f080072;
        public static final int btn_no = 0x7f08008e;
        public static final int btn_pause_play = 0x7f080093;
        public static final int btn_yes = 0x7f0800ae;
        public static final int button = 0x7f0800b5;
        public static final int card_container = 0x7f0800ba;
        public static final int container = 0x7f0800d6;
        public static final int divider = 0x7f0800ea;
        public static final int durationLabel = 0x7f0800ef;
        public static final int headTimeLabel = 0x7f080125;
        public static final int layout_ctrlbar = 0x7f080197;
        public static final int layout_state = 0x7f08019c;
        public static final int layout_titlebar = 0x7f08019d;
        public static final int loading = 0x7f0801e1;
        public static final int messageLabel = 0x7f0801e9;
        public static final int message_textview = 0x7f0801ea;
        public static final int progressBar = 0x7f080223;
        public static final int progress_bar = 0x7f080226;
        public static final int progress_bar_parent = 0x7f080227;
        public static final int root = 0x7f08024f;
        public static final int root_layout = 0x7f080252;
        public static final int socialize_image_view = 0x7f08028c;
        public static final int socialize_text_view = 0x7f08028d;
        public static final int title_button_back = 0x7f0802c5;
        public static final int txt_message = 0x7f08033b;
        public static final int txt_title = 0x7f080340;
        public static final int umeng_back = 0x7f080343;
        public static final int umeng_del = 0x7f080344;
        public static final int umeng_image_edge = 0x7f080345;
        public static final int umeng_share_btn = 0x7f080346;
        public static final int umeng_share_icon = 0x7f080347;
        public static final int umeng_socialize_follow = 0x7f080348;
        public static final int umeng_socialize_follow_check = 0x7f080349;
        public static final int umeng_socialize_share_bottom_area = 0x7f08034a;
        public static final int umeng_socialize_share_edittext = 0x7f08034b;
        public static final int umeng_socialize_share_titlebar = 0x7f08034c;
        public static final int umeng_socialize_share_word_num = 0x7f08034d;
        public static final int umeng_socialize_titlebar = 0x7f08034e;
        public static final int umeng_title = 0x7f08034f;
        public static final int umeng_web_title = 0x7f080350;
        public static final int view_content = 0x7f08036c;
        public static final int view_foot = 0x7f08036d;
        public static final int webView = 0x7f080374;
    }
    public static final class layout {
        public static final int privetix_msgalert = 0x7f0a0047;
        public static final int privetix_viewalert = 0x7f0a0048;
        public static final int component_top_message = 0x7f0a0051;
        public static final int dummy_layout = 0x7f0a0065;
        public static final int media_player_controller = 0x7f0a00b0;
        public static final int media_player_controller_green = 0x7f0a00b1;
        public static final int socialize_share_menu_item = 0x7f0a00cc;
        public static final int superactivitytoast_button = 0x7f0a00ce;
        public static final int superactivitytoast_progresscircle = 0x7f0a00cf;
        public static final int superactivitytoast_progresshorizontal = 0x7f0a00d0;
        public static final int supercardtoast = 0x7f0a00d1;
        public static final int supercardtoast_button = 0x7f0a00d2;
        public static final int supercardtoast_progresscircle = 0x7f0a00d3;
        public static final int supercardtoast_progresshorizontal = 0x7f0a00d4;
        public static final int supertoast = 0x7f0a00d5;
        public static final int umeng_socialize_oauth_dialog = 0x7f0a00e0;
        public static final int umeng_socialize_share = 0x7f0a00e1;
    }
    public static final class raw {
        public static final int cv = 0x7f0b0000;
        public static final int focusbeep = 0x7f0b000d;
        public static final int qualityconfig = 0x7f0b0010;
    }
    public static final class string {
        public static final int acknow_privetix_server_fail = 0x7f0c0021;
        public static final int app_name = 0x7f0c003a;
        public static final int connect_qiniu_fail = 0x7f0c0066;
        public static final int connect_server_fail = 0x7f0c0067;
        public static final int download_cancel = 0x7f0c0070;
        public static final int download_fail = 0x7f0c0071;
        public static final int download_success = 0x7f0c0072;
        public static final int downloading = 0x7f0c0074;
        public static final int local_work_dont_exist = 0x7f0c00a5;
        public static final int make_video_fail_package = 0x7f0c00b1;
        public static final int make_video_render_fail = 0x7f0c00b2;
        public static final int network_change = 0x7f0c00b9;
        public static final int page_not_found = 0x7f0c00ce;
        public static final int pending_donwload = 0x7f0c00d8;
        public static final int record_fail = 0x7f0c00fe;
        public static final int timeout = 0x7f0c0173;
        public static final int umeng_example_home_btn_plus = 0x7f0c0179;
        public static final int umeng_socialize_cancel_btn_str = 0x7f0c017a;
        public static final int umeng_socialize_content_hint = 0x7f0c017b;
        public static final int umeng_socialize_mail = 0x7f0c017c;
        public static final int umeng_socialize_send_btn_str = 0x7f0c017d;
        public static final int umeng_socialize_share = 0x7f0c017e;
        public static final int umeng_socialize_sharetodouban = 0x7f0c017f;
        public static final int umeng_socialize_sharetolinkin = 0x7f0c0180;
        public static final int umeng_socialize_sharetorenren = 0x7f0c0181;
        public static final int umeng_socialize_sharetosina = 0x7f0c0182;
        public static final int umeng_socialize_sharetotencent = 0x7f0c0183;
        public static final int umeng_socialize_sharetotwitter = 0x7f0c0184;
        public static final int umeng_socialize_sina = 0x7f0c0185;
        public static final int umeng_socialize_sms = 0x7f0c0186;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f0c0187;
        public static final int umeng_socialize_text_alipay_key = 0x7f0c0188;
        public static final int umeng_socialize_text_dingding_key = 0x7f0c0189;
        public static final int umeng_socialize_text_douban_key = 0x7f0c018a;
        public static final int umeng_socialize_text_evernote_key = 0x7f0c018b;
        public static final int umeng_socialize_text_facebook_key = 0x7f0c018c;
        public static final int umeng_socialize_text_facebookmessager_key = 0x7f0c018d;
        public static final int umeng_socialize_text_flickr_key = 0x7f0c018e;
        public static final int umeng_socialize_text_foursquare_key = 0x7f0c018f;
        public static final int umeng_socialize_text_googleplus_key = 0x7f0c0190;
        public static final int umeng_socialize_text_instagram_key = 0x7f0c0191;
        public static final int umeng_socialize_text_kakao_key = 0x7f0c0192;
        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0c0193;
        public static final int umeng_socialize_text_line_key = 0x7f0c0194;
        public static final int umeng_socialize_text_linkedin_key = 0x7f0c0195;
        public static final int umeng_socialize_text_more_key = 0x7f0c0196;
        public static final int umeng_socialize_text_pinterest_key = 0x7f0c0197;
        public static final int umeng_socialize_text_pocket_key = 0x7f0c0198;
        public static final int umeng_socialize_text_qq_key = 0x7f0c0199;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f0c019a;
        public static final int umeng_socialize_text_renren_key = 0x7f0c019b;
        public static final int umeng_socialize_text_sina_key = 0x7f0c019c;
        public static final int umeng_socialize_text_tencent_key = 0x7f0c019d;
        public static final int umeng_socialize_text_tumblr_key = 0x7f0c019e;
        public static final int umeng_socialize_text_twitter_key = 0x7f0c019f;
        public static final int umeng_socialize_text_waitting_share = 0x7f0c01a0;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f0c01a1;
        public static final int umeng_socialize_text_weixin_fav_key = 0x7f0c01a2;
        public static final int umeng_socialize_text_weixin_key = 0x7f0c01a3;
        public static final int umeng_socialize_text_wenxin_fav = 0x7f0c01a4;
        public static final int umeng_socialize_text_whatsapp_key = 0x7f0c01a5;
        public static final int umeng_socialize_text_ydnote_key = 0x7f0c01a6;
        public static final int umeng_socialize_text_yixin_key = 0x7f0c01a7;
        public static final int umeng_socialize_text_yixincircle_key = 0x7f0c01a8;
        public static final int upload_qiniu_fail = 0x7f0c01b9;
    }
    public static final class style {
        public static final int ACPLDialog = 0x7f0d0000;
        public static final int AppBaseTheme = 0x7f0d0006;
        public static final int AppTheme = 0x7f0d0007;
        public static final int DefaultRootLayout = 0x7f0d00a3;
        public static final int DefaultText = 0x7f0d00a4;
        public static final int SuperActivityToast_Button_Button = 0x7f0d00c2;
        public static final int SuperActivityToast_Button_Divider = 0x7f0d00c3;
        public static final int SuperActivityToast_Button_RootLayout = 0x7f0d00c4;
        public static final int SuperActivityToast_Button_TextView = 0x7f0d00c5;
        public static final int SuperActivityToast_ProgressHorizontal_ProgressBar = 0x7f0d00c6;
        public static final int SuperActivityToast_ProgressHorizontal_RootLayout = 0x7f0d00c7;
        public static final int SuperActivityToast_ProgressHorizontal_TextView = 0x7f0d00c8;
        public static final int SuperActivityToast_Progress_ProgressBar = 0x7f0d00c9;
        public static final int SuperActivityToast_Progress_TextView = 0x7f0d00ca;
        public static final int SuperCardToast_Button_RootLayout = 0x7f0d00cb;
        public static final int Theme_UMDefault = 0x7f0d0130;
        public static final int Theme_UMDialog = 0x7f0d0131;
        public static final int umeng_socialize_action_bar_item_im = 0x7f0d01a9;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f0d01aa;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f0d01ab;
        public static final int umeng_socialize_divider = 0x7f0d01ac;
        public static final int umeng_socialize_edit_padding = 0x7f0d01ad;
        public static final int umeng_socialize_list_item = 0x7f0d01ae;
        public static final int umeng_socialize_popup_dialog = 0x7f0d01af;
    }
    public static final class styleable {
        /**  Attributes that can be used with a GravityButton.
   */
        public static final int[] GravityButton = {
            0x7f0300cf, 0x7f0300d3
        };
        public static final int GravityButton_imageChecked = 0;
        public static final int GravityButton_isChecked = 1;
        /**  Attributes that can be used with a HeaderScrollView.
   */
        public static final int[] HeaderScrollView = {
            0x7f0300be, 0x7f0300bf, 0x7f0300c0
        };
        public static final int HeaderScrollView_header_duration = 0;
        public static final int HeaderScrollView_header_max_height = 1;
        public static final int HeaderScrollView_header_min_height = 2;
        /**  Attributes that can be used with a SimpleProgressBar.
   */
        public static final int[] SimpleProgressBar = {
            0x7f03012a
        };
        public static final int SimpleProgressBar_progress_drawable = 0;
        /**  Attributes that can be used with a User.
   */
        public static final int[] User = {
            0x7f030022
        };
        public static final int User_addon_layout_custom = 0;
    }
}
