package com.selvebex.railserviceplatform.data

/**
 * The price is kept as text and is never parsed or checked here.
 */
class QueryPriceData(val price: String) {

}
