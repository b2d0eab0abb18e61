// Part of the stand-in for the app's own backend (see BackendServer): media v2 stock photos of a
// style in one exterior colour (MediaV2Service reads photos[].sources[].link.href, a host-relative
// path). The photos are those of the style's submodel year, in the colour asked for, at the
// data's photo width nearest above the one asked for. The photos themselves, at the addresses that
// these answers and the listings hand out and the app's stock photo addresses, are one plain
// placeholder picture (stubs/photo-placeholder.png).
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Color;
import com.quanemex.backend.BackendData.Model;
import com.quanemex.backend.BackendData.Style;
import com.quanemex.backend.BackendData.SubmodelYear;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;
import com.quanemex.backend.BackendServer.Raw;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class MediaApi {

    /** The extended shot that shows the colour itself. */
    private static final String COLOR_SHOT = "TDS2";

    private final BackendData data;
    private final byte[] placeholder;

    MediaApi(BackendData data, byte[] placeholder) {
        this.data = data;
        this.placeholder = placeholder;
    }

    /**
     * GET a photo: /{make}/{model}/{year}/oem/{name}.jpg (research and colour photos),
     * /for-sale/{folder}/img-{n}-{width}x.jpg (a listing's) or /stockphotos/... (the stock photo
     * addresses that the app builds itself): the placeholder picture, a PNG.
     */
    Object photo(Call call) {
        return new Raw("image/png", placeholder.clone());
    }

    /**
     * GET .../media/v2/styles/{styleId}/stockphotos?color&extendedshottype&useexactcoloronly&
     * mixedprovider&width&useexactstyleIdonly: {"photos": [{"title", "shotTypeAbbreviation",
     * "color", "sources": [{"link": {"href"}, "size": {"width", "height"}}]}], "totalCount"}. A
     * colour that the style's year lacks gives no photos when useexactcoloronly is true, and the
     * colourless shots otherwise; extendedshottype adds the colour swatch shot.
     */
    Object stockPhotos(Call call) throws ApiError {
        Style style = data.requiredStyle(call.segment(0));
        boolean exactColor = flag(call, "useexactcoloronly", false);
        boolean extended = flag(call, "extendedshottype", false);
        flag(call, "mixedprovider", false);
        flag(call, "useexactstyleIdonly", false);
        int width = call.intParam("width", 600, 1, 10_000);
        SubmodelYear year = style.submodelYear;
        String colorName = call.param("color");
        Color color = null;
        if (colorName != null) {
            for (Color candidate : year.colors) {
                if (BackendData.norm(candidate.name).equals(BackendData.norm(colorName))) {
                    color = candidate;
                }
            }
        }
        List<Object> photos = new ArrayList<>();
        if (color != null || !exactColor) {
            List<String> shots = new ArrayList<>(year.shots);
            if (extended && color != null) {
                shots.add(COLOR_SHOT);
            }
            int photoWidth = photoWidth(width);
            String vehicle = year.year + " " + year.submodel.fullName() + " " + style.trim;
            for (String shot : shots) {
                String title = data.shotTitles.getOrDefault(shot, shot);
                photos.add(map("title", title + " of the " + vehicle, "shotTypeAbbreviation", shot,
                        "color", color == null ? null : color.name, "styleIds", List.of(style.id),
                        "sources", List.of(map("link", map("rel", "self", "href", path(year, color, shot, photoWidth)),
                                "size", map("width", photoWidth, "height", photoWidth * 2 / 3)))));
            }
        }
        return map("photos", photos, "totalCount", photos.size());
    }

    /** The smallest of the data's widths that is at least the one asked for, else the largest. */
    private int photoWidth(int wanted) {
        int best = -1;
        int largest = 0;
        for (int width : data.photoWidths) {
            largest = Math.max(largest, width);
            if (width >= wanted && (best < 0 || width < best)) {
                best = width;
            }
        }
        return best < 0 ? largest : best;
    }

    /** The research photos' scheme, e.g. /toyota/camry/2024/oem/2024_toyota_camry_sedan_saltflatwhite_fq_oem_815.jpg. */
    private static String path(SubmodelYear year, Color color, String shot, int width) {
        Model model = year.model();
        return "/" + model.make.niceName + "/" + model.niceId + "/" + year.year + "/oem/" + year.year + "_"
                + model.make.niceName + "_" + model.niceId + "_" + year.submodel.niceId + "_"
                + (color == null ? "" : BackendData.norm(color.name) + "_") + shot.toLowerCase(Locale.ROOT)
                + "_oem_" + width + ".jpg";
    }

    private static boolean flag(Call call, String name, boolean absent) throws ApiError {
        String value = call.param(name);
        if (value == null) {
            return absent;
        }
        if (!value.equals("true") && !value.equals("false")) {
            throw new ApiError(400, name + " must be true or false: " + value);
        }
        return value.equals("true");
    }
}
