/*
 * Empty subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.zaldevik.wit.iov.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
