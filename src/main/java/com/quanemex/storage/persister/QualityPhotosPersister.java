/*
 * Maps a QualityPhotos field to a string column for ORMLite. QualityPhotos.fromString and
 * QualityPhotos.convertToString do the actual encoding, and a null value is passed through
 * unchanged in both directions.
 */
package com.quanemex.storage.persister;

import com.quanemex.storage.model.QualityPhotos;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

public class QualityPhotosPersister extends StringType {
    /**
     * The one shared instance. ORMLite obtains it through the static getSingleton method.
     */
    private static final QualityPhotosPersister INSTANCE = new QualityPhotosPersister();

    protected QualityPhotosPersister() {
        super(SqlType.STRING, new Class[] {QualityPhotos.class});
    }

    public static QualityPhotosPersister getSingleton() {
        return INSTANCE;
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {

        if (sqlArg != null) {
            // Parsing is left to QualityPhotos.fromString, the reverse of convertToString, which
            // is used on write.
            return QualityPhotos.fromString((String) sqlArg);
        }
        return null;
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) {

        QualityPhotos qualityPhotos = (QualityPhotos) javaObject;

        if (qualityPhotos != null) {
            return QualityPhotos.convertToString(qualityPhotos);
        }

        return null;
    }
}
