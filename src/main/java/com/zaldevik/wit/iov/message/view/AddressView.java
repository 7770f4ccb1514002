/*
 * Callbacks for an address screen: the full list, one loaded address, and removing an entry by its
 * list position.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.AddressBean;

import java.util.List;

public interface AddressView {
    void showAddressList(List<AddressBean> addressList);

    void onAddressInfoLoaded(AddressBean addressBean);

    void onAddressDeleted(int position);
}
