/*
 * An input interceptor that, while enabled, removes the rightmost FUNC_OK token from the last row
 * of the controller and returns the same controller. While disabled it returns null.
 */
package app.calc.input;

public class OkTokenStripper implements InputEngine.Interceptor {
    public boolean enabled = false;

    // Removes the last OK key from the last row; returns null when disabled or nothing to strip
    @Override
    public VehicleController intercept(InterceptorChain chain, VehicleController controller) {
        if (enabled) {
            int n = controller.size();
            // An empty controller or an empty last row gives null, the same as being disabled.
            if (n == 0) {
                return null;
            }
            TokenRow lastLine = controller.get(n - 1);
            int m = lastLine.size();
            if (m == 0) {
                return null;
            }
            m--;
            // The scan runs from the end and stops at the first match, so at most one OK token is
            // removed. If the row has none, the controller is still returned, unchanged and
            // non-null.
            for (int i = m; i >= 0; i--) {
                Token token = lastLine.get(i);
                if (TokenType.FUNC_OK.equals(token.type)) {
                    lastLine.remove(i);
                    break;
                }
            }
            return controller;
        }
        return null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
