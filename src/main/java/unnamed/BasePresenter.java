/*
 * Base for presenters: keeps the NetworkContext that subclasses read as session.
 */
package unnamed;

public abstract class BasePresenter {
    protected NetworkContext session;

    public BasePresenter(NetworkContext networkContext) {
        this.session = networkContext;
    }
}
