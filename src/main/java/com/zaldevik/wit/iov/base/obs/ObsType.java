package com.zaldevik.wit.iov.base.obs;

/**
 * Selects the signing endpoint. Any value other than AVATAR uses the certificate endpoint.
 */
public enum ObsType {
    //证书
   CERTIFICATE,
    //头像
    AVATAR
}
