/*
 * Route length is the straight-line distance between the two ends rather than a planned road
 * route. No turn guidance, rerouting, yawing or GPS callbacks are ever sent, unlike the SDK.
 */
package com.baidu.mapapi.bikenavi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBNaviStatusListener;
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.adapter.IBTTSPlayer;
import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.Guide;
import com.baidu.mapapi.utils.StandIn;

/**
 * Stand-in for Baidu's bike navigation engine (a host engine, not rebuilt): init and route planning
 * succeed on the main looper when both ends have coordinates; the guidance view is an empty view;
 * guidance follows the location stand-in to the end node at the biking speed, reports the distance
 * and time left, speaks its start and arrival through the app's speech player, and ends on
 * arrival or quit.
 */
public class BikeNavigateHelper {

    private static final BikeNavigateHelper INSTANCE = new BikeNavigateHelper();

    private boolean inited;
    private BikeNaviLaunchParam plannedRoute;
    private IBNaviStatusListener statusListener;
    private IBTTSPlayer ttsPlayer;
    private IBRouteGuidanceListener guidanceListener;
    private Guide guide;

    public static BikeNavigateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Always reports success and never calls engineInitFail, whereas the SDK can fail to load its
     * engine.
     */
    public void initNaviEngine(Activity activity, IBEngineInitListener listener) {
        inited = true;
        new Handler(Looper.getMainLooper()).post(listener::engineInitSuccess);
    }

    public void unInitNaviEngine() {
        quit();
        inited = false;
        plannedRoute = null;
    }

    public void routePlanWithRouteNode(BikeNaviLaunchParam param, IBRoutePlanListener listener) {
        listener.onRoutePlanStart();
        boolean valid = inited && start(param) != null && end(param) != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                plannedRoute = param;
                listener.onRoutePlanSuccess();
            } else {
                listener.onRoutePlanFail(BikeRoutePlanError.PARSE_FAIL);
            }
        });
    }

    /**
     * An empty view, whereas the SDK returns its navigation map view.
     */
    public View onCreate(Activity activity) {
        return new FrameLayout(activity);
    }

    public void setBikeNaviStatusListener(IBNaviStatusListener listener) {
        statusListener = listener;
    }

    public void setTTsPlayer(IBTTSPlayer player) {
        ttsPlayer = player;
    }

    public void setRouteGuidanceListener(Activity activity, IBRouteGuidanceListener listener) {
        guidanceListener = listener;
    }

    public boolean startBikeNavi(Activity activity) {
        if (plannedRoute == null) {
            return false;
        }
        quit();
        LatLng end = end(plannedRoute);
        // Straight-line metres between the ends, not the SDK's route length.
        int meters = (int) Math.round(DistanceUtil.getDistance(start(plannedRoute), end));
        int seconds = StandIn.duration(meters, StandIn.BIKING_SPEED);
        speak("开始导航，全程" + meters + "米");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (guidanceListener != null) {
                guidanceListener.onGetRouteDetailInfo(new BikeRouteDetailInfo(meters, seconds));
            }
        });
        guide = new Guide(activity.getApplicationContext(), end, StandIn.BIKING_SPEED, new Guide.Listener() {
            @Override
            public void onRemain(int meters, int seconds) {
                if (guidanceListener != null) {
                    guidanceListener.onRemainDistanceUpdate(meters + "米");
                    guidanceListener.onRemainTimeUpdate((seconds + 59) / 60 + "分钟");
                }
            }

            @Override
            public void onArrive() {
                speak("已到达目的地");
                if (guidanceListener != null) {
                    guidanceListener.onArriveDest();
                }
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

    private static LatLng start(BikeNaviLaunchParam param) {
        return param.getStartNodeInfo() == null ? null : param.getStartNodeInfo().getLocation();
    }

    private static LatLng end(BikeNaviLaunchParam param) {
        return param.getEndNodeInfo() == null ? null : param.getEndNodeInfo().getLocation();
    }
}
