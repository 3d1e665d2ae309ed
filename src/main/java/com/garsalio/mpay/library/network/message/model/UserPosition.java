package com.garsalio.mpay.library.network.message.model;

import java.io.Serializable;

/**
 * The position of the user.
 */
public class UserPosition implements Serializable {
}
