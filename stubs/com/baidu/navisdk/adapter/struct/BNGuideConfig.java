package com.baidu.navisdk.adapter.struct;

import android.os.Bundle;

/** Stand-in for the configuration of Baidu car navigation guidance: its parameters. */
public class BNGuideConfig {

    private final Bundle params;

    private BNGuideConfig(Bundle params) {
        this.params = params;
    }

    public Bundle getParams() {
        return params;
    }

    public static class Builder {
        private Bundle params;

        public Builder params(Bundle params) {
            this.params = params;
            return this;
        }

        public BNGuideConfig build() {
            return new BNGuideConfig(params);
        }
    }
}
