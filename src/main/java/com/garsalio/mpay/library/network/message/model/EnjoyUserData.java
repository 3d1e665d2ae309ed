package com.garsalio.mpay.library.network.message.model;

import java.io.Serializable;

/**
 * The user data of the car-sharing login reply.
 */
public class EnjoyUserData implements Serializable {
}
