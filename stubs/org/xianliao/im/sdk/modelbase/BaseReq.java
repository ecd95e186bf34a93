// Stand-in for XianLiao's SDK, which no registry serves.
package org.xianliao.im.sdk.modelbase;

public class BaseReq {
}
