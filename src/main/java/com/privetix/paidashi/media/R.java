package com.privetix.paidashi.media;

public final class R {

	public final static class layout {

		public static final int dummy_layout = 2130903119;

		/**
		 * 顶部的消息
		 */
		public static final int component_top_message = 2130903113;

		public static final int privetix_msgalert = 2130903104;
		public static final int privetix_viewalert = 2130903105;
		
		/**
		 * Helper library toast button layout
		 */
		public static final int superactivitytoast_button = 2130903206;

		/**
		 * Helper library toast progress layout
		 */
		public static final int superactivitytoast_progresscircle = 2130903207;

		/**
		 * Helper library toast progress horizontal layout
		 */
		public static final int superactivitytoast_progresshorizontal = 2130903208;

		/**
		 * Helper library card layout
		 */
		public static final int supercardtoast = 2130903209;

		/**
		 * Helper library card button layout
		 */
		public static final int supercardtoast_button = 2130903210;

		/**
		 * Helper library card progress layout
		 */
		public static final int supercardtoast_progresscircle = 2130903211;

		/**
		 * Helper library card progress horizontal layout
		 */
		public static final int supercardtoast_progresshorizontal = 2130903212;

		/**
		 * Helper library toast layout
		 */
		public static final int supertoast = 2130903213;
		



		
		public static final int media_player_controller = 2130903182;
		public static final int media_player_controller_green = 2130903183;
		
	}

	public final static class id {

		/**
		 * 对话框标题
		 */
		public static final int txt_title = 2131558722;
		/**
		 * 对话框提示消息
		 */
		public static final int txt_message = 2131558723;
		/**
		 * 对话框取消按钮
		 */
		public static final int btn_no = 2131558725;
		/**
		 * 对话框确定按钮
		 */
		public static final int btn_yes = 2131558724;
		public static final int btn_cancel = 2131558726;
		public static final int view_content = 2131558727;
		public static final int view_foot = 2131558728;		

		public static final int container = 2131558582;

		/**
		 * 视频播放进度
		 */
		public static final int progressBar = 2131558972;
		
		/**
		 * Helper library identifier for toast root layout 
		 */
		public static final int root_layout = 2131558709;
		
		/**
		 * Helper library identifier for toast progress bar 
		 */
		public static final int progress_bar = 2131559043;
		
		/**
		 * Helper library identifier for toast divider 
		 */
		public static final int divider = 2131559041;
		
		/**
		 * Helper library identifier for toast button 
		 */
		public static final int button = 2131559042;
		
		public static final int loading = 2131558588;
		
		/**
		 * Helper library identifier for message textview in toast 
		 */
		public static final int message_textview = 2131559040;
		
		
		/**
		 * Helper library card container identifier
		 */
		public static final int card_container = 2131558785;
		
		
		/**
		 * 视频播放的顶部的标题控制等
		 */
		public static final int layout_titlebar = 2131558991;
		
		public static final int layout_state = 2131558993;

		/**
		 * 视频播放的控制栏控制等
		 */
		public static final int layout_ctrlbar = 2131558995;
		
		/**
		 * 标题栏返回按钮视图
		 */
		public static final int title_button_back = 2131558992;

		/**
		 * 视频播放按钮
		 */
		public static final int btn_pause_play = 2131558994;
		
		/**
		 * 视频播放的时间
		 */
		public static final int durationLabel = 2131558997;
		/**
		 * 视频播放的时间
		 */
		public static final int headTimeLabel = 2131558996;

		public static final int messageLabel = 2131558763;
	}

	public final static class drawable {
        public static final int	icon_dark_undo 						= 2130837896;

        // 背景色
		public static final int background_standard_black			= 2130837606;
        public static final int background_standard_blue			= 2130837607;
        public static final int background_standard_gray			= 2130837608;
        public static final int background_standard_green			= 2130837609;
        public static final int background_standard_orange			= 2130837610;
        public static final int background_standard_purple			= 2130837611;
        public static final int background_standard_red				= 2130837612;
        public static final int background_standard_white			= 2130837613;

        // Kitkat 背景色
        public static final int background_kitkat_black				= 2130837598;
        public static final int background_kitkat_blue				= 2130837599;
        public static final int background_kitkat_gray				= 2130837600;
        public static final int background_kitkat_green				= 2130837601;
        public static final int background_kitkat_orange			= 2130837602;
        public static final int background_kitkat_purple			= 2130837603;
        public static final int background_kitkat_red				= 2130837604;
        public static final int background_kitkat_white				= 2130837605;

        // 对焦提示
        public static final int auto_focus_0						= 2130837594;
        public static final int auto_focus_1						= 2130837595;
        public static final int auto_focus_2						= 2130837596;
        public static final int auto_focus_3						= 2130837597;

        // 主题 icon
        public static final int icon_light_undo						= 2130837954;
        public static final int icon_dark_redo						= 2130837892;
        public static final int icon_dark_refresh					= 2130837893;
        public static final int icon_dark_save						= 2130837894;
        public static final int icon_dark_share						= 2130837895;
        public static final int icon_light_edit						= 2130837947;
        public static final int icon_light_exit						= 2130837948;
        public static final int icon_light_info						= 2130837949;
        public static final int icon_light_redo						= 2130837950;
        public static final int icon_light_refresh					= 2130837951;
        public static final int icon_light_save						= 2130837952;
        public static final int icon_light_share					= 2130837953;

        // 深色主题 icon
        public static final int icon_dark_edit						= 2130837889;
        public static final int icon_dark_exit						= 2130837890;
        public static final int icon_dark_info						= 2130837891;

        public static final int	ic_launcher							= 2130837861;
        public static final int	notify_icon							= 2130838059;

        /**
         * 标题栏返回按钮
         */
        public static final int	titlebar_back_icon						= 2130838210;
        public static final int	titlebar_back_icon_down					= 2130838211;
        public static final int	titlebar_back_icon_up					= 2130838212;
        /**
         * Helper library identifier for red toast
         */
        public static final int aplib_toast_red 						= 2130837592;

        /**
         * Helper library identifier for green toast
         */
        public static final int aplib_toast_green 						= 2130837591;

        
        /**
         * 播放进行条
         */
        public static final int video_seekbar_bg = 2130838398;
        public static final int video_seekbar_progress 								= 2130838399;
        public static final int video_seekbar_secondaryprogress 					= 2130838400;
        
        public static final int video_player_seekbar_style 							= 2130838396;
        public static final int video_player_thumb 									= 2130838397;
        public static final int video_player_pause_center 							= 2130838394;
        public static final int video_player_play_center 							= 2130838395;
        
        public static final int shape_kitkat_square_undobarselected 				= 2130838176;
        public static final int shape_kitkat_square_undobarfocused 					= 2130838175;
        public static final int shape_kitkat_undobarselected 						= 2130838178;
        public static final int shape_kitkat_undobarfocused 						= 2130838177;
        public static final int shape_undobarselected 								= 2130838180;
        public static final int shape_undobarfocused 								= 2130838179;
        
        public static final int selector_kitkat_square_undobutton 					= 2130838159;
        public static final int selector_kitkat_undobutton 							= 2130838160;
        public static final int selector_undobutton 								= 2130838162;
        
	}

	public final static class dimen {
		/** Default screen margins, per the Android Design guidelines. **/
		public static final int activity_horizontal_margin								= 2131230744;
		
		/** Horizontal padding for button toasts **/
		public static final int buttontoast_x_padding = 2131230746;
		
		/** Margin for card toasts **/
		public static final int cardtoast_margin = 2131230809;
		
		public static final int buttontoast_hover = 2131230808;
		
		public static final int toast_hover = 2131230876;
		
		public static final int privetix_height_padding = 2131230798;

	}

	public final static class anim {

		public static final int loading = 2130968587;
		public static final int anim_loading = 2130968586;
		
	}

	public final static class string {

		/**
		 * 应用程序的全局名字
		 */
		public static final int app_name = 2131099710;
		public static final int connect_server_fail = 2131100186;
		public static final int download_cancel = 2131100187;
		public static final int download_fail = 2131100188;
		public static final int download_success = 2131100189;
		public static final int downloading = 2131100190;
		
		public static final int page_not_found = 2131100208;
		public static final int pending_donwload = 2131100209;
		
		public static final int timeout = 2131100218;
	}

	public final static class color {

		public static final int black = 2131492876;
		public static final int dark_gray = 2131492903;
		public static final int light_gray = 2131492938;
		public static final int white = 2131493061;
		public static final int top_message_error = 2131493022;
		public static final int top_message_tip = 2131493023;
		
	}
	
	public final static class raw {
		public static final int cv  = 2131034112;
		public static final int qualityconfig = 2131034128;
		public final static int focusbeep  = 2131034125;
	}
	
	public final static class attr {
		public final static int progress_drawable = 2130772258;
		public final static int isChecked = 2130772210;
		public final static int imageChecked = 2130772211;
		public final static int header_max_height = 2130772212;
		public final static int header_min_height = 2130772213;
		public final static int header_duration = 2130772214;
		public final static int addon_layout_custom = 2130772296;		
	}
	
	public final static class style {
		 public static final int AppBaseTheme = 2131361803;
		 public static final int AppTheme = 2131361943;
		 
		 public static final int DefaultText = 2131361848;
			public static final int DefaultRootLayout = 2131361847;
			
			
			// Progress
			public static final int SuperActivityToast_Progress_TextView = 2131361857;
			public static final int SuperActivityToast_Progress_ProgressBar = 2131361856;
			
			// Horizontal Progress
			public static final int SuperActivityToast_ProgressHorizontal_TextView = 2131361855;
			public static final int SuperActivityToast_ProgressHorizontal_ProgressBar = 2131361853;
			public static final int SuperActivityToast_ProgressHorizontal_RootLayout = 2131361854;
			
			// Toast Button
			public static final int SuperActivityToast_Button_TextView = 2131361852;
			public static final int SuperActivityToast_Button_Button = 2131361849;
			public static final int SuperActivityToast_Button_Divider = 2131361850;
			public static final int SuperActivityToast_Button_RootLayout = 2131361851;
			
			/**
			 * Helper library card button root layout
			 */
			public static final int SuperCardToast_Button_RootLayout = 2131361858;
			
	}
	

	public final static class styleable {
		public static final int[] GravityButton = {R.attr.isChecked, R.attr.imageChecked};
		public static final int GravityButton_isChecked = 0;
		public static final int GravityButton_imageChecked = 1;		
		public static final int[] HeaderScrollView =  {R.attr.header_max_height,R.attr.header_min_height,R.attr.header_duration};
		public static final int HeaderScrollView_header_max_height = 0;
		public static final int HeaderScrollView_header_min_height = 1;
		public static final int HeaderScrollView_header_duration = 2;	
		public static final int[] SimpleProgressBar = {R.attr.progress_drawable};
		public static final int SimpleProgressBar_progress_drawable = 0;		
		public static final int[] User = {R.attr.addon_layout_custom};
		public static final int User_addon_layout_custom = 0;
	}
	

}
