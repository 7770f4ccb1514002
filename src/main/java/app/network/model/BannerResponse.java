/*
 * Response type whose data carries a banner title.
 */
package app.network.model;

public class BannerResponse extends VckResponse<BannerResponse.BannerData> {
    public static class BannerData {
        private String title;

        public String getTitle() {
            return title;
        }

        /**
         * This class has no members.
         */
        public static class BannerDetail {
        }
    }
}
