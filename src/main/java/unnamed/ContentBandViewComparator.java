/*
 * Singleton comparator that orders views by delegating to BasicContentBand.compareViews;
 * getInstance returns the one shared, stateless instance.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.utils.widgets.components.ui.containers.contentbands.BasicContentBand;

import java.util.Comparator;

public final class ContentBandViewComparator implements Comparator {
  
  private static final ContentBandViewComparator INSTANCE = new ContentBandViewComparator();
  
  private ContentBandViewComparator() {
  }
  
  public static Comparator getInstance() {
    return INSTANCE;
  }
  
  @java.lang.Override
  public int compare(final Object view1, final Object view2) {
    return BasicContentBand.compareViews((View) view1,
        (View) view2);
  }
}
