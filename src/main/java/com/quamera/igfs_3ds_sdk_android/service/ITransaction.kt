/*
 * Contract for one transaction returned by IThreeDS2Service.createTransaction. It exposes the
 * authentication request parameters, runs a challenge on an Activity that reports to an
 * IChallengeStatusReceiver within a timeout, supplies a ProgressDialog for an Activity, and closes
 * the transaction.
 */
package com.quamera.igfs_3ds_sdk_android.service

import android.app.Activity
import android.app.ProgressDialog

import com.quamera.igfs_3ds_sdk_android.dto.project.AuthenticationRequestParameters
import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeParameters
import com.quamera.igfs_3ds_sdk_android.exceptions.InvalidInputException

interface ITransaction {

    fun getAuthenticationRequestParameters(): AuthenticationRequestParameters

    @Throws(InvalidInputException::class)
    fun doChallenge(
            activity: Activity,
            challengeParameters: ChallengeParameters,
            challengeStatusReceiver: IChallengeStatusReceiver,
            timeOut: Int)

    @Throws(InvalidInputException::class)
    fun getProgressView(activity: Activity): ProgressDialog

    fun close()
}
