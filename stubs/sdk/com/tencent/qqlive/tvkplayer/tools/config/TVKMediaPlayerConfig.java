/*
 * Stand-in for the video-player SDK's remote settings (its settings service is not rebuilt): each
 * setting keeps its default.
 */
package com.tencent.qqlive.tvkplayer.tools.config;

public class TVKMediaPlayerConfig {

    public static class ConfigItem<T> {
        private final T value;

        ConfigItem(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }

    public static class PlayerConfig {
        /** Comma-separated prefixes of the HLS tags handed on; none. */
        public static final ConfigItem<String> live_hls_tag_array_list = new ConfigItem<>("");
        /** Seconds a preview may start early. */
        public static final ConfigItem<Integer> preview_pre_fault_tolerance_duration_sec = new ConfigItem<>(0);
        /** Comma-separated device models without the video post-processor; none. */
        public static final ConfigItem<String> is_in_new_monet_blacklist = new ConfigItem<>("");
    }
}
