package com.zaldevik.wit.iov.bean.manager.lzqBean;

//运营数据列表
public class OperationDataListBean {

}
