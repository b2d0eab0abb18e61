package com.quanemex.api.model;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DealershipResponse {

    private int resultsCount;
    private List<Dealership> resultsList = Collections.emptyList();

    public int getResultsCount() {
        return resultsCount;
    }

    public void setResultsCount(int pResultsCount) {
        resultsCount = pResultsCount;
    }

    /**
     * Merges on every call and replaces the list contents in place, so after the first call the
     * Used entries are gone. A second call gives the same result.
     */
    public List<Dealership> getResultsList() {
        Collection<Dealership> result = postProcessDealership();
        resultsList.clear();
        resultsList.addAll(result);
        return resultsList;
    }

    public void setResultsList(List<Dealership> pResultsList) {
        resultsList = pResultsList;
    }

    /**
     * The list as set, without merging and without changing it.
     */
    public List<Dealership> getSimpleResultList() {
        return resultsList;
    }

    /**
     * Merge results into single list of dealerships, and map each one to used
     * dealer id and new dealer id. There will be two dealer ids one for used
     * and one for new.
     *
     * @return List of dealership that contains two dealerId one for used and
     * the second for new dealer.
     */
    private Collection<Dealership> postProcessDealership() {
        // LinkedHashMap keeps the server order of new dealers. A later dealer with the same
        // location id replaces the earlier one.
        final Map<String, Dealership> dealers = new LinkedHashMap<String, Dealership>();
        /* First add all the new dealers, and add them to map */
        for (final Dealership dealer : resultsList) {
            // The match is case-insensitive, and a null make counts as a new dealer.
            if (!"Used".equalsIgnoreCase(dealer.getDealerMake())) {
                dealers.put(dealer.getDealerLocationId(), dealer);
            }
        }
        /* Second add all the Used dealers, also add the used dealer ID to the
         * new dealer */
        for (final Dealership used : resultsList) {
            if ("Used".equalsIgnoreCase(used.getDealerMake())) {
                final Dealership newDealer =
                        dealers.get(used.getDealerLocationId());
                // Its possible to have dealer without a new dealer
                if (newDealer != null) {
                    // With several Used entries at one location, the id of the last one wins.
                    newDealer.setUsedDealerId(used.getDealerId());
                }

            }
        }
        return dealers.values();
    }
}
