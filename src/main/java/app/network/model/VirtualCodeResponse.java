/*
 * Typed answer whose data carries one code string, null until filled.
 */
package app.network.model;

public class VirtualCodeResponse extends VckResponse<VirtualCodeResponse.VirtualCodeData> {
    public static class VirtualCodeData {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
