package com.sincebest.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SDKTools {

	// The string value of the application's <meta-data> of that name, or null where there is none.
	public static String getMetaData(Context context, String name)
			throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException only if this app's own package cannot be found.
		ApplicationInfo info = context.getPackageManager()
				.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		// A key whose value is not a string also gives null.
		return info.metaData == null ? null : info.metaData.getString(name);
	}
}
