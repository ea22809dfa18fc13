/*
 * Full-screen activity that hosts Baidu bike navigation through the BikeNavigateHelper singleton.
 * onCreate takes the helper's view as the content view and logs the exit callback. It routes each
 * TTS prompt onto the default EventBus as a TtsEvent, starts navigation, then registers a guidance
 * listener whose callbacks are all empty. onResume resumes the helper and onDestroy releases it,
 * so the activity owns the helper's lifecycle while it is open.
 */
package com.jalravel.driver.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;

import com.orhanobut.logger.Logger;

import com.jalravel.driver.core.event.TtsEvent;

import org.greenrobot.eventbus.EventBus;

public class BNaviGuideActivity  extends Activity {

    /**
     * Tag passed to Logger when navigation exits.
     */
    private static final String TAG = BNaviGuideActivity.class.getSimpleName();

    /**
     * Fetched once in onCreate; onResume and onDestroy both use it, so neither may run before
     * onCreate has set it.
     */
    private BikeNavigateHelper naviHelper;

    private BikeNaviLaunchParam launchParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        naviHelper = BikeNavigateHelper.getInstance();
        // The helper builds the navigation view. If it returns null, no content view is set.
        View view = naviHelper.onCreate(this);
        if (view != null) {
            setContentView(view);
        }

        // The exit callback only logs and does not finish the activity.
        naviHelper.setBikeNaviStatusListener(() -> {
            Logger.d(TAG,"onNaviExit");
        });

        // 开放了TTS接口，用户可以调用相关接口
        naviHelper.setTTsPlayer((content, extra) -> {
            // Each prompt becomes a TtsEvent posted to the default EventBus for its subscribers.
            // The player returns 0 whether or not any subscriber exists.
            Logger.d("tts--content=", content);
            TtsEvent event = new TtsEvent(content);
            EventBus.getDefault().post(event);
            return 0;
        });
        // Navigation starts only after the view, the exit listener and the TTS player are in
        // place. The guidance listener is registered after the start.
        naviHelper.startBikeNavi(this);

        // 设置诱导信息监听
        naviHelper.setRouteGuidanceListener(this, new IBRouteGuidanceListener() {

            // None of the guidance callbacks act on their data, so route updates arrive but change
            // nothing in this activity.
            @Override
            public void onRouteGuideIconUpdate(Drawable icon) {
                // 诱导图标更新
            }

            @Override
            public void onRouteGuideKind(RouteGuideKind routeGuideKind) {
                // 诱导类型信息
            }

            @Override
            public void onRoadGuideTextUpdate(CharSequence charSequence,
                                              CharSequence charSequence1) {
                // 诱导文字信息
            }

            @Override
            public void onRemainDistanceUpdate(CharSequence charSequence) {
                // 总剩余距离
            }

            @Override
            public void onArriveDest() {
                // 到达终点
            }

            @Override
            public void onVibrate() {

            }

            @Override
            public void onRouteFarAway(CharSequence charSequence, Drawable drawable) {
                // 偏航
            }

            @Override
            public void onRoutePlanYawing(CharSequence charSequence, Drawable drawable) {
                // 偏航后规划路径
            }

            @Override
            public void onReRouteComplete() {
                // 偏航后重计算路线完成
            }

            @Override
            public void onGetRouteDetailInfo(BikeRouteDetailInfo bikeRouteDetailInfo) {
                // 获取路线详细信息
            }

            @Override
            public void onRemainTimeUpdate(CharSequence charSequence) {

            }

            @Override
            public void onGpsStatusChange(CharSequence charSequence, Drawable drawable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行BikeNavigateHelper.quit()，释放导航资源
        naviHelper.quit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the helper each time the activity returns to the foreground, alongside quit() in
        // onDestroy.
        naviHelper.resume();
    }

}
