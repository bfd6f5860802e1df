// Stand-in for the Baidu map SDK (a renderer, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.platform.comjni.util;

import com.baidu.datahub.MD5Util;

public class JNIMD5 {
    public static String GetSignMD5String(String text) {
        return MD5Util.getMD5String(text, "");
    }
}
