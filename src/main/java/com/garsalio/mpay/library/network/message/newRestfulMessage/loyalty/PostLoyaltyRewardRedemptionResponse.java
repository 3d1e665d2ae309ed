/*
 * Types the reward redemption reply as an OrderDetail, so the returned order has the same fields
 * the request body inherits; nothing is added.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.OrderDetail;

public class PostLoyaltyRewardRedemptionResponse  extends GenericResponse<PostLoyaltyRewardRedemptionResponse.ResponseBody> {

    public static class ResponseBody extends OrderDetail {
        public ResponseBody() {
        }

    }
}
