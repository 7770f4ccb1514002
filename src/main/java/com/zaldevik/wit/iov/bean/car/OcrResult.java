package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * The OCR service's answer: the recognised fields of one document, null when nothing was read.
 */
public class OcrResult<T> implements Serializable {

    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
