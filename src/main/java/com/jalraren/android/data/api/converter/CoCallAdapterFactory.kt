/*
 * Lets Retrofit service methods return a coroutine Deferred. get reads the declared return type
 * and picks one of two inner adapters. Each adapter enqueues the call inside adapt and links
 * cancelling the Deferred back to the Call. Both adapters send transport failures through the
 * Throwable overload of toSCNException. Only the body adapter sends HTTP error replies through the
 * Response overload, which parses the error body with the shared Gson.
 */
package com.jalraren.android.data.api.converter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalraren.android.data.api.exception.SCNException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException

/**
 * Adapts service methods returning Deferred<T> or Deferred<Response<T>>. The call is enqueued at
 * once and cancelled when the Deferred is cancelled. For Deferred<T> a non-2xx reply fails with an
 * SCNException carrying the HTTP code and the "message" of the JSON error body (the HTTP reason
 * when the body has none); a timeout fails with CODE_TIME_OUT and any other failure with
 * CODE_UNKNOWN. Deferred<Response<T>> gets the Response whatever its code.
 */
class CoCallAdapterFactory(private val gson: Gson) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit ask the next registered factory, so any return type other
        // than Deferred is left to other adapters.
        if (getRawType(returnType) != Deferred::class.java) return null
        check(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo>" }
        // For Deferred<Response<User>> this is Response<User>; for Deferred<User> it is User.
        val responseType = getParameterUpperBound(0, returnType)
        return if (getRawType(responseType) == Response::class.java) {
            check(responseType is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
            // The inner type argument becomes responseType, so the body converter is asked for
            // User rather than Response<User>.
            ResponseCallAdapter<Any>(getParameterUpperBound(0, responseType))
        } else {
            BodyCallAdapter<Any>(responseType)
        }
    }

    private inner class BodyCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<T>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Only cancellation aborts the network call; normal or exceptional completion leaves
            // the Call untouched.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(toSCNException(t))
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // isSuccessful means a 2xx code; a 2xx reply whose body is null completes with
                    // null cast to T.
                    if (response.isSuccessful) {
                        @Suppress("UNCHECKED_CAST")
                        deferred.complete(response.body() as T)
                    } else {
                        deferred.completeExceptionally(toSCNException(response))
                    }
                }
            })
            return deferred
        }
    }

    private inner class ResponseCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<Response<T>>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(toSCNException(t))
                }

                // Non-2xx replies are not turned into exceptions here; the caller must check
                // code() itself.
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    deferred.complete(response)
                }
            })
            return deferred
        }
    }

    /**
     * An SCNException raised elsewhere passes through unchanged, so its code is kept.
     */
    private fun toSCNException(t: Throwable) = when (t) {
        is SCNException -> t
        is SocketTimeoutException -> SCNException(SCNException.CODE_TIME_OUT, t.message ?: SCNException.EMPTY_ERROR_MESSAGE, t)
        else -> SCNException(SCNException.CODE_UNKNOWN, t.message ?: SCNException.EMPTY_ERROR_MESSAGE, t)
    }

    private fun toSCNException(response: Response<*>): SCNException {
        // Reading the error body may throw; a failed read leaves body null, so the message falls
        // back to the HTTP reason.
        val body = try {
            response.errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        val message = try {
            // A body that is not JSON throws and is caught. A "message" that is an object or array
            // is dropped by takeIf.
            gson.fromJson(body, JsonObject::class.java)?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        } catch (e: Exception) {
            null
        }
        // Example: code 404 with body {"message":"not found"} gives "not found". An empty body
        // with reason "Not Found" gives "Not Found". With neither, it gives EMPTY_ERROR_MESSAGE.
        return SCNException(response.code(), message ?: response.message().takeIf { it.isNotEmpty() } ?: SCNException.EMPTY_ERROR_MESSAGE)
    }
}
