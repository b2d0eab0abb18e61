/*
 * Holds a lead's contact details with its inventory and a lead type chosen from CTA type strings.
 */
package com.quanemex.api.model

class InventoryLead(val firstName: String,
                    val lastName: String,
                    val phone: String,
                    val email: String,
                    val type: InventoryLeadType,
                    val inventory: DealershipInventory) {

    enum class InventoryLeadType(val ctaTypes: List<String>) {
        NEW(listOf("newBase")),
        USED(listOf("usedBase")),
        USED_PLUS(listOf("usedPlusDiscount", "usedPlusNoDiscount"));

        companion object {
            @JvmStatic
            fun getByCtaTypeOrNewByDefault(ctaType: String): InventoryLeadType {
                return values().firstOrNull { it.ctaTypes.contains(ctaType) } ?: NEW
            }
        }
    }
}
