/*
 * Response type whose data carries a name. The nested CountInfo holds a numeric count.
 */
package app.network.model;

public class CountResponse extends VckResponse<CountResponse.CountData> {
    public static class CountData {
        private String name;

        public String getName() {
            return name;
        }

        public static class CountInfo {
            /**
             * A missing count reads as 0, the int default.
             */
            private int count;

            public int getCount() {
                return count;
            }
        }
    }
}
