/*
 * Sends a challenge request to a URL and returns the response once it has been decrypted and
 * validated. The crypt data held by Transaction is read before sending and again before
 * decrypting. Every failure is first reported, through HttpErrorAdapter to the server and the
 * merchant app, and then rethrown. Only a successful exchange stores the URL and bumps the counter
 * in the shared transaction DTO.
 */
package com.quamera.igfs_3ds_sdk_android.adapter

import android.util.Log

import com.quamera.igfs_3ds_sdk_android.crypt.CryptService
import com.quamera.igfs_3ds_sdk_android.dto.crypt.CryptEssentialData
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Creq
import com.quamera.igfs_3ds_sdk_android.dto.protocol.Cres
import com.quamera.igfs_3ds_sdk_android.enums.ErrorEnum
import com.quamera.igfs_3ds_sdk_android.exceptions.InvalidInputException
import com.quamera.igfs_3ds_sdk_android.exceptions.SDKSkipException
import com.quamera.igfs_3ds_sdk_android.service.impl.Transaction
import com.quamera.igfs_3ds_sdk_android.service.impl.TransactionValidation

import java.io.IOException
import java.net.SocketTimeoutException

import org.jose4j.lang.JoseException

class HttpAdapter  : CryptService() {

    companion object {
        /**
         * The lazy delegate uses its default synchronized mode, so the first access from any
         * thread creates the single holder instance and every later access returns it.
         */
        val instance: HttpAdapter by lazy { GetInstance.instance }
    }

    private object GetInstance {
        val instance = HttpAdapter()
    }

    private val transactionValidation = TransactionValidation.instance
    private val httpErrorAdapter = HttpErrorAdapter.instance


    /**
     *
     * This method is used to sendCreq to the server
     */
    fun sendCreq(creq: Creq, url: String, timeout: Int, readTimeout: Int, fullValidation: Boolean = true): Cres {
        // Each catch reports and then rethrows the same exception, so callers still see the
        // failure. SocketTimeoutException is a subclass of IOException, so its clause must come
        // first to report 402 rather than 405.
        try {
            Log.i(TAG, "calling post Http for url -> $url timeout -> $timeout request -> $creq ")

            // If Transaction has no crypt data, this throws NullPointerException, which falls
            // through to the generic Exception clause and reports 203.
            val cryptEssentialData: CryptEssentialData = Transaction.getCryptEssentialData()!!

            val response = sendMessage(url, encryptCReq(creq, cryptEssentialData), timeout, readTimeout)

            Log.i(TAG,"called finished response -> $response")

            if (response != null) {
                val cres: Cres = decryptCRes(creq, response, Transaction.getCryptEssentialData()!!)

                // If validation throws, the URL and counter below are left unchanged.
                transactionValidation.fullValidateCres(cres, creq, fullValidation)
                // Errors encountered later are sent to this URL
                Transaction.getTransactionDto()!!.url = url
                // The counter grows only after a response has passed validation, so it counts
                // accepted responses.
                Transaction.getTransactionDto()!!.sdkCounterStoA += 1

                Log.i(TAG,"OUT:sendCreq")
                return cres
            } else {
                throw InvalidInputException("SEVERE!!:EmptyCres")
            }
        } catch (e : SocketTimeoutException) {
            Log.e(TAG,"ERROR During httpPost SocketTimeoutException NEW",e)
            // Marking the transaction completed stops TimeoutAdapter.onPostExecute from sending a
            // second timeout error for it.
            Transaction.getTransactionDto()?.transactionCompleted = true
            this.httpErrorAdapter?.sendError("C", "timeout", "402", "Timeout during CReq/CRes message exchange", "CReq", ErrorEnum.RUNTIME)
            throw e
        } catch (e : IOException) {
            Log.e(TAG,"ERROR During httpPost",e)
            Transaction.getTransactionDto()?.transactionCompleted = true
            this.httpErrorAdapter?.sendError("C", "timeout", "405", "Error during CReq/CRes message exchange", "CReq", ErrorEnum.RUNTIME)
            throw e
        } catch (e : JoseException) {
            // Unlike the network clauses, this one leaves transactionCompleted untouched.
            this.httpErrorAdapter?.sendError("C", "decryption of CRes failed", "202", "Decryption of CRes failed","CRes", ErrorEnum.RUNTIME)
            throw e
        } catch (e : SDKSkipException) {
            // A skip posts no error message to the server and only raises a protocol event in the
            // merchant app, carrying the exception's error message.
            this.httpErrorAdapter?.sendEventToMerchantApp(ErrorEnum.PROTOCOL, e.message, e.errorMessage)
            throw e
        } catch (e : Exception) {
            Log.e(TAG,"Message Generic -> " + e, e)
            Transaction.getTransactionDto()?.transactionCompleted = true
            this.httpErrorAdapter?.sendError("C", "timeout", "203", "Timeout during CReq/CRes message exchange", "CReq", ErrorEnum.RUNTIME)
            throw e
        }
    }
}
