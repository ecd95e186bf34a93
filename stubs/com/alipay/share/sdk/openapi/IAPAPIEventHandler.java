// Stand-in for Alipay's share SDK, which no registry serves.
package com.alipay.share.sdk.openapi;

public interface IAPAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
