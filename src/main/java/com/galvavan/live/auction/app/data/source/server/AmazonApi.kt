/*
 * Retrofit declares two form-encoded POSTs to the same oauth2/token path that differ only in
 * return type. refreshTokenRepository returns an RxJava Single, and refreshToken returns a Call
 * that can be run synchronously with execute. Both send client_id, refresh_token and grant_type,
 * and grant_type defaults to "refresh_token". Their first two parameters come in opposite order,
 * so positional callers must match each signature.
 */
package com.galvavan.live.auction.app.data.source.server

import com.galvavan.live.auction.app.data.entity.ApiRefreshTokenResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * OAuth2 token endpoint of the sign-in domain: trades the stored refresh token for a new access
 * token.
 */
interface AmazonApi {

    @FormUrlEncoded
    @POST("oauth2/token")
    fun refreshTokenRepository(
        @Field("client_id") clientId: String,
        @Field("refresh_token") tokenRequest: String,
        @Field("grant_type") grantType: String = GRANT_TYPE_REFRESH_TOKEN
    ): Single<ApiRefreshTokenResponse>

    @FormUrlEncoded
    @POST("oauth2/token")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String = GRANT_TYPE_REFRESH_TOKEN
    ): Call<ApiRefreshTokenResponse>

    companion object {
        const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
    }
}
