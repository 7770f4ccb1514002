/*
 * Declares two ways to hand a list of items to an adapter: setData for a whole list and appendList
 * for more items.
 */
package com.tencent.cloud.iov.base.adapter;

import java.util.List;

/**
 * 适配器数据设置接口
 */
public interface ISetData<Data> {

    void setData(List<Data> data);

    void appendList(List<Data> data);
}
