// Stand-in for the app's own backend (the {base} host that AppPreferences.getBaseServerUrl() names),
// which can't be had here: a small HTTP server on the loopback address that answers the app's
// vehicle, review, media, pricing and ZIP requests from the made-up data in
// stubs/backend-data.json. Every answer is computed from the request and that data, in the JSON
// shape the app's model classes read; unknown paths and ids get 404, bad parameters 400, both with
// a JSON error. Start it alone with main (port in args[0], 8080 by default) or in-process with
// start(port) (0 picks a free port) and point the app's base-server-URL setting at getBaseUrl().
// The data file is stubs/backend-data.json under the working directory, or the file that the
// system property quanemex.backend.data names.
package com.quanemex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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

public final class BackendServer {

    static final String DATA_FILE_PROPERTY = "quanemex.backend.data";

    private static final int DEFAULT_PORT = 8080;
    private static final int MAX_LOGGED_TARGET = 140;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port, BackendData data) throws IOException {
        PricingApi pricing = new PricingApi(data);
        ResearchApi research = new ResearchApi(data, pricing);
        ZipApi zip = new ZipApi(data);

        route("/gateway/api/vehicle/v4/makes", research::makes);
        route("/gateway/api/vehicle/v4/makes/{make}/submodels", research::makeSubmodels);
        route("/gateway/api/vehicle/v4/makes/{make}/models/{model}/years", research::modelYears);
        route("/gateway/api/vehicle/v3/submodels", research::submodelSearch);
        route("/mobilerest/mobile-rest-vd/getsubmodelsformmy", research::submodelsForMakeModelYear);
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
        BackendServer backend = new BackendServer(port, BackendData.load(dataFile()));
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend replacement serving " + dataFile().toAbsolutePath() + " at " + backend.getBaseUrl());
        // Serves until the JVM is stopped.
        Thread.currentThread().join();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for the app's base-server-URL setting. */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    public void stop() {
        server.stop(0);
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

    private void route(String template, Handler handler) {
        String regex = template.replaceAll("\\{[a-zA-Z]+\\}", "([^/]+)");
        routes.add(new Route(Pattern.compile(regex), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        int status;
        Object body;
        try {
            body = dispatch(method, rawPath, rawQuery);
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
        System.out.println("backend " + method + " " + target + " -> " + status);
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(String method, String rawPath, String rawQuery) throws ApiError {
        String path = rawPath.length() > 1 && rawPath.endsWith("/") ? rawPath.substring(0, rawPath.length() - 1) : rawPath;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (matcher.matches()) {
                if (!method.equals("GET")) {
                    throw new ApiError(405, method + " is not supported on " + path);
                }
                List<String> segments = new ArrayList<>();
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    segments.add(decode(matcher.group(i), false));
                }
                return route.handler.handle(new Call(segments, parseQuery(rawQuery)));
            }
        }
        throw new ApiError(404, "No endpoint " + path);
    }

    private static Map<String, Object> errorBody(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("error", status == 400 ? "Bad Request" : status == 404 ? "Not Found"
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
    private static String decode(String text, boolean form) {
        return URLDecoder.decode(form ? text : text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** One endpoint's work: the answer for a request, to be written as JSON. */
    interface Handler {
        Object handle(Call call) throws ApiError;
    }

    private static final class Route {
        final Pattern pattern;
        final Handler handler;

        Route(Pattern pattern, Handler handler) {
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** A request: the path's variable segments in order, and the query parameters. */
    static final class Call {
        private final List<String> segments;
        private final Map<String, List<String>> query;

        Call(List<String> segments, Map<String, List<String>> query) {
            this.segments = segments;
            this.query = query;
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
