/*
 * Abstract base that requires each concrete response to supply status, flag, message and domain.
 */
package com.ralvovio.istartarabic.data.models.baseresponse

abstract class BaseResponse {
    abstract val status: String?
    abstract val flag: Boolean
    abstract val message: String?
    abstract val domain: String?
}
