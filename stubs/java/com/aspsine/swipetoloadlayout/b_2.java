// Stand-in for SwipeToLoadLayout's refresh listener as the shrunk code names it (b_2).
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    /** onRefresh */
    void f_();
}
