// Stands in for com.google.android.gms.common.api.Scope of Play services' base library
// (com.google.android.gms:play-services-base), which is not served: an OAuth scope that sign-in
// options request.
package com.google.android.gms.common.api;

import java.io.Serializable;

public final class Scope implements Serializable {
}
