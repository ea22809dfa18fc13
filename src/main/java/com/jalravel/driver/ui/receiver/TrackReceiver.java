/*
 * Controls a wake lock passed in by its creator in response to screen broadcasts. Screen off
 * acquires it with a ten-minute timeout, screen on or user present releases it, and a GPS status
 * broadcast from the Baidu trace SDK is only logged.
 */
package com.jalravel.driver.ui.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.orhanobut.logger.Logger;

import java.util.Locale;

/**
 * 用于屏幕的开关及GPS状态
 */
public class TrackReceiver extends BroadcastReceiver {

	/**
	 * May be null; both screen branches then return without doing anything.
	 */
	private PowerManager.WakeLock wakeLock = null;

	public TrackReceiver(PowerManager.WakeLock wakeLock){
		this.wakeLock = wakeLock;
	}

	@SuppressLint("Wakelock")
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(Intent.ACTION_SCREEN_OFF.equals(action)){
			if (null == wakeLock){
				return;
			}
			if (!wakeLock.isHeld()) {
				// 10*60*1000 = 600000 ms, so the lock expires by itself if no screen-on broadcast
				// arrives.
				wakeLock.acquire(10*60*1000L); // 10 minutes
			}
		}
		else if(Intent.ACTION_SCREEN_ON.equals(action)
				|| Intent.ACTION_USER_PRESENT.equals(action)){
			if (null == wakeLock){
				return;
			}
			// The timed acquire may already have expired, and releasing an unheld
			// reference-counted lock throws, so release is guarded.
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}

		}else if("com.baidu.trace.action.GPS_STATUS".equals(action)){
			// A broadcast without the extra logs status code 0.
			int statusCode = intent.getIntExtra("statusCode", 0);
			String statusMessage = intent.getStringExtra("statusMessage");

			Logger.e(String.format(Locale.SIMPLIFIED_CHINESE,
					"GPS status, statusCode:%d, statusMessage:%s", statusCode,
					statusMessage));
		}
		else{
		}
	}

}
