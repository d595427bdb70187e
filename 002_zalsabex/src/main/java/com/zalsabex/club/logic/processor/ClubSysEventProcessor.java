/*
 * Handles command 17, a pushed club system event. The constructor fills a map from event code to
 * sub-processor. processLogic parses the event, runs the matching sub-processor and then
 * acknowledges the message by its MsgId. Codes with no registered sub-processor are still
 * acknowledged; only their processing is skipped.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.ClubSysEvent;

import com.zalsabex.club.logic.processor.sysevent.ClubApprovedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubCreatedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubDeleteEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubNewOwnerEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubRejectedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubUpdateApprovedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubUpdateEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubUpdateRejectedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubUpdateSubmitedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.InviteJoinEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.JoinApprovedEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.JoinRequestEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.JoinRequestSubmittedEventProcessor;
import com.zalsabex.club.network.club.ClubMessageAck;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.proto.ProtoCodec;

import java.util.HashMap;

public class ClubSysEventProcessor extends BinaryMessageHandler {
   public static final String CMD_TAG = ".CLUBSYSEVENT";
   Logger mLogger = GameContext.getInstance().getLogger();
   /**
    * The map is keyed by event code. registerSubProcessors fills it once and processLogic only
    * reads it.
    */
   private final HashMap<Integer, SystemEventProcessor> mSubProcessorMap = new HashMap();

   public ClubSysEventProcessor() {
      this.registerSubProcessors();
   }

   public int getCommand() {
      return 17;
   }

   @Override
   public void processLogic(byte[] data, int offset, int size) throws Exception {
      ClubSysEvent event = ProtoCodec.instance.parseFrom(data, offset, size, ClubSysEvent.class);
      // Events with no code are neither processed nor acknowledged.
      if(event != null && event.EventCode != null) {
         SystemEventProcessor processor = this.mSubProcessorMap.get(event.EventCode);
         if(processor != null) {
            // The ack below runs only after process returns. If process throws, the exception
            // propagates and no ack is sent.
            processor.process(event);
         }

         ClubMessageAck ack = new ClubMessageAck(event.MsgId);
         ack.start();
      }

   }

   /**
    * Codes 1 to 13 are each registered exactly once, in no particular order. Registering a code
    * again would replace the earlier processor, since HashMap.put overwrites.
    */
   private void registerSubProcessors() {
      this.mSubProcessorMap.put(Integer.valueOf(1), new ClubCreatedEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(2), new ClubApprovedEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(3), new ClubRejectedEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(11), new ClubUpdateSubmitedEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(4), new ClubUpdateApprovedEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(9), new ClubUpdateEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(5), new ClubUpdateRejectedEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(10), new ClubDeleteEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(7), new JoinRequestEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(12), new JoinRequestSubmittedEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(6), new JoinApprovedEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(8), new InviteJoinEventProcessor());
      this.mSubProcessorMap.put(Integer.valueOf(13), new ClubNewOwnerEventProcessor());
   }
}
