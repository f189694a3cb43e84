/*
 * Bundles a title, a subject and a message, all set once by the constructor and exposed by no
 * getter.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class AddTicketPostBody {
    private String title;
    private String subject;
    private String message;

    public AddTicketPostBody(String title, String subject, String message) {
        this.title = title;
        this.subject = subject;
        this.message = message;
    }
}
