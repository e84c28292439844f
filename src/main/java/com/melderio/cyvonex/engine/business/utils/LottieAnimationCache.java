/*
 * Caches parsed Lottie compositions by asset file name so animations can start without reparsing.
 * The static block starts asynchronous loads of several assets when the class is first used, and
 * each successful load is stored through cacheComposition. playLoop and playOnce use a cached
 * composition when one exists and otherwise let the view load the asset by name, so they also work
 * before preloading finishes. The cache is a plain HashMap shared by all callers.
 */
package com.melderio.cyvonex.engine.business.utils;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.RenderMode;

import app.util2.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * LottieAnimationCache
 * <p>
 *     lottie 动画缓存
 * </p>
 */
public class LottieAnimationCache {

    //lottie文件名， 学习完成动效
    public static final String LEARN_FLOWER_LOTTIE     = "learn_common_finish.json";

    //lottie文件名， 清洗水动效
    public static final String LEARN_CLEAN_WATER  = "learn_word_clean_water.json";
    public static final String PURCHASE_VIP_LOTTIE  = "vip_dialog.json";

    //lottie文件名， 1对1点赞 点赞完成动画
    public static final String LEARN_FLOWER_CHAT_LOTTIE  = "learn_chat_finish.json";
    //点赞动效
    public static final String EX_COMBO_LOTTIE    = "ex_combo_flower.json";

    //缓存lottie动画数据Composition 集合
    public static final Map<String, LottieComposition> compositionCache = new HashMap<>();

    static {
        // Runs once at class initialisation, so AppContext must already hold a context. The loads
        // finish later, and play calls made before then miss the cache.
        preloadComposition(AppContext.getContext(), LEARN_FLOWER_LOTTIE);
        preloadComposition(AppContext.getContext(), LEARN_CLEAN_WATER);
        preloadComposition(AppContext.getContext(), LEARN_FLOWER_CHAT_LOTTIE);
        // For a repeated key, preloadComposition either returns early if the earlier load has
        // finished, or starts another load that puts the same key again.
        preloadComposition(AppContext.getContext(), LEARN_FLOWER_CHAT_LOTTIE);
        preloadComposition(AppContext.getContext(), LEARN_FLOWER_CHAT_LOTTIE);
    }

    /**
     * 清除动画数据缓存
     */
    public static void clearCompositionCache(){
        // Clearing does not stop loads still in flight, and their listeners can add entries
        // afterwards.
        compositionCache.clear();
    }

    /**
     * 缓存动画数据.
     *
     * @param key       文件名
     * @param composition 动画数据
     */
    public static void cacheComposition(String key, LottieComposition composition) {
        // Null results are skipped, so the map never holds a null value and get returns null only
        // for absent keys.
        if (composition != null){
            compositionCache.put(key, composition);
        }
    }


    public static void onLoadError(Throwable e) {
        // TODO: 处理异常
    }


    /**
     * 预加载lottie动画数据 缓存到本地compositionCache
     * @param context 上下文
     * @param key  文件名
     */
    public static void preloadComposition(Context context, String key) {
        // Only finished loads are in the map, so a key whose load is still pending gets requested
        // again.
        if (compositionCache.containsKey(key)) {
            return;
        }

        // The listeners run when the asynchronous load completes. Failures go to onLoadError.
        LottieCompositionFactory.fromAsset(context, key)
                .addListener(composition -> cacheComposition(key, composition))
                .addFailureListener(LottieAnimationCache::onLoadError);

    }


    /**
     * 循环动画
     * @param animationView 执行动画的view
     * @param key 文件名称
     */
    public static void playLoop(LottieAnimationView animationView, String key) {
        animationView.setRenderMode(RenderMode.HARDWARE);
        LottieComposition composition = compositionCache.get(key);
        if (composition != null) {
            animationView.setComposition(composition);
        } else {
            // Falls back to loading the asset by file name when it is not cached yet.
            animationView.setAnimation(key);
        }
        // -1 repeats indefinitely, whereas playOnce uses 0 for a single run.
        animationView.setRepeatCount(-1);
        animationView.playAnimation();
    }


    /**
     * 只播放一次
     * @param animationView 执行动画的view
     * @param key 文件名称
     */
    public static void playOnce(LottieAnimationView animationView, String key) {
        // Null or empty keys are ignored here; playLoop has no such check.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        animationView.setRenderMode(RenderMode.HARDWARE);
        LottieComposition composition = compositionCache.get(key);
        if (composition != null) {
            animationView.setComposition(composition);
        } else {
            animationView.setAnimation(key);
        }
        animationView.setRepeatCount(0);
        animationView.playAnimation();
    }
}
