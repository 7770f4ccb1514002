package app.network.model;

public class ShopResponse extends VckResponse<ShopResponse.Shop> {
    public static class Shop {
        private String name;

        public String getName() {
            return name;
        }

        public static class ShopInfo {
            private String address;
            private String city;
            private String email;
            private String keyCert;
            private String keyData;
            private String keySign;
            private String keyType;
            private String phone;

            public String getAddress() {
                return address;
            }

            public String getCity() {
                return city;
            }

            public String getEmail() {
                return email;
            }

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

            public String getPhone() {
                return phone;
            }
        }
    }
}
