// Stands in for com.google.android.gms.common.api.Result of Play services' base library
// (com.google.android.gms:play-services-base), which is not served: the result of a call on a client.
package com.google.android.gms.common.api;

public interface Result {
}
