// Stand-in for LiaoBei's launch SDK, which no registry serves.
package com.launch.topcmm.liaobeilaunch.LbEntity;

/** The response to a login (type 0), with the token code of a successful one. */
public class LiaoBeiLaunchEntity extends BaseLiaoBeiEntity {

	public static final int TYPE = 0;

	private final String tokenCode;

	public LiaoBeiLaunchEntity(int resultCode, String tokenCode) {
		super(TYPE, resultCode);
		this.tokenCode = tokenCode;
	}

	public String getTokenCode() {
		return tokenCode;
	}
}
