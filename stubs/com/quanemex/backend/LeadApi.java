// Part of the stand-in for the app's own backend (see BackendServer): the lead endpoints and the
// listing calculator's terms. Lead v1 (new, used, usedplus) and lead delivery v2 take a shopper's
// contact for a listing and answer with the lead's id; the used-plus thank-you answers a used-plus
// lead's warranty code; the short URL and the calculator-deal (TED) lead shorten and send a
// calculator deal; the Marketo campaign (https://intelligent-messaging.example, served over HTTPS
// as the other full-URL hosts) takes the lead's e-mail. Car-buying loan terms give each loan term's
// APR for the vehicle's type and the credit score; lease terms give residual, money factor and fees
// for each term and yearly mileage of a listing; the offer disclaimer states a lease offer's terms.
// Every lead is checked (names, e-mail, a phone split into 3+3+4 digits, a VIN that is listed) and
// kept in memory; bad ones get 400, unknown VINs and leads 404.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanemex.backend.BackendData.Listing;
import com.quanemex.backend.BackendData.Pricing;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class LeadApi {

    /** Loan terms quoted, with what each adds to the APR of a 60-month loan. */
    private static final int[] LOAN_TERMS = {36, 48, 60, 72, 84};
    private static final double[] LOAN_TERM_ADDITIONS = {-0.5, -0.25, 0.0, 0.6, 1.2};
    /** Credit score tiers (lowest score of each) and what each adds to the best tier's APR. */
    private static final int[] CREDIT_TIER_MIN_SCORES = {781, 661, 601, 501, 300};
    private static final double[] CREDIT_TIER_ADDITIONS = {0.0, 1.5, 4.0, 8.5, 12.0};

    /** Lease terms and yearly mileages quoted (the keys of lease-terms' annualMileage). */
    private static final int[] LEASE_TERMS = {24, 36, 39, 48};
    private static final int[] LEASE_MILEAGES = {10000, 12000, 15000};
    /** A lease's money factor is the loan APR / 2400; fees are fixed. */
    private static final double ACQUISITION_FEE = 695;
    private static final double DOC_FEE = 85;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final BackendData data;
    private final String shortUrlBase;
    private final AtomicInteger nextId = new AtomicInteger(1000);
    /** Leads by id: their kind ("new", "used", "usedplus", "v2", "ted") and VIN. */
    private final Map<String, String[]> leads = new LinkedHashMap<>();
    /** The e-mail addresses queued for each Marketo campaign, in order. */
    private final Map<String, List<String>> campaignEmails = new LinkedHashMap<>();

    LeadApi(BackendData data, String shortUrlBase) {
        this.data = data;
        this.shortUrlBase = shortUrlBase;
    }

    /** POST /api/lead/v1/new: {status, uniqueId}. */
    Object newLead(Call call) throws ApiError {
        return v1Lead(call, "new");
    }

    /** POST /api/lead/v1/used. */
    Object usedLead(Call call) throws ApiError {
        return v1Lead(call, "used");
    }

    /** POST /api/lead/v1/usedplus. */
    Object usedPlusLead(Call call) throws ApiError {
        return v1Lead(call, "usedplus");
    }

    private Object v1Lead(Call call, String kind) throws ApiError {
        JsonObject body = body(call);
        JsonObject user = object(body, "userInfoDto");
        // The Used Plus form (LeadFormUsedPlusRequestBody) splits only a 10-character phone; its
        // masked "(310) 234-5678" comes whole in "phone", with no split.
        String phone = text(body, "phone") == null ? "" : text(body, "phone").replaceAll("\\D", "");
        boolean whole = text(user, "area") == null && phone.length() == 10;
        checkContact(text(user, "firstname"), text(user, "lastname"), text(user, "email"),
                whole ? phone.substring(0, 3) : text(user, "area"), whole ? phone.substring(3, 6) : text(user, "phonePrefix"),
                whole ? phone.substring(6) : text(user, "phoneSuffix"));
        checkZip(text(body, "zipcode"));
        JsonObject inventory = body.has("inventoryInfoDto") ? body.getAsJsonObject("inventoryInfoDto") : new JsonObject();
        String vin = null;
        String inventoryId = text(inventory, "inventoryId");
        if (inventoryId != null) {
            Listing listing = data.listingByInventoryId(inventoryId);
            if (listing == null) {
                throw new ApiError(404, "No listing " + inventoryId);
            }
            vin = listing.vin;
        }
        return map("status", "SUCCESS", "uniqueId", keep(kind, vin));
    }

    /** POST /api/leaddelivery/v2/digitalreferrals: {status, leadIds}, one id per vehicle inquiry. */
    Object digitalReferrals(Call call) throws ApiError {
        JsonObject body = body(call);
        JsonObject user = object(body, "userInfo");
        checkContact(text(user, "firstName"), text(user, "lastName"), text(user, "email"),
                text(user, "areaCode"), text(user, "phonePrefix"), text(user, "phoneSuffix"));
        checkZip(text(user, "zipCode"));
        if (!body.has("vehicleInquiries") || !body.get("vehicleInquiries").isJsonArray()
                || body.getAsJsonArray("vehicleInquiries").size() == 0) {
            throw new ApiError(400, "vehicleInquiries must hold at least one vehicle");
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray("vehicleInquiries")) {
            ids.add(keep("v2", listing(text(element.getAsJsonObject(), "vin")).vin));
        }
        return map("status", "SUCCESS", "leadIds", ids);
    }

    /**
     * GET /api/lead/v1/thankyou?leadId: a one-element array with the used-plus lead's incentives;
     * the warranty code is made from the lead's id and VIN. Other leads have no thank-you (404).
     */
    Object thankYou(Call call) throws ApiError {
        String leadId = call.requiredParam("leadId");
        String[] lead;
        synchronized (leads) {
            lead = leads.get(leadId);
        }
        if (lead == null || !lead[0].equals("usedplus")) {
            throw new ApiError(404, "No used-plus lead " + leadId);
        }
        String vinEnd = lead[1] == null ? "0000" : lead[1].substring(lead[1].length() - 4);
        List<Object> answer = new ArrayList<>();
        answer.add(map("leadId", leadId, "incentives", map("warrantyCode", "UP" + vinEnd + leadId)));
        return answer;
    }

    /** POST /api/lead/v1/shorturl {url}: the url, its short id and short URL, and how long it lives. */
    Object shortUrl(Call call) throws ApiError {
        String url = text(body(call), "url");
        if (url == null || !url.matches("https?://\\S+")) {
            throw new ApiError(400, "url must be an http(s) address: " + url);
        }
        String shortId = Integer.toString(Math.abs(url.hashCode()), 36);
        return map("message", "Created", "url", url, "shortId", shortId, "shortUrl", shortUrlBase + "/s/" + shortId,
                "ttl", "2592000");
    }

    /**
     * POST /api/lead/v1/ted: a calculator-deal lead. The deal is checked: a LOAN or LEASE of a
     * listed VIN with a term and a monthly payment. Answers {leadId}.
     */
    Object tedLead(Call call) throws ApiError {
        JsonObject body = body(call);
        JsonObject user = object(body, "userInfo");
        checkContact(text(user, "firstName"), text(user, "lastName"), text(user, "email"),
                text(user, "areaCode"), text(user, "phonePrefix"), text(user, "phoneSuffix"));
        Listing listing = listing(text(object(body, "vehicleInquiry"), "vin"));
        JsonObject deal = object(body, "deal");
        String type = text(deal, "type");
        if (!"LOAN".equals(type) && !"LEASE".equals(type)) {
            throw new ApiError(400, "deal.type must be LOAN or LEASE: " + type);
        }
        if (number(deal, "term") <= 0 || number(deal, "monthlyPayment") <= 0) {
            throw new ApiError(400, "deal needs a term and a monthly payment");
        }
        return map("leadId", keep("ted", listing.vin));
    }

    /** POST /api/email/v1/marketo/campaigns/{campaign} {email, tokens}: the campaign's request is queued. */
    Object marketoCampaign(Call call) throws ApiError {
        JsonObject body = body(call);
        String email = text(body, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "email is not an e-mail address: " + email);
        }
        if (!body.has("tokens") || !body.get("tokens").isJsonObject()) {
            throw new ApiError(400, "tokens is required");
        }
        synchronized (campaignEmails) {
            campaignEmails.computeIfAbsent(call.segment(0), campaign -> new ArrayList<>()).add(email);
        }
        return map("success", true, "campaign", call.segment(0), "email", email);
    }

    List<String> campaignEmails(String campaign) {
        synchronized (campaignEmails) {
            return new ArrayList<>(campaignEmails.getOrDefault(campaign, List.of()));
        }
    }

    /**
     * GET /gateway/api/car-buying/v1/loan-terms?styleid&zip&creditScore&type: each loan term's
     * APR, as {"36": [{"apr": 5.4}], ...}; new cars start from the new-car APR, others from the
     * used-car APR.
     */
    Object loanTerms(Call call) throws ApiError {
        int creditScore = call.intParam("creditScore", 800, 300, 850);
        String type = call.param("type");
        double baseApr = type == null || type.equalsIgnoreCase("NEW") ? data.pricing.newLoanApr : data.pricing.usedLoanApr;
        double tierAddition = CREDIT_TIER_ADDITIONS[tier(creditScore)];
        Map<String, Object> terms = new LinkedHashMap<>();
        for (int i = 0; i < LOAN_TERMS.length; i++) {
            terms.put(String.valueOf(LOAN_TERMS[i]), List.of(map("apr", cents(baseApr + tierAddition + LOAN_TERM_ADDITIONS[i]))));
        }
        return terms;
    }

    /**
     * POST /gateway/api/car-buying/v1/lease-terms {vin, styleId, zipCode, creditScore}: for each
     * yearly mileage, the terms of the listing's lease. The residual is the share of the MSRP that
     * the pricing rules keep after the term, less the excess miles; the money factor is the
     * credit tier's new-car APR / 2400; the security deposit one month's depreciation rounded up
     * to $25.
     */
    Object leaseTerms(Call call) throws ApiError {
        JsonObject body = body(call);
        Listing listing = listing(text(body, "vin"));
        int creditScore = (int) (body.has("creditScore") ? number(body, "creditScore") : 800);
        if (creditScore < 300 || creditScore > 850) {
            throw new ApiError(400, "creditScore must be between 300 and 850: " + creditScore);
        }
        double msrp = listing.style.msrp;
        double moneyFactor = (data.pricing.newLoanApr + CREDIT_TIER_ADDITIONS[tier(creditScore)]) / 2400;
        long start = System.currentTimeMillis() / DAY_MILLIS * DAY_MILLIS;
        Map<String, Object> mileages = new LinkedHashMap<>();
        for (int miles : LEASE_MILEAGES) {
            List<Object> terms = new ArrayList<>();
            for (int months : LEASE_TERMS) {
                double residual = residualShare(months, miles);
                double deposit = Math.ceil(msrp * (1 - residual) / months / CalculatorApi.SECURITY_DEPOSIT_STEP) * CalculatorApi.SECURITY_DEPOSIT_STEP;
                terms.add(map("styleId", listing.styleId, "residual", Math.round(residual * 1000) / 1000.0, "term", months,
                        "securityDeposit", deposit, "acquisitionFee", ACQUISITION_FEE, "docFee", DOC_FEE,
                        "moneyFactor", Math.round(moneyFactor * 1e6) / 1e6, "startDateEpochMillis", (double) start,
                        "endDateEpochMillis", (double) (start + 30 * DAY_MILLIS)));
            }
            mileages.put(String.valueOf(miles), terms);
        }
        return map("annualMileage", mileages);
    }

    /**
     * GET /api/inventory/v5/offerdisclaimer?vin&dueAtSigning&mileage&term&paymentWithTaxes
     * &downPayment&securityDeposit&salesTaxAmount: {vin, disclaimerText} stating the lease offer.
     */
    Object offerDisclaimer(Call call) throws ApiError {
        Listing listing = listing(call.requiredParam("vin"));
        int term = call.intParam("term", 36, 1, 120);
        int mileage = call.intParam("mileage", 12000, 0, 100000);
        double payment = call.requiredDoubleParam("paymentWithTaxes", 0, Double.MAX_VALUE);
        double dueAtSigning = optional(call, "dueAtSigning");
        double downPayment = optional(call, "downPayment");
        double deposit = optional(call, "securityDeposit");
        double salesTax = optional(call, "salesTaxAmount");
        String text = String.format(Locale.US, "%d %s %s: $%,.2f a month for %d months with taxes ($%,.2f sales tax), "
                + "$%,.2f due at signing including $%,.2f down payment and $%,.2f security deposit. %,d miles a year; "
                + "$%.2f a mile over. Offer subject to dealer approval.",
                listing.style.submodelYear.year, listing.style.submodelYear.submodel.model.name, listing.style.name,
                payment, term, salesTax, dueAtSigning, downPayment, deposit, mileage, data.pricing.mileageRatePerMile);
        return map("vin", listing.vin, "disclaimerText", text);
    }

    private String keep(String kind, String vin) {
        String id = String.valueOf(nextId.incrementAndGet());
        synchronized (leads) {
            leads.put(id, new String[] {kind, vin});
        }
        return id;
    }

    private Listing listing(String vin) throws ApiError {
        if (vin == null || vin.isEmpty()) {
            throw new ApiError(400, "vin is required");
        }
        Listing listing = data.listing(vin);
        if (listing == null) {
            throw new ApiError(404, "No listing " + vin);
        }
        return listing;
    }

    /** First and last name of letters, an e-mail address, a phone of 3 + 3 + 4 digits. */
    private static void checkContact(String first, String last, String email, String area, String prefix, String suffix)
            throws ApiError {
        if (first == null || !first.matches("[\\p{L}'.-]+") || last == null || !last.matches("[\\p{L}'.-]+")) {
            throw new ApiError(400, "A first and a last name are required: " + first + " " + last);
        }
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "email is not an e-mail address: " + email);
        }
        if (area == null || !area.matches("\\d{3}") || prefix == null || !prefix.matches("\\d{3}")
                || suffix == null || !suffix.matches("\\d{4}")) {
            throw new ApiError(400, "The phone must be ten digits: " + area + " " + prefix + " " + suffix);
        }
    }

    private static void checkZip(String zip) throws ApiError {
        if (zip != null && !zip.isEmpty() && !zip.matches("\\d{5}")) {
            throw new ApiError(400, "A ZIP code has five digits: " + zip);
        }
    }

    private double residualShare(int months, int milesPerYear) {
        Pricing pricing = data.pricing;
        double years = months / 12.0;
        double retained = years <= 1
                ? 1 - (1 - pricing.usedRetainedFirstYear) * years
                : pricing.usedRetainedFirstYear * Math.pow(pricing.usedRetainedPerYear, years - 1);
        // Each 1,000 miles a year over the rules' yearly miles costs one point of residual.
        return Math.max(0, retained - Math.max(0, milesPerYear - pricing.milesPerYear) / 1000 * 0.01);
    }

    private static int tier(int creditScore) {
        int tier = 0;
        while (creditScore < CREDIT_TIER_MIN_SCORES[tier]) {
            tier++;
        }
        return tier;
    }

    private static double optional(Call call, String name) throws ApiError {
        return call.param(name) == null ? 0 : call.requiredDoubleParam(name, 0, Double.MAX_VALUE);
    }

    private static JsonObject body(Call call) throws ApiError {
        try {
            JsonElement body = JsonParser.parseString(call.body());
            if (body.isJsonObject()) {
                return body.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // falls through to the error below
        }
        throw new ApiError(400, "The body must be a JSON object");
    }

    private static JsonObject object(JsonObject parent, String name) throws ApiError {
        if (parent.has(name) && parent.get(name).isJsonObject()) {
            return parent.getAsJsonObject(name);
        }
        throw new ApiError(400, name + " is required");
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() || value instanceof JsonArray ? null : value.getAsString().trim();
    }

    private static double number(JsonObject object, String name) throws ApiError {
        try {
            return object.get(name).getAsDouble();
        } catch (RuntimeException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
