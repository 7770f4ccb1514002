/*
 * Serializable holder of three strings: an endpoint, a project id and a token, each with a getter
 * and a setter. All three stay null until their setters run.
 */
package com.zaldevik.wit.iov.bean.base;

import java.io.Serializable;

public class OcrResponse implements Serializable {
    private String endpoint;
    private String projectId;
    private String token;

    public String getEndpoint() {
        return endpoint;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getToken() {
        return token;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
