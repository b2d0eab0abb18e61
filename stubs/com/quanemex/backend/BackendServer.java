// Stand-in for the app's own backend (the {base} host that AppPreferences.getBaseServerUrl() names),
// which can't be had here: a small HTTP server on the loopback address that answers the app's
// vehicle, review, media, pricing, ZIP, inventory and incentive requests from the made-up data in
// stubs/backend-data.json, plus the hosts the app writes out in full: the universal-profile API
// (idm.service.example), Carcode (api.carcode.com, api.carcodesms.com) and the tracking pixel
// (edw.tracking.example, tracking.example). Every answer is computed from the request and that
// data, in the JSON shape the app's model classes read; unknown paths and ids get 404, bad
// parameters 400, both with a JSON error. Start it alone with main (HTTP port in args[0], 8080 by
// default; HTTPS port in args[1], 443 by default) or in-process with start(port) (0 picks a free
// port) and point the app's base-server-URL setting at getBaseUrl().
// The full-URL hosts are https on port 443: startHttps(443) serves the same endpoints over TLS
// with the self-signed certificate in stubs/backend-tls.p12 (its names are those of stubs/hosts),
// for a JVM that maps those names to 127.0.0.1 (-Djdk.net.hosts.file=stubs/hosts) and trusts that
// file (-Djavax.net.ssl.trustStore=stubs/backend-tls.p12, type PKCS12, password
// TLS_STORE_PASSWORD). Binding 443 needs root; when it fails startHttps says why and returns false.
// The data file is stubs/backend-data.json under the working directory, or the file that the
// system property quanemex.backend.data names; the key store is stubs/backend-tls.p12 or the file
// that quanemex.backend.keystore names.
package com.quanemex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    static final String DATA_FILE_PROPERTY = "quanemex.backend.data";
    static final String KEY_STORE_PROPERTY = "quanemex.backend.keystore";
    /** Password of stubs/backend-tls.p12, a self-signed certificate made for this server alone. */
    public static final String TLS_STORE_PASSWORD = "quanemex-backend";

    private static final int DEFAULT_PORT = 8080;
    private static final int DEFAULT_HTTPS_PORT = 443;
    private static final int MAX_LOGGED_TARGET = 140;

    private final HttpServer server;
    private HttpsServer httpsServer;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final LeadApi leads;

    private BackendServer(int port, BackendData data, byte[] photoPlaceholder) throws IOException {
        PricingApi pricing = new PricingApi(data);
        ResearchApi research = new ResearchApi(data, pricing);
        ZipApi zip = new ZipApi(data);
        MmyListApi mmyList = new MmyListApi(data);
        DimensionsApi dimensions = new DimensionsApi(data);
        InventoryApi inventory = new InventoryApi(data, pricing);
        MediaApi media = new MediaApi(data, photoPlaceholder);
        AdApi ads = new AdApi(data);
        IncentivesApi incentives = new IncentivesApi(data);
        CarcodeApi carcode = new CarcodeApi(data);
        DealerApi dealers = new DealerApi(data, pricing);
        ProfileApi profiles = new ProfileApi();
        TrackingApi tracking = new TrackingApi();
        StyleConfigApi styleConfig = new StyleConfigApi(data, pricing);
        ModelInfoApi modelInfo = new ModelInfoApi(data, pricing);
        CalculatorApi calculators = new CalculatorApi(data);
        leads = new LeadApi(data, "https://www.autos.example");

        route("/gateway/api/vehicle/v4/makes", research::makes);
        route("/gateway/api/vehicle/v4/makes/{make}/submodels", research::makeSubmodels);
        route("/gateway/api/vehicle/v4/makes/{make}/models/{model}/years", research::modelYears);
        route("/gateway/api/vehicle/v3/submodels", research::submodelSearch);
        route("/mobilerest/mobile-rest-vd/getsubmodelsformmy", research::submodelsForMakeModelYear);
        route("/mobilerest/mobile-rest-vd/getallmakemodelsforyears", mmyList::allMakeModelsForYears);
        route("/mobilerest/mobile-rest-vd/{make}/{model}", dimensions::submodelStyle);
        route("/api/vehiclefeatures/v2/composite-features", dimensions::compositeFeatures);
        route("/mobilerest/mobile-rest-vd/{make}/{model}/{year}/{submodel}", research::submodelDetail);
        route("/mobilerest/mobile-rest-media/2.0/media/{make}/{model}/{year}/{submodel}", research::media);
        route("/mobilerest/mobile-rest-reviews/{make}/{model}/{year}/{submodel}/editorial", research::editorialReview);
        route("/api/vehiclereviews/v2/submodels/{id}", research::consumerReviews);
        route("/gateway/api/inventory-pricing/v1/style/{styleId}/estimatedPrice", pricing::estimatedPrice);
        route("/api/tmv/tmvservice/calculatenewtmv", pricing::newTmv);
        route("/api/tmv/tmvservice/calculateusedtmv", pricing::usedTmv);
        route("/api/tmv/tmvservice/findcertifiedpriceforstyle", pricing::certifiedPrice);
        route("/gateway/api/zip/v2", zip::byLocation);
        route("/gateway/api/zip/v2/{zip}", zip::byZip);
        route("/gateway/api/inventory/v5/searchresultspage", inventory::searchResultsPage);
        route("/mobilerest/mobile-rest-filter-inventory/filter", inventory::filter);
        route("/gateway/api/inventory/v5/find", inventory::findByVins);
        route("/gateway/api/inventory/v5/ctavin/{vin}", inventory::ctaVin);
        route("/gateway/api/media/v2/styles/{styleId}/stockphotos", media::stockPhotos);
        route("/{make}/{model}/{year}/oem/{photo}\\.(?:jpg|png)", media::photo);
        route("/for-sale/{folder}/{photo}\\.(?:jpg|png)", media::photo);
        route("/stockphotos/.+\\.(?:jpg|png)", media::photo);
        route("/mobilerest/vehicle/v1/{make}/{model}/{year}/{submodel}/ad-body-types", ads::adBodyTypes);
        route("/gateway/api/vehicle/v3/calculateoptionprice", pricing::optionPrices);
        route("/gateway/api/incentives/v2", incentives::incentives);
        route("/gateway/api/dealer/v5/franchises", dealers::franchises);
        route("/mobilerest/mobile-rest-reviews/drr/{state}/{locationId}/{page}", dealers::dealerReviews);
        route("/gateway/api/dealerreviews/v2/dealers/{locationId}/ratings/average", dealers::ratingAverage);
        route("/api/uinventory/getvehicleinventory", dealers::dealerInventory);
        route("/api/uinventory/getvehicleinventoriesforids", dealers::inventoryByIds);
        route("/mobilerest/mobile-rest-usedappraisal/styleconfig/{styleId}/{zip}", styleConfig::usedAppraisal);
        route("/mobilerest/mobile-rest-usedappraisal/styleconfig/{styleId}", styleConfig::usedAppraisalWithoutZip);
        route("/gateway/api/configurator/default", styleConfig::configuratorDefault);
        route("/gateway/api/configurator/withOptions", styleConfig::configuratorWithOptions);
        route("/mobilerest/mobile-rest-styleinfo/{styleId}/features", modelInfo::features);
        route("/mobilerest/mobile-rest-safety/{styleId}", modelInfo::safety);
        route("/gateway/api/tco/v3/styles/{styleId}/zips/{zip}/fiveyearstco", modelInfo::fiveYearCost);
        // Hosts written out in full in the app (served over HTTPS, see startHttps).
        route("/carcode/v1/api/dealer/quanemex/{dealerId}", carcode::smsNumber);
        route("/v1/quanemex/cta/dealer-rooftops/{dealerId}", carcode::cta);
        route("GET", "/api/universalprofile/v3", profiles::get);
        route("PUT", "/api/universalprofile/v3", profiles::create);
        route("DELETE", "/api/universalprofile/v3", profiles::delete);
        route("PUT", "/api/universalprofile/v3/delta", profiles::delta);
        route("/edw/edw1x1.gif", tracking::pixel);
        route("/calculators/rest/calculator/getcalculatorresults", calculators::calculatorResults);
        route("/calculators/rest/calculator/getcalculatorresults/financeRate", calculators::financeRate);
        route("/gateway/api/usedaprs/v1", calculators::usedAprs);
        route("/gateway/api/calculators/v2/loanpayment", calculators::loanPayment);
        route("/gateway/api/calculators/v2/leasepayment", calculators::leasePayment);
        route("POST", "/api/lead/v1/new", leads::newLead);
        route("POST", "/api/lead/v1/used", leads::usedLead);
        route("POST", "/api/lead/v1/usedplus", leads::usedPlusLead);
        route("/api/lead/v1/thankyou", leads::thankYou);
        route("POST", "/api/lead/v1/shorturl", leads::shortUrl);
        route("POST", "/api/lead/v1/ted", leads::tedLead);
        route("POST", "/api/leaddelivery/v2/digitalreferrals", leads::digitalReferrals);
        route("POST", "/api/email/v1/marketo/campaigns/{campaign}", leads::marketoCampaign);
        route("/gateway/api/car-buying/v1/loan-terms", leads::loanTerms);
        route("POST", "/gateway/api/car-buying/v1/lease-terms", leads::leaseTerms);
        route("/api/inventory/v5/offerdisclaimer", leads::offerDisclaimer);
        NotificationApi notifications = new NotificationApi(data, pricing);
        route("/api/insidernotifications/v1/profiles/{profileId}/notifications", notifications::list);
        route("POST", "/api/insidernotifications/v1/profiles/{profileId}/notifications", notifications::add);
        route("PUT", "/api/insidernotifications/v1/profiles/{profileId}/notifications/{timestamp}/read", notifications::read);
        route("PUT", "/api/insidernotifications/v1/profiles/{profileId}/notifications/{timestamp}/delete", notifications::delete);

        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-replacement");
            thread.setDaemon(true);
            return thread;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Loads the data file and starts serving on the loopback address; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port, BackendData.load(dataFile()),
                Files.readAllBytes(Paths.get("stubs", "photo-placeholder.png")));
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend replacement serving " + dataFile().toAbsolutePath() + " at " + backend.getBaseUrl());
        if (backend.startHttps(args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_HTTPS_PORT)) {
            System.out.println("... and over HTTPS on 127.0.0.1:" + backend.getHttpsPort() + " for the hosts in stubs/hosts");
        }
        // Serves until the JVM is stopped.
        Thread.currentThread().join();
    }

    /**
     * Serves the same endpoints over HTTPS on the loopback address (port 0 takes any free port),
     * with the key store's self-signed certificate; the hosts that the app writes out in full
     * (https, so port 443) reach it through a hosts file that maps them to 127.0.0.1. Returns
     * false, after saying why, when the port can't be bound (443 needs root) or the key store
     * can't be read; the plain HTTP server keeps serving either way.
     */
    public synchronized boolean startHttps(int port) {
        if (httpsServer != null) {
            return true;
        }
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
            https.createContext("/", this::handle);
            https.setExecutor(executor);
            https.start();
            httpsServer = https;
            return true;
        } catch (IOException | GeneralSecurityException e) {
            System.out.println("Backend replacement: no HTTPS on port " + port + " (" + e + "); "
                    + "the hosts that the app writes out in full stay unreachable");
            return false;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The HTTPS port, or -1 when startHttps has not succeeded. */
    public synchronized int getHttpsPort() {
        return httpsServer == null ? -1 : httpsServer.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for the app's base-server-URL setting. */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    /** The e-mail addresses that the Marketo campaign has queued so far, in order. */
    public List<String> queuedCampaignEmails(String campaign) {
        return leads.campaignEmails(campaign);
    }

    public void stop() {
        server.stop(0);
        synchronized (this) {
            if (httpsServer != null) {
                httpsServer.stop(0);
                httpsServer = null;
            }
        }
        executor.shutdownNow();
    }

    private static Path dataFile() throws IOException {
        String property = System.getProperty(DATA_FILE_PROPERTY);
        Path file = property != null ? Paths.get(property) : Paths.get("stubs", "backend-data.json");
        if (!Files.isRegularFile(file)) {
            throw new IOException("No backend data file at " + file.toAbsolutePath()
                    + " (run from the project folder or set -D" + DATA_FILE_PROPERTY + "=...)");
        }
        return file;
    }

    /** The key store file: the system property's, or stubs/backend-tls.p12 under the working directory. */
    static Path keyStoreFile() {
        String property = System.getProperty(KEY_STORE_PROPERTY);
        return property != null ? Paths.get(property) : Paths.get("stubs", "backend-tls.p12");
    }

    private static SSLContext tlsContext() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStoreFile())) {
            keyStore.load(in, TLS_STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, TLS_STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void route(String template, Handler handler) {
        route("GET", template, handler);
    }

    private void route(String method, String template, Handler handler) {
        String regex = template.replaceAll("\\{[a-zA-Z]+\\}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        int status;
        Object body;
        try {
            String requestBody;
            try (InputStream in = exchange.getRequestBody()) {
                requestBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            body = dispatch(method, rawPath, rawQuery, requestBody, exchange.getRequestHeaders());
            status = 200;
        } catch (ApiError error) {
            status = error.status;
            body = errorBody(status, error.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = errorBody(status, String.valueOf(e));
        }
        String target = rawQuery == null ? rawPath : rawPath + "?" + rawQuery;
        if (target.length() > MAX_LOGGED_TARGET) {
            target = target.substring(0, MAX_LOGGED_TARGET) + "...";
        }
        String scheme = exchange instanceof HttpsExchange ? "https " : "";
        System.out.println("backend " + scheme + method + " " + target + " -> " + status);
        byte[] bytes;
        if (body instanceof Raw) {
            bytes = ((Raw) body).bytes;
            exchange.getResponseHeaders().set("Content-Type", ((Raw) body).contentType);
        } else {
            bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(String method, String rawPath, String rawQuery, String body, Headers headers) throws ApiError {
        // Repeated slashes count as one, as web servers merge them (the calculator's financeRate
        // URL has "//").
        rawPath = rawPath.replaceAll("/{2,}", "/");
        String path = rawPath.length() > 1 && rawPath.endsWith("/") ? rawPath.substring(0, rawPath.length() - 1) : rawPath;
        boolean pathServed = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (matcher.matches()) {
                pathServed = true;
                if (!method.equals(route.method)) {
                    continue;
                }
                List<String> segments = new ArrayList<>();
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    segments.add(decode(matcher.group(i), false));
                }
                return route.handler.handle(new Call(segments, parseQuery(rawQuery), rawQuery, body, headers));
            }
        }
        if (pathServed) {
            throw new ApiError(405, method + " is not supported on " + path);
        }
        throw new ApiError(404, "No endpoint " + path);
    }

    private static Map<String, Object> errorBody(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("error", status == 400 ? "Bad Request" : status == 401 ? "Unauthorized" : status == 404 ? "Not Found"
                : status == 405 ? "Method Not Allowed" : "Internal Server Error");
        body.put("message", message);
        return body;
    }

    /** Form-encoded pairs; a key may repeat (optionid). The app's URLs start the query with "&". */
    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = decode(equals < 0 ? pair : pair.substring(0, equals), true);
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1), true);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    /** Path segments keep "+" (only %XX is decoded); query parts are form-decoded. */
    static String decode(String text, boolean form) {
        return URLDecoder.decode(form ? text : text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** A parameter's whole number, between min and max (400 otherwise). */
    static int wholeNumber(String name, String value, int min, int max) throws ApiError {
        int number;
        try {
            number = Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " must be a whole number: " + value);
        }
        if (number < min || number > max) {
            throw new ApiError(400, name + " must be between " + min + " and " + max + ": " + value);
        }
        return number;
    }

    /** One endpoint's work: the answer for a request, to be written as JSON. */
    interface Handler {
        Object handle(Call call) throws ApiError;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** A request: the path's variable segments in order, the query parameters, the body and the headers. */
    static final class Call {
        private final List<String> segments;
        private final Map<String, List<String>> query;
        private final String rawQuery;
        private final String body;
        private final Headers headers;

        Call(List<String> segments, Map<String, List<String>> query, String rawQuery, String body, Headers headers) {
            this.segments = segments;
            this.query = query;
            this.rawQuery = rawQuery;
            this.body = body;
            this.headers = headers;
        }

        /** The query as sent, still encoded; null when there is none. */
        String rawQuery() {
            return rawQuery;
        }

        /** The request body as UTF-8 text, empty when there is none. */
        String body() {
            return body;
        }

        /** The first value of the header (names ignore case), or null. */
        String header(String name) {
            return headers == null ? null : headers.getFirst(name);
        }

        String segment(int index) {
            return segments.get(index);
        }

        int intSegment(int index, String name) throws ApiError {
            try {
                return Integer.parseInt(segments.get(index));
            } catch (NumberFormatException e) {
                throw new ApiError(400, name + " must be a whole number: " + segments.get(index));
            }
        }

        /** The first value, or null when the parameter is absent. */
        String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> params(String name) {
            List<String> values = query.get(name);
            return values == null ? Collections.emptyList() : values;
        }

        String requiredParam(String name) throws ApiError {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(400, "Missing parameter " + name);
            }
            return value.trim();
        }

        int intParam(String name, int defaultValue, int min, int max) throws ApiError {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                return defaultValue;
            }
            return wholeNumber(name, value, min, max);
        }

        double requiredDoubleParam(String name, double min, double max) throws ApiError {
            String value = requiredParam(name);
            double number;
            try {
                number = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new ApiError(400, name + " must be a number: " + value);
            }
            if (Double.isNaN(number) || number < min || number > max) {
                throw new ApiError(400, name + " must be between " + min + " and " + max + ": " + value);
            }
            return number;
        }

        /** A VehiclePSS name (NEW, USED, CPO, NEW_USED, PRE_PROD), upper-cased. */
        String requiredPss(String name) throws ApiError {
            String value = requiredParam(name).toUpperCase(Locale.US);
            if (!BackendData.PUBLICATION_STATES.contains(value) && !value.equals("CPO")) {
                throw new ApiError(400, name + " must be NEW, USED, CPO, NEW_USED or PRE_PROD: " + value);
            }
            return value;
        }

        /** fmt, when sent, must ask for JSON. */
        void checkJsonFormat() throws ApiError {
            String format = param("fmt");
            if (format != null && !format.equalsIgnoreCase("json")) {
                throw new ApiError(400, "Only fmt=json is served: " + format);
            }
        }
    }

    /** An answer that is not JSON: its bytes are sent as they are, with their content type. */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An answer with an HTTP error status; its message goes into the JSON error body. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;

        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An insertion-ordered map from alternating keys and values; null values are left out. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }
}
