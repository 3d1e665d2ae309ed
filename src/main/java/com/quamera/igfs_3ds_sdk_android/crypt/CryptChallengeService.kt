/*
 * Declares an empty internal AbstractNetworkRequest subclass that adds no members.
 */
package com.quamera.igfs_3ds_sdk_android.crypt

import com.quamera.igfs_3ds_sdk_android.adapter.AbstractNetworkRequest

internal class CryptChallengeService : AbstractNetworkRequest()
