// Stand-in for an analytics SDK's agent: it only logs the page and event records it is given.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {

    public static void onPageStart(String page) {
        Log.d("StatAgent", "page start " + page);
    }

    public static void onPageEnd() {
        Log.d("StatAgent", "page end");
    }

    public static void onEvent(Context context, String event, String label) {
        Log.d("StatAgent", "event " + event + " " + label);
    }
}
