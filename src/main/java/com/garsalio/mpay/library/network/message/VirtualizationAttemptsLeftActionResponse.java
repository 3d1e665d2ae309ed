/*
 * Typed reply whose ResponseBody adds one integer, attemptsLeft, taken from the JSON key of the
 * same name. The body is also marked Serializable for Java serialization.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VirtualizationAttemptsLeftActionResponse extends GenericResponse<VirtualizationAttemptsLeftActionResponse.ResponseBody> {
    public class ResponseBody extends ResponsePayload implements Serializable {

        /**
         * Primitive int, so a reply without this key leaves it at 0.
         */
        @SerializedName("attemptsLeft")
        private int attemptsLeft;

        public int getAttemptsLeft() {
            return attemptsLeft;
        }

        public void setAttemptsLeft(int attemptsLeft) {
            this.attemptsLeft = attemptsLeft;
        }

    }
}
