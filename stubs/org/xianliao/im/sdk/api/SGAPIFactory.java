// Stand-in for XianLiao's SDK, which no registry serves.
package org.xianliao.im.sdk.api;

import android.content.Context;
import android.os.Bundle;

import org.xianliao.im.sdk.modelbase.BaseResp;
import org.xianliao.im.sdk.modelmsg.InvitationResp;

public class SGAPIFactory {

	// The api hands the result in the intent's extras to the handler, an invitation as an
	// InvitationResp; an intent with no result calls nothing.
	public static ISGAPI createSGAPI(Context context, String appId) {
		return (intent, handler) -> {
			Bundle extras = intent.getExtras();
			if (extras == null || !extras.containsKey(BaseResp.KEY_TYPE)) {
				return;
			}
			handler.onResp(extras.getInt(BaseResp.KEY_TYPE) == InvitationResp.TYPE
					? new InvitationResp(extras) : new BaseResp(extras));
		};
	}
}
