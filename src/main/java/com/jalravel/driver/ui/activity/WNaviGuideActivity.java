/*
 * Takes its content view from the walk navigation helper singleton. It installs an exit listener
 * that only logs and a speech player that forwards each prompt as a TtsEvent on the default
 * EventBus, then starts guidance. onResume and onDestroy are passed on to the helper.
 */
package com.jalravel.driver.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.walknavi.WalkNavigateHelper;

import com.orhanobut.logger.Logger;

import com.jalravel.driver.core.event.TtsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the Baidu walk navigation screen, as BNaviGuideActivity does for the bike: the SDK supplies
 * the content view and drives guidance.
 */
public class WNaviGuideActivity extends Activity {

    private static final String TAG = WNaviGuideActivity.class.getSimpleName();

    private WalkNavigateHelper naviHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        naviHelper = WalkNavigateHelper.getInstance();
        View view = naviHelper.onCreate(this);
        // If the helper returns no view, no content is set and the screen stays empty.
        if (view != null) {
            setContentView(view);
        }

        naviHelper.setWalkNaviStatusListener(() -> Logger.d(TAG, "onNaviExit"));

        // Nothing is spoken here; a subscriber to TtsEvent has to play the text. The preempt flag
        // is ignored, and 0 is always returned to the helper.
        naviHelper.setTTsPlayer((content, preempt) -> {
            Logger.d("tts--content=", content);
            EventBus.getDefault().post(new TtsEvent(content));
            return 0;
        });
        // Both listeners are in place before guidance starts, so prompts from the start already
        // reach the player.
        naviHelper.startWalkNavi(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quit ends guidance once the screen is destroyed.
        naviHelper.quit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviHelper.resume();
    }

}
