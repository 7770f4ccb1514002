/*
 * Typed answer whose data carries a title; the nested Score holds a rank int that reads 0 while
 * unset.
 */
package app.network.model;

public class ScoreResponse extends VckResponse<ScoreResponse.ScoreData> {
    public static class ScoreData {
        private String title;

        public String getTitle() {
            return title;
        }

        public static class Score {
            private int rank;

            public int getRank() {
                return rank;
            }
        }
    }
}
