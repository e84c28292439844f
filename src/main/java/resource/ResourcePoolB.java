package resource;

import com.melderio.cyvonex.engine.business.doubaosdk.asr.IASRHelper;

/**
 * Holds the process-wide speech-recognition helper, so the recording screens share one recognizer
 * and the app frees it when its last activity finishes.
 */
public class ResourcePoolB {
    private static volatile ResourcePoolB instance;

    private IASRHelper asrHelper;

    private ResourcePoolB() {
    }

    public static ResourcePoolB getInstance() {
        if (instance == null) {
            synchronized (ResourcePoolB.class) {
                if (instance == null) {
                    instance = new ResourcePoolB();
                }
            }
        }
        return instance;
    }

    /** Set by the recording view when it creates its recognizer. */
    public void setAsrHelper(IASRHelper helper) {
        asrHelper = helper;
    }

    /** Deletes the recognizer's cached recordings; the recognizer itself stays. */
    public void clearAsrCache() {
        if (asrHelper != null) {
            asrHelper.clearAsrCache();
        }
    }

    /** Frees the recognizer. The next getInstance starts an empty pool. */
    public void release() {
        if (asrHelper != null) {
            asrHelper.release();
            asrHelper = null;
        }
        instance = null;
    }
}
