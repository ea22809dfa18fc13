/*
 * Plays short sound effects through one SoundPool of up to five streams. Callers register their
 * own keys with load, which maps each key to the pool's sample ID, then play by key at a volume
 * scaled to the current stream volume. streamId keeps only the most recently started stream, which
 * stop and pause check; reset unloads every sample and clears the map, and release frees the pool.
 */
package com.jalravel.driver.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class SoundPlayer {

	private SoundPool soundPool;

	private Context context;
	// 音频流类型
	private int streamType = AudioManager.STREAM_MUSIC;
	// 句柄
	private int streamId = 0;

	// 音频取值
	private HashMap<Integer, Integer> soundIds;

	/**
	 * Turns true when any sample finishes loading and goes back to false only in reset.
	 */
	private boolean loaded = false;

	/**
	 * The streamType argument drives only the volume lookup in play; the pool itself is always
	 * built for the music stream.
	 */
	public SoundPlayer(Context context, int streamType) {

		this.context = context;
		this.streamType = streamType;
		// SoundPool对象的第一个参数是允许有多少个声音流同时播放
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setLegacyStreamType(AudioManager.STREAM_MUSIC)
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
					.build();
			soundPool = new SoundPool.Builder().setMaxStreams(5)
					.setAudioAttributes(audioAttributes)
					.build();
		} else {
			soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		}

		soundIds = new HashMap<>();
	}

	/**
	 * Is loaded boolean.
	 *
	 * 是否装入声音系列
	 * @return the boolean
	 */
	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Reset.
	 */
	public void reset() {
		stop();
		for (Integer id : soundIds.values()) {
			soundPool.unload(id);
		}
		soundIds.clear();
		streamId = 0;
		loaded = false;
	}
	
	/**
	 * Pause.
	 */
	public void pause() {
		if (soundPool == null || streamId == 0) {
			return;
		}

		// autoPause pauses every active stream in the pool, not only streamId.
		soundPool.autoPause();
	}

	/** 一直循环 */
	public static final int LOOP_FOREVER = -1;
	/** 不循环 */
	public static final int NO_LOOP = 0;
	/** The prio. */
    public static final int PRIORITY_HIGH = 2;
    /** 默认音频流类型 */
    public static final int DEFAULT_STREAM_TYPE = 3;
	/** The default prio. */
	public static final int DEFAULT_PRIORITY = 0;

	/**
	 * Play.
	 *
	 * @param sound
	 *            the sound
	 * @param loop
	 *            the loop
	 */
	public void play(int sound, int loop) {
		/* 获取Context的音频管理服务 */
		AudioManager mAudioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		/* 获取此音频源的最大音量 */
		float audioMaxVolumn = mAudioManager.getStreamMaxVolume(streamType);
		float volumnCurrent = mAudioManager.getStreamVolume(streamType);
		// The ratio feeds both channels of the play call, e.g. volume 5 of maximum 15 gives 0.33;
		// the key must have been loaded first, since a missing key unboxes null and throws.
		float volumnRatio = volumnCurrent / audioMaxVolumn;
		/* 音量: 
		左右声道音量， 优先级:播放顺序， 循环次数(0:不循环, -1:一直循环),  速度 */
        streamId = soundPool.play(soundIds.get(sound), volumnRatio, volumnRatio, 20, loop, 1);

		Logger.e("--playSound---streamId-----="+streamId);
	}

	/**
	 * Load.
	 *
	 * 加载资源文件, sound表示一种类型的标识， 可定义为任何值
	 *
	 * @param sound
	 *            the model
	 * @param resource
	 *            the srcid
	 */
	public void load(int sound, int resource) {

		// Loading runs in the background: the sample ID comes back at once, and the listener below
		// reports when the data is ready.
		int id = soundPool.load(context, resource, 1);
		soundIds.put(sound, id);
		// Each call replaces the pool's single listener, which sets loaded whatever sampleId or
		// status it receives.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				loaded = true;
			}
		});
	}

	/**
	 * Release.
	 */
	public void release() {
		if (soundPool != null) {
			soundPool.release();
		}
	}

	/**
	 * Sets the stream type.
	 *
	 * @param streamType
	 *            the new stream type
	 */
	public void setStreamType(int streamType) {
		// Affects only the volume computed by later play calls.
		this.streamType = streamType;
	}

	/**
	 * Stop.
	 */
	public void stop() {
		if (soundPool != null && streamId != 0) {
			soundPool.stop(streamId);
		}
	}
}
