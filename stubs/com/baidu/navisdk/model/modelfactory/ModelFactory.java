// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.model.modelfactory;

public class ModelFactory {
    private static final ModelFactory INSTANCE = new ModelFactory();

    public static ModelFactory getInstance() {
        return INSTANCE;
    }

    /** No route has been planned by the stand-in, so there is no model of it. */
    public Object getModel(String name) {
        return null;
    }
}
