/*
 * Holds faceted counts for a vehicle inventory query: a total group item count plus eight
 * InventoryFacet arrays kept in an inner VehicleInventoryFacetCounts object. The outer setters
 * forward their varargs to that inner object. The outer getters read its private arrays directly
 * and return each one as a new ArrayList. Equality and hashing combine the total count with the
 * inner object's element-wise comparison of its arrays.
 */
package com.quanemex.api.model;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

public class VehicleInventoryFacetsResponse {

    private int groupItemsTotalCount;
    /**
     * Created eagerly as an inner instance bound to this response, and every array inside starts
     * empty, so each getter returns an empty list until a setter runs.
     */
    private VehicleInventoryFacetCounts vehicleInventoryFacetCounts = new VehicleInventoryFacetCounts();

    /**
     * Requires the exact same class, then compares the count before the facet object; the ternary
     * lets two responses whose facet objects are both null still be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;

        VehicleInventoryFacetsResponse that = (VehicleInventoryFacetsResponse) o;

        if (this.groupItemsTotalCount != that.groupItemsTotalCount)
            return false;

        return this.vehicleInventoryFacetCounts != null ? this.vehicleInventoryFacetCounts
                .equals(that.vehicleInventoryFacetCounts) : that.vehicleInventoryFacetCounts == null;
    }

    /**
     * Each getter copies the stored array into a new ArrayList, so adding or removing list entries
     * leaves the array untouched, while the InventoryFacet elements themselves are shared.
     */
    public List<InventoryFacet> getBodyType() {
        return Lists.newArrayList(vehicleInventoryFacetCounts.bodyType);
    }

    public List<InventoryFacet> getDriveTrains() {
        return Lists.newArrayList(vehicleInventoryFacetCounts.driveTrain);
    }

    public List<InventoryFacet> getEngineSizes() {
        return Lists.newArrayList(vehicleInventoryFacetCounts.engineSize);
    }

    public List<InventoryFacet> getExtColorRGBs() {
        return Lists.newArrayList(vehicleInventoryFacetCounts.extColorRGB);
    }

    public List<InventoryFacet> getFeature() {
        return Lists.newArrayList(vehicleInventoryFacetCounts.feature);
    }

    public int getGroupItemsTotalCount() {
        return groupItemsTotalCount;
    }

    public List<InventoryFacet> getIntColorRGBs() {
        return Lists.newArrayList(vehicleInventoryFacetCounts.intColorRGB);
    }

    public List<InventoryFacet> getTransmission() {
        return Lists.newArrayList(vehicleInventoryFacetCounts.transmission);
    }

    public List<InventoryFacet> getTrim() {
        return Lists.newArrayList(vehicleInventoryFacetCounts.trim);
    }

    /**
     * Matches equals by using the same two fields, with a null facet object counting as 0; for
     * example, facet hash 2 and count 5 give 31*2+5 = 67.
     */
    @Override
    public int hashCode() {
        int result = vehicleInventoryFacetCounts != null ? vehicleInventoryFacetCounts.hashCode() : 0;
        result = 31 * result + groupItemsTotalCount;
        return result;
    }

    /**
     * Varargs setters pass the array straight through; a call with no arguments stores an empty
     * array, and passing an existing array stores that same array, so later writes to it show up
     * in the getters.
     */
    public void setBodyType(InventoryFacet... facets) {
        vehicleInventoryFacetCounts.setBodyType(facets);
    }

    public void setDriveTrain(InventoryFacet... facets) {
        vehicleInventoryFacetCounts.setDriveTrain(facets);
    }

    public void setEngineSize(InventoryFacet... facets) {
        vehicleInventoryFacetCounts.setEngineSize(facets);
    }

    /**
     * Forwards to the RGB-named inner setter; setIntColor pairs with getIntColorRGBs in the same
     * way.
     */
    public void setExtColor(InventoryFacet... facets) {
        vehicleInventoryFacetCounts.setExtColorRGB(facets);
    }

    public void setFeature(InventoryFacet... facets) {
        vehicleInventoryFacetCounts.setFeature(facets);
    }

    public void setGroupItemsTotalCount(int groupItemsTotalCount) {
        this.groupItemsTotalCount = groupItemsTotalCount;
    }

    public void setIntColor(InventoryFacet... facets) {
        vehicleInventoryFacetCounts.setIntColorRGB(facets);
    }

    public void setTransmission(InventoryFacet... facets) {
        vehicleInventoryFacetCounts.setTransmission(facets);
    }

    public void setTrim(InventoryFacet... facets) {
        vehicleInventoryFacetCounts.setTrim(facets);
    }

    /**
     * Replaces the whole facet object, so values stored through the forwarding setters before this
     * call are no longer seen by the getters.
     */
    public void setVehicleInventoryFacetCounts(VehicleInventoryFacetCounts vehicleInventoryFacetCounts) {
        this.vehicleInventoryFacetCounts = vehicleInventoryFacetCounts;
    }

    /**
     * Non-static, so each instance belongs to an enclosing response; the outer class reads these
     * private arrays directly through that nesting.
     */
    public class VehicleInventoryFacetCounts {

        private InventoryFacet[] bodyType = new InventoryFacet[0];
        private InventoryFacet[] driveTrain = new InventoryFacet[0];
        private InventoryFacet[] engineSize = new InventoryFacet[0];
        private InventoryFacet[] extColorRGB = new InventoryFacet[0];
        private InventoryFacet[] feature = new InventoryFacet[0];
        private InventoryFacet[] intColorRGB = new InventoryFacet[0];
        private InventoryFacet[] transmission = new InventoryFacet[0];
        private InventoryFacet[] trim = new InventoryFacet[0];

        /**
         * Arrays.equals compares element by element using each InventoryFacet's equals and treats
         * two null arrays as equal; all eight arrays are checked, with bodyType last.
         */
        @Override
        @SuppressWarnings("SimplifiableIfStatement")
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if ((o == null) || (getClass() != o.getClass()))
                return false;

            VehicleInventoryFacetCounts that = (VehicleInventoryFacetCounts) o;

            if (!Arrays.equals(this.driveTrain, that.driveTrain))
                return false;
            if (!Arrays.equals(this.engineSize, that.engineSize))
                return false;
            if (!Arrays.equals(this.extColorRGB, that.extColorRGB))
                return false;
            if (!Arrays.equals(this.intColorRGB, that.intColorRGB))
                return false;
            if (!Arrays.equals(this.feature, that.feature))
                return false;
            if (!Arrays.equals(this.transmission, that.transmission))
                return false;
            if (!Arrays.equals(this.trim, that.trim))
                return false;
            return Arrays.equals(this.bodyType, that.bodyType);

        }

        /**
         * Folds the eight arrays in the same order as equals with a multiplier of 31, and null
         * arrays add 0. An empty array hashes to 1, so with all arrays empty the running value
         * goes 1, 32, 993, and int overflow wraps silently further on.
         */
        @Override
        public int hashCode() {
            int result = driveTrain != null ? Arrays.hashCode(driveTrain) : 0;
            result = 31 * result + (engineSize != null ? Arrays.hashCode(engineSize) : 0);
            result = 31 * result + (extColorRGB != null ? Arrays.hashCode(extColorRGB) : 0);
            result = 31 * result + (intColorRGB != null ? Arrays.hashCode(intColorRGB) : 0);
            result = 31 * result + (feature != null ? Arrays.hashCode(feature) : 0);
            result = 31 * result + (transmission != null ? Arrays.hashCode(transmission) : 0);
            result = 31 * result + (trim != null ? Arrays.hashCode(trim) : 0);
            result = 31 * result + (bodyType != null ? Arrays.hashCode(bodyType) : 0);
            return result;
        }

        public void setBodyType(InventoryFacet... bodyType) {
            this.bodyType = bodyType;
        }

        public void setDriveTrain(InventoryFacet... driveTrains) {
            this.driveTrain = driveTrains;
        }

        public void setEngineSize(InventoryFacet... engineSizes) {
            this.engineSize = engineSizes;
        }

        public void setExtColorRGB(InventoryFacet... extColorRGBs) {
            this.extColorRGB = extColorRGBs;
        }

        public void setFeature(InventoryFacet... features) {
            this.feature = features;
        }

        public void setIntColorRGB(InventoryFacet... intColorRGBs) {
            this.intColorRGB = intColorRGBs;
        }

        public void setTransmission(InventoryFacet... transmissions) {
            this.transmission = transmissions;
        }

        public void setTrim(InventoryFacet... trims) {
            this.trim = trims;
        }
    }
}
