/*
 * Request body holding two values, an is_public flag and a name_fa string, both set through the
 * constructor and readable or replaceable afterwards through plain accessors that add no checks.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class CreatePlayListPostBody {

    private boolean is_public;
    private String name_fa;

    @SuppressWarnings("WeakerAccess")
    public CreatePlayListPostBody(boolean is_public, String name_fa) {
        this.is_public = is_public;
        this.name_fa = name_fa;
    }

    public boolean is_public() {
        return is_public;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public String getName_fa() {
        return name_fa;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }
}
