/*
 * Typed answer whose data carries the user id; the nested Session holds expiresIn as an int, which
 * reads 0 while unset.
 */
package app.network.model;

public class LoginResponse extends VckResponse<LoginResponse.LoginData> {
    public static class LoginData {
        private String userId;

        public String getUserId() {
            return userId;
        }

        public static class Session {
            private int expiresIn;

            public int getExpiresIn() {
                return expiresIn;
            }
        }
    }
}
