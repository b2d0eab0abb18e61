/*
 * Requests the details of one submodel and returns its styles ordered by price. createRequest
 * builds the path from the friendly make and model names, the year and the submodel. It adds the
 * publication state, submodel name and id as parameters and attaches StyleSorterInterceptor to run
 * after parsing. The two constructors differ only in the id type: the int form turns the id into
 * text and delegates. equals and hashCode use the same seven fields plus the superclass state, so
 * requests built from equal inputs compare equal.
 */
package com.quanemex.api.request;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quanemex.api.QuanemexApiRequest;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.Style;
import com.quanemex.api.model.SubmodelDetailResponse;
import com.quanemex.util.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SubmodelDetailRequest extends BaseRequest<SubmodelDetailResponse> {

    private static final String QUANEMEX_SUBMODEL_DETAILS = "/mobilerest/mobile-rest-vd/";

    @NonNull
    private String mSubmodel;

    @NonNull
    private String mSubmodelName;

    private String mSubmodelId;

    private int mYear;

    @NonNull
    private String mMake;

    @NonNull
    private String mModel;

    @NonNull
    private String mPss;

    public SubmodelDetailRequest(@NonNull String submodel, @NonNull String submodelName,
                                 int submodelId, int year, @NonNull String make,
                                 @NonNull String model, @NonNull String pss) {
        this(submodel, submodelName, "" + submodelId, year, make, model, pss);
    }

    public SubmodelDetailRequest(@NonNull String submodel, @NonNull String submodelName,
                                 String submodelId, int year, @NonNull String make,
                                 @NonNull String model, @NonNull String pss) {
        super(QUANEMEX_SUBMODEL_DETAILS);
        mSubmodel = submodel;
        mSubmodelName = submodelName;
        // Concatenating with "" always yields text, so a null id is stored as the string "null"
        // rather than as null.
        mSubmodelId = "" + submodelId;
        mYear = year;
        mMake = make;
        mModel = model;
        mPss = pss;
    }

    @Override
    public Request createRequest(RequestBuilder<SubmodelDetailResponse> builder) {
        // pss is uppercased with Locale.US so the result does not depend on the device locale.
        // Only spaces in the submodel name are replaced with %20 here, before the name is added as
        // a parameter.
        return builder.addBaseExtension(Utils.getGeneratedFriendlyName(mMake))
            .addBaseExtension(Utils.getGeneratedFriendlyName(mModel)).addBaseExtension(mYear)
            .addBaseExtension(mSubmodel).addParam("ps", mPss.toUpperCase(Locale.US))
            .addParam("submodelName", mSubmodelName.replaceAll(" ", "%20"))
            .addParam("submodelId", mSubmodelId).build(SubmodelDetailResponse.class, true,
                new StyleSorterInterceptor());
    }

    /**
     * Sorts styles in submodel by MSRP
     */
    private class StyleSorterInterceptor
        implements QuanemexApiRequest.OnAfterParseInterceptor<SubmodelDetailResponse> {

        @Override
        public Response<SubmodelDetailResponse> intercept(Response<SubmodelDetailResponse> response) {
            // Sorts the styles list in place by ascending MSRP, so the cheapest style comes first.
            // Collections.sort is stable, so styles with equal prices keep their parsed order.
            // Example: MSRPs 32000, 28500 and 30000 come out as 28500, 30000, 32000.
            Collections.sort(response.result.getStyles(), new Comparator<Style>() {
                @Override
                public int compare(Style obj1, Style obj2) {
                    return Double.compare(obj1.getMsrp(), obj2.getMsrp());
                }
            });
            return response;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SubmodelDetailRequest)) {
            return false;
        }

        SubmodelDetailRequest that = (SubmodelDetailRequest) o;

        return new EqualsBuilder()
            .appendSuper(super.equals(o))
            .append(mSubmodelId, that.mSubmodelId)
            .append(mYear, that.mYear)
            .append(mSubmodel, that.mSubmodel)
            .append(mSubmodelName, that.mSubmodelName)
            .append(mMake, that.mMake)
            .append(mModel, that.mModel)
            .append(mPss, that.mPss)
            .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
            .appendSuper(super.hashCode())
            .append(mSubmodel)
            .append(mSubmodelName)
            .append(mSubmodelId)
            .append(mYear)
            .append(mMake)
            .append(mModel)
            .append(mPss)
            .toHashCode();
    }
}
