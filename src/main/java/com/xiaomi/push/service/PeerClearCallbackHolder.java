/*
 * Keeps one shared callback in a static field, set for every instance at once, and invokes it on
 * each service event when one has been set.
 */
package com.xiaomi.push.service;

public class PeerClearCallbackHolder implements XMPushService.ServiceEventListener {
   private static PeerClearCallbackHolder.ClearListener listener;

   public static void setListener(PeerClearCallbackHolder.ClearListener clearListener) {
      listener = clearListener;
   }

   @Override
   public void onEvent() {
      // The field is read once so the null check and the call use the same listener even if it is
      // replaced meanwhile.
      PeerClearCallbackHolder.ClearListener currentListener = listener;
      if(currentListener != null) {
         currentListener.onClear();
      }

   }

   public interface ClearListener {
      void onClear();
   }
}
