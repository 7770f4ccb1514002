package com.zaldevik.wit.iov.base.bean;

import com.tencent.cloud.iov.kernel.model.BaseResponse;

import java.util.List;

/**
 * Envelope of a paged list: data holds the page's items.
 */
public class BaseIovListResponse<T> extends BaseResponse<BaseIovListResponse.Page<T>> {

    public static class Page<T> {

        private List<T> list;

        public List<T> getList() {
            return list;
        }
    }
}
