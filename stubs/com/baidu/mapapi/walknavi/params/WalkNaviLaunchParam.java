package com.baidu.mapapi.walknavi.params;

/** Stand-in for the launch parameters of Baidu walk navigation (extra mode 0: plain walking). */
public class WalkNaviLaunchParam {

    private WalkRouteNodeInfo startNodeInfo;
    private WalkRouteNodeInfo endNodeInfo;
    private int extraNaviMode;

    public WalkNaviLaunchParam startNodeInfo(WalkRouteNodeInfo info) {
        startNodeInfo = info;
        return this;
    }

    public WalkNaviLaunchParam endNodeInfo(WalkRouteNodeInfo info) {
        endNodeInfo = info;
        return this;
    }

    public WalkNaviLaunchParam extraNaviMode(int mode) {
        extraNaviMode = mode;
        return this;
    }

    public WalkRouteNodeInfo getStartNodeInfo() {
        return startNodeInfo;
    }

    public WalkRouteNodeInfo getEndNodeInfo() {
        return endNodeInfo;
    }
}
