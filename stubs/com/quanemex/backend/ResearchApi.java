// Part of the stand-in for the app's own backend (see BackendServer): the research endpoints.
// Makes, a make's models and submodels, a model's years (vehicle v4), the submodel search
// (vehicle v3), the submodels of a make/model/year and a submodel's detail (mobile-rest-vd), its
// photos and colours (mobile-rest-media 2.0), its editorial review (mobile-rest-reviews) and its
// consumer reviews (vehiclereviews v2), answered in the shapes of MakeResponse, ModelResponse,
// ModelYearResponse, SubmodelIdentifierResponse, SubmodelSearchResponse, SubmodelDetailResponse,
// SubmodelMediaResponse, EditorialReviewResponse / PreProdEditorialReviewResponse and
// CustomerReviewResponse.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Color;
import com.quanemex.backend.BackendData.Editorial;
import com.quanemex.backend.BackendData.Make;
import com.quanemex.backend.BackendData.Model;
import com.quanemex.backend.BackendData.Preview;
import com.quanemex.backend.BackendData.Review;
import com.quanemex.backend.BackendData.Style;
import com.quanemex.backend.BackendData.Submodel;
import com.quanemex.backend.BackendData.SubmodelYear;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ResearchApi {

    /** Rating categories of an editorial review, in the order of the app's ratings-* blocks. */
    private static final List<String> RATING_CATEGORIES =
            Arrays.asList("driving", "comfort", "interior", "utility", "technology", "mpg", "value", "wildcard");

    /** Fields a vehicle v3 submodel result can hold; the fields parameter picks among them. */
    private static final List<String> SUBMODEL_FIELDS = Arrays.asList("identifier", "niceId", "name",
            "makeName", "makeNiceId", "modelName", "modelNiceId", "bodyType", "years");

    private static final String PHOTO_AUTHOR = "Quanemex staff";

    private final BackendData data;
    private final PricingApi prices;

    ResearchApi(BackendData data, PricingApi prices) {
        this.data = data;
        this.prices = prices;
    }

    // ---- vehicle v4

    /** GET .../vehicle/v4/makes: every make keyed by nice name, with its publication states. */
    Object makes(Call call) {
        Map<String, Object> results = new LinkedHashMap<>();
        for (Make make : data.makesByName()) {
            results.put(make.niceName, map("id", make.id, "name", make.name, "niceName", make.niceName,
                    "pubStates", pubStates(make.allYears())));
        }
        return map("results", results);
    }

    /** GET .../makes/{make}/submodels: the make's models keyed by nice id, each with its submodels. */
    Object makeSubmodels(Call call) throws ApiError {
        Make make = make(call.segment(0));
        Map<String, Object> results = new LinkedHashMap<>();
        for (Model model : modelsByName(make)) {
            Map<String, Object> submodels = new LinkedHashMap<>();
            for (Submodel submodel : model.submodels) {
                submodels.put(submodel.niceId, map("name", submodel.name, "niceId", submodel.niceId,
                        "pubStates", pubStates(submodel.years)));
            }
            results.put(model.niceId, map("name", model.name, "niceId", model.niceId, "modelLinkCode", model.linkCode,
                    "pubStates", pubStates(model.allYears()), "submodels", submodels));
        }
        return map("results", results);
    }

    /** GET .../makes/{make}/models/{model}/years: per submodel nice id, its years, newest first. */
    Object modelYears(Call call) throws ApiError {
        Model model = model(make(call.segment(0)), call.segment(1));
        Map<String, Object> results = new LinkedHashMap<>();
        for (Submodel submodel : model.submodels) {
            List<SubmodelYear> years = new ArrayList<>(submodel.years);
            years.sort(Comparator.comparingInt((SubmodelYear year) -> year.year).reversed());
            Map<String, Object> byYear = new LinkedHashMap<>();
            for (SubmodelYear year : years) {
                byYear.put(String.valueOf(year.year), map("id", year.id, "modelYearId", year.modelYearId,
                        "year", year.year, "pubStates", pubStates(year)));
            }
            results.put(submodel.niceId, map("years", byYear));
        }
        return map("results", results);
    }

    // ---- vehicle v3

    /**
     * GET .../vehicle/v3/submodels?makeName&modelNiceId&niceId&pageSize&pageNum&fields: the
     * submodels matching the given filters, sorted by make, model and name, one page of them.
     */
    Object submodelSearch(Call call) throws ApiError {
        int pageSize = call.intParam("pageSize", 10, 1, 100);
        int pageNum = call.intParam("pageNum", 1, 1, Integer.MAX_VALUE);
        List<String> fields = SUBMODEL_FIELDS;
        String fieldsParam = call.param("fields");
        if (fieldsParam != null && !fieldsParam.trim().isEmpty()) {
            fields = new ArrayList<>();
            for (String field : fieldsParam.split(",")) {
                if (!SUBMODEL_FIELDS.contains(field.trim())) {
                    throw new ApiError(400, "Unknown field " + field.trim() + "; fields are " + SUBMODEL_FIELDS);
                }
                fields.add(field.trim());
            }
        }
        String makeName = call.param("makeName");
        String modelNiceId = call.param("modelNiceId");
        String niceId = call.param("niceId");

        List<Submodel> matches = new ArrayList<>();
        for (Make make : data.makesByName()) {
            if (makeName != null && !BackendData.norm(makeName).equals(BackendData.norm(make.name))
                    && !BackendData.norm(makeName).equals(BackendData.norm(make.niceName))) {
                continue;
            }
            for (Model model : modelsByName(make)) {
                if (modelNiceId != null && !BackendData.norm(modelNiceId).equals(BackendData.norm(model.niceId))) {
                    continue;
                }
                for (Submodel submodel : model.submodels) {
                    if (niceId == null || BackendData.norm(niceId).equals(BackendData.norm(submodel.niceId))) {
                        matches.add(submodel);
                    }
                }
            }
        }
        List<Object> results = new ArrayList<>();
        for (Submodel submodel : page(matches, pageNum, pageSize)) {
            List<Integer> years = new ArrayList<>();
            for (SubmodelYear year : submodel.years) {
                years.add(year.year);
            }
            Map<String, Object> all = map("identifier", submodel.niceId, "niceId", submodel.niceId,
                    "name", submodel.name, "makeName", submodel.model.make.name, "makeNiceId", submodel.model.make.niceName,
                    "modelName", submodel.model.name, "modelNiceId", submodel.model.niceId, "bodyType", submodel.bodyType,
                    "years", years);
            Map<String, Object> picked = new LinkedHashMap<>();
            for (String field : fields) {
                picked.put(field, all.get(field));
            }
            results.add(picked);
        }
        return map("results", results, "totalNumber", matches.size(),
                "totalPages", (matches.size() + pageSize - 1) / pageSize, "pageNum", pageNum, "pageSize", pageSize);
    }

    // ---- mobile-rest-vd

    /**
     * GET /mobilerest/mobile-rest-vd/getsubmodelsformmy?[version=2&]ps&make&model&year: the model's
     * submodels of that year that are published for ps.
     */
    Object submodelsForMakeModelYear(Call call) throws ApiError {
        // Can It Fit sends no version; the answer is the same.
        String version = call.param("version");
        if (version != null && !"2".equals(version)) {
            throw new ApiError(400, "Only version 2 is served");
        }
        String pss = call.requiredPss("ps");
        Model model = model(make(call.requiredParam("make")), call.requiredParam("model"));
        call.requiredParam("year");
        int year = call.intParam("year", 0, 1900, 2100);
        List<Object> subModels = new ArrayList<>();
        for (Submodel submodel : model.submodels) {
            for (SubmodelYear submodelYear : submodel.years) {
                if (submodelYear.year == year && BackendData.offers(submodelYear.pubState, pss)) {
                    subModels.add(submodelSummary(submodelYear));
                }
            }
        }
        return map("resultsCount", subModels.size(), "subModels", subModels);
    }

    /** GET /mobilerest/mobile-rest-vd/{make}/{model}/{year}/{submodel}?ps&submodelName&submodelId */
    Object submodelDetail(Call call) throws ApiError {
        String pss = call.requiredPss("ps");
        SubmodelYear year = submodelYear(call);
        if (!BackendData.offers(year.pubState, pss)) {
            throw new ApiError(404, year.submodel.fullName() + " " + year.year + " is not published as " + pss);
        }
        Model model = year.model();
        return map("averageRating", round1(year.averageRating()), "defaultStyleId", year.defaultStyleId,
                "make", model.make.name, "model", model.name, "modelNiceId", model.niceId, "modelLinkCode", model.linkCode,
                "photos", photos(year, year.shots.get(0), null), "styles", styles(year),
                "subModel", year.submodel.niceId, "subModelId", year.id, "subModelName", year.submodel.fullName(),
                "year", year.year, "publicationState", year.pubState);
    }

    private Map<String, Object> submodelSummary(SubmodelYear year) {
        Style style = year.defaultStyle();
        Model model = year.model();
        boolean used = BackendData.offers(year.pubState, "USED");
        double usedRetail = used ? prices.nationalUsedRetail(style) : 0;
        return map("averageRating", round1(year.averageRating()),
                "cpo", used ? Math.round(usedRetail + model.make.cpoCost) : 0,
                "epa-city-mpg", style.mpg.city, "epa-combined-mpg", style.mpg.combined, "epa-highway-mpg", style.mpg.highway,
                "lowestMSRP", year.lowestMsrp(), "make", model.make.name, "model", model.name, "modelNiceId", model.niceId,
                "subModel", year.submodel.niceId, "subModelId", String.valueOf(year.id),
                "subModelName", year.submodel.fullName(), "usedTmv", Math.round(usedRetail),
                "usedTmvRetail", Math.round(usedRetail), "year", year.year,
                "photos", photos(year, year.shots.get(0), null), "publicationState", year.pubState,
                "styles", styles(year));
    }

    private List<Object> styles(SubmodelYear year) {
        boolean used = BackendData.offers(year.pubState, "USED");
        List<Object> styles = new ArrayList<>();
        for (Style style : year.styles) {
            styles.add(map("styleId", String.valueOf(style.id), "name", style.name, "trim", style.trim,
                    "styleNameWithOptions", map("shortName", style.trim, "engines", List.of(style.engine),
                            "transmissions", List.of(style.transmission), "driveTypes", List.of(style.driveType)),
                    "combinedMpg", String.valueOf(style.mpg.combined), "cityMpg", String.valueOf(style.mpg.city),
                    "highwayMpg", String.valueOf(style.mpg.highway), "msrp", style.msrp,
                    "usedTmvRetail", used ? Math.round(prices.nationalUsedRetail(style)) : 0, "year", year.year));
        }
        return styles;
    }

    // ---- mobile-rest-media 2.0

    /**
     * GET /mobilerest/mobile-rest-media/2.0/media/{make}/{model}/{year}/{submodel}?submodelName&
     * submodelId&usemediaclient: one PHOTOS item per shot, a VIDEO item when there is a video, and
     * one COLOR item (shot TDS2) per exterior colour.
     */
    Object media(Call call) throws ApiError {
        String useMediaClient = call.param("usemediaclient");
        if (useMediaClient != null && !useMediaClient.equals("true") && !useMediaClient.equals("false")) {
            throw new ApiError(400, "usemediaclient must be true or false: " + useMediaClient);
        }
        String submodelId = call.param("submodelId");
        if (submodelId != null && !submodelId.matches("-?\\d+")) {
            throw new ApiError(400, "submodelId must be a whole number: " + submodelId);
        }
        SubmodelYear year = submodelYear(call);
        String vehicle = year.year + " " + year.submodel.fullName();
        List<Object> media = new ArrayList<>();
        for (String shot : year.shots) {
            String title = data.shotTitles.getOrDefault(shot, shot);
            media.add(map("type", "PHOTOS", "shotTypeAbbreviation", shot, "displayTitle", title,
                    "captionTranscript", title + " of the " + vehicle, "authorNames", List.of(PHOTO_AUTHOR),
                    "photoSrcs", photos(year, shot, null)));
        }
        if (year.videoUrl != null) {
            media.add(map("type", "VIDEO", "displayTitle", vehicle + " video review", "videoUrl", year.videoUrl,
                    "authorNames", List.of(PHOTO_AUTHOR), "photoSrcs", photos(year, year.shots.get(0), null)));
        }
        for (Color color : year.colors) {
            media.add(map("type", "COLOR", "shotTypeAbbreviation", "TDS2", "displayTitle", color.name,
                    "captionTranscript", color.name, "photoSrcs", photos(year, "TDS2", color)));
        }
        return media;
    }

    /**
     * The photo at every width of data.photoWidths, smallest first, as relative paths ending in
     * "_WIDTH.jpg" (the app reads the width from there), e.g.
     * /toyota/camry/2024/oem/2024_toyota_camry_sedan_fq_oem_500.jpg.
     */
    private List<String> photos(SubmodelYear year, String shot, Color color) {
        Model model = year.model();
        String name = year.year + "_" + model.make.niceName + "_" + model.niceId + "_" + year.submodel.niceId + "_"
                + (color == null ? "" : BackendData.norm(color.name) + "_") + shot.toLowerCase(Locale.ROOT);
        List<String> photos = new ArrayList<>();
        for (int width : data.photoWidths) {
            photos.add("/" + model.make.niceName + "/" + model.niceId + "/" + year.year + "/oem/" + name + "_oem_" + width + ".jpg");
        }
        return photos;
    }

    // ---- reviews

    /**
     * GET /mobilerest/mobile-rest-reviews/{make}/{model}/{year}/{submodel id or name}/editorial:
     * the review under "editorial_2.0" (ratings out of ten with the overall rating as their mean,
     * review, what's new) plus the older "editorial" block; for a pre-production model the first
     * look instead, with the price range of its styles. 404 when the car has neither.
     */
    Object editorialReview(Call call) throws ApiError {
        SubmodelYear year = submodelYear(call);
        if (year.editorial == null && year.preview == null) {
            throw new ApiError(404, "No editorial review of " + year.year + " " + year.submodel.fullName());
        }
        Map<String, Object> review20 = new LinkedHashMap<>();
        Map<String, Object> answer = new LinkedHashMap<>();
        Editorial editorial = year.editorial;
        if (editorial != null) {
            double sum = 0;
            int count = 0;
            for (String category : RATING_CATEGORIES) {
                Double rating = editorial.ratings == null ? null : editorial.ratings.get(category);
                String note = editorial.notes == null ? null : editorial.notes.get(category);
                if (rating != null || note != null) {
                    review20.put("ratings-" + category, map(category + "Rating-ten", rating == null ? null : format1(rating),
                            category + "Text", note));
                }
                if (rating != null) {
                    sum += rating;
                    count++;
                }
            }
            if (count > 0) {
                double overall = sum / count;
                review20.put("ratings-overall", map("overallRating", format1(overall / 2), "overallRating-ten", format1(overall),
                        "overallText", editorial.summary));
            }
            review20.put("review", map("summary", editorial.summary, "weRecommend", editorial.weRecommend,
                    "trimFeatures", editorial.trimFeatures, "pros", editorial.pros, "cons", editorial.cons));
            if (editorial.whatsNew != null && !editorial.whatsNew.isEmpty()) {
                Map<String, Object> details = new LinkedHashMap<>();
                for (int i = 0; i < editorial.whatsNew.size(); i++) {
                    details.put("whats-new-" + (i + 1), editorial.whatsNew.get(i));
                }
                review20.put("misc", map("whatsNew", editorial.whatsNew.get(0), "whats-new-detail", details));
            }
            answer.put("editorial", map("quanemexSays", editorial.summary, "pro", htmlList(editorial.pros),
                    "con", htmlList(editorial.cons), "whatsNew", htmlList(editorial.whatsNew),
                    "introduction", editorial.weRecommend, "powertrain", powertrain(year),
                    "driving", note(editorial, "driving"), "interior", note(editorial, "interior"),
                    "legacy-id", String.valueOf(year.id)));
        }
        Preview preview = year.preview;
        if (preview != null) {
            Map<String, Object> bullets = new LinkedHashMap<>();
            bullets.put("bulletTitle", preview.bulletTitle);
            for (int i = 0; preview.bullets != null && i < Math.min(4, preview.bullets.size()); i++) {
                bullets.put("bullet-" + (i + 1), preview.bullets.get(i));
            }
            review20.put("preprod-bullets", bullets);
            review20.put("first-content", map("price", priceRange(year), "priceTitle", "Estimated Price",
                    "releaseDate", preview.releaseDate, "releaseDateTitle", "Estimated Release Date"));
            review20.put("what-is-it", htmlBlock("What is it?", preview.whatIsIt));
            review20.put("why-does-it-matter", htmlBlock("Why does it matter?", preview.whyDoesItMatter));
            review20.put("what-does-it-compete-with", htmlBlock("What does it compete with?", preview.competesWith));
            review20.put("first-look-article-content", htmlBlock("First look", preview.firstLook));
            if (editorial == null) {
                review20.put("review", map("pros", preview.pros, "cons", preview.cons));
            }
        }
        answer.put("editorial_2.0", review20);
        return answer;
    }

    /**
     * GET /api/vehiclereviews/v2/submodels/{submodel year id}?pagenum&sortby&pagesize: one page of
     * the consumer reviews sorted by created or avgRating (ASC or DESC), with the total count and
     * the average rating of all of them.
     */
    Object consumerReviews(Call call) throws ApiError {
        int id = call.intSegment(0, "submodel id");
        SubmodelYear year = data.submodelYear(id);
        if (year == null) {
            throw new ApiError(404, "No submodel " + id);
        }
        int pageNum = call.intParam("pagenum", 1, 1, Integer.MAX_VALUE);
        int pageSize = call.intParam("pagesize", 10, 1, 50);
        String sortBy = call.param("sortby") == null ? "created:DESC" : call.param("sortby");
        String[] sort = sortBy.split(":");
        if (sort.length != 2 || !(sort[0].equals("created") || sort[0].equals("avgRating"))
                || !(sort[1].equalsIgnoreCase("ASC") || sort[1].equalsIgnoreCase("DESC"))) {
            throw new ApiError(400, "sortby must be created or avgRating, then :ASC or :DESC: " + sortBy);
        }
        Comparator<Review> order = sort[0].equals("created")
                ? Comparator.comparing((Review review) -> review.date)
                : Comparator.comparingInt((Review review) -> review.rating);
        if (sort[1].equalsIgnoreCase("DESC")) {
            order = order.reversed();
        }
        // Ties: newest first, then by id.
        order = order.thenComparing(Comparator.comparing((Review review) -> review.date).reversed())
                .thenComparingLong(review -> review.id);
        List<Review> reviews = new ArrayList<>(year.reviews());
        reviews.sort(order);

        List<Object> page = new ArrayList<>();
        for (Review review : page(reviews, pageNum, pageSize)) {
            page.add(map("id", review.id, "title", review.title, "body", review.body,
                    "author", map("authorName", review.author), "overallRating", review.rating,
                    "publicationDate", LocalDate.parse(review.date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
                    "created", review.date));
        }
        return map("submodelId", year.id, "totalConsumerReviewCount", reviews.size(),
                "averageCrrRatings", reviews.isEmpty() ? null : format1(year.averageRating()),
                "pageNum", pageNum, "pageSize", pageSize, "customersReviews", page);
    }

    // ---- look-ups and helpers

    private Make make(String slug) throws ApiError {
        Make make = data.findMake(slug);
        if (make == null) {
            throw new ApiError(404, "No make " + slug);
        }
        return make;
    }

    private static Model model(Make make, String slug) throws ApiError {
        Model model = make.findModel(slug);
        if (model == null) {
            throw new ApiError(404, "No model " + slug + " of " + make.name);
        }
        return model;
    }

    /** The submodel year named by the path segments make, model, year, submodel. */
    private SubmodelYear submodelYear(Call call) throws ApiError {
        Model model = model(make(call.segment(0)), call.segment(1));
        int yearNumber = call.intSegment(2, "year");
        SubmodelYear year = model.findSubmodelYear(yearNumber, call.segment(3));
        if (year == null) {
            throw new ApiError(404, "No submodel " + call.segment(3) + " of the " + yearNumber + " " + model.make.name + " " + model.name);
        }
        return year;
    }

    private static List<Model> modelsByName(Make make) {
        List<Model> models = new ArrayList<>(make.models);
        models.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        return models;
    }

    /**
     * Flags for one year (its own state) or for a group of years (NEW when any year is sold new,
     * NEW_USED years counting as new and used).
     */
    private static Map<String, Object> pubStates(Collection<SubmodelYear> years) {
        Map<String, Object> states = new LinkedHashMap<>();
        for (String state : BackendData.PUBLICATION_STATES) {
            boolean any = false;
            for (SubmodelYear year : years) {
                any |= state.equals("NEW_USED") ? year.pubState.equals("NEW_USED") : BackendData.offers(year.pubState, state);
            }
            states.put(state, any);
        }
        return states;
    }

    private static Map<String, Object> pubStates(SubmodelYear year) {
        Map<String, Object> states = new LinkedHashMap<>();
        for (String state : BackendData.PUBLICATION_STATES) {
            states.put(state, year.pubState.equals(state));
        }
        return states;
    }

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        long from = (long) (pageNum - 1) * pageSize;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + pageSize));
    }

    private static String priceRange(SubmodelYear year) {
        String low = String.format(Locale.US, "$%,.0f", year.lowestMsrp());
        String high = String.format(Locale.US, "$%,.0f", year.highestMsrp());
        return low.equals(high) ? low : low + " - " + high;
    }

    private static String powertrain(SubmodelYear year) {
        List<String> engines = new ArrayList<>();
        for (Style style : year.styles) {
            String engine = style.engine + " with " + style.transmission;
            if (!engines.contains(engine)) {
                engines.add(engine);
            }
        }
        return "<p>" + String.join("; ", engines) + ".</p>";
    }

    private static String note(Editorial editorial, String category) {
        return editorial.notes == null ? null : editorial.notes.get(category);
    }

    private static String htmlList(List<String> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return "<ul><li>" + String.join("</li><li>", items) + "</li></ul>";
    }

    private static Map<String, Object> htmlBlock(String title, String html) {
        return html == null ? null : map("title", title, "htmlContent", html);
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static String format1(double value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
