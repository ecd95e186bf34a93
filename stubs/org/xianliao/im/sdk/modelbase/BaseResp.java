// Stand-in for XianLiao's SDK, which no registry serves.
package org.xianliao.im.sdk.modelbase;

import android.os.Bundle;

/** A result, as XianLiao puts it into the extras of the intent that opens the app. */
public class BaseResp {

	public static final String KEY_TYPE = "_xianliao_resp_type";
	public static final String KEY_ERR_CODE = "_xianliao_resp_errcode";
	public static final String KEY_TRANSACTION = "_xianliao_resp_transaction";
	public static final String KEY_OPEN_ID = "_xianliao_resp_openid";

	private final int type;
	public int errCode;
	public String transaction;
	public String openId;

	public BaseResp(Bundle extras) {
		type = extras.getInt(KEY_TYPE);
		errCode = extras.getInt(KEY_ERR_CODE);
		transaction = extras.getString(KEY_TRANSACTION);
		openId = extras.getString(KEY_OPEN_ID);
	}

	public int getType() {
		return type;
	}
}
