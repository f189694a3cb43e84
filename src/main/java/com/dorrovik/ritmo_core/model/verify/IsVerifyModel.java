/*
 * Wraps a single confirmation flag; with no constructor it reads false until setIs_confirmed is
 * called.
 */
package com.dorrovik.ritmo_core.model.verify;

public class IsVerifyModel {
    private boolean is_confirmed;

    public boolean is_confirmed() {
        return is_confirmed;
    }

    public void setIs_confirmed(boolean is_confirmed) {
        this.is_confirmed = is_confirmed;
    }
}
