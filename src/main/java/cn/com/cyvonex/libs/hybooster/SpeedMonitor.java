/*
 * Receives a url and a long time value when a load ends.
 */
package cn.com.cyvonex.libs.hybooster;

public interface SpeedMonitor {

    void onEnd(String url, long time);

}
