/*
 * Typed answer whose data is a shop name; the nested ShopInfo holds four key strings (cert, data,
 * sign, type) exactly as they arrive. Nothing here checks or decodes them, and the getters hand
 * them out unchanged, null while unset.
 */
package app.network.model;

public class ShopResponse extends VckResponse<ShopResponse.Shop> {
    public static class Shop {
        private String name;

        public String getName() {
            return name;
        }

        public static class ShopInfo {
            private String keyCert;
            private String keyData;
            private String keySign;
            private String keyType;

            public String getKeyCert() {
                return keyCert;
            }

            public String getKeyData() {
                return keyData;
            }

            public String getKeySign() {
                return keySign;
            }

            public String getKeyType() {
                return keyType;
            }
        }
    }
}
