/*
 * Finds a dealer by running a DealershipListRequest for the make (page 1, 100 per page, radius
 * 100) through the given RequestProcessor. It then scans the unmerged result list for a matching
 * dealer id. It returns null when nothing on that single page matches, so a dealer beyond the
 * first 100 results is not found.
 */
package com.quanemex.api.request;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.quanemex.api.ZipAware;
import com.quanemex.api.messenger.RequestProcessor;
import com.quanemex.api.model.Dealership;
import com.quanemex.api.model.DealershipResponse;

/**
 * Finds a single dealer by id among the dealers of the given make.
 */
public class DealershipByIdRequest extends BaseRequest<Dealership> implements ZipAware {

    private final String dealerId;
    private final String dealerMake;

    public DealershipByIdRequest(String pDealerId, String pDealerMake) {
        dealerId = pDealerId;
        dealerMake = pDealerMake;
    }

    @Override
    public Dealership process(RequestProcessor pRequestProcessor, long originIdentityHashCode)
            throws VolleyError {
        // The arguments are make, page 1, page size 100 and range 100; a positive range overrides
        // the user's saved search range.
        DealershipResponse response = pRequestProcessor.getResult(new DealershipListRequest(
                dealerMake,
                1,
                100,
                100), originIdentityHashCode);
        // Uses the raw list rather than getResultsList, so used-dealer rows are matched by their
        // own dealerId too; TextUtils.equals treats two nulls as equal.
        for (Dealership dealership : response.getSimpleResultList()) {
            if (TextUtils.equals(dealerId, dealership.getDealerId())) {
                return dealership;
            }
        }
        return null;
    }
}
