/*
 * Response type whose data is a car name. The nested CarInfo holds colour, model, price and year,
 * all as strings.
 */
package app.network.model;

public class CarResponse extends VckResponse<CarResponse.Car> {
    public static class Car {
        private String name;

        public String getName() {
            return name;
        }

        /**
         * No field of Car refers to CarInfo.
         */
        public static class CarInfo {
            private String color;
            private String model;
            /**
             * Price is text, so no numeric parsing or currency is applied here.
             */
            private String price;
            private String year;

            public String getColor() {
                return color;
            }

            public String getModel() {
                return model;
            }

            public String getPrice() {
                return price;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
