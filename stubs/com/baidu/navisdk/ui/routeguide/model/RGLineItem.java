// Stand-in for the Baidu navigation SDK (navigation and a server, not served): a lane shown by guidance.
package com.baidu.navisdk.ui.routeguide.model;

public class RGLineItem {
}
