/*
 * Fetches one inventory item by id. It sends the id, the user's zip under "zipcode" and a fixed
 * range of 10000 as query parameters. Equality is the base cookie check plus the inventory id.
 */
package com.quanemex.api.request;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.DealershipInventoryResponse;

public class DealershipInventoryByIdRequest extends BaseRequest<DealershipInventoryResponse> implements ZipAware {

    private String inventoryId;

    public DealershipInventoryByIdRequest(String inventoryId) {
        super(QuanemexEndpoint.GET_INVENTORY_BY_ID);
        this.inventoryId = inventoryId;
    }

    @Override
    public Request createRequest(RequestBuilder<DealershipInventoryResponse> builder) {
        // The range value is the same constant every time, whatever the location is.
        return builder
                .addParam("inventoryIds", inventoryId)
                .addParamZip("zipcode")
                .addParam("range", 10000)
                .build(DealershipInventoryResponse.class, true);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DealershipInventoryByIdRequest that = (DealershipInventoryByIdRequest) o;
        return inventoryId.equals(that.inventoryId);
    }

    @NonNull
    public String getInventoryId() {
        return inventoryId;
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + inventoryId.hashCode();
        return result;
    }
}
