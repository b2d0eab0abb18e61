/*
 * Gson-mapped breakdown of an appraisal total. It holds plain nullable amounts (destination
 * charge, fees, taxes, incentives and an offer price). It also holds adjustment objects for color,
 * condition, mileage, region, the national base price and the total with options. Each adjustment
 * is an AppraisalAdjustment giving three used-vehicle values (private party, TMV retail and
 * trade-in), so a caller picks one of the three from every object. All fields are nullable boxed
 * types; an absent JSON key leaves null, and nothing here adds the parts up or checks them against
 * the total.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class AppraisalTotalResponse {

  @SerializedName("certifiedUsedPrice")
  @Nullable
  private Double certifiedUsedPrice;

  @SerializedName("colorAdjustment")
  @Nullable
  private AppraisalAdjustment colorAdjustment;

  @SerializedName("conditionAdjustment")
  @Nullable
  private AppraisalAdjustment conditionAdjustment;

  /**
   * Scalar amounts like this one are single Doubles; they are not split into private-party, retail
   * and trade-in values as the adjustment fields are.
   */
  @SerializedName("destinationCharge")
  @Nullable
  private Double destinationCharge;

  /**
   * Three-state Boolean: true, false, or null when the key is missing.
   */
  @SerializedName("estimatedTmv")
  @Nullable
  private Boolean estimatedTmv;

  @SerializedName("gasGuzzlerTax")
  @Nullable
  private Double gasGuzzlerTax;

  @SerializedName("incentivesAndRebates")
  @Nullable
  private Double incentivesAndRebates;

  @SerializedName("mileageAdjustment")
  @Nullable
  private AppraisalAdjustment mileageAdjustment;

  /**
   * Typed as an adjustment rather than a single Double, so the base price also comes as the three
   * per-value figures.
   */
  @SerializedName("nationalBasePrice")
  @Nullable
  private AppraisalAdjustment nationalBasePrice;

  @SerializedName("offerPrice")
  @Nullable
  private Double offerPrice;

  /**
   * Maps each JSON key under "optionTMVPrices" to its own three-value adjustment. The key strings
   * are kept as they arrive and are not validated, and the map is null, not empty, when the key is
   * absent.
   */
  @SerializedName("optionTMVPrices")
  @Nullable
  private Map<String, AppraisalAdjustment> optionTMVPrices;

  @SerializedName("regionalAdFee")
  @Nullable
  private Double regionalAdFee;

  @SerializedName("regionalAdjustment")
  @Nullable
  private AppraisalAdjustment regionalAdjustment;

  /**
   * Stored as received and not derived from the other fields here, so changing any adjustment
   * object does not update it.
   */
  @SerializedName("totalWithOptions")
  @Nullable
  private AppraisalAdjustment totalWithOptions;

  @Nullable
  public final Double getCertifiedUsedPrice() {
    return certifiedUsedPrice;
  }

  @Nullable
  public final AppraisalAdjustment getColorAdjustment() {
    return colorAdjustment;
  }

  @Nullable
  public final AppraisalAdjustment getConditionAdjustment() {
    return conditionAdjustment;
  }

  @Nullable
  public final Double getDestinationCharge() {
    return destinationCharge;
  }

  @Nullable
  public final Boolean getEstimatedTmv() {
    return estimatedTmv;
  }

  @Nullable
  public final Double getGasGuzzlerTax() {
    return gasGuzzlerTax;
  }

  @Nullable
  public final Double getIncentivesAndRebates() {
    return incentivesAndRebates;
  }

  @Nullable
  public final AppraisalAdjustment getMileageAdjustment() {
    return mileageAdjustment;
  }

  @Nullable
  public final AppraisalAdjustment getNationalBasePrice() {
    return nationalBasePrice;
  }

  @Nullable
  public final Double getOfferPrice() {
    return offerPrice;
  }

  /**
   * Returns the map itself, so a caller that modifies it changes this response.
   */
  @Nullable
  public final Map<String, AppraisalAdjustment> getOptionTMVPrices() {
    return optionTMVPrices;
  }

  @Nullable
  public final Double getRegionalAdFee() {
    return regionalAdFee;
  }

  @Nullable
  public final AppraisalAdjustment getRegionalAdjustment() {
    return regionalAdjustment;
  }

  @Nullable
  public final AppraisalAdjustment getTotalWithOptions() {
    return totalWithOptions;
  }

  public final void setCertifiedUsedPrice(@Nullable Double certifiedUsedPrice) {
    this.certifiedUsedPrice = certifiedUsedPrice;
  }

  public final void setColorAdjustment(@Nullable AppraisalAdjustment colorAdjustment) {
    this.colorAdjustment = colorAdjustment;
  }

  public final void setConditionAdjustment(@Nullable AppraisalAdjustment conditionAdjustment) {
    this.conditionAdjustment = conditionAdjustment;
  }

  public final void setDestinationCharge(@Nullable Double destinationCharge) {
    this.destinationCharge = destinationCharge;
  }

  public final void setEstimatedTmv(@Nullable Boolean estimatedTmv) {
    this.estimatedTmv = estimatedTmv;
  }

  public final void setGasGuzzlerTax(@Nullable Double gasGuzzlerTax) {
    this.gasGuzzlerTax = gasGuzzlerTax;
  }

  public final void setIncentivesAndRebates(@Nullable Double incentivesAndRebates) {
    this.incentivesAndRebates = incentivesAndRebates;
  }

  public final void setMileageAdjustment(@Nullable AppraisalAdjustment mileageAdjustment) {
    this.mileageAdjustment = mileageAdjustment;
  }

  public final void setNationalBasePrice(@Nullable AppraisalAdjustment nationalBasePrice) {
    this.nationalBasePrice = nationalBasePrice;
  }

  public final void setOfferPrice(@Nullable Double offerPrice) {
    this.offerPrice = offerPrice;
  }

  public final void setOptionTMVPrices(@Nullable Map<String, AppraisalAdjustment> optionTMVPrices) {
    this.optionTMVPrices = optionTMVPrices;
  }

  public final void setRegionalAdFee(@Nullable Double regionalAdFee) {
    this.regionalAdFee = regionalAdFee;
  }

  public final void setRegionalAdjustment(@Nullable AppraisalAdjustment regionalAdjustment) {
    this.regionalAdjustment = regionalAdjustment;
  }

  public final void setTotalWithOptions(@Nullable AppraisalAdjustment totalWithOptions) {
    this.totalWithOptions = totalWithOptions;
  }

  /**
   * The shared shape for every adjustment field above: three independent nullable Doubles, any of
   * which may be null even when the object is present. It is static nested, so it can be built
   * without an enclosing response.
   */
  public static final class AppraisalAdjustment {

    @SerializedName("usedPrivateParty")
    @Nullable
    private Double usedPrivateParty;

    @SerializedName("usedTmvRetail")
    @Nullable
    private Double usedTmvRetail;

    @SerializedName("usedTradeIn")
    @Nullable
    private Double usedTradeIn;

    @Nullable
    public final Double getUsedPrivateParty() {
      return usedPrivateParty;
    }

    @Nullable
    public final Double getUsedTmvRetail() {
      return usedTmvRetail;
    }

    @Nullable
    public final Double getUsedTradeIn() {
      return usedTradeIn;
    }

    public final void setUsedPrivateParty(@Nullable Double usedPrivateParty) {
      this.usedPrivateParty = usedPrivateParty;
    }

    public final void setUsedTmvRetail(@Nullable Double usedTmvRetail) {
      this.usedTmvRetail = usedTmvRetail;
    }

    public final void setUsedTradeIn(@Nullable Double usedTradeIn) {
      this.usedTradeIn = usedTradeIn;
    }


  }

}
