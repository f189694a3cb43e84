package unnamed;

import android.annotation.TargetApi;
import android.util.SparseArray;
import android.view.View;

@TargetApi(14)
class ViewInfoStore {

    public gf<View, TransitionFrame> viewInfos = new gf<>();
    /**
     * SparseArray maps int keys to frames without boxing them into Integer objects.
     */
    public SparseArray<TransitionFrame> positionInfos = new SparseArray<>();
    public gk<TransitionFrame> changedHolders = new gk<>();
}
