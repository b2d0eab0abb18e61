// Part of the stand-in for the app's tracking backend (see BackendServer): the EDW pixel that
// EDWTrackingService and TrackingPixelService request on hosts they write out in full
// (https://edw.tracking.example and https://tracking.example, /edw/edw1x1.gif?event data). It
// counts each page-view event and answers with a transparent 1x1 GIF, as a pixel does.
package com.quanemex.backend;

import com.quanemex.backend.BackendServer.Call;
import com.quanemex.backend.BackendServer.Raw;

import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

final class TrackingApi {

    private static final byte[] PIXEL = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7");

    private final AtomicInteger hits = new AtomicInteger();

    /** GET /edw/edw1x1.gif?...: the pixel; the hit is counted. */
    Object pixel(Call call) {
        hits.incrementAndGet();
        return new Raw("image/gif", PIXEL.clone());
    }

    int hits() {
        return hits.get();
    }
}
