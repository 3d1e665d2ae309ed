/*
 * Copies the loyalty response into the UI model. The arguments are positional, so their order must
 * match the model's constructor.
 */
package app.mapper

import app.designsystem.model.HomepageLoyaltyLightUiModel
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyLightResponse.HomepageLoyaltyLight

fun HomepageLoyaltyLight.toLoyalty(): HomepageLoyaltyLightUiModel =
    HomepageLoyaltyLightUiModel(
        tier,
        tierName,
        nextTierName,
        userPoints,
        minTierPoints,
        totTierPoints
    )
