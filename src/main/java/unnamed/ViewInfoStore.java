/*
 * Groups three public, mutable maps of TransitionValues, keyed by View, by int position and by
 * long key. The class itself has no methods.
 */
package unnamed;

import android.annotation.TargetApi;
import android.support.transition.TransitionValues;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;

@TargetApi(14)
class ViewInfoStore {

    public ArrayMap<View, TransitionValues> viewInfos = new ArrayMap<>();
    public SparseArray<TransitionValues> positionInfos = new SparseArray<>();
    public LongSparseArray<TransitionValues> changedHolders = new LongSparseArray<>();
}
