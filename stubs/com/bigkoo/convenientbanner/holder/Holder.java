// Stand-in for ConvenientBanner (a banner control no registry serves): the page holder a caller implements.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
