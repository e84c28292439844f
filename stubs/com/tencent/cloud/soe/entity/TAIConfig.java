// Stand-in for the Tencent Cloud SOE SDK (com.tencent.cloud.soe), which is not served: the
// evaluation settings. The stand-in reads apiParams "ref_text" and "eval_mode".
package com.tencent.cloud.soe.entity;

import com.tencent.cloud.soe.audio.data.TAIDataSource;

import java.util.HashMap;
import java.util.Map;

public class TAIConfig {
    public final int appID;
    public final String secretID;
    public final String secretKey;
    public final String token;
    public final Map<String, Object> apiParams;
    public final boolean enableVAD;
    public final TAIDataSource dataSource;

    private TAIConfig(Builder b) {
        appID = b.appID;
        secretID = b.secretID;
        secretKey = b.secretKey;
        token = b.token;
        apiParams = b.apiParams;
        enableVAD = b.enableVAD;
        dataSource = b.dataSource;
    }

    public static class Builder {
        private int appID;
        private String secretID = "";
        private String secretKey = "";
        private String token = "";
        private Map<String, Object> apiParams = new HashMap<>();
        private boolean enableVAD;
        private TAIDataSource dataSource = new TAIDataSource(true);

        public Builder appID(int appID) {
            this.appID = appID;
            return this;
        }

        public Builder secretID(String secretID) {
            this.secretID = secretID;
            return this;
        }

        public Builder secretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder apiParams(Map<String, Object> apiParams) {
            this.apiParams = apiParams;
            return this;
        }

        public Builder enableVAD(boolean enableVAD) {
            this.enableVAD = enableVAD;
            return this;
        }

        public Builder dataSource(TAIDataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public TAIConfig build() {
            return new TAIConfig(this);
        }
    }
}
