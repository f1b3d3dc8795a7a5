/*
 * Shows entry buttons in a left container, a right container and a centre logo, rebuilt from one
 * of two entry lists depending on whether the keyboard is enabled. KeyboardEvent types 21 and 23
 * trigger refreshEntries. That method releases each earlier FunctionPresenter, refills the
 * containers and creates a presenter for each placed entry. The presenter list is shared by
 * refreshEntries and onDetachedFromWindow. The view also reports measured container widths.
 */
package ui.panel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import theme.AppTracker;
import display.DisplayUtils;
import entry.EntryManager;
import events.KeyboardEvent;
import keyboard.KeyboardManager;
import presenter.FunctionPresenter;
import widget.EntryViewFactory;

public final class EntryView extends RelativeLayout implements FunctionView {
   /**
    * Holds only the entries placed in the right container during the last refresh; left and centre
    * entries are not recorded.
    */
   public ArrayList shownEntries;
   /**
    * Keyboard-enabled flag seen at the last type-21 refresh, starting false.
    */
   public boolean lastKeyboardEnabled = false;
   public final EntryLists entryLists = new EntryLists();
   public LinearLayout leftContainer;
   public LinearLayout rightContainer;
   public ImageView centerLogo;
   public ArrayList presenters;

   public EntryView(Context context) {
      super(context);
      this.shownEntries = new ArrayList();
      LayoutInflater.from(this.getContext()).inflate(R.layout.function_entry_view, this);
      this.leftContainer = (LinearLayout)this.findViewById(R.id.entry_left_container);
      this.rightContainer = (LinearLayout)this.findViewById(R.id.entry_right_container);
      this.centerLogo = (ImageView)this.findViewById(R.id.entry_center_logo);
      this.presenters = new ArrayList();
   }

   /**
    * Handled on the main thread. The view registers with the default EventBus while attached;
    * onDetachedFromWindow unregisters it and releases its presenters.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onMessageEvent(KeyboardEvent event) {
      switch(event.type) {
      // Refreshes when the keyboard is enabled now or was at the last refresh: false then true
      // refreshes and stores true, a later false refreshes once more and stores false, and further
      // false events are skipped.
      case 21:
         boolean flag = KeyboardManager.isEnabled();
         if (this.lastKeyboardEnabled || flag) {
            this.refreshEntries();
            this.lastKeyboardEnabled = flag;
         }
         break;
      case 23:
         this.refreshEntries();
         return;
      }

   }

   public final void refreshEntries() {
      boolean flag = KeyboardManager.isEnabled();
      // An enabled keyboard reads rightEntries, otherwise leftEntries.
      List list = (List)(flag ? this.entryLists.rightEntries : this.entryLists.leftEntries);
      for (FunctionPresenter presenter : (ArrayList<FunctionPresenter>) this.presenters) {
         presenter.release();
      }
      this.presenters.clear();
      // An empty list clears the containers but leaves every view's visibility as it was.
      if (list.isEmpty()) {
         this.leftContainer.removeAllViews();
         this.rightContainer.removeAllViews();
         this.shownEntries.clear();
      } else {
         this.centerLogo.setVisibility(VISIBLE);
         this.rightContainer.setVisibility(VISIBLE);
         this.leftContainer.setVisibility(VISIBLE);
         this.leftContainer.removeAllViews();
         this.rightContainer.removeAllViews();
         this.shownEntries.clear();
         // onRefresh is called only when there is at least one entry to place.
         EntryManager.getInstance().onRefresh();

         for (EntryModel entry : (List<EntryModel>) list) {
            if (entry.entryPos() == 2) {
               // A position-2 entry with no theme drawable hides the logo and gets no presenter; a
               // later position-2 entry can show it again.
               Drawable iconDrawable = AppTracker.Holder.instance.getThemeDrawable(entry.getThemeImageName());
               if (iconDrawable == null) {
                  this.centerLogo.setVisibility(GONE);
                  continue;
               }
               this.centerLogo.setVisibility(VISIBLE);
               this.centerLogo.setImageDrawable(iconDrawable);
               this.presenters.add(EntryViewFactory.createPresenter(this.centerLogo, entry));
            } else {
               // The view is created before the capacity check, so an entry for a full container
               // is built and then dropped.
               View entryView = EntryViewFactory.createView(entry, this.getContext());
               if (entry.entryPos() == 0) {
                  // At most four entries per side
                  if (this.leftContainer.getChildCount() < 4) {
                     this.leftContainer.addView(entryView);
                     this.presenters.add(EntryViewFactory.createPresenter(entryView, entry));
                  }
               } else if (this.rightContainer.getChildCount() < 4) {
                  this.rightContainer.addView(entryView);
                  this.presenters.add(EntryViewFactory.createPresenter(entryView, entry));
                  this.shownEntries.add(entry);
               }
            }
         }
      }
   }

   public LinearLayout getContainerRight() {
      return this.rightContainer;
   }

   public int getSearchIconLeftPadding() {
      // Reads the first left child, so the left container must hold at least one measured child;
      // e.g. margin 10, child width 100 and a 30dp icon of 90px give 10 + 100 + 5 = 115.
      int leftMargin = ((LayoutParams)this.leftContainer.getLayoutParams()).leftMargin;
      int measuredWidth = this.leftContainer.getChildAt(0).getMeasuredWidth();
      int showIconWidth = DisplayUtils.dpToPx(getContext(), 30.0F);
      return leftMargin + measuredWidth + (measuredWidth - showIconWidth) / 2;
   }

   public synchronized int getEntryEightContainerWidth() {
      // Returns 0 when the right container is missing or empty; otherwise its measured width,
      // which is valid only after a measure pass.
      return this.rightContainer != null && rightContainer.getChildCount() > 0 ? this.rightContainer.getMeasuredWidth() : 0;
   }

   public synchronized int getEntryContainerChildWidth() {
      return this.rightContainer != null && rightContainer.getChildCount() > 0 ? this.rightContainer.getChildAt(0).getMeasuredWidth() : 0;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      EventBus.getDefault().register(this);
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      EventBus.getDefault().unregister(this);
      for (FunctionPresenter presenter : (ArrayList<FunctionPresenter>) this.presenters) {
         presenter.release();
      }

   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Consumes every touch that reaches this view, so touches on its empty areas are not passed
      // to its parent.
      return true;
   }

   /**
    * Both lists start empty and this class only reads them.
    */
   public static final class EntryLists {
      public final ArrayList leftEntries = new ArrayList();
      public final ArrayList rightEntries = new ArrayList();
   }
}
