/*
 * Describes one photo offered in several widths as a URL template plus numeric quality strings,
 * and builds the URL for a wanted width. The List constructor derives both from photo URLs and
 * sorts the qualities ascending, which getPhotoByQuality relies on. convertToString and fromString
 * turn an instance into one string and back, so both must use the same two delimiters.
 */
package com.quanemex.storage.model;

import android.text.TextUtils;

import com.quanemex.util.Utils;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QualityPhotos implements Serializable {

    static final String QUALITIES_DELIMETER = ";";

    static final String TEMPLATE_QUALITIES_DELIMETER = "%&%";

    //format like: ["104","109","120"]
    private ArrayList<String> qualities = Lists.newArrayList();

    //photo url with %s in place of the quality
    private String template;

    public QualityPhotos() {

    }

    /**
     * An empty or null photo yields an instance with no template and no qualities.
     */
    public QualityPhotos(String photo) {
        this(TextUtils.isEmpty(photo) ? Collections.<String>emptyList() : Lists.newArrayList(photo));
    }

    public QualityPhotos(String template, ArrayList<String> qualities) {
        this.template = template;
        this.qualities = qualities;
    }

    /**
     * Example: "h/car_104.jpg" adds "104" and, being the first photo, sets the template to
     * "h/car_%s.jpg"; later photos only add their quality.
     */
    public QualityPhotos(List<String> photos) {

        for (String photo : photos) {
            qualities.add(getQuality(photo));

            if (TextUtils.isEmpty(template)) {
                template = photo.substring(0, photo.lastIndexOf("_") + 1) + "%s" + photo.substring(photo.lastIndexOf("."));
            }
        }
        // Numeric order, so "99" sorts before "104"; a non-numeric quality makes Integer.valueOf
        // throw NumberFormatException.
        Collections.sort(qualities, new Comparator<String>() {
            @Override
            public int compare(String q1, String q2) {
                int q1ToInt = Integer.valueOf(q1);
                int q2ToInt = Integer.valueOf(q2);

                if (q1ToInt < q2ToInt) {
                    return -1;
                }
                if (q1ToInt == q2ToInt) {
                    return 0;
                }
                return 1;
            }
        });
    }

    public static String convertToString(QualityPhotos qualityPhotos) {
        return (TextUtils.isEmpty(qualityPhotos.template) ? "" : qualityPhotos.template) +
                TEMPLATE_QUALITIES_DELIMETER +
                TextUtils.join(QUALITIES_DELIMETER, qualityPhotos.qualities);
    }

    /**
     * For "t%&%" split drops the trailing empty part, giving one element and so an empty instance;
     * parsed qualities keep their stored order and are not re-sorted.
     */
    public static QualityPhotos fromString(String s) {
        String[] strings = TextUtils.isEmpty(s) ? new String[0] : s.split(TEMPLATE_QUALITIES_DELIMETER);
        if (strings.length < 2) {
            return new QualityPhotos();
        }
        return new QualityPhotos(strings[0], Lists.newArrayList(strings[1].split(QUALITIES_DELIMETER)));
    }

    private String getQuality(String photo) {
        return photo.substring(photo.lastIndexOf("_") + 1, photo.lastIndexOf("."));
    }

    public String getLargePhoto() {
        return getPhotoByQuality(Utils.getSmallestDeviceDimension());
    }

    /**
     * Keeps the last quality not above targetWidth, else the first: for [104, 109, 120], 110 gives
     * 109 and 50 gives 104. Returns null when there are no qualities or no template.
     */
    public String getPhotoByQuality(int targetWidth) {

        String bestQuality = qualities.isEmpty() ? null : qualities.get(0);

        for (String q : qualities) {
            if (Integer.valueOf(q) <= targetWidth) {
                bestQuality = q;
            }
        }
        if (TextUtils.isEmpty(bestQuality) || TextUtils.isEmpty(template)) {
            return null;
        }
        return String.format(template, bestQuality);
    }

    public List<String> getQualities() {
        return qualities;
    }

    public String getSmallPhoto() {
        // Asks for half the smallest device dimension.
        return getPhotoByQuality(Utils.getSmallestDeviceDimension() / 2);
    }

    public String getTemplate() {
        return template;
    }

}
