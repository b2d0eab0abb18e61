/*
 * Holds one dealer inventory vehicle, with its specs, prices, photos and dealer details, in a form
 * that can travel three ways. ORMLite stores the annotated fields as table columns, Android
 * Parcels carry the object through writeToParcel and the Parcel constructor, and Java
 * serialization covers the non-transient fields. The Parcel writer and reader must list fields in
 * exactly the same order and with the same types, because a Parcel holds no field names. Most
 * getters return stored values as they stand, but a few derive their result. The nice make and
 * model are computed and cached on first read, the displayed trim falls back to the plain trim,
 * and the first of several packed photo URLs is picked out. The new-or-used answer and
 * price-promise availability are worked out from other fields.
 */
package com.quanemex.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import com.quanemex.storage.persister.PhotosPersister;
import com.quanemex.util.QuanemexPricePromiseUtils;
import com.quanemex.util.NiceName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DealershipInventory implements Parcelable, Serializable {

    /**
     * Column-name strings for queries. MODEL, MAKE, YEAR, VIN, INVENTORY_ID, IS_DELETED,
     * LAST_VIEWED and IS_USED_PLUS are passed as columnName below. GUARANTEED_PRICE and
     * GP_EXPIRATION_DATE have no columnName; they match only because ORMLite names a column after
     * its field by default. Renaming the fields guaranteedPrice or gpexperiationDate would break
     * lookups that use these strings.
     */
    public static final String MODEL_FIELD = "model";
    public static final String MAKE_FIELD = "make";
    public static final String YEAR_FIELD = "year";
    public static final String INVENTORY_ID_FIELD = "inventoryId";
    public static final String VIN_FIELD = "vin";
    public static final String IS_DELETED_FIELD = "isDeleted";
    public static final String OPTIONS_FIELD = "options";
    public static final String LAST_VIEWED_FIELD = "lastViewed";
    public static final String IS_USED_PLUS = "usedPlus";
    public static final String GP_EXPIRATION_DATE = "gpexperiationDate";
    public static final String GUARANTEED_PRICE = "guaranteedPrice";


    /**
     * Android rebuilds instances through this creator. createFromParcel hands the Parcel to the
     * protected constructor, which must read in writeToParcel's order, and newArray only sizes an
     * array of nulls.
     */
    public static final Parcelable.Creator<DealershipInventory> CREATOR = new Parcelable.Creator<DealershipInventory>() {

        @Override
        public DealershipInventory createFromParcel(Parcel source) {
            return new DealershipInventory(source);
        }

        @Override
        public DealershipInventory[] newArray(int size) {
            return new DealershipInventory[size];
        }
    };

    /**
     * Stores the number as its decimal text, e.g. 401 becomes "401", so both overloads leave
     * submodelId a String column.
     */
    public void setSubmodelId(int submodelId) {
        this.submodelId = String.valueOf(submodelId);
    }

    public void setSubmodelId(String submodelId) {
        this.submodelId = submodelId;
    }

    /**
     * ORMLite builds each row object through a no-argument constructor and then fills its fields.
     * The field initializers leave f34PhotoUrlT as Photo.empty() and options as an empty list
     * rather than null.
     */
    public DealershipInventory() {
    }

    /**
     * Field initializers run before this body, so every value read here replaces them. options and
     * f34PhotoUrlT end up null when the writer sent null. Reads must match writeToParcel one for
     * one: strings by readString, booleans as a byte, the photo as a Serializable cast to Photo,
     * options as a string list and lastViewed as a long. Inserting, dropping or reordering one
     * read shifts every later field.
     */
    protected DealershipInventory(Parcel in) {
        this.id = in.readInt();
        this.year = in.readString();
        this.make = in.readString();
        this.model = in.readString();
        this.vin = in.readString();
        this.inventoryId = in.readString();
        this.submodel = in.readString();
        this.submodelId = in.readString();
        this.bodyType = in.readString();
        this.trim = in.readString();
        this.displayTrim = in.readString();
        this.styleId = in.readString();
        this.transmission = in.readString();
        this.modelLinkCode = in.readString();
        this.combinedMpg = in.readString();
        this.styleName = in.readString();
        this.f34PhotoUrlST = in.readString();
        this.defaultVehiclePhoto = in.readString();
        // The Photo travels through Java serialization inside the Parcel, so Photo must stay
        // Serializable. The cast throws ClassCastException if any other object sits at this
        // position.
        this.f34PhotoUrlT = (Photo) in.readSerializable();
        this.f34PhotoUrlE = in.readString();
        this.inventoryType = in.readString();
        this.exteriorColor = in.readString();
        this.interiorColor = in.readString();
        this.franchiseId = in.readString();
        this.photoCount = in.readString();
        // Each boolean was written as byte 1 or 0, so any non-zero byte reads back as true.
        this.hasBuildDataAndFullyMatched = in.readByte() != 0;
        this.mileage = in.readString();
        this.engineSize = in.readString();
        this.cityMpg = in.readString();
        this.hwyMpg = in.readString();
        this.msrpPrice = in.readString();
        this.driveTrain = in.readString();
        this.tmvPrice = in.readString();
        this.inventoryPrice = in.readString();
        this.stockNumber = in.readString();
        this.vehicleComments = in.readString();
        this.exteriorGenericColor = in.readString();
        this.interiorGenericColor = in.readString();
        this.guaranteedPrice = in.readString();
        this.bestDealPrice = in.readString();
        this.gpexperiationDate = in.readString();
        this.tmvinventoryPrice = in.readString();
        this.tmvdealerCash = in.readString();
        this.tmvcustomerIncentives = in.readString();
        this.invoicePrice = in.readString();
        this.dealerInPDP = in.readByte() != 0;
        this.dealerId = in.readString();
        this.premierDealer = in.readByte() != 0;
        this.dealerName = in.readString();
        this.dealerAddress = in.readString();
        this.dealerStreetAddress = in.readString();
        this.dealerDistance = in.readString();
        this.dealerPhone = in.readString();
        this.dealerLatitude = in.readString();
        this.dealerLongitude = in.readString();
        this.dealerServiceRating = in.readString();
        this.dealerSaleRating = in.readString();
        this.countMatchedVehicles = in.readString();
        this.countAllVehicles = in.readString();
        this.dealerLocationId = in.readString();
        this.dealerSalesReviewsCount = in.readString();
        this.dealerServiceReviewsCount = in.readString();
        this.dealerMake = in.readString();
        // City comes before state both here and in writeToParcel, unlike the field declarations,
        // so both lists must keep this order rather than the declaration order.
        this.dealerCity = in.readString();
        this.dealerState = in.readString();
        this.dealerRooftopId = in.readString();
        this.dealerZip = in.readString();
        this.destinationFee = in.readString();
        this.hideDestinationFee = in.readByte() != 0;
        this.niceMake = in.readString();
        this.niceModel = in.readString();
        this.isNew = in.readByte() != 0;
        // createStringArrayList returns null when writeStringList wrote a null list, which is the
        // case getOptions guards against.
        this.options = in.createStringArrayList();
        this.lastViewed = in.readLong();
        this.isDeleted = in.readByte() != 0;
        this.usedPlus = in.readByte() != 0;
    }

    /**
     * Filled only as a side effect of getF34PhotoUrlE splitting a packed value. It has no column
     * and no Parcel slot, so it stays null until that getter meets a separator in this object.
     */
    private String[] backupF34PhotoUrlEList;

    /**
     * PhotosPersister converts the Photo to and from its column. The Photo.empty() default gives
     * objects made by the no-argument constructor a non-null photo.
     */
    @DatabaseField(persisterClass = PhotosPersister.class)
    Photo f34PhotoUrlT = Photo.empty();

    /**
     * DataType.SERIALIZABLE stores the whole list as one serialized value. The field's declared
     * type must therefore be Serializable, which ArrayList is and the List interface is not.
     */
    @DatabaseField(columnName = "options", dataType = DataType.SERIALIZABLE)
    ArrayList<String> options = new ArrayList<>();

    /**
     * The primary key uses Android's standard _id column name, and ORMLite assigns it when the row
     * is created. The Parcel carries it, so a rebuilt copy still refers to the same row.
     */
    @DatabaseField(columnName = BaseColumns._ID, generatedId = true)
    int id;

    @DatabaseField(columnName = YEAR_FIELD)
    String year;

    @DatabaseField(columnName = MAKE_FIELD)
    String make;

    @DatabaseField(columnName = MODEL_FIELD)
    String model;

    @DatabaseField(columnName = VIN_FIELD)
    String vin;

    @DatabaseField(columnName = INVENTORY_ID_FIELD)
    String inventoryId;

    @DatabaseField
    String submodel;

    @DatabaseField
    String submodelId;

    @DatabaseField
    String bodyType;

    @DatabaseField
    String trim;

    @DatabaseField
    String displayTrim;

    @DatabaseField
    String styleId;

    @DatabaseField
    String transmission;

    @DatabaseField
    String modelLinkCode;

    @DatabaseField
    String combinedMpg;

    @DatabaseField
    String styleName;

    @DatabaseField
    String f34PhotoUrlST;

    @DatabaseField
    String defaultVehiclePhoto;

    @DatabaseField
    String f34PhotoUrlE;

    @DatabaseField
    String inventoryType;

    @DatabaseField
    String exteriorColor;

    @DatabaseField
    String interiorColor;

    @DatabaseField
    String franchiseId;

    @DatabaseField
    String photoCount;

    @DatabaseField
    boolean hasBuildDataAndFullyMatched;

    @DatabaseField
    String mileage;

    @DatabaseField
    String engineSize;

    @DatabaseField
    String cityMpg;

    @DatabaseField
    String hwyMpg;

    /**
     * Prices, mileage, MPG figures, ratings, counts and coordinates are all kept as raw strings.
     * Nothing in this class parses them, so their format, and any null or empty value, passes
     * straight through to callers.
     */
    @DatabaseField
    String msrpPrice;

    @DatabaseField
    String driveTrain;

    @DatabaseField
    String tmvPrice;

    @DatabaseField
    String inventoryPrice;

    @DatabaseField
    String stockNumber;

    @DatabaseField
    String vehicleComments;

    @DatabaseField
    String exteriorGenericColor;

    @DatabaseField
    String interiorGenericColor;

    /**
     * guaranteedPrice and gpexperiationDate feed isPricePromiseAvailable. Their column names come
     * from the field names themselves.
     */
    @DatabaseField
    String guaranteedPrice;

    @DatabaseField
    String bestDealPrice;

    @DatabaseField
    String gpexperiationDate;

    @DatabaseField
    String tmvinventoryPrice;

    @DatabaseField
    String tmvdealerCash;

    @DatabaseField
    String tmvcustomerIncentives;

    @DatabaseField
    String invoicePrice;

    @DatabaseField
    boolean dealerInPDP;

    @DatabaseField
    String dealerId;

    @DatabaseField
    boolean premierDealer;

    @DatabaseField
    String dealerName;

    @DatabaseField
    String dealerAddress;

    @DatabaseField
    String dealerStreetAddress;

    @DatabaseField
    String dealerDistance;

    @DatabaseField
    String dealerPhone;

    @DatabaseField
    String dealerLatitude;

    @DatabaseField
    String dealerLongitude;

    @DatabaseField
    String dealerServiceRating;

    @DatabaseField
    String dealerSaleRating;

    @DatabaseField
    String countMatchedVehicles;

    @DatabaseField
    String countAllVehicles;

    @DatabaseField
    String dealerLocationId;

    @DatabaseField
    String dealerSalesReviewsCount;

    @DatabaseField
    String dealerServiceReviewsCount;

    @DatabaseField
    String dealerMake;

    @DatabaseField
    String dealerState;

    @DatabaseField
    String dealerCity;

    @DatabaseField
    String dealerRooftopId;

    @DatabaseField
    String dealerZip;

    /**
     * This field is still persisted and parceled, but isNew() never reads it and setIsNew does not
     * write it. Only the Parcel constructor and ORMLite loading set it. Removing it means removing
     * its Parcel write and read together so the later fields stay aligned.
     */
    @DatabaseField
    @Deprecated
    boolean isNew;

    /**
     * transient keeps these out of Java serialization, and they have no column and no Parcel slot.
     * They therefore read false whenever the object is rebuilt from a row, a Parcel or a
     * serialized stream, until they are set again.
     */
    private transient boolean isUnlocked;

    private transient boolean isSaved;

    /**
     * LAST_VIEWED_FIELD names this column for queries, and the value is parceled as a long.
     */
    @DatabaseField(columnName = LAST_VIEWED_FIELD)
    long lastViewed;

    @DatabaseField(columnName = IS_DELETED_FIELD)
    boolean isDeleted;

    @DatabaseField(columnName = IS_USED_PLUS)
    boolean usedPlus;

    @DatabaseField
    String destinationFee;

    @DatabaseField
    boolean hideDestinationFee;

    /**
     * This flag has no column and no Parcel slot, and it is not transient. It survives Java
     * serialization but reads false after a database load or a Parcel round trip.
     */
    private boolean hasUsedVehicleProtectionPlan;

    /**
     * Caches for getNiceMake and getNiceModel. An empty string counts as unset and is recomputed
     * on the next read.
     */
    @DatabaseField
    String niceMake;

    @DatabaseField
    String niceModel;


    /**
     * 0 declares that the Parcel carries no file descriptors; none of the fields is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every parceled field in the fixed order the Parcel constructor reads them, and
     * ignores flags. backupF34PhotoUrlEList, isUnlocked, isSaved and hasUsedVehicleProtectionPlan
     * have no slot here, so their values do not cross the Parcel. Any added field needs a write
     * here and a read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.year);
        dest.writeString(this.make);
        dest.writeString(this.model);
        dest.writeString(this.vin);
        dest.writeString(this.inventoryId);
        dest.writeString(this.submodel);
        dest.writeString(this.submodelId);
        dest.writeString(this.bodyType);
        dest.writeString(this.trim);
        dest.writeString(this.displayTrim);
        dest.writeString(this.styleId);
        dest.writeString(this.transmission);
        dest.writeString(this.modelLinkCode);
        dest.writeString(this.combinedMpg);
        dest.writeString(this.styleName);
        dest.writeString(this.f34PhotoUrlST);
        dest.writeString(this.defaultVehiclePhoto);
        // writeSerializable accepts null, and the reader then returns null. A null photo therefore
        // comes back as null rather than as Photo.empty().
        dest.writeSerializable(this.f34PhotoUrlT);
        dest.writeString(this.f34PhotoUrlE);
        dest.writeString(this.inventoryType);
        dest.writeString(this.exteriorColor);
        dest.writeString(this.interiorColor);
        dest.writeString(this.franchiseId);
        dest.writeString(this.photoCount);
        dest.writeByte(this.hasBuildDataAndFullyMatched ? (byte) 1 : (byte) 0);
        dest.writeString(this.mileage);
        dest.writeString(this.engineSize);
        dest.writeString(this.cityMpg);
        dest.writeString(this.hwyMpg);
        dest.writeString(this.msrpPrice);
        dest.writeString(this.driveTrain);
        dest.writeString(this.tmvPrice);
        dest.writeString(this.inventoryPrice);
        dest.writeString(this.stockNumber);
        dest.writeString(this.vehicleComments);
        dest.writeString(this.exteriorGenericColor);
        dest.writeString(this.interiorGenericColor);
        dest.writeString(this.guaranteedPrice);
        dest.writeString(this.bestDealPrice);
        dest.writeString(this.gpexperiationDate);
        dest.writeString(this.tmvinventoryPrice);
        dest.writeString(this.tmvdealerCash);
        dest.writeString(this.tmvcustomerIncentives);
        dest.writeString(this.invoicePrice);
        dest.writeByte(this.dealerInPDP ? (byte) 1 : (byte) 0);
        dest.writeString(this.dealerId);
        dest.writeByte(this.premierDealer ? (byte) 1 : (byte) 0);
        dest.writeString(this.dealerName);
        dest.writeString(this.dealerAddress);
        dest.writeString(this.dealerStreetAddress);
        dest.writeString(this.dealerDistance);
        dest.writeString(this.dealerPhone);
        dest.writeString(this.dealerLatitude);
        dest.writeString(this.dealerLongitude);
        dest.writeString(this.dealerServiceRating);
        dest.writeString(this.dealerSaleRating);
        dest.writeString(this.countMatchedVehicles);
        dest.writeString(this.countAllVehicles);
        dest.writeString(this.dealerLocationId);
        dest.writeString(this.dealerSalesReviewsCount);
        dest.writeString(this.dealerServiceReviewsCount);
        dest.writeString(this.dealerMake);
        dest.writeString(this.dealerCity);
        dest.writeString(this.dealerState);
        dest.writeString(this.dealerRooftopId);
        dest.writeString(this.dealerZip);
        dest.writeString(this.destinationFee);
        dest.writeByte(this.hideDestinationFee ? (byte) 1 : (byte) 0);
        dest.writeString(this.niceMake);
        dest.writeString(this.niceModel);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        // A null options list is written as a marker that createStringArrayList turns back into
        // null, not into an empty list.
        dest.writeStringList(this.options);
        dest.writeLong(this.lastViewed);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.usedPlus ? (byte) 1 : (byte) 0);
    }

    /**
     * Returns the array from the last getF34PhotoUrlE call that found a separator, with the chosen
     * URL at index 0. It is null before any such call and is not refreshed by setF34PhotoUrlE.
     */
    public String[] getBackupF34PhotoUrlEList() {
        return backupF34PhotoUrlEList;
    }

    public String getBestDealPrice() {
        return bestDealPrice;
    }

    public String getBodyType() {
        return bodyType;
    }

    public String getCityMpg() {
        return cityMpg;
    }

    public String getCombinedMpg() {
        return combinedMpg;
    }

    public String getCountAllVehicles() {
        return countAllVehicles;
    }

    public String getCountMatchedVehicles() {
        return countMatchedVehicles;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public String getDealerCity() {
        return dealerCity;
    }

    public String getDealerDistance() {
        return dealerDistance;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerLatitude() {
        return dealerLatitude;
    }

    public String getDealerLocationId() {
        return dealerLocationId;
    }

    public String getDealerLongitude() {
        return dealerLongitude;
    }

    public String getDealerMake() {
        return dealerMake;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDealerPhone() {
        return dealerPhone;
    }

    public String getDealerRooftopId() {
        return dealerRooftopId;
    }

    public String getDealerSaleRating() {
        return dealerSaleRating;
    }

    public String getDealerSalesReviewsCount() {
        return dealerSalesReviewsCount;
    }

    public String getDealerServiceRating() {
        return dealerServiceRating;
    }

    public String getDealerServiceReviewsCount() {
        return dealerServiceReviewsCount;
    }

    public String getDealerState() {
        return dealerState;
    }

    public String getDealerStreetAddress() {
        return dealerStreetAddress;
    }

    public String getDealerZip() {
        return dealerZip;
    }

    public String getDefaultVehiclePhoto() {
        return defaultVehiclePhoto;
    }

    public String getDestinationFee() {
        return destinationFee;
    }

    /**
     * Falls back only on null. A displayTrim of "" is returned as "", while a null displayTrim
     * with trim "LX" returns "LX".
     */
    public String getDisplayTrim() {
        return displayTrim != null ? displayTrim : trim;
    }

    public String getDriveTrain() {
        return driveTrain;
    }

    public String getEngineSize() {
        return engineSize;
    }

    public String getExteriorColor() {
        return exteriorColor;
    }

    public String getExteriorGenericColor() {
        return exteriorGenericColor;
    }

    /**
     * A pipe takes precedence over a comma. "a.jpg|b.jpg" returns "a.jpg", and "a,b|c" splits only
     * on the pipe, returning "a,b". A null value, or one with neither separator, is returned
     * unchanged and leaves the backup array as it was. The stored field is never rewritten, so
     * each call splits the value again.
     */
    public String getF34PhotoUrlE() {
        if (f34PhotoUrlE != null) {
            // Several URLs may be packed into one value; the first is used, the rest kept as backups
            if (f34PhotoUrlE.contains("|")) {
                // The pipe is escaped because split takes a regular expression, in which a bare |
                // matches the empty string between every character.
                backupF34PhotoUrlEList = f34PhotoUrlE.split("\\|");
                return backupF34PhotoUrlEList[0];
            } else if (f34PhotoUrlE.contains(",")) {
                // A comma has no regex meaning, so it needs no escape. String.split drops trailing
                // empty pieces, so "a.jpg," yields just [a.jpg].
                backupF34PhotoUrlEList = f34PhotoUrlE.split(",");
                return backupF34PhotoUrlEList[0];
            }
        }
        return f34PhotoUrlE;
    }

    public String getF34PhotoUrlST() {
        return f34PhotoUrlST;
    }

    /**
     * The URL lives inside the Photo wrapper. A null Photo, possible after a Parcel or database
     * load, gives null instead of an exception.
     */
    public String getF34PhotoUrlT() {
        if (f34PhotoUrlT != null) {
            return f34PhotoUrlT.getPhoto();
        }
        return null;
    }

    public String getFranchiseId() {
        return franchiseId;
    }

    public String getGpexperiationDate() {
        return gpexperiationDate;
    }

    public String getGuaranteedPrice() {
        return guaranteedPrice;
    }

    /**
     * Boxes the primitive field, so this never returns null.
     */
    public Boolean getHideDestinationFee() {
        return hideDestinationFee;
    }

    public String getHwyMpg() {
        return hwyMpg;
    }

    public int getId() {
        return id;
    }

    public String getInteriorColor() {
        return interiorColor;
    }

    public String getInteriorGenericColor() {
        return interiorGenericColor;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public String getInventoryPrice() {
        return inventoryPrice;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public String getInvoicePrice() {
        return invoicePrice;
    }

    public long getLastViewed() {
        return lastViewed;
    }

    public String getMake() {
        return make;
    }

    public String getMileage() {
        return mileage;
    }

    public String getModel() {
        return model;
    }

    public String getModelLinkCode() {
        return modelLinkCode;
    }

    public String getMsrpPrice() {
        return msrpPrice;
    }

    /**
     * Derives the value from make through NiceName on first need and caches it in the field, so
     * the derived value is also persisted and parceled afterwards. A later setMake does not clear
     * the cache. Setting niceMake to null or "" forces a recompute on the next call.
     */
    public String getNiceMake() {
        if (niceMake == null || niceMake.isEmpty()) {
            niceMake = NiceName.getNiceName(getMake());
        }
        return niceMake;
    }

    /**
     * Follows the same lazy rule as getNiceMake, keyed on model. setModel leaves an already cached
     * value in place.
     */
    public String getNiceModel() {
        if (niceModel == null || niceModel.isEmpty()) {
            niceModel = NiceName.getNiceName(getModel());
        }

        return niceModel;
    }

    /**
     * Hands back the live list, so a caller's additions change this object and whatever is
     * persisted next. Only in the null case does it return Collections.emptyList, which throws
     * UnsupportedOperationException if modified.
     */
    public List<String> getOptions() {
        if (this.options == null) {
            return Collections.emptyList();
        } else {
            return options;
        }
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public String getStockNumber() {
        return stockNumber;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getSubmodel() {
        return submodel;
    }

    public String getSubmodelId() {
        return submodelId;
    }

    public String getTmvPrice() {
        return tmvPrice;
    }

    public String getTmvcustomerIncentives() {
        return tmvcustomerIncentives;
    }

    public String getTmvdealerCash() {
        return tmvdealerCash;
    }

    public String getTmvinventoryPrice() {
        return tmvinventoryPrice;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getTrim() {
        return trim;
    }

    public String getVehicleComments() {
        return vehicleComments;
    }

    public String getVin() {
        return vin;
    }

    public String getYear() {
        return year;
    }

    public boolean isDealerInPDP() {
        return dealerInPDP;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isHasBuildDataAndFullyMatched() {
        return hasBuildDataAndFullyMatched;
    }

    public boolean isHasUsedVehicleProtectionPlan() {
        return hasUsedVehicleProtectionPlan;
    }

    /**
     * Ignores the deprecated isNew field and parses inventoryType through VehiclePSS on each call,
     * so setInventoryType is what changes the answer.
     */
    public boolean isNew() {
        final VehiclePSS vehiclePSS = VehiclePSS.fromStringDefaultNew(getInventoryType());
        return vehiclePSS.isNew();
    }

    public boolean isPremierDealer() {
        return premierDealer;
    }

    /**
     * Delegates the decision to QuanemexPricePromiseUtils, passing the guaranteed price and
     * expiration date strings. Nothing is cached, so setGuaranteedPrice or setGpexperiationDate
     * take effect on the next call.
     */
    public boolean isPricePromiseAvailable() {
        return QuanemexPricePromiseUtils.shouldShowPricePromise(getGuaranteedPrice(),
                getGpexperiationDate());
    }

    public boolean isSaved() {
        return isSaved;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public boolean isUsedPlus() {
        return usedPlus;
    }

    public void setIsNew(boolean isNew) {
        // No-op: isNew() is derived from the inventory type
    }

    public void setBestDealPrice(String bestDealPrice) {
        this.bestDealPrice = bestDealPrice;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setCityMpg(String cityMpg) {
        this.cityMpg = cityMpg;
    }

    public void setCombinedMpg(String combinedMpg) {
        this.combinedMpg = combinedMpg;
    }

    public void setCountAllVehicles(String countAllVehicles) {
        this.countAllVehicles = countAllVehicles;
    }

    public void setCountMatchedVehicles(String countMatchedVehicles) {
        this.countMatchedVehicles = countMatchedVehicles;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public void setDealerCity(String dealerCity) {
        this.dealerCity = dealerCity;
    }

    public void setDealerDistance(String dealerDistance) {
        this.dealerDistance = dealerDistance;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerInPDP(boolean dealerInPDP) {
        this.dealerInPDP = dealerInPDP;
    }

    public void setDealerLatitude(String dealerLatitude) {
        this.dealerLatitude = dealerLatitude;
    }

    public void setDealerLocationId(String dealerLocationId) {
        this.dealerLocationId = dealerLocationId;
    }

    public void setDealerLongitude(String dealerLongitude) {
        this.dealerLongitude = dealerLongitude;
    }

    public void setDealerMake(String dealerMake) {
        this.dealerMake = dealerMake;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDealerPhone(String dealerPhone) {
        this.dealerPhone = dealerPhone;
    }

    public void setDealerRooftopId(String dealerRooftopId) {
        this.dealerRooftopId = dealerRooftopId;
    }

    public void setDealerSaleRating(String dealerSaleRating) {
        this.dealerSaleRating = dealerSaleRating;
    }

    public void setDealerSalesReviewsCount(String dealerSalesReviewsCount) {
        this.dealerSalesReviewsCount = dealerSalesReviewsCount;
    }

    public void setDealerServiceRating(String dealerServiceRating) {
        this.dealerServiceRating = dealerServiceRating;
    }

    public void setDealerServiceReviewsCount(String dealerServiceReviewsCount) {
        this.dealerServiceReviewsCount = dealerServiceReviewsCount;
    }

    public void setDealerState(String dealerState) {
        this.dealerState = dealerState;
    }

    public void setDealerStreetAddress(String dealerStreetAddress) {
        this.dealerStreetAddress = dealerStreetAddress;
    }

    public void setDealerZip(String dealerZip) {
        this.dealerZip = dealerZip;
    }

    public void setDefaultVehiclePhoto(String defaultVehiclePhoto) {
        this.defaultVehiclePhoto = defaultVehiclePhoto;
    }

    public void setDestinationFee(String destinationFee) {
        this.destinationFee = destinationFee;
    }

    public void setDisplayTrim(String displayTrim) {
        this.displayTrim = displayTrim;
    }

    public void setDriveTrain(String driveTrain) {
        this.driveTrain = driveTrain;
    }

    public void setEngineSize(String engineSize) {
        this.engineSize = engineSize;
    }

    public void setExteriorColor(String exteriorColor) {
        this.exteriorColor = exteriorColor;
    }

    public void setExteriorGenericColor(String exteriorGenericColor) {
        this.exteriorGenericColor = exteriorGenericColor;
    }

    /**
     * A new packed value does not reset backupF34PhotoUrlEList. That array changes only when
     * getF34PhotoUrlE next finds a separator.
     */
    public void setF34PhotoUrlE(String f34PhotoUrlE) {
        this.f34PhotoUrlE = f34PhotoUrlE;
    }

    public void setF34PhotoUrlST(String f34PhotoUrlST) {
        this.f34PhotoUrlST = f34PhotoUrlST;
    }

    /**
     * Always wraps the URL in a new Photo, so the field is non-null afterwards even for a null
     * argument.
     */
    public void setF34PhotoUrlT(String photoUrl) {
        this.f34PhotoUrlT = new Photo(photoUrl);
    }

    public void setFranchiseId(String franchiseId) {
        this.franchiseId = franchiseId;
    }

    public void setGpexperiationDate(String gpexperiationDate) {
        this.gpexperiationDate = gpexperiationDate;
    }

    public void setGuaranteedPrice(String guaranteedPrice) {
        this.guaranteedPrice = guaranteedPrice;
    }

    public void setHasBuildDataAndFullyMatched(boolean hasBuildDataAndFullyMatched) {
        this.hasBuildDataAndFullyMatched = hasBuildDataAndFullyMatched;
    }

    public void setHasUsedVehicleProtectionPlan(boolean hasUsedVehicleProtectionPlan) {
        this.hasUsedVehicleProtectionPlan = hasUsedVehicleProtectionPlan;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException.
     */
    public void setHideDestinationFee(Boolean hideDestinationFee) {
        this.hideDestinationFee = hideDestinationFee;
    }

    public void setHwyMpg(String hwyMpg) {
        this.hwyMpg = hwyMpg;
    }

    /**
     * Overwrites the database key, which ORMLite uses to decide which row an update or delete
     * targets.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInteriorColor(String interiorColor) {
        this.interiorColor = interiorColor;
    }

    public void setInteriorGenericColor(String interiorGenericColor) {
        this.interiorGenericColor = interiorGenericColor;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setInventoryPrice(String inventoryPrice) {
        this.inventoryPrice = inventoryPrice;
    }

    /**
     * This value drives isNew(), which is recomputed from it on every call.
     */
    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public void setInvoicePrice(String invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Sets an in-memory value only; any reload from a row, a Parcel or a serialized stream resets
     * it to false.
     */
    public void setIsSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    public void setIsUnlocked(boolean isUnlocked) {
        this.isUnlocked = isUnlocked;
    }

    public void setLastViewed(long lastViewed) {
        this.lastViewed = lastViewed;
    }

    /**
     * Does not clear niceMake, so getNiceMake keeps returning a value cached from the previous
     * make.
     */
    public void setMake(String make) {
        this.make = make;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    /**
     * Does not clear niceModel, so getNiceModel keeps returning a value cached from the previous
     * model.
     */
    public void setModel(String model) {
        this.model = model;
    }

    public void setModelLinkCode(String modelLinkCode) {
        this.modelLinkCode = modelLinkCode;
    }

    public void setMsrpPrice(String msrpPrice) {
        this.msrpPrice = msrpPrice;
    }

    /**
     * Passing null or "" makes the next getNiceMake recompute the value from make.
     */
    public void setNiceMake(String niceMake) {
        this.niceMake = niceMake;
    }

    /**
     * Passing null or "" makes the next getNiceModel recompute the value from model.
     */
    public void setNiceModel(String niceModel) {
        this.niceModel = niceModel;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public void setPremierDealer(boolean premierDealer) {
        this.premierDealer = premierDealer;
    }

    public void setStockNumber(String stockNumber) {
        this.stockNumber = stockNumber;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setSubmodel(String submodel) {
        this.submodel = submodel;
    }

    public void setTmvPrice(String tmvPrice) {
        this.tmvPrice = tmvPrice;
    }

    public void setTmvcustomerIncentives(String tmvcustomerIncentives) {
        this.tmvcustomerIncentives = tmvcustomerIncentives;
    }

    public void setTmvdealerCash(String tmvdealerCash) {
        this.tmvdealerCash = tmvdealerCash;
    }

    public void setTmvinventoryPrice(String tmvinventoryPrice) {
        this.tmvinventoryPrice = tmvinventoryPrice;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    /**
     * Also changes what getDisplayTrim returns while displayTrim is null.
     */
    public void setTrim(String trim) {
        this.trim = trim;
    }

    /**
     * Stored under IS_USED_PLUS and carried as the last byte of the Parcel.
     */
    public void setUsedPlus(boolean usedPlus) {
        this.usedPlus = usedPlus;
    }

    public void setVehicleComments(String vehicleComments) {
        this.vehicleComments = vehicleComments;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
