/*
 * Holds one cell of the lottery grid. Every property has a default, so a cell can be built empty
 * and filled in place.
 */
package com.cysatec.bolley.data

/**
 * One cell of the lottery grid. Server prizes have type 1 (free call) or another positive type;
 * the negative types are cells the app adds itself (the start button, empty places).
 */
data class LotteryPrizeItem(var type: Int = 0,
                            var title: String? = null,
                            var img_url: String? = null,
                            var desc: String? = null,
                            var quantity: Int = 0) {
    companion object {
        /**
         * These are negative, so they never equal a positive server prize type.
         */
        const val TYPE_LOCAL_START = -1
        const val TYPE_LOCAL_EMPTY = -2
        const val TYPE_PRIZE_FREE_CALL = 1
    }
}
