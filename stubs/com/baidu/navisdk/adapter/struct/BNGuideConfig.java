package com.baidu.navisdk.adapter.struct;

import android.os.Bundle;

/** Stand-in for the configuration of Baidu car navigation guidance (the stand-in guidance reads none). */
public class BNGuideConfig {

    public static class Builder {

        public Builder params(Bundle params) {
            return this;
        }

        public BNGuideConfig build() {
            return new BNGuideConfig();
        }
    }
}
