// Stands in for com.google.android.gms.common.api.a_2.b_2 (as the first commit names it) of Play
// services' base library (com.google.android.gms:play-services-base), which is not served: a client
// that calls run on.
package com.google.android.gms.common.api.a_2;

public interface b_2 {
}
