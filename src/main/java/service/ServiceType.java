/*
 * Pairs each service kind with its implementation class and an integer priority: log, emoji and
 * setting carry 2, and state and install referrer carry 1.
 */
package service;

import service.impl.EmojiService;
import service.impl.InstallReferrerService;
import service.impl.LogService;
import service.impl.SettingService;
import service.impl.StateService;

public enum ServiceType {
   SERVICE_LOG(LogService.class, 2),
   SERVICE_EMOJI(EmojiService.class, 2),
   SERVICE_SETTING(SettingService.class, 2),
   SERVICE_STATE(StateService.class, 1),
   SERVICE_INSTALL_REFERRER(InstallReferrerService.class, 1);

   /**
    * Both fields are public and non-final, so they can be reassigned at run time.
    */
   public Class serviceClass;
   public int priority;

   private ServiceType(Class serviceClass, int priority) {
      this.serviceClass = serviceClass;
      this.priority = priority;
   }
}
