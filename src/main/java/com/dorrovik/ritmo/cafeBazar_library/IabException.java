package com.dorrovik.ritmo.cafeBazar_library;

import unnamed.IabResult;

/**
 * Exception thrown when something went wrong with in-app billing. An IabException has associated
 * with it an IabResult instance describing the error. 
 */
public class IabException extends Exception {
    IabResult result;

    public IabException(IabResult r) {
        this(r, null);
    }
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    /**
     * The other constructors end here, so the message always comes from the IabResult. A null
     * result throws when getMessage is called.
     */
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IabResult describing the error. */
    public IabResult getResult() { return result; }
}
