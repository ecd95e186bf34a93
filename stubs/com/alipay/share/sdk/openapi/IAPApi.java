// Stand-in for Alipay's share SDK, which no registry serves.
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {

	void handleIntent(Intent intent, IAPAPIEventHandler handler);
}
