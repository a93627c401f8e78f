// Stand-in for ConvenientBanner's page listener (shrunk name a_2; interface only).
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
