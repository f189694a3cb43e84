/*
 * Single-method contract for registering a push notification token.
 */
package unnamed;

public interface PushRegistration {
    void registerToPush(String token);
}
