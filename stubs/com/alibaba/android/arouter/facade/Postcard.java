// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * One navigation request: the route path, the URI it came from, the extras handed to the target,
 * intent flags and transition animations. preProtocol links a degraded postcard to the one that
 * was lost.
 */
public class Postcard {
    private String path;
    private String group;
    private Uri uri;
    private final Bundle extras = new Bundle();
    private int flags;
    // -1 means no transition was asked for.
    private int enterAnim = -1;
    private int exitAnim = -1;
    private Postcard preProtocol;

    public Postcard() {
    }

    public Postcard(String path, String group, Uri uri) {
        this.path = path;
        this.group = group;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public Postcard getPreProtocol() {
        return preProtocol;
    }

    public void setPreProtocol(Postcard preProtocol) {
        this.preProtocol = preProtocol;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /**
     * Replaces the intent flags set before.
     */
    public Postcard withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /**
     * Starts the activity (returns null), or returns the fragment or provider the path names.
     */
    public Object navigation() {
        return navigation(null, null);
    }

    public Object navigation(Context context) {
        return navigation(context, null);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return ARouter.getInstance().navigation(context, this, callback);
    }

    @Override
    public String toString() {
        return "Postcard{path='" + path + "', group='" + group + "', uri=" + uri + ", extras=" + extras
                + ", flags=" + flags + "}";
    }
}
