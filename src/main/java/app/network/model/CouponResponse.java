/*
 * Response type whose data is a coupon code. The nested CouponRule carries a validity flag.
 */
package app.network.model;

public class CouponResponse extends VckResponse<CouponResponse.Coupon> {
    public static class Coupon {
        private String code;

        public String getCode() {
            return code;
        }

        public static class CouponRule {
            /**
             * A rule that was never set reads as invalid, the boolean default.
             */
            private boolean valid;

            public boolean isValid() {
                return valid;
            }
        }
    }
}
