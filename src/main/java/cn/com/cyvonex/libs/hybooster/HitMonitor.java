package cn.com.cyvonex.libs.hybooster;

/**
 * Told whether a web request was served from an offline package (hit) or went to the network (miss).
 */
public interface HitMonitor {

    void onHit(String url, String filePath);

    void onMiss(String url);
}
