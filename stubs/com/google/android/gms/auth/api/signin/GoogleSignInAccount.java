// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInAccount of Play services' auth
// library (com.google.android.gms:play-services-auth), which is not served: the account a person
// picked, which the sign-in result Intent carries (GoogleSignIn.EXTRA_ACCOUNT).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    private final String id;
    private final String idToken;
    private final String email;

    /**
     * A public constructor, which Play services' class lacks; email is stored and parcelled, but
     * there is no getEmail.
     */
    public GoogleSignInAccount(String id, String idToken, String email) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(idToken);
        out.writeString(email);
    }
}
