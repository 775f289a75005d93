package com.cysatec.bolley.data

/**
 * One coupon of the user. type 1 is the chat-call experience card. status 0 = new (not yet shown
 * and received), 1 = received and usable, 2 = used. id is the user coupon id that
 * profile/receive_coupon takes; diamond_amount is what the card is worth.
 */
data class Coupon(var id: Long = 0,
                  var type: Int = 0,
                  var status: Int = 0,
                  var diamond_amount: Int = 0)
