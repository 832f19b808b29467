package com.ralvovio.istartarabic.data.models.unit

// Stand-in until the models' UnitDetailsItem joins: only the parameters ChallengeEntity passes.
data class UnitDetailsItem(
    val preview_url: String? = null,
    val content_type: String? = null,
    val type: String? = null
)
