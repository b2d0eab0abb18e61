/*
 * Builds a media lookup for one submodel and trims the parsed list by media kind. createRequest
 * appends the friendly make and model names, the year and the submodel nice name to the media base
 * path, adds query parameters, and attaches ExternalColorFilter to run on the parsed list. The
 * filter reads the externalColorsOnly flag of its enclosing request, so the flag given to the
 * constructor decides which items survive.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quanemex.api.QuanemexApiRequest;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.SubmodelMediaResponse;
import com.quanemex.util.NiceName;
import com.quanemex.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.ListIterator;

public class MediaForSubmodelRequest extends BaseRequest<List<SubmodelMediaResponse>> {

    private static final String QUANEMEX_MEDIA = "/mobilerest/mobile-rest-media/2.0/media/";

    private String makeNicename;
    private String modelNicename;
    private String year;
    private String submodelName;
    private int submodelId;
    private boolean externalColorsOnly;
    private boolean mediaV2VDPEnabled;

    public MediaForSubmodelRequest(String makeNiceName, String modelNiceName, String year,
                                   String submodelName, int submodelId,
                                   boolean externalColorsOnly, boolean mediaV2VDPEnabled) {
        super(QUANEMEX_MEDIA);
        this.makeNicename = makeNiceName;
        this.modelNicename = modelNiceName;
        this.year = year;
        this.submodelName = submodelName;
        this.submodelId = submodelId;
        this.externalColorsOnly = externalColorsOnly;
        this.mediaV2VDPEnabled = mediaV2VDPEnabled;
    }

    /**
     * The submodel name is sent twice: as a path segment after NiceName.getNiceName converts it,
     * and unchanged as the submodelName parameter. The media-client flag goes out as the text
     * "true" or "false".
     */
    @Override
    public Request createRequest(RequestBuilder<List<SubmodelMediaResponse>> builder) {
        return builder
            .addBaseExtension(Utils.getGeneratedFriendlyName(makeNicename))
            .addBaseExtension(Utils.getGeneratedFriendlyName(modelNicename))
            .addBaseExtension(year)
            .addBaseExtension(NiceName.getNiceName(submodelName, false, false))
            .addParam("submodelName", submodelName)
            .addParam("submodelId", submodelId)
            .addParam("usemediaclient", String.valueOf(mediaV2VDPEnabled))
            .build(new TypeToken<List<SubmodelMediaResponse>>() {}.getType(), false,
                new ExternalColorFilter());
    }

    /**
     * Removes items in place through the iterator and returns the same response with the shortened
     * list. With externalColorsOnly true, photo or video items are removed and all others kept;
     * with it false, only photo or video items are kept. Example: for items [photo, other], true
     * leaves [other] and false leaves [photo].
     */
    private class ExternalColorFilter implements QuanemexApiRequest.OnAfterParseInterceptor<List<SubmodelMediaResponse>> {

        @Override
        public Response<List<SubmodelMediaResponse>> intercept(Response<List<SubmodelMediaResponse>> response) {
            ListIterator<SubmodelMediaResponse> iterator = response.result.listIterator();
            while (iterator.hasNext()) {
                SubmodelMediaResponse submodelMediaResponse = iterator.next();
                boolean externalColorsOnly = MediaForSubmodelRequest.this.externalColorsOnly;
                boolean photoOrVideoMedia = submodelMediaResponse.isPhotoOrVideoMedia();

                boolean isExternalColorsAndPhotoOrVideoMedia = externalColorsOnly && photoOrVideoMedia;
                boolean isNotExternalColorAndNotPhotoOrVideoMedia =
                        !externalColorsOnly && !photoOrVideoMedia;

                if (isExternalColorsAndPhotoOrVideoMedia
                    || isNotExternalColorAndNotPhotoOrVideoMedia) {
                    iterator.remove();
                }
            }
            return response;
        }
    }
}
