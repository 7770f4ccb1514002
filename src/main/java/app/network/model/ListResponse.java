/*
 * Typed answer whose data is a ListData carrying a title; the nested Info holds an item's author,
 * cover, date, subtitle and title as plain strings. Neither class has setters or constructors, so
 * each field stays null until it is filled from outside.
 */
package app.network.model;

public class ListResponse extends VckResponse<ListResponse.ListData> {
    public static class ListData {
        private String title;

        public String getTitle() {
            return title;
        }

        public static class Info {
            private String author;
            private String cover;
            private String date;
            private String subtitle;
            private String title;

            public String getAuthor() {
                return author;
            }

            public String getCover() {
                return cover;
            }

            public String getDate() {
                return date;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
