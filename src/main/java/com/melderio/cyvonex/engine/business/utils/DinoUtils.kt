/*
 * Drives a Lottie mascot from TTS playback and lifecycle events, using compositions that the
 * companion preloads into LottieAnimationCache when the class is first initialized. playLottie
 * plays one pass and, when it ends, replays whatever animationName holds. The name setters
 * therefore switch clips only at the next loop boundary, while playComeOn and playGreat start
 * their clip at once. TTS callbacks choose speaking or idle clips unless listening mode is on, and
 * bindLifecycle stops the loop on stop and restarts it on start.
 */
package com.melderio.cyvonex.engine.business.utils

import android.animation.Animator
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.media.NormalTtsHelper
import app.media.PlaybackStates
import app.util2.AppContext
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSResultListener

class DinoUtils {

    companion object {
        const val DINO_MOVE_JSON = "dino_move_lottie.json"
        const val DINO_SPEAKING_JSON = "dino_speaking_lottie.json"
        const val DINO_LISTENING_JSON = "dino_listening_lottie.json"
        const val DINO_COME_ON_JSON = "dino_come_on_lottie.json"
        const val DINO_GREAT_JSON = "dino_great_lottie.json"
        const val GONG_MOVE_JSON = "gong_move_lottie.json"
        const val GONG_SPEAKING_JSON = "gong_speaking_lottie.json"
        
        init {
            // 预加载所有Lottie动画
            preloadAnimations(AppContext.get())
        }
        
        /**
         * 预加载Lottie动画，可在应用启动时调用
         */
        @JvmStatic
        fun preloadAnimations(context: Context) {
            LottieAnimationCache.preloadComposition(context, DINO_MOVE_JSON)
            LottieAnimationCache.preloadComposition(context, DINO_SPEAKING_JSON)
            LottieAnimationCache.preloadComposition(context, DINO_LISTENING_JSON)
            LottieAnimationCache.preloadComposition(context, DINO_COME_ON_JSON)
            LottieAnimationCache.preloadComposition(context, DINO_GREAT_JSON)
            LottieAnimationCache.preloadComposition(context, GONG_MOVE_JSON)
            LottieAnimationCache.preloadComposition(context, GONG_SPEAKING_JSON)
        }
    }

    private var animationView: LottieAnimationView? = null
    private var animationName: String? = null
    /**
     * Set by stopAnimation or a cancelled animation; while true, the end listener does not replay.
     */
    private var isStopped = false
    /**
     * Time of the latest playLottie call, used to detect passes that end within 200 ms.
     */
    private var startTime = 0L
    var lifecycle: Lifecycle? = null
        private set
    /**
     * Once set by a pass ending within 200 ms, it blocks further replays until resume clears it.
     */
    private var isCancelled = false
    /**
     * While true, TTS callbacks leave animationName alone, so the listening clip keeps looping.
     */
    var isListening = false;

    /**
     * Falls back to the idle clip when the name is null or empty, then starts the loop on the new
     * view.
     */
    fun bindView(view: LottieAnimationView) {
        animationView = view
        animationName?.let {
            if (it.isEmpty()) playIdle()
        } ?: playIdle()
        isStopped = false
        playLottie(animationName)
    }

    private fun playLottie(name: String?) {
        val lottie = name ?: return
        animationView?.let {
            it.renderMode = RenderMode.HARDWARE  // Use hardware acceleration
            it.repeatCount = 0
            // Keeps a single end listener per view; otherwise one end would trigger several
            // replays.
            it.removeAllAnimatorListeners()  // Clean up previous listeners
            
            // The cache is keyed by asset name, so the literals used by the setters must match the
            // preloaded constants to hit it.
            val composition = LottieAnimationCache.compositionCache[lottie]
            if (composition != null) {
                // 使用缓存的动画组合
                it.setComposition(composition)
            } else {
                // 如果缓存中没有，则正常加载
                it.setAnimation(lottie)
            }
            
            startTime = System.currentTimeMillis()
            it.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // A pass that ends within 200 ms while not stopped ends the loop instead of
                    // replaying.
                    if (System.currentTimeMillis() - startTime < 200 && !isStopped) {
                        isCancelled = true
                        return
                    }
                    if (isCancelled) return
                    if (!isStopped) {
                        playLottie(animationName)
                    }
                }
                override fun onAnimationCancel(animation: Animator) { isStopped = true }
                override fun onAnimationRepeat(animation: Animator) {}
            })
            it.playAnimation()
        }
    }

    fun playTts(url: String?) {
        playTtsWithListener(url)
    }

    fun playTtsWithListener(url: String?, listener: TTSResultListener? = null) {
        // A null or empty url reports status 0 with an empty id and plays nothing.
        if (url.isNullOrEmpty()) {
            listener?.onStatus(0, "")
            return
        }
        
        NormalTtsHelper.getInstance().startPlay(url) { status, id ->
            // Pass through the TTS callback
            listener?.onStatus(status, id)
            
            // Handle dino-specific UI updates
            if (!isListening) {
                // A preparing or playing status queues the speaking clip and any other status
                // queues idle; either starts when the current pass ends.
                if (PlaybackStates.isPreparingOrPlaying(status)){
                    playSpeaking()
                }else{
                    playIdle()
                }
            }
        }
    }
    
    fun playGong(url: String?) {
        playGongWithListener(url)
    }
    
    fun playGongWithListener(url: String?, listener: TTSResultListener? = null) {
        if (url.isNullOrEmpty()) {
            listener?.onStatus(0, "")
            return
        }
        
        // Same flow as playTtsWithListener, but through the gong player and the gong clips.
        NormalTtsHelper.getInstance().startPlayGong(url) { status, id ->
            // Pass through the TTS callback
            listener?.onStatus(status, id)
            
            // Handle dino-specific UI updates
            if (!isListening) {
                if (PlaybackStates.isPreparingOrPlaying(status)){
                    playGongSpeaking()
                }else{
                    playGongIdle()
                }
            }
        }
    }
    
    fun stopAnimation() {
        isStopped = true
        animationView?.let {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
        }
    }

    fun resume() {
        isStopped = false
        isCancelled = false
        // Rebinding restarts the loop with the current animationName.
        animationView?.let { bindView(it) }
    }

    fun playIdle() {
        "dino_move_lottie.json".let { animationName = it }
    }

    fun playSpeaking() {
        "dino_speaking_lottie.json".let { animationName = it }
    }

    fun playListening() {
        "dino_listening_lottie.json".let { animationName = it }
    }

    /**
     * Plays now instead of queuing; when this pass ends, the loop returns to animationName.
     */
    fun playComeOn() {
        "dino_come_on_lottie.json".let { playLottie(it) }
    }

    fun playGreat() {
        "dino_great_lottie.json".let { playLottie(it) }
    }

    fun playGongIdle() {
        "gong_move_lottie.json".let { animationName = it }
    }

    fun playGongSpeaking() {
        "gong_speaking_lottie.json".let { animationName = it }
    }

    fun bindLifecycle(lifecycle: Lifecycle?) {
        this.lifecycle = lifecycle
        lifecycle?.addObserver(object: LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> resume()
                    Lifecycle.Event.ON_STOP -> stopAnimation()
                    else -> {}
                }
            }
        })
    }

    /**
     * Pins the listening clip against TTS callbacks until stopListening restores idle.
     */
    fun startListening() {
        "dino_listening_lottie.json".let{ animationName = it; isListening = true }
    }

    fun stopListening() {
        "dino_move_lottie.json".let{ animationName = it; isListening = false }
    }
}

/** Says the text with the mascot's speaking animation, as playTts does. */
fun DinoUtils.speak(text: String?) {
    playTts(text)
}
