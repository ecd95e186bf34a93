/*
 * WeChat entry point that resolves the shared IWXAPI and passes WeChat's requests and responses on
 * to SDKForWechat. The API is taken from SDKForWechat when available; otherwise it is created and
 * registered from the WECHAT_APPID metadata and kept in a static field. The activity closes after
 * a response, when the intent is not handled, or when setup throws.
 */
package com.bradevio.dahuqipaiyouxi.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.sincebest.sdk.SDKForWechat;
import com.sincebest.sdk.util.SDKTools;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zxinsight.mlink.annotation.MLinkDefaultRouter;

@MLinkDefaultRouter
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Static and shared with every launch; once set it is reused and never cleared here.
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
			// If handleIntent returns false, no callback is expected, so the activity closes right
			// away instead of waiting.
			if (!api.handleIntent(getIntent(), this)) {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	/* 以下回调函数均在玩家经过微信分享页面后直接回调，两者之间没有本质的联系 */
	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		// The request is forwarded as is; this activity stays open after onReq.
		SDKForWechat.getInstance().onReq(req);
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	//app发送消息给微信，处理返回消息的回调
	@Override
	public void onResp(BaseResp resp) {
		// The catch covers any exception from SDKForWechat, so finish below is still reached.
		try {
			Log.d("wxg","onResp, type = " + resp.getType() + "errCode = " + resp.errCode);
			SDKForWechat.getInstance().onResp(resp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

}
