package com.cysatec.bolley.data

/**
 * The "order" entry of pay/order: the new order's id (a decimal number) and the page that checks
 * its payment, empty when there is none.
 */
data class ThirdPayInfo(var order_id: String = "",
                        var check_page_url: String = "")
