/*
 * Callback for a LoopView, reporting when a scroll settles on an item and while items scroll past.
 */
package loopview;

import com.weigan.loopview.LoopView;

public interface LoopViewListener {

	public void onItemSettled(LoopView loopView, int center, int new_centerPosition, int prevCenterPosition, int scrollDir);
	public void onItemScrolled(LoopView loopView, int center, int centerPosition, int prevCenterPosition);

}
