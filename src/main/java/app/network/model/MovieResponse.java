/*
 * Typed answer whose data is a Movie with its title; the nested MovieDetail keeps country,
 * director, genre, language and summary strings. All fields are private with getters only, so each
 * reads null until set from outside, and nothing here checks or converts them.
 */
package app.network.model;

public class MovieResponse extends VckResponse<MovieResponse.Movie> {
    public static class Movie {
        private String title;

        public String getTitle() {
            return title;
        }

        public static class MovieDetail {
            private String country;
            private String director;
            private String genre;
            private String language;
            private String summary;

            public String getCountry() {
                return country;
            }

            public String getDirector() {
                return director;
            }

            public String getGenre() {
                return genre;
            }

            public String getLanguage() {
                return language;
            }

            public String getSummary() {
                return summary;
            }
        }
    }
}
