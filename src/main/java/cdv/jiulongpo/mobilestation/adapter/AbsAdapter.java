/*
 * Row views are inflated only when the ListView has none to recycle. Each row keeps a Holder in
 * its tag, and subclasses pick the layout and fill each row through bindView.
 */
package cdv.jiulongpo.mobilestation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cdv.jiulongpo.mobilestation.util.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows come from the layout newView names and are filled by bindView.
 */
public abstract class AbsAdapter<T> extends BaseAdapter {
	private final Context mContext;
	private final List<T> mData;

	public AbsAdapter(Context context) {
		this(context, new ArrayList<T>());
	}

	public AbsAdapter(Context context, List<T> data) {
		mContext = context;
		// The caller's list is stored as it is, not copied, so changes to it appear after
		// notifyDataSetChanged.
		mData = data;
	}

	/** The layout of the row at this position. */
	public abstract int newView(int position);

	public abstract void bindView(Holder holder, T item);

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A null convertView means there is no row to reuse. Inflate one with the parent for its
		// layout params, without attaching it, and keep its Holder as the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(newView(position), parent, false);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The position is set on every call because a recycled Holder may last have shown another
		// row.
		holder.setPosition(position);
		bindView(holder, getItem(position));
		return convertView;
	}
}
