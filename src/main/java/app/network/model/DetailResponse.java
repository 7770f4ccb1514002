/*
 * Response type whose data carries a resData string. The nested DetailInfo holds a count.
 */
package app.network.model;

public class DetailResponse extends VckResponse<DetailResponse.DetailData> {
    public static class DetailData {
        private String resData;

        public String getResData() {
            return resData;
        }

        public static class DetailInfo {
            /**
             * A count that was never set reads as 0.
             */
            private int count;

            public int getCount() {
                return count;
            }
        }
    }
}
