/*
 * Typed answer whose data carries one notice's content string, null until filled.
 */
package app.network.model;

public class NoticeResponse extends VckResponse<NoticeResponse.NoticeData> {
    public static class NoticeData {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
