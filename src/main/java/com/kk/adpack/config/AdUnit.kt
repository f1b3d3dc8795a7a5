package com.kk.adpack.config

/** One ad unit of a placement: its mediation source, format, priority and unit id. */
data class AdUnit(val source: String, val format: Int, val priority: Int, val value: String, val refill: Boolean)
