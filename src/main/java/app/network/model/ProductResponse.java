/*
 * Typed answer whose data carries a product title string, null until filled.
 */
package app.network.model;

public class ProductResponse extends VckResponse<ProductResponse.ProductData> {
    public static class ProductData {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
