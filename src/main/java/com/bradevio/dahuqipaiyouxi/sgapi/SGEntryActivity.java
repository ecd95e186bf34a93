/*
 * Receives Xianliao share and invitation results and reports them to the game as a JSON
 * "onXianLiaoShareResp" event through MainSdkActivity.sendCallback. The static ISGAPI is created
 * once from the XIANLIAO_APPID metadata. That instance processes the starting intent and any later
 * intent delivered through onNewIntent. Each response closes the activity.
 */
package com.bradevio.dahuqipaiyouxi.sgapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sincebest.sdk.MainSdkActivity;
import com.sincebest.sdk.util.SDKTools;

import org.json.JSONException;
import org.json.JSONObject;
import org.xianliao.im.sdk.api.ISGAPI;
import org.xianliao.im.sdk.api.ISGAPIEventHandler;
import org.xianliao.im.sdk.api.SGAPIFactory;
import org.xianliao.im.sdk.modelbase.BaseReq;
import org.xianliao.im.sdk.modelbase.BaseResp;
import org.xianliao.im.sdk.modelmsg.InvitationResp;

public class SGEntryActivity extends Activity implements ISGAPIEventHandler {

	/**
	 * Shared by all launches and kept after the first successful creation.
	 */
	static ISGAPI api; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			if (api == null) {
				String APPID = SDKTools.getMetaData(this, "XIANLIAO_APPID");
				// Unlike the Alipay and WeChat entries, no shared SDK instance is checked first;
				// the API is always built from metadata.
				api = SGAPIFactory.createSGAPI(this, APPID);
			}
			api.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	@Override  
	protected void onNewIntent(Intent intent) {  
		super.onNewIntent(intent);  

		// Replaces the stored intent so that later getIntent calls return this new one and not the
		// one that started the activity.
		setIntent(intent);  
		// The null check skips handling when the API was never created, for example because setup
		// threw in onCreate.
		if (api != null) {
			api.handleIntent(intent, this);
		}
	}            

	/* 以下回调函数均在玩家经过闲聊分享页面后直接回调，两者之间没有本质的联系 */

	// 闲聊发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
	}

	// 第三方应用发送到闲聊的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		try {
			JSONObject jsonFunc = new JSONObject();
			jsonFunc.put("eventName", "onXianLiaoShareResp");
			JSONObject datainfo = new JSONObject();
			datainfo.put("type", resp.getType());
			datainfo.put("errCode", resp.errCode);
			datainfo.put("transaction", resp.transaction);
			datainfo.put("openId", resp.openId);

			// Only type 10003 is cast to InvitationResp and gains roomId and roomToken; every
			// other type sends just the common fields above.
			switch (resp.getType()) {
			case 10003:
				InvitationResp inviteResp = (InvitationResp) resp;
				datainfo.put("roomId", inviteResp.roomId);
				datainfo.put("roomToken", inviteResp.roomToken);
				// Reuses the "openId" key, so this value overwrites the one put earlier.
				datainfo.put("openId", inviteResp.openId);
				break;
			}
			jsonFunc.put("data", datainfo.toString());

			MainSdkActivity.sendCallback("OnSdkCallbackCall",jsonFunc.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sits outside the try block, so the activity closes even if building the JSON throws.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
