/*
 * Bundles a dealership inventory item with a campaign value and shopper email.
 */
package com.quanemex.api.model

class MarketoLead(
    inventoryDetail: DealershipInventory,
    val utmCampaign: String,
    val shopperEmail: String
) {
    val inventory: DealershipInventory = inventoryDetail
}
