// Stand-in for ConvenientBanner (a banner control no registry serves): told the position of a tapped page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
