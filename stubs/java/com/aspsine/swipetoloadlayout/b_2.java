// Stand-in for SwipeToLoadLayout's load-more listener (shrunk name b_2).
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    /** onLoadMore */
    void f_();
}
