/*
 * Holds the display state for one emoticon detail screen, read once from the Intent extra
 * key_emoticon at construction. The constructor fills LiveData for the title, the image source and
 * the item array. When the extra is absent it raises errorData instead, and otherwise it derives
 * the download status through updateStatus. The state field drives that status, but writing state
 * alone changes nothing until updateStatus runs again.
 */
package ui.emoticon.viewmodel;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;

import java.util.Collection;

import util.Checks;

public final class EmoticonDetailViewModel extends ViewModel {
   public final MutableLiveData arrayLiveData;
   public final MutableLiveData imageData;
   public final MutableLiveData resourceIdData;
   public final MutableLiveData titleData;
   public final MutableLiveData errorData;
   public final MutableLiveData<EmoticonDownloadState> statusData;
   /**
    * status, progress and checked are the same objects as statusData, progressData and
    * checkedData, so observers of either name see the same values.
    */
   public final MutableLiveData status;
   public final MutableLiveData<Integer> progressData;
   public final MutableLiveData progress;
   public final MutableLiveData<Boolean> checkedData;
   public final MutableLiveData checked;
   public EmoticonEntity emoticon;
   /**
    * stateDownloading and stateAdd are the fixed codes 1 and 2 compared against state; state
    * starts at 0, which matches neither.
    */
   public final int stateDownloading;
   public final int stateAdd;
   public int state;

   public EmoticonDetailViewModel(Intent intent) {
      super();
      Checks.checkNotNull(intent, "intent");
      this.emoticon = (EmoticonEntity) intent.getSerializableExtra("key_emoticon");
      this.arrayLiveData = new MutableLiveData();
      this.imageData = new MutableLiveData();
      this.resourceIdData = new MutableLiveData();
      this.titleData = new MutableLiveData();
      this.errorData = new MutableLiveData(false);
      this.statusData = new MutableLiveData();
      this.status = statusData;
      this.progressData = new MutableLiveData(Integer.valueOf(0));
      this.progress = progressData;
      this.checkedData = new MutableLiveData(false);
      this.checked = checkedData;
      this.stateDownloading = 1;
      this.stateAdd = 2;
      this.state = 0;
      if (emoticon == null) {
         errorData.setValue(true);
      } else {
         titleData.setValue(emoticon.title);
         // Exactly one of resourceIdData and imageData gets a value, chosen by isResData; the
         // other stays unset.
         if (emoticon.isResData) {
            resourceIdData.setValue(emoticon.resId);
         } else {
            imageData.setValue(emoticon.imgUrl);
         }

         Collection arr = emoticon.arr;
         // A null or empty arr leaves arrayLiveData without a value rather than setting an empty
         // collection.
         if (arr != null && !arr.isEmpty()) {
            arrayLiveData.setValue(emoticon.arr);
         }

         updateStatus();
      }
   }

   public final void updateStatus() {
      EmoticonEntity emoticon = this.emoticon;
      if (emoticon == null) {
         return;
      }
      // Example: state 1 gives DOWNLOADING and state 2 gives ADD whatever the emoticon is; with
      // state 0, an emoticon of type 1 shows ADDED and any other type shows DOWNLOAD.
      EmoticonDownloadState downloadState;
      if (this.state == this.stateDownloading) {
         this.statusData.setValue(EmoticonDownloadState.DOWNLOADING);
      } else if (this.state == this.stateAdd) {
         this.statusData.setValue(EmoticonDownloadState.ADD);
      } else {
         MutableLiveData data = this.statusData;
         boolean added = true;
         if (emoticon == null || emoticon.type != 1) {
            added = false;
         }

         if (added) {
            downloadState = EmoticonDownloadState.ADDED;
         } else {
            downloadState = EmoticonDownloadState.DOWNLOAD;
         }
         data.setValue(downloadState);
      }
   }
}
