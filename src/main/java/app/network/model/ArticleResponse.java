/*
 * Response type whose data is an Article with a title. Its fields have getters only, and no code
 * here sets them.
 */
package app.network.model;

public class ArticleResponse extends VckResponse<ArticleResponse.Article> {
    public static class Article {
        private String title;

        public String getTitle() {
            return title;
        }

        /**
         * Author is nested in Article, but no field of Article refers to it.
         */
        public static class Author {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
