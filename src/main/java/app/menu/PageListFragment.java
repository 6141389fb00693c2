/*
 * Shows a dialog that lists pages as rows labelled from Page# 1 up to the page count, scrolls to
 * the current page, and reports a tapped row to a PageSelectListener. The host passes the count,
 * the current page and the listener through setPageInfo. That call must come before the view is
 * created, because onCreateView reads those values and the adapter reads pageCount whenever it is
 * asked for its size. A close button dismisses the dialog without reporting.
 */
package app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalterex.sazae.ishq.urdu.novel.R;

import java.util.Locale;

import app.listener.PageSelectListener;

public class PageListFragment extends DialogFragment {

    private int pageCount = 0;

    private int currentPage = 0;

    private PageSelectListener listener;

    private RecyclerView recyclerView;
    /**
     * Built once in the constructor and set on the RecyclerView each time the view is created.
     * getItemCount reads the fragment's pageCount directly, so no data is copied into the adapter.
     */
    private RecyclerView.Adapter<PageViewHolder> adapter;

    public PageListFragment() {
        this.adapter = new RecyclerView.Adapter<PageViewHolder>() {
            @Override
            public void onBindViewHolder(PageViewHolder holder, int position) {
                // Rows are labelled one-based from a zero-based position: position 0 reads Page#
                // 1, and Locale.getDefault() decides the digits used.
                holder.textView.setText(String.format(Locale.getDefault(), "Page# %d", position + 1));
            }

            @Override
            public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PageViewHolder(PageListFragment.this.getLayoutInflater().inflate(R.layout.item_recycler_view, parent, false));
            }

            @Override
            public int getItemCount() {
                return PageListFragment.this.pageCount;
            }
        };
    }

    /**
     * Plain assignments with no adapter notification, so calling this after the list is shown does
     * not refresh the rows by itself.
     */
    public void setPageInfo(int pageCount, int currentPage, PageSelectListener listener) {
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_page_list, container, false);
        this.recyclerView = inflate.findViewById(R.id.rv);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
        // currentPage is scrolled to only when it is below pageCount. For example, page 10 of 10
        // pages is skipped.
        if (this.currentPage < this.pageCount) {
            this.recyclerView.scrollToPosition(this.currentPage);
        }
        inflate.findViewById(R.id.close_button).setOnClickListener(view -> {
            onCloseClicked(view);
        });
        return inflate;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    class PageViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public PageViewHolder(View view) {
            super(view);
            // rv_text_view must exist in item_recycler_view, because onBindViewHolder sets text on
            // it for every row.
            this.textView = view.findViewById(R.id.rv_text_view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    PageListFragment.this.dismissAllowingStateLoss();
                    // The dialog is dismissed before the listener is called. The value reported is the row's
                    // zero-based layout position.
                    PageListFragment.this.listener.onPageSelected(PageViewHolder.this.getLayoutPosition());
                }
            });
        }
    }
}
