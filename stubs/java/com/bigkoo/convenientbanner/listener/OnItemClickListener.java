// Stand-in for ConvenientBanner's item click listener (interface only).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
