package com.garsalio.mpay.library.network.message;

/**
 * Reply to retrievePoPStationDetail as retrievePoPStationDetail reads it: the same stations reply
 * that retrievePoPStation gets.
 */
public class RetrieveStationDetailResponse extends RetrieveStationResponse {
}
