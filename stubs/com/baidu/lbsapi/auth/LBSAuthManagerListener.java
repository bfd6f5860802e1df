// Stand-in for the Baidu SDK's API key check against Baidu's authentication server (a sign-in
// service, not served): an internal type the SDK pieces in the tree call, with only those members.
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {
    void onAuthResult(int status, String message);
}
