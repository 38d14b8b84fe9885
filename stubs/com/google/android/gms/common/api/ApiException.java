// Stands in for com.google.android.gms.common.api.ApiException of Play services' base library
// (com.google.android.gms:play-services-base), which is not served: a failed call, with its status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(Status status) {
        super("Status code " + status.code);
    }
}
