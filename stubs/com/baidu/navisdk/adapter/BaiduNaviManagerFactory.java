package com.baidu.navisdk.adapter;

/**
 * Stand-in for the entry point of Baidu's car navigation SDK (a host engine, not rebuilt): it
 * hands out one instance of each manager.
 */
public class BaiduNaviManagerFactory {

    private static final IBaiduNaviManager NAVI_MANAGER = new IBaiduNaviManager();
    private static final IBNMapManager MAP_MANAGER = new IBNMapManager();
    private static final IBNRoutePlanManager ROUTE_PLAN_MANAGER = new IBNRoutePlanManager();
    private static final IBNRouteResultManager ROUTE_RESULT_MANAGER = new IBNRouteResultManager();
    private static final IBNRouteResultSettingManager ROUTE_RESULT_SETTING_MANAGER = new IBNRouteResultSettingManager();
    private static final IBNRouteGuideManager ROUTE_GUIDE_MANAGER = new IBNRouteGuideManager();

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNMapManager getMapManager() {
        return MAP_MANAGER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    public static IBNRouteResultManager getRouteResultManager() {
        return ROUTE_RESULT_MANAGER;
    }

    public static IBNRouteResultSettingManager getRouteResultSettingManager() {
        return ROUTE_RESULT_SETTING_MANAGER;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }
}
