// Stand-in for the Baidu SDK licence check (a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {
    void onAuthResult(int status, String message);
}
