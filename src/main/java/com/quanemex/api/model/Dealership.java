/*
 * Carries one dealership's listing details between Android components by implementing Parcelable.
 * writeToParcel writes the eighteen fields in a fixed order: sixteen as strings and the two
 * booleans as the ints 1 or 0. CREATOR.createFromParcel reads them back in exactly that order
 * through the setters. Adding, removing or moving a field means changing both methods in step, or
 * values land in the wrong fields. Outside the parcel code, the class has only getters and
 * setters.
 */
package com.quanemex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Dealership
  implements Parcelable
{
  /**
   * Android looks up this field by the name CREATOR when it rebuilds a Dealership from a Parcel.
   */
  public static final Parcelable.Creator<Dealership> CREATOR = new Parcelable.Creator()
  {
    // Starts from a new instance, so dealerPhone holds "N/A" until the parcel's value replaces it.
    // A phone written as null comes back null, not "N/A".
    public Dealership createFromParcel(Parcel parcel)
    {
      Dealership dealership = new Dealership();
      dealership.setCountAllVehicles(parcel.readString());
      dealership.setCountMatchedVehicles(parcel.readString());
      dealership.setDealerAddress(parcel.readString());
      dealership.setDealerDistance(parcel.readString());
      dealership.setDealerId(parcel.readString());
      boolean inPdp;
      // Any int other than 1 reads as false; writeToParcel writes only 1 or 0.
      if (parcel.readInt() == 1)
        inPdp = true;
      else
        inPdp = false;
      dealership.setDealerInPDP(inPdp);
      dealership.setDealerLatitude(parcel.readString());
      dealership.setDealerLocationId(parcel.readString());
      dealership.setDealerLongitude(parcel.readString());
      dealership.setDealerMake(parcel.readString());
      dealership.setDealerName(parcel.readString());
      dealership.setDealerPhone(parcel.readString());
      dealership.setDealerSaleRating(parcel.readString());
      dealership.setDealerSalesReviewsCount(parcel.readString());
      dealership.setDealerServiceRating(parcel.readString());
      dealership.setDealerServiceReviewCount(parcel.readString());
      // The second boolean is read at the same point where writeToParcel writes premierDealer,
      // after the four rating and review strings.
      boolean premier;
      if (parcel.readInt() == 1)
        premier = true;
      else
        premier = false;
      dealership.setPremierDealer(premier);
      dealership.setUsedDealerId(parcel.readString());
      return dealership;
    }

    // Lets Android allocate typed arrays when it unparcels collections; every element starts as
    // null.
    public Dealership[] newArray(int size)
    {
      return new Dealership[size];
    }
  };
  private String countAllVehicles;
  private String countMatchedVehicles;
  private String dealerAddress;
  private String dealerDistance;
  private String dealerId;
  private boolean dealerInPDP;
  private String dealerLatitude;
  private String dealerLocationId;
  private String dealerLongitude;
  private String dealerMake;
  private String dealerName;
  /**
   * The only field with a default value: a Dealership whose phone is never set reports "N/A",
   * while setDealerPhone(null) replaces it with null.
   */
  private String dealerPhone = "N/A";
  private String dealerSaleRating;
  private String dealerSalesReviewsCount;
  private String dealerServiceRating;
  private String dealerServiceReviewCount;
  private boolean premierDealer;
  private String usedDealerId;

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  public int describeContents()
  {
    return 0;
  }

  public String getCountAllVehicles()
  {
    return this.countAllVehicles;
  }

  public String getCountMatchedVehicles()
  {
    return this.countMatchedVehicles;
  }

  public String getDealerAddress()
  {
    return this.dealerAddress;
  }

  public String getDealerDistance()
  {
    return this.dealerDistance;
  }

  public String getDealerId()
  {
    return this.dealerId;
  }

  public String getDealerLatitude()
  {
    return this.dealerLatitude;
  }

  public String getDealerLocationId()
  {
    return this.dealerLocationId;
  }

  public String getDealerLongitude()
  {
    return this.dealerLongitude;
  }

  public String getDealerMake()
  {
    return this.dealerMake;
  }

  public String getDealerName()
  {
    return this.dealerName;
  }

  public String getDealerPhone()
  {
    return this.dealerPhone;
  }

  public String getDealerSaleRating()
  {
    return this.dealerSaleRating;
  }

  public String getDealerSalesReviewsCount()
  {
    return this.dealerSalesReviewsCount;
  }

  public String getDealerServiceRating()
  {
    return this.dealerServiceRating;
  }

  public String getDealerServiceReviewCount()
  {
    return this.dealerServiceReviewCount;
  }

  public String getUsedDealerId()
  {
    return this.usedDealerId;
  }

  public boolean isDealerInPDP()
  {
    return this.dealerInPDP;
  }

  public boolean isPremierDealer()
  {
    return this.premierDealer;
  }

  public void setCountAllVehicles(String countAllVehicles)
  {
    this.countAllVehicles = countAllVehicles;
  }

  public void setCountMatchedVehicles(String countMatchedVehicles)
  {
    this.countMatchedVehicles = countMatchedVehicles;
  }

  public void setDealerAddress(String dealerAddress)
  {
    this.dealerAddress = dealerAddress;
  }

  public void setDealerDistance(String dealerDistance)
  {
    this.dealerDistance = dealerDistance;
  }

  public void setDealerId(String dealerId)
  {
    this.dealerId = dealerId;
  }

  public void setDealerInPDP(boolean dealerInPDP)
  {
    this.dealerInPDP = dealerInPDP;
  }

  public void setDealerLatitude(String dealerLatitude)
  {
    this.dealerLatitude = dealerLatitude;
  }

  public void setDealerLocationId(String dealerLocationId)
  {
    this.dealerLocationId = dealerLocationId;
  }

  public void setDealerLongitude(String dealerLongitude)
  {
    this.dealerLongitude = dealerLongitude;
  }

  public void setDealerMake(String dealerMake)
  {
    this.dealerMake = dealerMake;
  }

  public void setDealerName(String dealerName)
  {
    this.dealerName = dealerName;
  }

  public void setDealerPhone(String dealerPhone)
  {
    this.dealerPhone = dealerPhone;
  }

  public void setDealerSaleRating(String dealerSaleRating)
  {
    this.dealerSaleRating = dealerSaleRating;
  }

  public void setDealerSalesReviewsCount(String dealerSalesReviewsCount)
  {
    this.dealerSalesReviewsCount = dealerSalesReviewsCount;
  }

  public void setDealerServiceRating(String dealerServiceRating)
  {
    this.dealerServiceRating = dealerServiceRating;
  }

  public void setDealerServiceReviewCount(String dealerServiceReviewCount)
  {
    this.dealerServiceReviewCount = dealerServiceReviewCount;
  }

  public void setPremierDealer(boolean premierDealer)
  {
    this.premierDealer = premierDealer;
  }

  public void setUsedDealerId(String usedDealerId)
  {
    this.usedDealerId = usedDealerId;
  }

  /**
   * This order is the contract with createFromParcel: five strings, dealerInPDP as an int, ten
   * strings, premierDealer as an int, then usedDealerId. The flags argument is not used.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.countAllVehicles);
    parcel.writeString(this.countMatchedVehicles);
    parcel.writeString(this.dealerAddress);
    parcel.writeString(this.dealerDistance);
    parcel.writeString(this.dealerId);
    // The same int carries both booleans, one after the other.
    int i;
    if (this.dealerInPDP)
      i = 1;
    else
      i = 0;
    parcel.writeInt(i);
    parcel.writeString(this.dealerLatitude);
    parcel.writeString(this.dealerLocationId);
    parcel.writeString(this.dealerLongitude);
    parcel.writeString(this.dealerMake);
    parcel.writeString(this.dealerName);
    parcel.writeString(this.dealerPhone);
    parcel.writeString(this.dealerSaleRating);
    parcel.writeString(this.dealerSalesReviewsCount);
    parcel.writeString(this.dealerServiceRating);
    parcel.writeString(this.dealerServiceReviewCount);
    if (this.premierDealer)
      i = 1;
    else
      i = 0;
    parcel.writeInt(i);
    parcel.writeString(this.usedDealerId);
  }
}
