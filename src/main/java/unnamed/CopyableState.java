/*
 * Abstract base for duplicable state objects: clone delegates to copy, which makes a shallow field
 * copy but gives the duplicate its own listener list holding the same listeners. Subclasses supply
 * validate, which isValid forwards to.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CopyableState implements Cloneable {
	public static interface Listener {
		public void onAttached(CopyableState newState);
		public void onDetached(CopyableState oldState);
		public void onChanged(CopyableState state);
		public void onDisposed(CopyableState state);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return copy();
	}

	public void reset() {
	}

	public void prepare() {
	}

	public boolean isValid() {
		return validate();
	}

	public abstract boolean validate();

	public CopyableState copy() {
		try {
			int i, n;
			CopyableState ret = (CopyableState)super.clone();
			if (listeners != null) {
				ArrayList<Listener> oldListeners = listeners;
				// Without a fresh list, original and copy would share one ArrayList, so adding a
				// listener to either would change both.
				ret.listeners = new ArrayList<Listener>();
				for (i = 0, n = oldListeners.size(); i < n; i++)
					ret.listeners.add(oldListeners.get(i));
			}
			return ret;
		} catch (CloneNotSupportedException ignored) {}
		throw new AssertionError();
	}

	ArrayList<Listener> listeners = null;
}
