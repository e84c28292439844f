/*
 * Holds server endpoints for three environments (online, pre and stage) and exposes each one as a
 * map under the same three keys, so a caller switches environment by choosing a map. Each nested
 * holder supplies a common API host, a log-report host and a list of web domain suffixes. The
 * outer maps copy the host strings and refer to the suffix lists. All values are fixed at class
 * initialization and read through getters on singleton instances.
 */
package com.cyvonex.aistudy.app;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AppUrlConfig {
    @NotNull
    public static final AppUrlConfig INSTANCE = new AppUrlConfig();
    /**
     * All three maps use the same keys: "common" holds the API base, "log_report" the log host,
     * and "h5_host_list" the suffix ArrayList object itself, so a change to that list shows
     * through the map.
     */
    @NotNull
    public static final Map<String, Object> onlineConfig = MapsKt.mapOf(new Pair<>("common", OnlineHostConfig.COMMON_ONLINE_HOST), new Pair<>("log_report", OnlineHostConfig.LOG_REPORT_HOST), new Pair<>("h5_host_list", OnlineHostConfig.INSTANCE.getDomainSuffixes()));
    /**
     * Reading PreHostConfig.INSTANCE runs that class's static initialization first, so its suffix
     * list is already filled when it is placed in the map.
     */
    @NotNull
    public static final Map<String, Object> preConfig = MapsKt.mapOf(new Pair<>("common", PreHostConfig.COMMON_PRE_HOST), new Pair<>("log_report", PreHostConfig.LOG_REPORT_HOST), new Pair<>("h5_host_list", PreHostConfig.INSTANCE.getDomainSuffixes()));
    @NotNull
    public static final Map<String, Object> stageConfig = MapsKt.mapOf(new Pair<>("common", StageHostConfig.COMMON_STAGE_HOST), new Pair<>("log_report", StageHostConfig.LOG_REPORT_HOST), new Pair<>("h5_host_list", StageHostConfig.INSTANCE.getDomainSuffixes()));
    public static final int $stable = 8;

    @StabilityInferred(parameters = 0)
    public static final class OnlineHostConfig {
        @NotNull
        public static final String COMMON_ONLINE_HOST = "https://api.prod.example/app/";
        @NotNull
        public static final String LOG_REPORT_HOST = "https://logs.prod.example";
        @NotNull
        public static final OnlineHostConfig INSTANCE = new OnlineHostConfig();
        /**
         * Each suffix begins with a dot. Online has four; pre and stage repeat those four and add
         * one environment-specific entry each, five in total.
         */
        @NotNull
        public static final ArrayList<String> domainSuffixes = CollectionsKt.arrayListOf(new String[]{".site-one.example", ".site-two.example", ".site-three.example", ".site-four.example"});
        public static final int $stable = 8;

        private OnlineHostConfig() {
        }

        @NotNull
        public final ArrayList<String> getDomainSuffixes() {
            return domainSuffixes;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class PreHostConfig {
        @NotNull
        public static final String COMMON_PRE_HOST = "https://api.beta.example";
        @NotNull
        public static final String LOG_REPORT_HOST = "https://logs.beta.example";
        @NotNull
        public static final PreHostConfig INSTANCE = new PreHostConfig();
        @NotNull
        public static final ArrayList<String> domainSuffixes = CollectionsKt.arrayListOf(new String[]{".site-one.example", ".site-two.example", ".site-three.example", ".site-four.example", ".beta.site-five.example"});
        public static final int $stable = 8;

        private PreHostConfig() {
        }

        @NotNull
        public final ArrayList<String> getDomainSuffixes() {
            return domainSuffixes;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class StageHostConfig {
        @NotNull
        public static final String COMMON_STAGE_HOST = "http://api.qa.example";
        /**
         * Stage shares its log-report host with pre but has its own API host and suffix list.
         */
        @NotNull
        public static final String LOG_REPORT_HOST = "https://logs.beta.example";
        @NotNull
        public static final StageHostConfig INSTANCE = new StageHostConfig();
        @NotNull
        public static final ArrayList<String> domainSuffixes = CollectionsKt.arrayListOf(new String[]{".site-one.example", ".site-two.example", ".site-three.example", ".site-four.example", ".qa.site-six.example"});
        public static final int $stable = 8;

        private StageHostConfig() {
        }

        @NotNull
        public final ArrayList<String> getDomainSuffixes() {
            return domainSuffixes;
        }
    }

    private AppUrlConfig() {
    }

    /**
     * The three getters return the static maps themselves, so every caller sees the same map
     * objects.
     */
    @NotNull
    public final Map<String, Object> getOnlineConfig() {
        return onlineConfig;
    }

    @NotNull
    public final Map<String, Object> getPreConfig() {
        return preConfig;
    }

    @NotNull
    public final Map<String, Object> getStageConfig() {
        return stageConfig;
    }
}
