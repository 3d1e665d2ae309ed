package app.designsystem.model

/** The loyalty summary of the home page: the user's tier, points and the next tier's threshold. */
data class HomepageLoyaltyLightUiModel(
    val tier: Int?,
    val tierName: String?,
    val nextTierName: String?,
    val userPoints: Int?,
    val minTierPoints: Int?,
    val totTierPoints: Int?,
)
