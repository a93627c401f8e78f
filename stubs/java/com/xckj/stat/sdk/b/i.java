// Stand-in for the analytics SDK's page recorder (shrunk name i): logs through its agent.
package com.xckj.stat.sdk.b;

import com.xckj.stat.sdk.agent.StatAgent;

public class i {

    /** page start */
    public static void b(String page) {
        StatAgent.onPageStart(page);
    }

    /** page end */
    public static void d() {
        StatAgent.onPageEnd();
    }
}
