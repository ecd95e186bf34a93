// Stand-in for Alipay's share SDK, which no registry serves.
package com.alipay.share.sdk.openapi;

import android.os.Bundle;

/** A share result, as Alipay puts it into the extras of the intent that opens the app. */
public class BaseResp {

	public static final String KEY_TYPE = "_alipay_resp_type";
	public static final String KEY_ERR_CODE = "_alipay_resp_errcode";
	public static final String KEY_TRANSACTION = "_alipay_resp_transaction";

	private final int type;
	public int errCode;
	public String transaction;

	public BaseResp(Bundle extras) {
		type = extras.getInt(KEY_TYPE);
		errCode = extras.getInt(KEY_ERR_CODE);
		transaction = extras.getString(KEY_TRANSACTION);
	}

	public int getType() {
		return type;
	}
}
