// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.util.statistic.userop;

public class UserOpStatistics {
    private static final UserOpStatistics INSTANCE = new UserOpStatistics();

    public static UserOpStatistics getInstance() {
        return INSTANCE;
    }

    public void add(String op, String a, String b, String c) {
    }

    public void addOp(String op) {
    }

    public void addOpWithArgs(String op, String a, String b) {
    }
}
