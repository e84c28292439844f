/*
 * Lazily created singleton wrapping one SoundPool limited to a single stream, so at most one sound
 * plays at a time. loadSound loads a resource and plays it once loading completes. release frees
 * the pool and drops the instance, so the next getInstance builds a new one.
 */
package com.melderio.cyvonex.engine.business.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;

import app.util2.AppContext;

public class SoundPlayer {
    public final SoundPool soundPool;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built player to
     * other threads.
     */
    public static volatile SoundPlayer instance=null;


    private SoundPlayer() {

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build();
    }


    public static SoundPlayer getInstance(){
        // The outer check skips the lock once the player exists. The inner check, under the lock,
        // stops two threads from each building a pool.
        if (instance==null){
            synchronized (SoundPlayer.class){
                if (instance==null){
                    instance = new SoundPlayer();
                }
            }
        }

        return instance;
    }


    public void loadSound(int soundId) {

        // soundId is a resource id. The pool id returned here is unused, and playback relies on
        // the id the listener receives.
        int loadSoundId = soundPool.load(AppContext.getContext(), soundId, 1);
        // 设置一个监听器，以便在加载完成后播放声音
        soundPool.setOnLoadCompleteListener((soundPool, i, i1) -> playSound(i, soundPool, i, i1));
    }

    public static void playSound(int loadSoundId, SoundPool soundPool, int i, int i1) {
        // Plays at full volume on both channels, with priority 1, no looping and normal rate.
        soundPool.play(loadSoundId, 1, 1, 1, 0, 1.0f);
    }


    public void release(){
        // The released instance must not be used again; getInstance will create a fresh pool.
        soundPool.release();
        instance = null;
    }
}
