/*
 * Pairs a command with one of four lock actions: open, close, lock or unlock.
 */
package unnamed;

public class LockCommand {

    public enum LockAction {

        OPEN,
        CLOSE,
        LOCK,
        UNLOCK;

    }

    private LockAction action;

    public LockCommand(LockAction action) {

        this.action = action;
    }

}
