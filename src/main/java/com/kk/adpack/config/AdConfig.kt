package com.kk.adpack.config

/** The ad config as shipped: positions with their unit groups, shares (oid to real oid) and chains (oid to member oids). */
data class AdConfig(
    val adPositions: List<Position?>?,
    val adShares: Map<String, String>? = null,
    val adChains: Map<String, List<String>>? = null
) {
    data class Position(
        val oid: String?,
        val format: Int?,
        val ads: List<List<Ad?>?>?,
        val refill: Int?,
        val count: Int?,
        val loadStrategy: Int?,
        val timeout: Long?,
        val scatterLoading: Int?
    )

    data class Ad(val source: String?, val format: Int?, val priority: Int?, val value: String?, val refill: Int?)
}
