package com.privetix.apvideoplayer;

public final class R {
	public static final class dimen {
		public static final int padding_textview = 0x7f080080;
	}
	public static final class drawable {
		public static final int edit_story_play = 0x7f02013b;
		public static final int edit_video_exitfullscreen = 0x7f02013d;
		public static final int edit_video_fullscreen = 0x7f02013e;
		public static final int nav_player_btn_fullscreen = 0x7f02022a;
		public static final int video_player_pause_center = 0x7f02037a;
		public static final int video_player_play_center = 0x7f02037b;
		public static final int video_player_seekbar_style = 0x7f02037c;
		public static final int video_player_thumb = 0x7f02037d;
		public static final int video_seekbar_bg = 0x7f02037e;
		public static final int video_seekbar_progress = 0x7f02037f;
		public static final int video_seekbar_secondaryprogress = 0x7f020380;
	}
	public static final class id {
		public static final int fullScreenBtn = 0x7f0d026a;
		public static final int imgTogglePlay = 0x7f0d0137;
		public static final int infoMsg = 0x7f0d0138;
		public static final int loadingView = 0x7f0d0139;
		public static final int progressBar = 0x7f0d023c;
		public static final int root_layout = 0x7f0d0135;
		public static final int skbProgress = 0x7f0d0269;
		public static final int subtitleView = 0x7f0d027f;
		public static final int subtitle_layout = 0x7f0d013a;
		public static final int tvDuration = 0x7f0d016a;
		public static final int tvHeadTime = 0x7f0d0168;
		public static final int video_surface_view = 0x7f0d013b;
		public static final int video_view = 0x7f0d0136;
	}
	public static final class layout {
		public static final int activity_video_player = 0x7f03003c;
		public static final int activity_video_player_no_rotation = 0x7f03003d;
		public static final int player_control_bar = 0x7f03009a;
		public static final int subtitle_layout = 0x7f0300a5;
	}
	public static final class string {
        public static final int app_name = 0x7f06003e;

		public static final int cannot_play_video = 0x7f060200;
		public static final int load_error_msg = 0x7f06022e;
	}
}
