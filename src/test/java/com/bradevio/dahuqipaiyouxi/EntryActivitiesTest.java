/*
 * Robolectric tests open each entry activity with an intent shaped like the one its SDK's app
 * sends, then read what the game would have received. UnityPlayer.UnitySendMessage logs each
 * message under the tag "Unity" as "<gameObject>.<method> <message>". The helpers read that log:
 * sent keeps the matching messages, and data requires a single OnSdkCallbackCall event and unwraps
 * it. ShadowLog collects messages across calls, so a test that opens two activities resets it in
 * between.
 */
package com.bradevio.dahuqipaiyouxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradevio.dahuqipaiyouxi.apshare.ShareEntryActivity;
import com.bradevio.dahuqipaiyouxi.cxapi.CXEntryActivity;
import com.bradevio.dahuqipaiyouxi.sgapi.SGEntryActivity;
import com.bradevio.dahuqipaiyouxi.wxapi.WXEntryActivity;
import com.bradevio.dahuqipaiyouxi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Opens each entry activity with the intent that its SDK's app sends, and reads what reached the game. */
@RunWith(RobolectricTestRunner.class)
public class EntryActivitiesTest {

	private static Activity open(Class<? extends Activity> entry, Intent intent) {
		// setup() runs the lifecycle through resume, so onCreate sees the intent through
		// getIntent.
		return Robolectric.buildActivity(entry, intent).setup().get();
	}

	// The messages sent to GameSDKCallback.<method>, through the Unity stand-in's log.
	private static List<String> sent(String method) {
		// The trailing space makes the match exact on the method name. For
		// "GameSDKCallback.OnWechatRecharge -2" this yields "-2".
		String prefix = "GameSDKCallback." + method + " ";
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			if (item.msg.startsWith(prefix)) {
				messages.add(item.msg.substring(prefix.length()));
			}
		}
		return messages;
	}

	// The "data" string of the one OnSdkCallbackCall event, parsed, once its eventName is checked.
	private static JSONObject data(String eventName) throws Exception {
		List<String> calls = sent("OnSdkCallbackCall");
		// A second entry opened without ShadowLog.reset would make this 2 and fail.
		assertEquals(1, calls.size());
		JSONObject call = new JSONObject(calls.get(0));
		assertEquals(eventName, call.getString("eventName"));
		// The event carries "data" as a JSON string, so it is parsed a second time here.
		return new JSONObject(call.getString("data"));
	}

	@Test
	public void alipayShareResult() throws Exception {
		// These keys are the ones Alipay's BaseResp reads. Its api hands a result on only when the
		// type key is present.
		Intent intent = new Intent().putExtra("_alipay_resp_type", 2)
				.putExtra("_alipay_resp_errcode", -2).putExtra("_alipay_resp_transaction", "tx1");
		assertTrue(open(ShareEntryActivity.class, intent).isFinishing());
		JSONObject data = data("onAlipayResp");
		assertEquals(2, data.getInt("type"));
		assertEquals("tx1", data.getString("transaction"));
		assertEquals(-2, data.getInt("errCode"));
	}

	private static JSONObject liaoBeiLogin(int resultCode) throws Exception {
		// CXEntryActivity.AUTH is used as the entity type and checked again in the event.
		Intent intent = new Intent().putExtra("_liaobei_entity_type", CXEntryActivity.AUTH)
				.putExtra("_liaobei_result_code", resultCode).putExtra("_liaobei_token_code", "token1");
		assertTrue(open(CXEntryActivity.class, intent).isFinishing());
		JSONObject data = data("onLiaoBeiResp");
		assertEquals(resultCode, data.getInt("errCode"));
		assertEquals(CXEntryActivity.AUTH, data.getInt("type"));
		return data;
	}

	@Test
	public void liaoBeiLoginSendsTokenCodeOnlyOnSuccess() throws Exception {
		// Result code 0 is success and carries tokenCode. The reset stops the first event from
		// counting against the second call.
		assertEquals("token1", liaoBeiLogin(0).getString("tokenCode"));
		ShadowLog.reset();
		assertFalse(liaoBeiLogin(-1).has("tokenCode"));
	}

	private static Intent xianLiaoResult(int type) {
		return new Intent().putExtra("_xianliao_resp_type", type)
				.putExtra("_xianliao_resp_transaction", "tx1").putExtra("_xianliao_resp_openid", "open1");
	}

	@Test
	public void xianLiaoInvitationSendsItsRoom() throws Exception {
		// 10003 is InvitationResp.TYPE, so the api builds an InvitationResp and the room fields
		// reach the event.
		Intent intent = xianLiaoResult(10003).putExtra("_xianliao_resp_roomid", "room1")
				.putExtra("_xianliao_resp_roomtoken", "roomToken1");
		assertTrue(open(SGEntryActivity.class, intent).isFinishing());
		JSONObject data = data("onXianLiaoShareResp");
		assertEquals("room1", data.getString("roomId"));
		assertEquals("roomToken1", data.getString("roomToken"));
		assertEquals("open1", data.getString("openId"));
	}

	@Test
	public void xianLiaoShareResultReachingTheOpenActivity() throws Exception {
		ActivityController<SGEntryActivity> controller =
				Robolectric.buildActivity(SGEntryActivity.class, new Intent()).setup();
		// With an empty intent the api calls nothing, so nothing is sent until a result arrives.
		assertTrue(sent("OnSdkCallbackCall").isEmpty());
		// newIntent delivers the result to the activity that is already open. Type 1 is not an
		// invitation, so a plain BaseResp carries no roomId.
		controller.newIntent(xianLiaoResult(1));
		JSONObject data = data("onXianLiaoShareResp");
		assertEquals(1, data.getInt("type"));
		assertEquals("tx1", data.getString("transaction"));
		assertFalse(data.has("roomId"));
		assertTrue(controller.get().isFinishing());
	}

	// An intent as WeChat sends it: the message's fields, signed with the SDK's own checksum.
	private static Intent fromWechat(Bundle fields) {
		// The same three values go into both the extras and the checksum argument, so they are
		// held in locals to stay equal.
		String content = "weixin://", appPackage = "com.tencent.mm";
		int sdkVersion = 0x28000000;
		return new Intent().putExtras(fields)
				.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
				.putExtra("_mmessage_content", content)
				.putExtra("_mmessage_sdkVersion", sdkVersion)
				.putExtra("_mmessage_appPackage", appPackage)
				.putExtra("_mmessage_checksum", a.a(content, sdkVersion, appPackage));
	}

	private static Intent fromWechat(BaseResp resp) {
		Bundle fields = new Bundle();
		// toBundle writes the response's fields, including any errCode set beforehand, into the
		// extras.
		resp.toBundle(fields);
		return fromWechat(fields);
	}

	@Test
	public void wechatLoginResponseSendsItsCode() throws Exception {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "code1";
		assertTrue(open(WXEntryActivity.class, fromWechat(resp)).isFinishing());
		JSONObject data = data("onWechatResp");
		assertEquals(ConstantsAPI.COMMAND_SENDAUTH, data.getInt("type"));
		assertEquals("code1", data.getString("code"));
	}

	@Test
	public void wechatRequestIsSent() throws Exception {
		ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
		req.message = new WXMediaMessage();
		req.transaction = "tx1";
		Bundle fields = new Bundle();
		req.toBundle(fields);
		open(WXEntryActivity.class, fromWechat(fields));
		JSONObject data = data("onWechatReq");
		assertEquals(ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX, data.getInt("type"));
		assertEquals("tx1", data.getString("transaction"));
	}

	@Test
	public void intentNotFromWechatSendsNothingAndCloses() {
		// An intent without WeChat's fields still closes the activity but produces no event.
		assertTrue(open(WXEntryActivity.class, new Intent()).isFinishing());
		assertTrue(sent("OnSdkCallbackCall").isEmpty());
	}

	private static void wechatPay(BaseResp resp) throws Exception {
		// These are set before fromWechat, because the fields are copied into the bundle when the
		// intent is built.
		resp.errCode = -2;
		resp.errStr = "cancelled";
		assertTrue(open(WXPayEntryActivity.class, fromWechat(resp)).isFinishing());
		JSONObject data = data("onWechatRechargeResp");
		assertEquals(resp.getType(), data.getInt("type"));
		assertEquals(-2, data.getInt("errCode"));
		assertEquals("cancelled", data.getString("errStr"));
	}

	@Test
	public void wechatPaySendsRechargeResultOnlyForPayResponses() throws Exception {
		wechatPay(new PayResp());
		// Only a PayResp also sends OnWechatRecharge, whose message is the bare errCode, here
		// "-2".
		assertEquals(List.of("-2"), sent("OnWechatRecharge"));
		ShadowLog.reset();
		// A SendAuth.Resp still produces the onWechatRechargeResp event checked in wechatPay, but
		// no OnWechatRecharge.
		wechatPay(new SendAuth.Resp());
		assertTrue(sent("OnWechatRecharge").isEmpty());
	}
}
