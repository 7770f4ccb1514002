/*
 * Wraps a single feedback text in a Serializable bean; the value is null until
 * setSuggestionContent is called.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class SuggestionContentBean implements Serializable {

    private String suggestionContent;//反馈内容

    public String getSuggestionContent() {
        return suggestionContent;
    }

    public void setSuggestionContent(String suggestionContent) {
        this.suggestionContent = suggestionContent;
    }
}
