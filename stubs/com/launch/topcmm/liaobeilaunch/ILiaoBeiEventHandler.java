// Stand-in for LiaoBei's launch SDK, which no registry serves.
package com.launch.topcmm.liaobeilaunch;

import com.launch.topcmm.liaobeilaunch.LbEntity.BaseLiaoBeiEntity;

public interface ILiaoBeiEventHandler {

	void rsp(BaseLiaoBeiEntity entity);
}
