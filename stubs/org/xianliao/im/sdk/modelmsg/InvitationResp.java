// Stand-in for XianLiao's SDK, which no registry serves.
package org.xianliao.im.sdk.modelmsg;

import android.os.Bundle;

import org.xianliao.im.sdk.modelbase.BaseResp;

/** The answer to a game invitation: the room that the player is invited to. */
public class InvitationResp extends BaseResp {

	public static final int TYPE = 10003;
	public static final String KEY_ROOM_ID = "_xianliao_resp_roomid";
	public static final String KEY_ROOM_TOKEN = "_xianliao_resp_roomtoken";

	public String roomId;
	public String roomToken;

	public InvitationResp(Bundle extras) {
		super(extras);
		roomId = extras.getString(KEY_ROOM_ID);
		roomToken = extras.getString(KEY_ROOM_TOKEN);
	}
}
