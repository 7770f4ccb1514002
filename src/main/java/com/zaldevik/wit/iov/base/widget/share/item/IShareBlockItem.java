/*
 * Contract for a share grid entry: an icon resource id and a label.
 */
package com.zaldevik.wit.iov.base.widget.share.item;

import com.tencent.cloud.iov.recycler.item.IBlockItem;

public interface IShareBlockItem extends IBlockItem {
    int getSrc();
    String getName();

    final class LayoutFactory {

        /**
         * Ignores clazz and returns a new ShareBlockLayout on each call.
         */
        public static ShareBlockLayout create(Class clazz) {
            return new ShareBlockLayout();
        }
    }
}
