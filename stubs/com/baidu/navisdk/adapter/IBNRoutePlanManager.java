package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu car navigation's route planner: it tells the handler 1000 (planning started),
 * then 1002 (planned) for two or more nodes, or 1003 (failed). The planned route runs straight
 * from the first node to the last.
 */
public class IBNRoutePlanManager {

    public static final int MSG_NAVI_ROUTE_PLAN_START = 1000;
    public static final int MSG_NAVI_ROUTE_PLAN_SUCCESS = 1002;
    public static final int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;

    List<BNRoutePlanNode> route;

    public boolean routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
        handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_START);
        if (nodes == null || nodes.size() < 2) {
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_FAILED);
            return false;
        }
        route = new ArrayList<>(nodes);
        handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_SUCCESS);
        return true;
    }

    public void removeRequestByHandler(Handler handler) {
        handler.removeMessages(MSG_NAVI_ROUTE_PLAN_START);
        handler.removeMessages(MSG_NAVI_ROUTE_PLAN_SUCCESS);
        handler.removeMessages(MSG_NAVI_ROUTE_PLAN_FAILED);
    }
}
