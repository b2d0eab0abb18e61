/*
 * Maps a Photo field to a string column for ORMLite. Reading wraps the stored string in a new
 * Photo, writing stores getPhoto(), and null passes through unchanged both ways.
 */
package com.quanemex.storage.persister;

import com.quanemex.api.model.Photo;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

public class PhotosPersister extends StringType {
    /**
     * The one shared instance. getSingleton is the static method ORMLite calls to get a persister
     * class's instance.
     */
    private static final PhotosPersister INSTANCE = new PhotosPersister();

    protected PhotosPersister() {
        // Declares a STRING column and Photo as the Java class this persister handles.
        super(SqlType.STRING, new Class[]{Photo.class});
    }

    public static PhotosPersister getSingleton() {
        return INSTANCE;
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        if (sqlArg != null) {
            return new Photo((String) sqlArg);
        } else {
            return null;
        }
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
        Photo photo = (Photo) javaObject;
        if (photo != null) {
            return photo.getPhoto();
        } else {
            return null;
        }
    }
}
