/*
 * Response type whose data is a comment holding its text content. It has a getter only.
 */
package app.network.model;

public class CommentResponse extends VckResponse<CommentResponse.CommentData> {
    public static class CommentData {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
