// Stand-in for the Unity engine's player (the engine is not rebuilt): it logs each message the
// game would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	// Logs, under the tag "Unity", "<gameObject>.<method> <message>".
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Unity would deliver this to the object's method; this stub only logs it.
		Log.i("Unity", gameObject + "." + method + " " + message);
	}
}
