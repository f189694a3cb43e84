/*
 * Small view helpers: dp-to-pixel conversion, point distance, array concatenation that keeps the
 * runtime type, and a pool of released views held only weakly.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.LinkedList;

public abstract class WidgetUtils {
    public static float dpToPx(int dp, Context ctx) {
        // At density 2, 16 dp converts to 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, ctx.getResources().getDisplayMetrics());
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static <T> T[] concatArrays(T[] arr1, T[] arr2) {
        int length1 = arr1.length;
        int newLength = length1 + arr2.length;
        @SuppressWarnings("unchecked")//type of array is known, so the cast is safe
                T[] concat = (T[]) Array.newInstance(arr1.getClass().getComponentType(), newLength);
        System.arraycopy(arr1, 0, concat, 0, length1);
        System.arraycopy(arr2, 0, concat, length1, arr2.length);
        return concat;
    }

    public static class ViewPool<T extends View> {

        private final LinkedList<WeakReference<T>> views;

        public ViewPool() {
            views = new LinkedList<>();
        }

        /**
         * Returns null when the pool is empty or when every remaining reference was cleared;
         * cleared references are dropped while searching, oldest first.
         */
        public T acquire() {
            if (views.size() == 0) {
                return null;
            }
            T item;
            do {
                item = views.removeFirst().get();

            } while (item == null && views.size() != 0);
            return item;
        }

        public void release(T view) {
            // The view is held only weakly, so it may be collected before acquire. Releasing the
            // same view twice lets two acquires return it.
            WeakReference<T> ref = new WeakReference<>(view);
            views.addLast(ref);
        }
    }

}
