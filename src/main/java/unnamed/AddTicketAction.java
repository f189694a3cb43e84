/*
 * Contract for sending a ticket: type, message, order id, file.
 */
package unnamed;

public interface AddTicketAction {
    void addTicket(int type, String msg, String orderId, String file);
}
