// Stand-in for Amazon's in-app purchasing SDK.
package com.amazon.inapp.purchasing;

/**
 * This stub carries only the SKU, while the SDK's receipt also gives item type and purchase token.
 */
public record Receipt(String getSku) {}
