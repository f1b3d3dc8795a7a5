/*
 * Shows a two-column grid of fonts inside the keyboard and lets the user pick one. createView
 * binds the page layout, paints it with the keyboard background and the suggested colour, and
 * starts the font request. ZalleRioRequestCallback passes the result list to loadFonts, which
 * launches a coroutine on the main dispatcher and keeps its job so that release can cancel it.
 * FontAdapter binds each font cell and attaches a ZalleRioItemClickListener, and onShow refreshes
 * the selected font. handleIntent must run before createView and before binding for the suggested
 * colour to reach the views.
 */
package app.zallerio;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import theme.AppTracker;

import app.ui.observers.ZalleRioManager;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.weiget.StatusPageView;

import databinding.CoolFontItemBinding;
import databinding.CoolFontPageBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardHost;

import module.BoardModule;

import transform.KeyboardBackgroundTransformation;

import util.Checks;

public final class ZalleRioModule extends BoardModule {

    /**
     * Holds one font cell's binding so that onBindViewHolder and the click listener can reach its
     * root, name text and state icon.
     */
    public final class FontViewHolder extends RecyclerView.ViewHolder {

        public final CoolFontItemBinding binding;

        public FontViewHolder(CoolFontItemBinding itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }

    }

    /**
     * Font grid adapter. fonts holds ZalleRioResouce items, and selectedFont marks the active one.
     */
    public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Raw list; onBindViewHolder casts each element to ZalleRioResouce, so an element of
         * another type fails at bind time with ClassCastException.
         */
        public final ArrayList fonts;

        /**
         * Compared with each bound font to pick the activated look; onShow sets it from
         * ZalleRioManager.
         */
        public ZalleRioResouce selectedFont;

        public FontAdapter() {
            this.fonts = new ArrayList<>();
        }

        @Override
        public final int getItemCount() {
            return this.fonts.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Checks.checkParameter(viewHolder, "holder");
            // View holders of any other type are left unbound.
            if (!(viewHolder instanceof FontViewHolder)) {
                return;
            }

            FontViewHolder holder = (FontViewHolder) viewHolder;
            ZalleRioResouce resource = (ZalleRioResouce) this.fonts.get(position);
            ZalleRioResouce selectedFont = this.selectedFont;
            Checks.checkParameter(resource, "font");
            // The cell background, name text and state icon are all multiplied by selectedColor.
            // With the default opaque white, the original colours show unchanged.
            holder.binding.root.getBackground().setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY));
            holder.binding.tvZalleRioName.setTextColor(selectedColor);
            // The default font, the first entry of ZalleRioManager's font array, is labelled
            // "Normal"; every other font shows its preview text.
            holder.binding.tvZalleRioName.setText(Checks.areEqual(defaultFont, resource) ? "Normal" : resource.mPreview);
            holder.binding.imgZalleRioState.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
            // The selected font is activated and shows the active icon. An added but unselected
            // font has no icon, and a font not yet added shows the lock icon.
            if (Checks.areEqual(resource, selectedFont)) {
                holder.binding.root.setActivated(true);
                holder.binding.imgZalleRioState.setImageResource(R.drawable.ic_kb_cool_font_actived);
            } else {
                holder.binding.root.setActivated(false);
                if (resource.isAdded()) {
                    holder.binding.imgZalleRioState.setImageDrawable(null);
                } else {
                    holder.binding.imgZalleRioState.setImageResource(R.drawable.ic_kb_cool_font_lock);
                }
            }

            // A new listener is made on each bind and carries the selection that is current at
            // this moment.
            holder.binding.root.setOnClickListener(new ZalleRioItemClickListener(resource, selectedFont, holder, ZalleRioModule.this));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Checks.checkParameter(viewGroup, "parent");
            // Inflated with attachToRoot false, because the RecyclerView adds the cell itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.keyboard_module_cool_font_item, viewGroup, false);
            // missingId tracks the id being looked up, so the exception names the first missing view.
            int missingId = R.id.imgZalleRioState;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgZalleRioState);
            if (appCompatImageView != null) {
                missingId = R.id.tvZalleRioName;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvZalleRioName);
                if (appCompatTextView != null) {
                    // The cell layout's root must be a FrameLayout, since the binding takes it as
                    // one.
                    return new FontViewHolder(new CoolFontItemBinding((FrameLayout) view, appCompatImageView, appCompatTextView));
                }
            }

            // Reached when either lookup returns null. For example, if the state icon is found but
            // the name text is not, missingId holds R.id.tvZalleRioName.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
        }
    }

    public static final Companion Companion = new Companion();
    /**
     * Read once when the class is initialised, from index 0 of ZalleRioManager's font array.
     */
    public static final ZalleRioResouce defaultFont = ZalleRioManager.getInstance().fonts[0];

    public CoolFontPageBinding binding;
    /**
     * Set by loadFonts and cancelled by release.
     */
    public Job loadJob;

    public final FontAdapter adapter;

    /**
     * Colour that tints the toolbar, the divider and every font cell.
     */
    public int selectedColor;

    public ZalleRioModule() {
        this.adapter = new FontAdapter();
        // Opaque white until handleIntent sets the suggested colour.
        this.selectedColor = Color.WHITE;
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        // Inflated with the keyboard host context rather than the container's.
        View view = LayoutInflater.from(KeyboardHost.getContext()).inflate(R.layout.keyboard_module_cool_font, viewGroup, false);
        // missingId names the last id looked up, so the exception reports the first missing view.
        int missingId = R.id.imgToolbarBack;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgToolbarBack);
        // Each required child is looked up in turn, and any null result skips to the exception at
        // the end of the method.
        if (appCompatImageView != null) {
            missingId = R.id.llToolbar;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llToolbar);
            if (linearLayout != null) {
                missingId = R.id.rvFontList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvFontList);
                if (recyclerView != null) {
                    missingId = R.id.statusView;
                    StatusPageView statusPageView = (StatusPageView) ViewBindings.findChildViewById(view, R.id.statusView);
                    if (statusPageView != null) {
                        missingId = R.id.tvToolbarName;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvToolbarName);
                        if (appCompatTextView != null) {
                            missingId = R.id.viewDivider;
                            View viewDivider = ViewBindings.findChildViewById(view, R.id.viewDivider);
                            if (viewDivider != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                this.binding = new CoolFontPageBinding(layout, appCompatImageView, linearLayout, recyclerView, statusPageView, appCompatTextView, viewDivider);
                                Drawable drawable = AppTracker.Companion.instance.getDrawable("keyboardBackground");
                                CoolFontPageBinding zalleRioPageBinding = this.binding;
                                ConstraintLayout root = zalleRioPageBinding != null ? zalleRioPageBinding.root : null;
                                if (drawable != null && root != null) {
                                    // The theme's keyboard background is loaded through Glide with
                                    // KeyboardBackgroundTransformation and set as the page
                                    // background by LayoutBackgroundTarget. With no such drawable,
                                    // the layout keeps its own background.
                                    Glide.with(root).load(drawable).transform(new KeyboardBackgroundTransformation()).into(new LayoutBackgroundTarget(root));
                                }

                                CoolFontPageBinding zalleRioPageBinding2 = this.binding;
                                View divider = zalleRioPageBinding2 != null ? zalleRioPageBinding2.viewDivider : null;
                                if (divider != null) {
                                    // Keeps the RGB of selectedColor and sets alpha to 0x33. For
                                    // example, 0xFFFFFFFF becomes 0x33FFFFFF, a divider at one
                                    // fifth opacity (51 of 255).
                                    divider.setBackgroundColor((selectedColor & 0xFFFFFF) | 0x33000000);
                                }

                                CoolFontPageBinding zalleRioPageBinding4 = this.binding;
                                ImageView imageView = zalleRioPageBinding4 != null ? zalleRioPageBinding4.imgToolbarBack : null;
                                if (imageView != null) {
                                    imageView.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
                                }

                                CoolFontPageBinding zalleRioPageBinding5 = this.binding;
                                TextView textView = zalleRioPageBinding5 != null ? zalleRioPageBinding5.tvToolbarName : null;
                                if (textView != null) {
                                    textView.setTextColor(selectedColor);
                                }

                                CoolFontPageBinding zalleRioPageBinding6 = this.binding;
                                RecyclerView fontList = zalleRioPageBinding6 != null ? zalleRioPageBinding6.rvFontList : null;
                                if (fontList != null) {
                                    // Fonts are laid out two per row and backed by the module's
                                    // single adapter.
                                    fontList.setLayoutManager(new GridLayoutManager(fontList.getContext(), 2));
                                    fontList.setAdapter(adapter);
                                }

                                CoolFontPageBinding zalleRioPageBinding7 = this.binding;
                                View backView = zalleRioPageBinding7 != null ? zalleRioPageBinding7.imgToolbarBack : null;
                                if (backView != null) {
                                    backView.setOnClickListener(new com.google.android.exoplayer2.ui.CoolFontBackClickListener(this, 1));
                                }

                                CoolFontPageBinding zalleRioPageBinding8 = this.binding;
                                StatusPageView statusView = zalleRioPageBinding8 != null ? zalleRioPageBinding8.statusView : null;
                                if (statusView != null) {
                                    // The loading state is turned on before the font request is
                                    // sent.
                                    statusView.setLoadingVisible(true);
                                }

                                // Both success and failure of this request end in loadFonts, as
                                // ZalleRioRequestCallback shows.
                                RequestManager.getInstance().getApi().fetchCoolFonts("1").enqueue(new ZalleRioRequestCallback(this));
                                Checks.checkExpression(layout, "zalleRioBinding.root");
                                return layout;
                            }
                        }
                    }
                }
            }
        }

        // For example, if the back image, toolbar row and list are found but the status view is
        // not, missingId holds R.id.statusView here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final boolean isShowing() {
        CoolFontPageBinding zalleRioPageBinding = this.binding;
        // False before createView and after release nulls the binding. Also false whenever the
        // root or one of its ancestors is not visible, as View.isShown reports.
        return zalleRioPageBinding != null && zalleRioPageBinding.root != null && zalleRioPageBinding.root.isShown();
    }

    @Override
    public final void onShow() {
        // With no fonts loaded yet, nothing is refreshed. Otherwise the selection is re-read from
        // ZalleRioManager and every cell is rebound.
        if (!this.adapter.fonts.isEmpty()) {
            FontAdapter adapter = this.adapter;
            adapter.selectedFont = ZalleRioManager.getInstance().getSelectedFont();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void release() {
        // Dropping the binding makes isShowing return false, and cancelling loadJob stops its
        // coroutine if it has not finished.
        this.binding = null;
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Replaces the default white with the theme's suggested colour, falling back to 0, which
        // is fully transparent.
        this.selectedColor = AppTracker.Companion.instance.getColor("colorSuggested", 0x0);
    }

    public static final class Companion {

    }

    // Hands the loaded fonts to the adapter on the main dispatcher.
    public static final void loadFonts(ZalleRioModule currentModule, List result) {
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        // The launched job is stored in loadJob, replacing any earlier one. It runs
        // ZalleRioListUpdate.updateZalleRioList with this module and the result list.
        currentModule.loadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ZalleRioListUpdate(currentModule, result).updateZalleRioList(continuation));
    }

}
