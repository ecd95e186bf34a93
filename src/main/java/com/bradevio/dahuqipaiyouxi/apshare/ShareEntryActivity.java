/*
 * Receives the result intent that returns after an Alipay share and hands it to the Alipay share
 * SDK. The SDK then calls onResp, which packs the response into a JSON event, sends it to the game
 * through MainSdkActivity.sendCallback, and closes the activity. The static api is resolved on
 * first use: it is taken from SDKForAlipay if that already holds one, and is otherwise built from
 * the ALIPAY_APPID metadata. Any exception during setup closes the activity at once.
 */
package com.bradevio.dahuqipaiyouxi.apshare;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.alipay.share.sdk.openapi.IAPApi;
import com.sincebest.sdk.MainSdkActivity;
import com.sincebest.sdk.SDKForAlipay;
import com.sincebest.sdk.util.SDKTools;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {

	/**
	 * Static, so one instance is shared by every launch of this activity. Nothing here ever resets
	 * it to null.
	 */
	static IAPApi api; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			if (api == null) {
				//判断是否为空
				api = SDKForAlipay.getInstance().api;
			}
			if (api == null) {
				String APPID = SDKTools.getMetaData(this, "ALIPAY_APPID");
				// Removes every "ap" substring from the metadata value before it is used as the
				// id, so "ap123" becomes "123".
				APPID = APPID.replace("ap", "");
				api = APAPIFactory.createZFBApi(getApplicationContext(), APPID, false);
			}
	
			// Passes this activity as the event handler, so the SDK's result arrives in onReq or
			// onResp below.
			api.handleIntent(getIntent(), this);
		}
		catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	/* 以下回调函数均在玩家经过支付宝分享页面后直接回调，两者之间没有本质的联系 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		try {
			JSONObject jsonFunc = new JSONObject();
			jsonFunc.put("eventName", "onAlipayResp");
			JSONObject datainfo = new JSONObject();
			datainfo.put("type", resp.getType());
			datainfo.put("transaction", resp.transaction);
			datainfo.put("errCode", resp.errCode);
			// data is stored as a string, so the receiver gets nested JSON text, for example
			// {"eventName":"onAlipayResp","data":"{\"type\":...}"}.
			jsonFunc.put("data", datainfo.toString());

			MainSdkActivity.sendCallback("OnSdkCallbackCall",jsonFunc.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs even if building the JSON failed, so the activity closes after every response.
		finish();
	}
}
