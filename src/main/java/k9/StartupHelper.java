package k9;

import java.util.function.Consumer;

/**
 * The home screen's start gate for the driver tabs: each callback learns whether this start came
 * from the version check with location (the car tab opens) or not (the first tab opens). Nothing
 * in the app starts that way, so each callback runs at once with false.
 */
public final class StartupHelper {

    private StartupHelper() {
    }

    public static void addCallback(Consumer<Boolean> callback) {
        callback.accept(false);
    }
}
