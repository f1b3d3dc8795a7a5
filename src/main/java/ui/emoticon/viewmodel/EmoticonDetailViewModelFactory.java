/*
 * Supplies EmoticonDetailViewModel instances built from the Intent given at construction.
 */
package ui.emoticon.viewmodel;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import util.Checks;

public final class EmoticonDetailViewModelFactory implements ViewModelProvider.Factory {
   public final Intent intent;

   public EmoticonDetailViewModelFactory(Intent intent) {
      this.intent = intent;
   }

   /**
    * The requested class is only null-checked; the result is always an EmoticonDetailViewModel
    * cast to T, and the two-argument overload ignores its extras and delegates here.
    */
   @Override
   public final <T extends ViewModel> T create(Class<T> modelClass) {
      Checks.checkNotNull(modelClass, "modelClass");
      return (T) new EmoticonDetailViewModel(intent);
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      return create(modelClass);
   }
}
