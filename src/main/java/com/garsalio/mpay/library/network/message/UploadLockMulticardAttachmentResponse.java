/*
 * Binds GenericResponse to a static nested ResponseBody with no fields of its own, so the upload
 * reply carries only ResponsePayload's content.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;

public class UploadLockMulticardAttachmentResponse extends GenericResponse<UploadLockMulticardAttachmentResponse.ResponseBody> {

    public static class ResponseBody extends ResponsePayload {
    }
}
