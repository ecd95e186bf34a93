/*
 * Receives WeChat payment results and reports them to Unity through UnityPlayer.UnitySendMessage
 * on the "GameSDKCallback" object. Setup matches WXEntryActivity: the API is reused from
 * SDKForWechat, or else created and registered from WECHAT_APPID metadata. onResp may send two
 * messages: first a bare errCode string for pay-type responses, then a JSON "onWechatRechargeResp"
 * event for every response. The activity then closes.
 */
package com.bradevio.dahuqipaiyouxi.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.sincebest.sdk.SDKForWechat;
import com.sincebest.sdk.util.SDKTools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * Separate from WXEntryActivity.api, but it is filled from the same SDKForWechat instance when
	 * that one exists.
	 */
	static IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			if (api == null) {
				//判断是否为空
				api = SDKForWechat.getInstance().api;
			}
			if (api == null) {
				String APPID = SDKTools.getMetaData(this, "WECHAT_APPID");
				api = WXAPIFactory.createWXAPI(this, APPID,true);
				//微信初始化
				if(api.registerApp(APPID)){
					Log.d("wxg","wxg:register,true");
				}else{
					Log.d("wxg","wxg:register,false");
				}
				
			}
			// The return value is ignored here, so the activity closes only in onResp or when
			// setup throws.
			api.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}


	
	@Override
	public void onReq(BaseReq req) {
		Log.d("wxg","onReq pay ");
	}
	
	//微信返回充值相关结果
	@Override
	public void onResp(BaseResp resp) {
		Log.d("wxg", "onPayFinish, errCode = " + resp.errCode + "，errStr = " + resp.errStr);
		
		// Only pay commands send the bare code, which is sent as text, so errCode 0 arrives as
		// "0".
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			//返回充值结果数值
			UnityPlayer.UnitySendMessage("GameSDKCallback", "OnWechatRecharge", String.valueOf(resp.errCode));
		}

		// Built for every response type, including those that failed the pay check above.
		JSONObject jsonFunc = new JSONObject();
		try{
			jsonFunc.put("eventName", "onWechatRechargeResp");
			JSONObject datainfo = new JSONObject();
			datainfo.put("type", resp.getType());
			datainfo.put("errCode", resp.errCode);
			datainfo.put("errStr", resp.errStr);
			datainfo.put("transaction", resp.transaction);
			datainfo.put("openId", resp.openId);
			
			// data is stored as a string, so the receiver has to parse nested JSON text.
			jsonFunc.put("data", datainfo.toString());
			
			// Sent straight to Unity as "OnSdkCallbackCall", whereas the other entry activities
			// send it through MainSdkActivity.sendCallback.
			UnityPlayer.UnitySendMessage("GameSDKCallback",
										 "OnSdkCallbackCall",
										 jsonFunc.toString());
		}catch(JSONException e){
			e.printStackTrace();
		}
		// Reached after both messages and also after a JSONException, so every response closes the
		// activity.
		finish();
	}
}
