/*
 * Receives notice when a ticket request begins and whether it succeeded.
 */
package unnamed;

public interface AddTicketCallback {
    void onTicketStarted();
    void onTicketResult(boolean success);
}
