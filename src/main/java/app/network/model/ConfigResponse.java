/*
 * Response type whose data is a named config. Values sit in the nested ConfigItem.
 */
package app.network.model;

public class ConfigResponse extends VckResponse<ConfigResponse.Config> {
    public static class Config {
        private String name;

        public String getName() {
            return name;
        }

        /**
         * No field of Config refers to ConfigItem, so its value is read separately.
         */
        public static class ConfigItem {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
