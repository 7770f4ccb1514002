package com.zaldevik.wit.iov;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.storage.TXCacheManager;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.PlatformServer;

/**
 * Base of the app's tests: the server stand-in runs and the app's server setting points at it
 * before the Application starts; screens open through the app's own router.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws IOException {
        PlatformServer.shared();
    }

    /**
     * The app keeps preferences, their cache and the login state in statics: each test starts
     * clean. ARouter is initialised once per JVM and keeps the first test's Application for
     * navigation without a context: point it at this test's.
     */
    @Before
    public void resetAppState() throws ReflectiveOperationException {
        TXSharedPreferencesUtils.clearAll();
        TXCacheManager.getInstance().clear();
        LoginManager.destroy();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
    }

    /**
     * Lets posted work (such as ButterKnife re-enabling clicks) run before the next test, and
     * gives the next test a new event bus: this test's screens are never destroyed, so their
     * subscribers would otherwise answer the next test's events.
     */
    @After
    public void runPendingWork() throws ReflectiveOperationException, InterruptedException {
        awaitAnswers();
        Field bus = RxBus.class.getDeclaredField("mBus");
        bus.setAccessible(true);
        bus.set(RxBus.getInstance(), PublishSubject.create().toSerialized());
    }

    /** Lets the answers still on their way, and the requests that they lead to, land in the test that asked. */
    public static void awaitAnswers() throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        int seen = -1;
        while (seen != server().received().size() && System.currentTimeMillis() < end) {
            seen = server().received().size();
            while (!server().answeredAll() && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    protected static PlatformServer server() {
        try {
            return PlatformServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a record on the stand-in as the platform's back office would. */
    protected static void store(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().getUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
            c.disconnect();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens path through RouterUtils as the app does and returns the activity it started. */
    protected static Activity open(String path, Object... keyValues) {
        RouterUtils.navigation(path, keyValues);
        return startNext();
    }

    /**
     * Creates, starts and resumes the activity that the app asked to start last, waiting for it
     * where the app starts it on the server's answer.
     */
    @SuppressWarnings("unchecked")
    protected static Activity startNext() {
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app()).getNextStartedActivity();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until condition holds, for answers that arrive from the server. */
    public static void waitFor(BooleanSupplier condition) {
        // posted work runs at least once (ButterKnife enables clicks again), even when the answer is in
        ShadowLooper.idleMainLooper();
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The rows of list that hold data: the app's list adapters count their empty view as a row too. */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseIovAdapter ? ((BaseIovAdapter<?, ?>) adapter).getData().size()
                : adapter == null ? 0 : adapter.getItemCount();
    }

    /** The last request whose path contains pathPart ("METHOD path body"), or "" if none; a trailing space in pathPart ends the path. */
    protected static String lastRequest(String pathPart) {
        String found = "";
        for (String request : server().received()) {
            if ((request.split(" ")[1] + " ").contains(pathPart)) {
                found = request;
            }
        }
        return found;
    }

    /** Presses the confirming button of the app's common dialog shown last. */
    protected static void confirmDialog() {
        confirmDialog(ShadowDialog.getLatestDialog());
    }

    protected static void confirmDialog(Dialog dialog) {
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.tv_right_dialog_common).performClick();
    }

    /** The text of the app's StateToast shown last, or null if none was shown. */
    protected static String toastText() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_state_text)).getText().toString();
    }

    /** The screen's view object (the BaseIovView) that activity hosts. */
    @SuppressWarnings("unchecked")
    protected static <T> T view(Activity activity) {
        try {
            Field view = BaseIovActivity.class.getDeclaredField("mBaseIovView");
            view.setAccessible(true);
            return (T) view.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
