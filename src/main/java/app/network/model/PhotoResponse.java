/*
 * Typed answer whose data is a photo url; the nested PhotoSize holds only a height int, 0 while
 * unset.
 */
package app.network.model;

public class PhotoResponse extends VckResponse<PhotoResponse.Photo> {
    public static class Photo {
        private String url;

        public String getUrl() {
            return url;
        }

        public static class PhotoSize {
            private int height;

            public int getHeight() {
                return height;
            }
        }
    }
}
