package app.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalterex.sazae.ishq.urdu.novel.R;

import app.binding.BottomSheetProVersionBinding;

/**
 * Bottom sheet with cancel and remove-ads buttons. The remove-ads action is reported to the
 * listener given at construction, or to the host activity when the sheet has been recreated.
 */
public class OptionsBottomSheet extends BottomSheetDialogFragment {
    private BottomSheetProVersionBinding binding;
    private SheetActionListener listener;

    public OptionsBottomSheet(SheetActionListener listener) {
        this.listener = listener;
    }

    /** Used when the fragment manager recreates the sheet; the host activity is then the listener. */
    public OptionsBottomSheet() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            listener = (SheetActionListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is set in onCreateView, which runs before onViewCreated, so it is non-null
        // here.
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        binding.btnRemoveAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified before the sheet is dismissed.
                listener.onPurchaseClick();
                dismissAllowingStateLoss();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps DialogFragment's normal style, so only the theme changes, to App_Bottom_Sheet.
        setStyle(STYLE_NORMAL, R.style.App_Bottom_Sheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetProVersionBinding.inflate(inflater);
        return binding.getRoot();
    }
}
