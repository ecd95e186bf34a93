// Stand-in for LiaoBei's launch SDK, which no registry serves.
package com.launch.topcmm.liaobeilaunch.LbEntity;

/** A response from LiaoBei: its type and result code (0 is success). */
public class BaseLiaoBeiEntity {

	private final int entityType;
	private final int resultCode;

	public BaseLiaoBeiEntity(int entityType, int resultCode) {
		this.entityType = entityType;
		this.resultCode = resultCode;
	}

	public int getEntityType() {
		return entityType;
	}

	public int getResultCode() {
		return resultCode;
	}
}
