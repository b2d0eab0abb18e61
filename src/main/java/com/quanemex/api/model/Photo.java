package com.quanemex.api.model;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.lang.reflect.Type;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

// The point of the Photo class is to automatically affix the photo server url onto every photo. To accomplish this,
// we use a custom deserializer because gson uses Fields, not getters/setters in order to construct each field.
public class Photo implements Serializable {
    private String photo;

    public Photo() {

    }

    public Photo(String photo) {
        this.photo = photo;
    }

    public static Photo empty() {
        return new Photo();
    }

    /**
     * Equality and hash use the raw stored path, not the URL that getPhoto builds.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Photo))
            return false;

        Photo photo1 = (Photo) o;

        return new EqualsBuilder().append(this.photo, photo1.photo).isEquals();
    }

    public String getPhoto() {
        if (TextUtils.isEmpty(photo) || photo.contains("http://") || photo.contains("https://")) {
            return photo;
        } else {
            return "https://media.cdn.example" + photo;
        }
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).append(this.photo).toHashCode();
    }


    /**
     * Expects each photo as a JSON string; getAsJsonPrimitive throws IllegalStateException when
     * the element is an object or an array.
     */
    public static class PhotoDeserializer implements JsonDeserializer<Photo> {
        @Override
        public Photo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return new Photo(json.getAsJsonPrimitive().getAsString());
        }
    }
}
