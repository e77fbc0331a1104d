// Stand-in for Google Play Billing's SkuDetails and Purchase (billing is not served), with the
// members the app reads: a store product's title and price, and a completed purchase.
package com.android.billingclient.api

/**
 * Built from its fields, unlike Play Billing's SkuDetails, which parses a JSON string.
 */
class SkuDetails(val sku: String, val title: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

class Purchase(val sku: String, val orderId: String)
