/*
 * Looks child views up by id on every call instead of caching them. AbsAdapter keeps one in each
 * row's tag.
 */
package cdv.jiulongpo.mobilestation.util;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one adapter row, and the position it shows now.
 */
public class Holder {
	private final View mRoot;
	private int mPosition;

	public Holder(View root) {
		mRoot = root;
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	public int getPosition() {
		return mPosition;
	}

	/**
	 * The id must name a TextView in this row, because the found view is cast to one.
	 */
	public void setText(int id, CharSequence text) {
		((TextView) mRoot.findViewById(id)).setText(text);
	}

	public void setVisibility(int id, int visibility) {
		mRoot.findViewById(id).setVisibility(visibility);
	}
}
