/*
 * Passes groupId and code, in that order, to redeemVoucher and returns its result.
 */
package com.welmevik.network.impl

private suspend fun NetworkService.callRedeemVoucher(groupId: String, code: String) = redeemVoucher(groupId, code)
