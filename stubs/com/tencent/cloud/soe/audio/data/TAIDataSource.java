// Stand-in for the Tencent Cloud SOE (smart oral evaluation) SDK, com.tencent.cloud.soe, which is
// not served. The audio source: the stand-in's "recorder" is standin.Microphone.
package com.tencent.cloud.soe.audio.data;

public class TAIDataSource {
    private final boolean useRecorder;

    public TAIDataSource(boolean useRecorder) {
        this.useRecorder = useRecorder;
    }

    public boolean isUseRecorder() {
        return useRecorder;
    }
}
