package com.tencent.bugly.beta;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Plain stand-in for Bugly's Beta (upgrade service not reachable): the update check finds no new
 * version and says so in one short toast.
 */
public class Beta {

    private Beta() {
    }

    public static void checkAppUpgrade() {
        ToastUtils.showShort("已是最新版本");
    }
}
