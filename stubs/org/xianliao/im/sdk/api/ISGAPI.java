// Stand-in for XianLiao's SDK, which no registry serves.
package org.xianliao.im.sdk.api;

import android.content.Intent;

public interface ISGAPI {

	void handleIntent(Intent intent, ISGAPIEventHandler handler);
}
