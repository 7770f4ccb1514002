/*
 * Typed answer whose data carries a nickname; the nested UserProfile holds an avatar string, both
 * null until filled from outside.
 */
package app.network.model;

public class UserResponse extends VckResponse<UserResponse.User> {
    public static class User {
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public static class UserProfile {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
