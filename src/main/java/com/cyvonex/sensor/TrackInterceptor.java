package com.cyvonex.sensor;

import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;

import org.json.JSONObject;

/** Sees every analytics event before it is queued; all events are kept. */
public class TrackInterceptor implements SensorsDataTrackEventCallBack {
    private static final TrackInterceptor INSTANCE = new TrackInterceptor();

    public static TrackInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
        return true;
    }
}
