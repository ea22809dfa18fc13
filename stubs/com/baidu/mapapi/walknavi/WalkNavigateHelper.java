package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.Guide;
import com.baidu.mapapi.utils.StandIn;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;

/**
 * Stand-in for Baidu's walk navigation engine (a host engine, not rebuilt), like the bike one:
 * init and route planning succeed on the main looper when both ends have coordinates; the guidance
 * view is an empty view; guidance follows the location stand-in to the end node, speaks its start
 * and arrival through the app's speech player, and ends on arrival or quit.
 */
public class WalkNavigateHelper {

    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();

    private boolean inited;
    private WalkNaviLaunchParam plannedRoute;
    private IWNaviStatusListener statusListener;
    private IWTTSPlayer ttsPlayer;
    private Guide guide;

    public static WalkNavigateHelper getInstance() {
        return INSTANCE;
    }

    public void initNaviEngine(Activity activity, IWEngineInitListener listener) {
        inited = true;
        // Always reports success and ignores the activity; the SDK engine can report an init
        // failure instead.
        new Handler(Looper.getMainLooper()).post(listener::engineInitSuccess);
    }

    public void unInitNaviEngine() {
        quit();
        inited = false;
        plannedRoute = null;
    }

    public void routePlanWithRouteNode(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
        listener.onRoutePlanStart();
        // No route is computed: planning fails, with PARSE_FAIL, only when the engine is not
        // inited or an end lacks coordinates.
        boolean valid = inited && start(param) != null && end(param) != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                plannedRoute = param;
                listener.onRoutePlanSuccess();
            } else {
                listener.onRoutePlanFail(WalkRoutePlanError.PARSE_FAIL);
            }
        });
    }

    public View onCreate(Activity activity) {
        // An empty view, unlike the SDK, which returns its guidance map view.
        return new FrameLayout(activity);
    }

    public void setWalkNaviStatusListener(IWNaviStatusListener listener) {
        statusListener = listener;
    }

    public void setTTsPlayer(IWTTSPlayer player) {
        ttsPlayer = player;
    }

    public boolean startWalkNavi(Activity activity) {
        if (plannedRoute == null) {
            return false;
        }
        quit();
        LatLng end = end(plannedRoute);
        speak("开始导航，全程" + Math.round(DistanceUtil.getDistance(start(plannedRoute), end)) + "米");
        guide = new Guide(activity.getApplicationContext(), end, StandIn.WALKING_SPEED, new Guide.Listener() {
            @Override
            public void onRemain(int meters, int seconds) {
            }

            @Override
            public void onArrive() {
                speak("已到达目的地");
            }
        });
        guide.start();
        return true;
    }

    public void resume() {
    }

    public void quit() {
        if (guide != null) {
            guide.stop();
            guide = null;
            if (statusListener != null) {
                statusListener.onNaviExit();
            }
        }
    }

    private void speak(String text) {
        if (ttsPlayer != null) {
            ttsPlayer.playTTSText(text, true);
        }
    }

    private static LatLng start(WalkNaviLaunchParam param) {
        return param.getStartNodeInfo() == null ? null : param.getStartNodeInfo().getLocation();
    }

    private static LatLng end(WalkNaviLaunchParam param) {
        return param.getEndNodeInfo() == null ? null : param.getEndNodeInfo().getLocation();
    }
}
