// Stand-in for Alipay's share SDK, which no registry serves.
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.os.Bundle;

public class APAPIFactory {

	// The api hands the share result in the intent's extras to the handler; an intent with no
	// result calls nothing.
	public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
		return (intent, handler) -> {
			Bundle extras = intent.getExtras();
			if (extras != null && extras.containsKey(BaseResp.KEY_TYPE)) {
				handler.onResp(new BaseResp(extras));
			}
		};
	}
}
