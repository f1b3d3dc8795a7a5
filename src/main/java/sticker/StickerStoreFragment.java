/*
 * Wires four tab views to category numbers 0 to 3 and shows one page at a time. Choosing a
 * category marks only its tab as selected and copies the tab's label into pageTV. currentPage
 * holds the choice across both paths.
 */
package sticker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.mexican.flower.style.R;

/** The store tab: four category pages, stickers, emoticons, cool fonts and sounds. */
public final class StickerStoreFragment extends Fragment {
    public static final Companion COMPANION = new Companion();
    /**
     * Indexed by category number, so a category must be in 0..3; TAB_IDS[category] throws for any
     * other value.
     */
    private static final int[] TAB_IDS = {R.id.stickersTab, R.id.emoticonsTab, R.id.coolFontsTab, R.id.soundsTab};

    public final int stickersCategory = 0;
    public final int emoticonsCategory = 1;
    public final int coolFontsCategory = 2;
    public final int soundsCategory = 3;
    /**
     * These page constants alias the category numbers: emoticonPage is 1, zalleRioPage is 2 and
     * soundPage is 3.
     */
    public final int emoticonPage = emoticonsCategory;
    public final int zalleRioPage = coolFontsCategory;
    public final int soundPage = soundsCategory;
    /**
     * Starts at 0, so the stickers tab shows first unless openCategory was called earlier.
     */
    public int currentPage;

    public StickerStoreFragment() {
        // Fragment inflates this layout itself, so onCreateView needs no override.
        super(R.layout.sticker_store_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A final copy of i for the lambda, so each listener opens its own tab's index.
            final int page = i;
            view.findViewById(TAB_IDS[i]).setOnClickListener(v -> openCategory(page));
        }
        openCategory(currentPage);
    }

    // Before the view exists only the page is kept; onViewCreated shows it.
    public void openCategory(int category) {
        currentPage = category;
        View view = getView();
        if (view == null) return;
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Exactly one tab ends up selected. For example, category 2 selects coolFontsTab and
            // clears the other three tabs.
            view.findViewById(TAB_IDS[i]).setSelected(i == category);
        }
        TextView tab = view.findViewById(TAB_IDS[category]);
        ((TextView) view.findViewById(R.id.pageTV)).setText(tab.getText());
    }

    public static final class Companion {
    }
}
