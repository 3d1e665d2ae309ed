package com.garsalio.mpay.library.network.message.model;

import java.io.Serializable;

/**
 * A landing page of the app.
 */
public class LandingPage implements Serializable {
}
