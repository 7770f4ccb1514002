package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * One lease message of LeaseMessageListBean; nothing reads its fields yet.
 */
public class LeaseMessageBean implements Serializable {
}
