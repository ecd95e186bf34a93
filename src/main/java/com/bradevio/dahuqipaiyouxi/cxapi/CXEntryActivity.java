/*
 * Receives responses from the LiaoBei launch library, repackages each one as a JSON
 * "onLiaoBeiResp" event for MainSdkActivity.sendCallback, then closes itself.
 */
package com.bradevio.dahuqipaiyouxi.cxapi;

import android.os.Bundle;
import android.util.Log;

import com.launch.topcmm.liaobeilaunch.ILiaoBeiEventHandler;
import com.launch.topcmm.liaobeilaunch.LbEntity.BaseLiaoBeiEntity;
import com.launch.topcmm.liaobeilaunch.LbEntity.LiaoBeiLaunchEntity;
import com.launch.topcmm.liaobeilaunch.LiaoBeiHandlerActivity;
import com.sincebest.sdk.MainSdkActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CXEntryActivity extends LiaoBeiHandlerActivity implements
        ILiaoBeiEventHandler {


    /**
     * Compared against the entity type; only AUTH adds extra data, while SHARE responses carry
     * just errCode and type.
     */
    public static final int AUTH = 0;
    public static final int SHARE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and removed after super.onDestroy, so the handler spans
        // the base class's whole lifecycle.
        registerEventHandler(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventHandler(this);
    }

    @Override
    public void rsp(BaseLiaoBeiEntity entity) {
        try {
            JSONObject resObj = new JSONObject();
            resObj.put("eventName", "onLiaoBeiResp");
            JSONObject objData = new JSONObject();
            objData.put("errCode", entity.getResultCode());
            objData.put("type", entity.getEntityType());
            // Only result code 0 adds type-specific fields: a successful AUTH gains tokenCode,
            // while any other code sends just errCode and type.
            if (entity.getResultCode() == 0) {
                switch (entity.getEntityType()) {
                    case AUTH:
                        // Successful auth responses carry the token code
                        objData.put("tokenCode",
                                ((LiaoBeiLaunchEntity) entity).getTokenCode());
                        break;
                }
            }
            // Data is nested as a JSON string rather than an object, so receivers must parse it a
            // second time.
            resObj.put("data", objData.toString());
            MainSdkActivity.sendCallback("OnSdkCallbackCall", resObj.toString());
            Log.d("liaobei", "onResp, type = " + entity.getEntityType() + "errCode = " + entity.getResultCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when building the JSON fails, so the activity closes after every response.
        finish();
    }
}
