/*
 * Declares one callback that hands a single DiscoverItemBean of brand data to its implementer.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;

public interface BrandDataView {
    void setBrandData(DiscoverItemBean brand);
}
