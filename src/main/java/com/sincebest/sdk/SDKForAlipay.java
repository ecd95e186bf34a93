package com.sincebest.sdk;

import com.alipay.share.sdk.openapi.IAPApi;

/**
 * Holds the Alipay share api that the game shares; ShareEntryActivity reads it first.
 */
public class SDKForAlipay {

	private static final SDKForAlipay instance = new SDKForAlipay();

	/**
	 * Public and unset here; it stays null until something assigns it.
	 */
	public IAPApi api;

	public static SDKForAlipay getInstance() {
		return instance;
	}
}
