/*
 * Exercises HttpUtils.sendRequest against a MockWebServer. Each test queues a response, sends one
 * Retrofit call with an Outcome listener and waits until OkHttp's dispatcher goes idle, then
 * checks which listener method ran and with what. The cancel tests go through RetrofitManager's
 * shared tag registry. The last test parses LHResponse directly with Gson to pin its success and
 * paging rules.
 */
package com.android.lhcore.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.lhcore.net.callback.OnResponseListener;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public class HttpUtilsTest {

    interface Api {
        @GET("data")
        Call<LHResponse<String>> data();
    }

    /** Keeps the listener's calls; idle counts down once OkHttp has run every callback to its end. */
    static class Outcome implements OnResponseListener<String> {
        /**
         * Counting down on dispatcher idle rather than in the listener also covers cancelled
         * calls, where no listener method runs at all.
         */
        final CountDownLatch idle = new CountDownLatch(1);
        /**
         * calls counts both methods together, so a value of 1 proves that exactly one of them ran,
         * once.
         */
        int calls;
        LHResponse<String> response;
        int code;
        String message;

        @Override
        public void onSuccess(LHResponse<String> response) {
            calls++;
            this.response = response;
        }

        @Override
        public void onFailure(int code, String message) {
            calls++;
            this.code = code;
            this.message = message;
        }
    }

    @Rule
    public final MockWebServer server = new MockWebServer();

    private Call<LHResponse<String>> call(Outcome outcome, String baseUrl) {
        // The 200 ms read timeout makes a NO_RESPONSE server fail fast with a socket timeout
        // instead of holding the test.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(200, TimeUnit.MILLISECONDS).build();
        // A fresh client per call keeps the idle callback bound to this one Outcome.
        client.dispatcher().setIdleCallback(outcome.idle::countDown);
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class).data();
    }

    private Outcome send(MockResponse response) throws InterruptedException {
        server.enqueue(response);
        Outcome outcome = new Outcome();
        HttpUtils.sendRequest("data", call(outcome, server.url("/").toString()), outcome);
        assertTrue(outcome.idle.await(5, TimeUnit.SECONDS));
        return outcome;
    }

    @Test
    public void result1ReachesOnSuccessWithItsData() throws Exception {
        Outcome outcome = send(new MockResponse().setBody("{\"result\":1,\"message\":\"ok\",\"reData\":\"ad\"}"));
        assertEquals(1, outcome.calls);
        assertEquals("ad", outcome.response.getData());
        // The relative path "data" from Api is appended to the base URL's "/", giving /data.
        assertEquals("/data", server.takeRequest().getPath());
    }

    @Test
    public void failuresReachOnFailureWithTheirCodes() throws Exception {
        // A well-formed body whose result is not 1 reaches onFailure, carrying the body's result
        // and message as code and text.
        Outcome other = send(new MockResponse().setBody("{\"result\":401,\"message\":\"login first\"}"));
        assertEquals(401, other.code);
        assertEquals("login first", other.message);

        // HTTP errors, timeouts, unparseable bodies and refused connections arrive as
        // HttpFailureCode values rather than as server codes.
        assertEquals(HttpFailureCode.NORMAL, send(new MockResponse().setResponseCode(500)).code);
        assertEquals(HttpFailureCode.SOCKET_TIME_OUT,
                send(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)).code);
        assertEquals(HttpFailureCode.NORMAL, send(new MockResponse().setBody("not json")).code);

        // Nothing listens on a shut server's port: the connection is refused, a SocketException.
        String url = server.url("/").toString();
        server.shutdown();
        Outcome refused = new Outcome();
        HttpUtils.sendRequest("data", call(refused, url), refused);
        assertTrue(refused.idle.await(5, TimeUnit.SECONDS));
        assertEquals(HttpFailureCode.SOCKET, refused.code);
    }

    @Test
    public void cancelReachesTrackedCallsWhoseTagContainsItAndNoListener() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        Outcome outcome = new Outcome();
        Call<LHResponse<String>> call = call(outcome, server.url("/").toString());
        // The tag "userlist" contains "list" but not "order", so only the second cancel below
        // reaches this call.
        HttpUtils.sendRequest("userlist", call, outcome);

        RetrofitManager.getInstance().cancel("order");
        assertFalse(call.isCanceled());
        RetrofitManager.getInstance().cancel("list");
        assertTrue(call.isCanceled());
        // A cancelled call still lets the dispatcher go idle, but calls stays 0 because neither
        // listener method runs.
        assertTrue(outcome.idle.await(5, TimeUnit.SECONDS));
        assertEquals(0, outcome.calls);
    }

    @Test
    public void tagIsReleasedWhenTheCallEnds() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":1}"));
        Outcome outcome = new Outcome();
        Call<LHResponse<String>> call = call(outcome, server.url("/").toString());
        // Goes through the progress variant, with null as its second argument, to show that it
        // tracks and releases the tag the same way.
        HttpUtils.sendRequestShowProgress("profile", null, call, outcome);
        assertTrue(outcome.idle.await(5, TimeUnit.SECONDS));

        // A call still tracked would be cancelled here, even though it has ended.
        RetrofitManager.getInstance().cancel("profile");
        assertFalse(call.isCanceled());
        assertEquals(1, outcome.calls);
    }

    @Test
    public void responseReadsItsEnvelopeAndPageRules() {
        Gson gson = new Gson();
        // Without a page object, the response counts as a single last page with page size 0.
        LHResponse<?> single = gson.fromJson("{\"result\":1,\"message\":\"m\"}", LHResponse.class);
        assertTrue(single.isSuccess());
        assertTrue(single.isLastPage());
        assertEquals(0, single.getPageSize());
        assertNull(single.getData());

        LHResponse<?> first = gson.fromJson(
                "{\"result\":200,\"page\":{\"currPage\":1,\"pageSize\":10,\"totalPage\":3}}", LHResponse.class);
        assertFalse(first.isSuccess());
        assertFalse(first.isLastPage());
        assertEquals(3, first.getPageSize());
        // currPage equal to totalPage, 3 of 3, is the last page.
        assertTrue(gson.fromJson("{\"page\":{\"currPage\":3,\"totalPage\":3}}", LHResponse.class).isLastPage());
    }
}
