package com.ellazo.hftsoftapp.jikplayer;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int bg_video_center = 2131230814;
        public static int bg_video_load_progress = 2131230815;
        public static int ic_brightness_6_white = 2131230857;
        public static int ic_close = 2131230865;
        public static int ic_media_pause = 2131230868;
        public static int ic_media_play = 2131230869;
        public static int ic_video_play = 2131230877;
        public static int ic_volume_off_white = 2131230878;
        public static int ic_volume_up_white = 2131230879;
        public static int ic_zoom_to_big = 2131230880;
        public static int ic_zoom_to_small = 2131230881;
        public static int img_video_load_progress = 2131230920;

        private drawable() {
        }
    }

    public static final class id {
        public static int ffwd = 2131296472;
        public static int fullscreen = 2131296493;
        public static int ibtn_close = 2131296512;
        public static int img_load_progress = 2131296525;
        public static int iv_play = 2131296542;
        public static int layout_thumbnail = 2131296551;
        public static int layout_video_center_box = 2131296553;
        public static int layout_video_fast_forward_box = 2131296554;
        public static int liner_ui = 2131296568;
        public static int mediacontroller_progress = 2131296632;
        public static int next = 2131296683;
        public static int pause = 2131296715;
        public static int prev = 2131296722;
        public static int progress_video_load = 2131296729;
        public static int rew = 2131296743;
        public static int time = 2131296868;
        public static int time_current = 2131296869;
        public static int tv_location = 2131296913;
        public static int tv_name = 2131296915;
        public static int tv_narrator_name = 2131296916;
        public static int txt_video_brightness = 2131296926;
        public static int txt_video_fast_forward = 2131296927;
        public static int txt_video_fast_forward_all = 2131296928;
        public static int txt_video_fast_forward_target = 2131296929;
        public static int txt_video_volume = 2131296930;
        public static int video_thumbnail = 2131296956;
        public static int view_video = 2131296966;

        private id() {
        }
    }

    public static final class layout {
        public static int media_controller = 2131492962;
        public static int view_extend_ijkvideo = 2131493054;
        public static int view_extend_im_ijkvideo = 2131493055;
        public static int view_video_center_box = 2131493056;

        private layout() {
        }
    }

    public static final class string {
        public static int N_A = 2131755008;
        public static int VideoView_ar_16_9_fit_parent = 2131755009;
        public static int VideoView_ar_4_3_fit_parent = 2131755010;
        public static int VideoView_ar_aspect_fill_parent = 2131755011;
        public static int VideoView_ar_aspect_fit_parent = 2131755012;
        public static int VideoView_ar_aspect_wrap_content = 2131755013;
        public static int VideoView_ar_match_parent = 2131755014;
        public static int VideoView_error_button = 2131755015;
        public static int VideoView_error_text_invalid_progressive_playback = 2131755016;
        public static int VideoView_error_text_unknown = 2131755017;
        public static int VideoView_player_AndroidMediaPlayer = 2131755018;
        public static int VideoView_player_IjkMediaPlayer = 2131755019;
        public static int VideoView_render_none = 2131755020;
        public static int VideoView_render_surface_view = 2131755021;
        public static int VideoView_render_texture_view = 2131755022;
        public static int lockscreen_transport_pause_description = 2131755178;
        public static int lockscreen_transport_play_description = 2131755179;
        public static int pref_key_enable_background_play = 2131755290;
        public static int pref_key_enable_detached_surface_texture = 2131755291;
        public static int pref_key_enable_no_view = 2131755292;
        public static int pref_key_enable_surface_view = 2131755293;
        public static int pref_key_enable_texture_view = 2131755294;
        public static int pref_key_last_directory = 2131755295;
        public static int pref_key_media_codec_handle_resolution_change = 2131755296;
        public static int pref_key_pixel_format = 2131755297;
        public static int pref_key_player = 2131755298;
        public static int pref_key_using_media_codec = 2131755299;
        public static int pref_key_using_media_codec_auto_rotate = 2131755300;
        public static int pref_key_using_mediadatasource = 2131755301;
        public static int pref_key_using_opensl_es = 2131755302;

        private string() {
        }
    }
}
