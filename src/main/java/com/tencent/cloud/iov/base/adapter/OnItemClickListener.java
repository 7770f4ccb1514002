package com.tencent.cloud.iov.base.adapter;

/**
 * 列表条目点击回调
 *
 * @param <Data> 条目数据类型
 */
public interface OnItemClickListener<Data> {

    void onItemClick(Data data, int position);
}
