package com.sincebest.sdk;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * The game's side of the SDK layer: results from the outside SDKs reach the game through
 * sendCallback.
 */
public class MainSdkActivity extends Activity {

	// Passes the message on to the game object "GameSDKCallback".
	public static void sendCallback(String method, String json) {
		// UnitySendMessage takes only strings, so every result reaches the game as JSON text.
		UnityPlayer.UnitySendMessage("GameSDKCallback", method, json);
	}
}
