/*
 * Runs AdvertisiingService against a MockWebServer bound to the fixed address in
 * SystemConfig.BASE_URL. The cached ad is seeded with "old" first, so each test can tell whether
 * the service overwrote it, cleared it or kept it.
 */
package com.fenvirex.hongfanapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.android.lhcore.utils.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The service against a local server where SystemConfig.BASE_URL points. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisiingServiceTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // The port is fixed by BASE_URL, so start fails when another process already listens on
        // 8089.
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        SharedUtils.putData("mainAdvertising", "old");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Creates the service, as Android does, and waits until it has stopped itself or 2 s have passed. */
    private RecordedRequest fetch(MockResponse response) throws Exception {
        server.enqueue(response);
        AdvertisiingService service = Robolectric.buildService(AdvertisiingService.class).create().get();
        // takeRequest blocks until the service's request arrives, so the polling below starts only
        // after the call was sent; 100 rounds of 20 ms cap the wait at 2 s.
        RecordedRequest request = server.takeRequest();
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
        }
        return request;
    }

    private static MockResponse guidePic(int status, String image) {
        return new MockResponse().setBody("{\"result\":1,\"message\":\"ok\",\"reData\":{\"status\":"
                + status + ",\"image\":\"" + image + "\"}}");
    }

    @Test
    public void status1CachesTheImageUrl() throws Exception {
        RecordedRequest request = fetch(guidePic(1, "http://127.0.0.1:8089/ad.png"));
        assertEquals("GET", request.getMethod());
        // The path shows the call resolved against BASE_URL, and the header shows the client asks
        // for JSON.
        assertEquals("/v1/guide_pic", request.getPath());
        assertEquals("application/json", request.getHeader("Accept"));
        assertEquals("http://127.0.0.1:8089/ad.png", SharedUtils.getData("mainAdvertising", null));
    }

    @Test
    public void otherStatusCachesNoAd() throws Exception {
        fetch(guidePic(0, "http://127.0.0.1:8089/ad.png"));
        // Any status other than 1, here 0, stores the empty string, which LoadingActivity treats
        // as no ad.
        assertEquals("", SharedUtils.getData("mainAdvertising", null));
    }

    @Test
    public void failureLeavesTheCacheAsItWas() throws Exception {
        fetch(new MockResponse().setResponseCode(500));
        assertEquals("old", SharedUtils.getData("mainAdvertising", null));
        // A failed call leaves the cache untouched and is not retried: the server saw exactly one
        // request.
        assertEquals(1, server.getRequestCount());
    }
}
