/*
 * Merges a batch of prepared buzz hosts into a NearbyBuzzSection when run from the loop scheduler,
 * then posts on_nearby_buzz_data_ready on the network bus. It keeps the section's host list and
 * its id-to-weak-host map in step.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.ui.cell.BBBuzzTimeWindowItemHost;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

final class NearbyBuzzDataReadyTask implements Runnable {
   final NearbyBuzzSection section;
   final boolean keepExisting;
   final List newHosts;
   final List newItemIds;

   NearbyBuzzDataReadyTask(NearbyBuzzSection nearbybuzzsection, boolean keepExisting, List newHosts, List newItemIds) {
      this.section = nearbybuzzsection;
      this.keepExisting = keepExisting;
      this.newHosts = newHosts;
      this.newItemIds = newItemIds;
   }

   @Override
   public final void run() {
      // When keepExisting is false, the batch replaces the current contents instead of being
      // appended.
      if(!this.keepExisting) {
         this.section.clear();
      }

      // Placeholder cells left in an empty section are dropped before the new hosts arrive.
      if(this.section.isEmpty) {
         this.section.mapItemHosts.clear();
         this.section.m_itemHosts.clear();
      }

      // An empty list always starts with a time-window header, which is stored under id 1.
      if(this.section.m_itemHosts.size() <= 0) {
         BBBuzzTimeWindowItemHost emptyHost = new BBBuzzTimeWindowItemHost();
         this.section.mapItemHosts.put(1L, new WeakReference(emptyHost));
         this.section.m_itemHosts.add(emptyHost);
      }

      if(this.newHosts.size() > 0) {
         if(this.section.isEmpty) {
            this.section.isEmpty = false;
         }

         // Pair each item id with the next new host, skipping ids that still have a live host
         int newHostIndex = 0;
         Iterator ids = this.newItemIds.iterator();

         while(ids.hasNext()) {
            long newItemId = ((Long)ids.next()).longValue();
            // A dead weak reference is evicted so the id can take the next new host. newItemIds
            // also lists ids whose host is still live, and skipping those keeps ids and new hosts
            // aligned.
            if(this.section.mapItemHosts.containsKey(newItemId)) {
               if(((WeakReference)this.section.mapItemHosts.get(newItemId)).get() != null) {
                  continue;
               }

               this.section.mapItemHosts.remove(newItemId);
            }

            this.section.mapItemHosts.put(newItemId, new WeakReference(this.newHosts.get(newHostIndex)));
            ++newHostIndex;
         }

         this.section.m_itemHosts.addAll(this.newHosts);
      }

      BusEvent be = new BusEvent();
      EventBus2.getNetworkBus().postEvent("on_nearby_buzz_data_ready", be);
   }
}
