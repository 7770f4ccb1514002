/*
 * Robolectric tests that send an avatar upload-URL request through ObsRepository's client and
 * check what reaches the shared PlatformServer and what comes back. Responses and errors land in
 * answers, and IovKernel's listener callbacks are recorded in codes as "http N" or "biz N". A test
 * may seed a status and body for AVATAR_PATH before calling. tearDown unregisters the listener and
 * reseeds that path with 200 and a null body, so seeded answers do not leak into later tests. The
 * assertions run right after requestAvatarUrl returns, so they rely on the call having finished by
 * then.
 */
package com.tencent.cloud.iov.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.obs.ObsRepository;
import com.zaldevik.wit.iov.base.obs.ObsType;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.base.ObsRequest;
import com.zaldevik.wit.iov.bean.base.ObsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;
import server.PlatformServer;

/**
 * App clients → ApiConst's base URL → BaseIovKernel's OkHttp chain → the server stand-in, and the
 * answers back to SimpleObserver and IovKernel's status listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class IovKernelTest {

    private static final String AVATAR_PATH = "/prod-api/app/driver/obs/getAvatarUploadSigned";

    private PlatformServer server;
    private final List<String> codes = new ArrayList<>();
    private final List<Object> answers = new ArrayList<>();
    /**
     * Both kinds of status go into one list as prefixed strings, so a test can check their order
     * as well as their values.
     */
    private final HttpStatusCodeListener listener = new HttpStatusCodeListener() {
        @Override
        public void onHttpStatusCode(int httpStatusCode) {
            codes.add("http " + httpStatusCode);
        }

        @Override
        public void onBizStatusCode(int bizStatusCode) {
            codes.add("biz " + bizStatusCode);
        }
    };

    @Before
    public void setUp() throws IOException {
        // The server is shared rather than created per test, so received can still hold requests
        // made by earlier tests.
        server = PlatformServer.shared();
        IovKernel.addHttpStatusCodeListener(listener);
    }

    @After
    public void tearDown() {
        IovKernel.removeHttpStatusCodeListener(listener);
        server.seed(AVATAR_PATH, 200, null);
    }

    private void requestAvatarUrl() {
        // The single file name, me.png, is what the first test looks for in the request body.
        ObsRequest request = new ObsRequest("image/png", Collections.singletonList("me.png"));
        ObsRepository.getInstance().getBucketTempUrl(request, ObsType.AVATAR)
                .subscribe(new SimpleObserver<BaseResponse<ObsResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ObsResponse> response) {
                        answers.add(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        answers.add(e);
                    }
                });
    }

    @Test
    public void clientCallGoesThroughTheChainToTheServerAndBack() {
        requestAvatarUrl();

        // screens of earlier tests may still be polling: the last request to this path is the one
        List<String> received = server.received();
        received.removeIf(request -> !request.contains(AVATAR_PATH));
        String last = received.get(received.size() - 1);
        // The request line has the form "POST <path> {", so the request carries a JSON body.
        assertTrue(last, last.startsWith("POST " + AVATAR_PATH + " {"));
        assertTrue(last, last.contains("me.png"));
        // StatisticsInterceptor ran on the request
        assertTrue(server.lastHeaders().containsKey("Appinfo"));
        assertEquals(200, ((BaseResponse<?>) answers.get(0)).getCode());
        // A plain success produces exactly two callbacks, the HTTP status first and then the
        // business code, and nothing else.
        assertEquals(List.of("http 200", "biz 200"), codes);
    }

    @Test
    public void businessErrorCodeReachesListenersAndTokenInvalidLogsOut() {
        LoginManager.getInstance().loginSuccess();
        // The HTTP status is 200 but the body's code is 401, so the answer still reaches onNext
        // while the listener sees "biz 401" and the login state is cleared.
        server.seed(AVATAR_PATH, 200, "{\"code\":401,\"msg\":\"token invalid\"}");

        requestAvatarUrl();

        assertEquals(401, ((BaseResponse<?>) answers.get(0)).getCode());
        assertTrue(codes.contains("biz 401"));
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void aSessionExpiredCodeLogsOut() {
        LoginManager.getInstance().loginSuccess();
        // Business code 11008 inside a 200 answer clears the login state in the same way as 401.
        server.seed(AVATAR_PATH, 200, "{\"code\":11008,\"msg\":\"session expired\"}");

        requestAvatarUrl();

        assertTrue(codes.contains("biz 11008"));
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void htmlEntitiesInAnAnswerAreDecodedAndTheRestOfTheTextIsKept() {
        // Only the entity is decoded: "Q&amp;A" becomes "Q&A", while the newline, the double space
        // and the literal <b> come back unchanged.
        server.seed(AVATAR_PATH, 200, "{\"code\":200,\"msg\":\"Q&amp;A\\nline  two <b>\"}");

        requestAvatarUrl();

        assertEquals("Q&A\nline  two <b>", ((BaseResponse<?>) answers.get(0)).getMsg());
    }

    @Test
    public void httpErrorReachesObserverAndListeners() {
        server.seed(AVATAR_PATH, 500, "{\"code\":500,\"msg\":\"down\"}");

        requestAvatarUrl();

        // A 500 status arrives through onError as an HttpException carrying that code, and the
        // listener records "http 500".
        assertEquals(500, ((HttpException) answers.get(0)).code());
        assertTrue(codes.contains("http 500"));
    }
}
