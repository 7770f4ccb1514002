/*
 * Declares one callback that delivers the whole contact list as ContactItemBean entries.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.ContactItemBean;

import java.util.List;

public interface ContactListView {
    void setContactList(List<ContactItemBean> list);
}
