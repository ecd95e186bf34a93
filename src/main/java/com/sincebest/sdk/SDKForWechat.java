package com.sincebest.sdk;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the WeChat api that the game shares and hands WeChat's requests and responses to the
 * game as "onWechatReq" and "onWechatResp" events.
 */
public class SDKForWechat {

	private static final SDKForWechat instance = new SDKForWechat();

	public IWXAPI api;

	public static SDKForWechat getInstance() {
		return instance;
	}

	/**
	 * A JSONException is only printed, so the game then gets no event at all.
	 */
	public void onReq(BaseReq req) {
		try {
			JSONObject datainfo = new JSONObject();
			datainfo.put("type", req.getType());
			// JSONObject.put with a null value leaves the key out, so the game must treat missing
			// transaction or openId as absent.
			datainfo.put("transaction", req.transaction);
			datainfo.put("openId", req.openId);
			sendEvent("onWechatReq", datainfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void onResp(BaseResp resp) {
		try {
			JSONObject datainfo = new JSONObject();
			datainfo.put("type", resp.getType());
			datainfo.put("errCode", resp.errCode);
			// errStr is often null; the key is then missing, not empty.
			datainfo.put("errStr", resp.errStr);
			datainfo.put("transaction", resp.transaction);
			datainfo.put("openId", resp.openId);
			// A login's code is what the game trades for the player's account.
			if (resp instanceof SendAuth.Resp) {
				datainfo.put("code", ((SendAuth.Resp) resp).code);
			}
			sendEvent("onWechatResp", datainfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// As in the entries, "data" is a string of JSON, not a nested object.
	private static void sendEvent(String eventName, JSONObject datainfo) throws JSONException {
		JSONObject jsonFunc = new JSONObject();
		jsonFunc.put("eventName", eventName);
		jsonFunc.put("data", datainfo.toString());
		// Every event shares the one Unity method OnSdkCallbackCall; the game tells them apart by
		// eventName.
		MainSdkActivity.sendCallback("OnSdkCallbackCall", jsonFunc.toString());
	}
}
