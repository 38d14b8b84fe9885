package com.ixbenor.remote;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The sync server's calls. Both answer with a JSON object: the token call with "token", the
 * record call with the "uuid" of the record it kept.
 */
public interface SyncApi {

    @POST("token")
    Call<Map<String, String>> requestToken(@Body Map<String, String> user);

    @POST("{resource}")
    Call<Map<String, String>> send(@Header("Authorization") String authorization,
                                   @Path("resource") String resource, @Body Object record);
}
