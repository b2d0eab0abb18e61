/*
 * Enumerates five listing kinds, with case-insensitive lookup from a string, variants that fall
 * back to a default, category predicates, and a one-to-one mapping onto Type constants.
 */
package com.quanemex.api.model;

public enum VehiclePSS {
    USED, NEW, CPO, NEW_USED, PRE_PROD;

    /**
     * Get a matching {@link VehiclePSS} by name, ignoring case
     *
     * @param name name to search for
     *
     * @return {@link VehiclePSS} based on name, or null if not found
     */
    public static VehiclePSS fromString(String name) {
        // Scans every constant in order; a null or unmatched name returns null because
        // equalsIgnoreCase(null) is false, so "cpo" gives CPO but "new used" gives null.
        for (VehiclePSS pss : values()) {
            if (pss.name().equalsIgnoreCase(name))
                return pss;
        }

        return null;
    }

    public static VehiclePSS fromStringDefaultNew(String name) {
        VehiclePSS vehiclePSS = fromString(name);
        return vehiclePSS == null ? NEW : vehiclePSS;
    }

    public static VehiclePSS fromStringDefaultUsed(String name) {
        VehiclePSS vehiclePSS = fromString(name);
        return vehiclePSS == null ? USED : vehiclePSS;
    }

    public boolean isCpo() {
        return CPO.equals(this);
    }

    /**
     * NEW_USED counts as new, so isNewOrUsed is true for NEW, USED and NEW_USED but false for CPO
     * and PRE_PROD.
     */
    public boolean isNew() {
        return this.equals(NEW) || this.equals(NEW_USED);
    }

    public boolean isNewOrUsed() {
        return isNew() || isUsed() || NEW_USED.equals(this);
    }

    public boolean isPreProd() {
        return PRE_PROD.equals(this);
    }

    public boolean isUsed() {
        return USED.equals(this);
    }

    public Type toType() {
        switch (this) {
            case NEW:
                return Type.NEW;
            case USED:
                return Type.USED;
            case CPO:
                return Type.CPO;
            case NEW_USED:
                return Type.NEWUSED;
            case PRE_PROD:
                return Type.PREPROD;
            // Reached only by a constant added to the enum without a matching case here.
            default:
                throw new IllegalArgumentException("Unknown pss: " + this);
        }
    }
}
