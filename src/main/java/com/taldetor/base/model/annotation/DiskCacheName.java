/*
 * Groups directory-name constants for the app's disk caches. With source retention, only the
 * inlined string values reach the built code.
 */
package com.taldetor.base.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DiskCacheName {

    /**
     * 当作为参数时：是否为空未添加@NonNull/@Nullable的话，NonNull会报错
     * 当作为变量赋值使用时：不加NonNull Nullable为null还是有空指针错误
     * 当作为变量赋值使用时：根目录
     * 剩下的可作为参数，又可作为变量赋值使用
     */
    String ROOT = "";
    /**
     * Each name from here down is a single path segment with no separator.
     */
    String IMAGE_DISK_CACHED_DIR_NAME="image";
    String AUDIO_DIR_NAME = "audio";
    String VIDEO_DISK_CACHED_DIR_NAME="video";
    String PANORAMA_DISK_CACHED_DIR_NAME="panorama";//全景缓存目录
    String UNIMP_DIR = "unimp";//uni-app wgt包存储目录
    String VOICE_PCM = "voice_pcm";//语音降噪缓存目录
    String VIDEO_THUMB_DIR_NAME = "videoThumb";//视频封面缓存目录
    String VIDEO_BG_MUSIC = "VIDEO_BG_MUSIC";//视频背景音乐缓存目录
}
