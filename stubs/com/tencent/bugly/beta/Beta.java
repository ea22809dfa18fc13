package com.tencent.bugly.beta;

/** Plain stand-in for Bugly's Beta (upgrade service not reachable): the update check finds no new version. */
public class Beta {

    private Beta() {
    }

    public static void checkAppUpgrade() {
    }
}
