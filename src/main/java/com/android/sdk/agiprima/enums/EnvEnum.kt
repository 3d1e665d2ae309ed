/*
 * The two environments the SDK can run against.
 */
package com.android.sdk.agiprima.enums

enum class EnvEnum { PROD, STAGING }
