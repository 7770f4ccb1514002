/*
 * Builds a minimal WitIovAdapter subclass in a Robolectric activity and calls its
 * RecyclerView.Adapter methods by hand, with no RecyclerView attached. One test follows the single
 * placeholder row through the empty, network-error and reset states before any data arrives. The
 * other adds a header and checks that adapter positions reach onBindView as data indices shifted
 * down by one.
 */
package com.zaldevik.wit.iov.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.R;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list adapter's rules: the empty view while there is no data, its network-error state with
 * a retry button, and the header offset between adapter positions and data indices.
 */
@RunWith(RobolectricTestRunner.class)
public class WitIovAdapterTest {

    static class Holder extends BaseIovViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fills in the three abstract hooks and records each bind as "index:value", so the tests can
     * see which data index each adapter position reached.
     */
    static class TextAdapter extends WitIovAdapter<String, Holder> {
        final List<String> bound = new ArrayList<>();

        TextAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_detail_share;
        }

        @Override
        public Holder getViewHolder(View view) {
            return new Holder(view);
        }

        @Override
        public void onBindView(@NonNull Holder holder, String data, int position) {
            bound.add(position + ":" + data);
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyListShowsEmptyViewThenNetErrorWithRetry() {
        TextAdapter adapter = new TextAdapter(activity);
        assertEquals(1, adapter.getItemCount());

        // With no data, the view type at position 0 yields the placeholder row instead of an item
        // layout, so its message and retry button can be read.
        RecyclerView.ViewHolder empty = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        assertEquals("暂无数据", text(empty.itemView, R.id.tv_empty_view_msg));
        View retry = empty.itemView.findViewById(R.id.tv_empty_btn);
        assertEquals(View.GONE, retry.getVisibility());

        boolean[] retried = {false};
        // showNetError changes the placeholder view that was already created, so the holder from
        // above shows the new text, the visible button and the listener without being rebound.
        adapter.showNetError(v -> retried[0] = true);
        assertEquals("请检查网络设置或点击刷新试试", text(empty.itemView, R.id.tv_empty_view_msg));
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertTrue(retried[0]);

        adapter.reSetEmptyView();
        assertEquals("暂无数据", text(empty.itemView, R.id.tv_empty_view_msg));

        adapter.setData(new ArrayList<>(Arrays.asList("a", "b")));
        // Once data exists, the placeholder row is no longer counted: two items give 2, not 3.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void headerShiftsPositionsToDataIndices() {
        TextAdapter adapter = new TextAdapter(activity);
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.setHeaderView(new View(activity));
        assertEquals(3, adapter.getItemCount());

        // The raw type lets the generic onBindViewHolder take the plain ViewHolder that
        // onCreateViewHolder returns; the unchecked suppression covers this.
        RecyclerView.Adapter raw = adapter;
        for (int position = 0; position < 3; position++) {
            raw.onBindViewHolder(raw.onCreateViewHolder(parent, raw.getItemViewType(position)), position);
        }
        // Position 0 is the header and never reaches onBindView; positions 1 and 2 arrive as data
        // indices 0 and 1.
        assertEquals(Arrays.asList("0:a", "1:b"), adapter.bound);
        // getItem takes a data index, so index 2 lies past the two items and yields null rather
        // than throwing.
        assertNull(adapter.getItem(2));
    }
}
