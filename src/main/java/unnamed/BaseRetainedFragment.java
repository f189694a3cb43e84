/*
 * Base fragment that marks itself retained across activity recreation every time it starts, and
 * carries one string value through plain accessors.
 */
package unnamed;

import android.support.v4.app.Fragment;

public class BaseRetainedFragment extends Fragment {
    protected String stateValue;

    @Override
    public void onStart() {
        super.onStart();
        setRetainInstance(true);
    }

    public String getStateValue() {
        return stateValue;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }
}
