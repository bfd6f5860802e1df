/*
 * Chooses which server the app talks to. saveHost stores one of four environment keys through
 * DataHelper under CommonNetConstant.SELECT_HOST, and getHost turns the stored key back into a
 * HOSTS value. Each public getter maps that value to an API base address, an H5 base address, a
 * TCP host or a TCP port. Every getter first checks its own system property and returns that value
 * when it is non-empty, skipping the stored choice. Nothing is cached, so each getter call reads
 * the stored key again and a new saveHost takes effect on the next call.
 */
package com.quavotia.common.model.net;

import android.text.TextUtils;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.common.utils.CommonUtils;
import com.quavotia.common.utils.LogCcUtils;
import com.quavotia.common.utils.LogUtils;

public class Hosts {

    /**
     * getHost returns only the four environment values, never NULL, so the default branches in the
     * getters below are reached only for NULL.
     */
    public enum HOSTS {
        NULL,
        HOST_DEVELOP_IN,
        HOST_DEVELOP_OUT,
        HOST_TEST,
        HOST_RELEASE
    }

    /* 开发服*/
    /*内网 。*/
    public static final String HOST_DEBUG_IN = "https://service.example:8000/";
    /*外网*/
    public static final String HOST_DEBUG_OUT = "https://service.example:8000/";

    /*测试服*/
    public static final String HOST_TEST ="https://service.example:8000/";

    /*正式服*/
    public static final String HOST_RELEASE =  "https://service.example:8000/";


    /*开发服*/
    public static final String HOST_DEVELOP_IN_KEY = "host_develop_in";
    public static final String HOST_DEVELOP_OUT_KEY = "host_develop_out";

    /*测试服*/
    public static final String HOST_TEST_KEY = "host_test";

    /*正式服*/
    public static final String HOST_RELEASE_KEY = "host_release";




    /*H5*/
    public static final String H5_DEBUG ="https://h5.example/h5Web/#/";
    public static final String H5_TEST = "https://h5.example/h5Web/#/";
    public static final String H5_RELEASE = "https://h5.example/h5Web/#/";


    /*TCP*/

    public static final String TCP_DEBUG_IN ="service.example";
    public static final String TCP_DEBUG_OUT = "service.example";
    /*测试服*/
    public static final String TCP_TEST = "service.example";
    /*正式服*/
    public static final String TCP_RELEASE = "service.example";

    /**
     * Development environments use TCP_PORT_DEBUG; test and release use TCP_PORT.
     */
    public static final int TCP_PORT_DEBUG = 8010;
    public static final int TCP_PORT = 8010;


    public static final String APP_SIGN = "https://yinshangpai.chinaums.com/self-sign-mobile/#/newLogin?accesserId=YOUR_ACCESSER_ID";




    /** Settings (system properties) that point the API, H5 and TCP hosts at servers on this machine. */
    public static final String LOCAL_API_HOST = "taxidriver.api.host";
    public static final String LOCAL_H5_HOST = "taxidriver.h5.host";
    public static final String LOCAL_TCP_HOST = "taxidriver.tcp.host";
    public static final String LOCAL_TCP_PORT = "taxidriver.tcp.port";

    /**保存所选环境，存sp*/
    public static void saveHost(String key){
        // A key that matches none of the four constants writes nothing and leaves the earlier
        // choice in place.
        switch (key){
            case HOST_DEVELOP_IN_KEY:
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST, HOST_DEVELOP_IN_KEY);
                break;
            case HOST_DEVELOP_OUT_KEY:
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST, HOST_DEVELOP_OUT_KEY);
                break;
            case HOST_TEST_KEY:
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST, HOST_TEST_KEY);
                break;
            case HOST_RELEASE_KEY:
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST, HOST_RELEASE_KEY);
                break;
        }
    }


    public static boolean isRelease() {
        // Reads the debug flag from UserInfoStore and does not consult the stored environment, so
        // this can report release while a development host is selected.
        boolean isRelease = !UserInfoStore.INSTANCE.getDebug();
        LogCcUtils.i("是否是正式：" + isRelease);
        return isRelease;
    }

    /**
     * 获取URL HOST
     * 读取sp中保存的环境，未保存时默认正式服
     *
     * @return HOSTS
     */
    private static HOSTS getHost() {
        //根据选择的环境读取对应的地址
        String host = DataHelper.getStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST);
        // TextUtils.isEmpty covers both null and the empty string, so a missing choice is stored
        // as the release key and later reads then see that key.
        if (TextUtils.isEmpty(host)){
            DataHelper.setStringSF(CommonUtils.getPublicApplication(), CommonNetConstant.SELECT_HOST, HOST_RELEASE_KEY);
            host = HOST_RELEASE_KEY;
        }

        LogUtils.i("getHost = "+host);
        switch (host) {
            case HOST_DEVELOP_IN_KEY:
                return HOSTS.HOST_DEVELOP_IN;
            case HOST_DEVELOP_OUT_KEY:
                return HOSTS.HOST_DEVELOP_OUT;
            case HOST_TEST_KEY:
                return HOSTS.HOST_TEST;
            case HOST_RELEASE_KEY:
                return HOSTS.HOST_RELEASE;
        }

        // A non-empty value that matches no key falls through to development-in, while an empty
        // one becomes release; for example, a stored "x" makes getBaseHost return HOST_DEBUG_IN.
        return HOSTS.HOST_DEVELOP_IN;

    }

    public static String getBaseHost() {
        // A non-empty taxidriver.api.host property is returned unchanged and overrides the stored
        // environment; no trailing slash is added, while the built-in hosts end with one.
        if (!TextUtils.isEmpty(System.getProperty(LOCAL_API_HOST))) return System.getProperty(LOCAL_API_HOST);

        switch (getHost()) {
            case HOST_DEVELOP_IN:
                return HOST_DEBUG_IN;
            case HOST_DEVELOP_OUT:
                return HOST_DEBUG_OUT;
            case HOST_TEST:
                return HOST_TEST;
            case HOST_RELEASE:
                return HOST_RELEASE;
            default:
                return HOST_DEBUG_IN;
        }
    }

    /**
     * 获取H5地址
     *
     * @return h5地址
     */
    public static String getH5Host() {
        // For the four environments this gives the same values as getDefH5Host; the two differ
        // only in the default branch, where this method delegates to getDefH5Host, which reads the
        // choice again.
        if (!TextUtils.isEmpty(System.getProperty(LOCAL_H5_HOST))) return System.getProperty(LOCAL_H5_HOST);
        switch (getHost()) {
            case HOST_DEVELOP_IN:
            case HOST_DEVELOP_OUT:
                return H5_DEBUG;
            case HOST_TEST:
                return H5_TEST;
            case HOST_RELEASE:
                return H5_RELEASE;
            default:
                return getDefH5Host();
        }
    }

    /**
     * 根据所选环境获取H5地址
     *
     * @return h5地址
     */
    public static String getDefH5Host() {
        if (!TextUtils.isEmpty(System.getProperty(LOCAL_H5_HOST))) return System.getProperty(LOCAL_H5_HOST);
        switch (getHost()) {
            case HOST_DEVELOP_IN:
                return H5_DEBUG;
            case HOST_DEVELOP_OUT:
                return H5_DEBUG;
            case HOST_TEST:
                return H5_TEST;
            case HOST_RELEASE:
                return H5_RELEASE;
            default:
                return H5_DEBUG;
        }
    }

    public static String getTcpHost() {
        // Both development environments share TCP_DEBUG_IN here.
        if (!TextUtils.isEmpty(System.getProperty(LOCAL_TCP_HOST))) return System.getProperty(LOCAL_TCP_HOST);
        switch (getHost()) {
            case HOST_DEVELOP_IN:
            case HOST_DEVELOP_OUT:
                return TCP_DEBUG_IN;
            case HOST_TEST:
                return TCP_TEST;
            case HOST_RELEASE:
                return TCP_RELEASE;
            default:
                return getDefTcpHost();
        }
    }

    public static int getHostNettyPort() {
        // Integer.parseInt throws NumberFormatException when the property is not a number, such as
        // "80a"; a value like "9001" is returned as 9001 with no range check.
        if (!TextUtils.isEmpty(System.getProperty(LOCAL_TCP_PORT))) return Integer.parseInt(System.getProperty(LOCAL_TCP_PORT));
        switch (getHost()) {
            case HOST_DEVELOP_IN:
            case HOST_DEVELOP_OUT:
                return TCP_PORT_DEBUG;
            case HOST_TEST:
                return TCP_PORT;
            case HOST_RELEASE:
                return TCP_PORT;
            default:
                return TCP_PORT;
        }
    }

    /**
     * 默认TCP地址
     *
     * @return TCP地址
     */
    private static String getDefTcpHost() {
        // Reached only from the default branch of getTcpHost.
        return TCP_RELEASE;
    }


}
