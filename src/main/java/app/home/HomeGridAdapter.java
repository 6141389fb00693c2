/*
 * Feeds a RecyclerView grid from a list of MenuOption values. Each row is an AdapterHomeBinding
 * card showing the option's title, icon and background color. A tap on the card reports the option
 * at that position to a MenuSelectListener. The list is read on every bind, count and click.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdapterHomeBinding;
import app.listener.MenuSelectListener;
import app.menu.MenuOption;

import com.jalterex.sazae.ishq.urdu.novel.R;

import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.HomeViewHolder> {

    private List<MenuOption> options;

    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder to resolve color
     * resources. A holder is always created before it is bound, so the context is set by then.
     */
    private Context context;

    private MenuSelectListener listener;

    public HomeGridAdapter(List<MenuOption> list, MenuSelectListener menuSelectListener) {
        this.options = list;
        this.listener = menuSelectListener;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder homeViewHolder, int position) {
        // For a list [READ, BOOK_MARKS], position 1 shows Book Marks with ic_book_mark and the
        // color resolved from bg_book_mark.
        MenuOption menuOption = this.options.get(position);
        homeViewHolder.binding.tvTitle.setText(menuOption.getTitle());
        homeViewHolder.binding.imgHome.setImageResource(menuOption.getIconRes());
        homeViewHolder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, menuOption.getColorRes()));
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        // Inflated against the grid (not attached), so the card's XML size and margins apply.
        AdapterHomeBinding binding = AdapterHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AdapterHomeBinding binding;

        public HomeViewHolder(AdapterHomeBinding adapterHomeBinding) {
            super(adapterHomeBinding.getRoot());
            this.binding = adapterHomeBinding;
            adapterHomeBinding.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener sits on the card, which is the binding's root, so this check needs the
            // layout's root to carry the cardView ID. A view with any other ID leaves the tap
            // unreported.
            if (v.getId() == R.id.cardView) {
                HomeGridAdapter.this.listener.onMenuItemClick(HomeGridAdapter.this.options.get(getAdapterPosition()));
            }
        }
    }
}
