/*
 * Reads the reply to creating a parking reservation: a transaction id, a radius in meters, two
 * duration limits and the start of the reservation.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class CreateEniParkingReservationResponse extends GenericResponse<CreateEniParkingReservationResponse.ResponseBody> {

  public static class ResponseBody extends ResponsePayload {

    @SerializedName("mpTransactionId")
    private String mpTransactionId;

    /**
     * A primitive int, so it reads as 0 when the key is absent.
     */
    @SerializedName("nearSingleLotMetersRadius")
    private int nearSingleLotMetersRadius;

    /**
     * Both duration limits are plain ints, and the code states no unit for them. A missing key
     * reads as 0.
     */
    @SerializedName("reservationMaxFreeTimeDuration")
    private int reservationMaxFreeTimeDuration;

    @SerializedName("reservationMaxTimeDuration")
    private int reservationMaxTimeDuration;

    /**
     * A boxed Long, unlike the int fields, so it is null rather than 0 when the key is absent.
     * Assigning it to a long without a null check throws NullPointerException.
     */
    @SerializedName("startReservation")
    private Long startReservation;

    public String getMpTransactionId() {
      return mpTransactionId;
    }

    public int getNearSingleLotMetersRadius() {
      return nearSingleLotMetersRadius;
    }

    public int getReservationMaxFreeTimeDuration() {
      return reservationMaxFreeTimeDuration;
    }

    public int getReservationMaxTimeDuration() {
      return reservationMaxTimeDuration;
    }

    public Long getStartReservation() {
      return startReservation;
    }

    public void setMpTransactionId(String mpTransactionId) {
      this.mpTransactionId = mpTransactionId;
    }

    public void setNearSingleLotMetersRadius(int nearSingleLotMetersRadius) {
      this.nearSingleLotMetersRadius = nearSingleLotMetersRadius;
    }

    public void setReservationMaxFreeTimeDuration(int reservationMaxFreeTimeDuration) {
      this.reservationMaxFreeTimeDuration = reservationMaxFreeTimeDuration;
    }

    public void setReservationMaxTimeDuration(int reservationMaxTimeDuration) {
      this.reservationMaxTimeDuration = reservationMaxTimeDuration;
    }

    public void setStartReservation(Long startReservation) {
      this.startReservation = startReservation;
    }
  }
}
