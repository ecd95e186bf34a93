// Stand-in for LiaoBei's launch SDK, which no registry serves.
package com.launch.topcmm.liaobeilaunch;

import android.app.Activity;
import android.os.Bundle;

import com.launch.topcmm.liaobeilaunch.LbEntity.BaseLiaoBeiEntity;
import com.launch.topcmm.liaobeilaunch.LbEntity.LiaoBeiLaunchEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by LiaoBei with a response in its extras; hands it to each registered handler. An
 * intent that holds no response calls nothing.
 */
public class LiaoBeiHandlerActivity extends Activity {

	public static final String KEY_ENTITY_TYPE = "_liaobei_entity_type";
	public static final String KEY_RESULT_CODE = "_liaobei_result_code";
	public static final String KEY_TOKEN_CODE = "_liaobei_token_code";

	private final List<ILiaoBeiEventHandler> handlers = new ArrayList<>();

	public void registerEventHandler(ILiaoBeiEventHandler handler) {
		handlers.add(handler);
	}

	public void unregisterEventHandler(ILiaoBeiEventHandler handler) {
		handlers.remove(handler);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras == null || !extras.containsKey(KEY_ENTITY_TYPE)) {
			return;
		}
		int type = extras.getInt(KEY_ENTITY_TYPE);
		int resultCode = extras.getInt(KEY_RESULT_CODE);
		BaseLiaoBeiEntity entity = type == LiaoBeiLaunchEntity.TYPE
				? new LiaoBeiLaunchEntity(resultCode, extras.getString(KEY_TOKEN_CODE))
				: new BaseLiaoBeiEntity(type, resultCode);
		for (ILiaoBeiEventHandler handler : handlers) {
			handler.rsp(entity);
		}
	}
}
