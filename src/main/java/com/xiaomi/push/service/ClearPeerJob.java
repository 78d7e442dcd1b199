package com.xiaomi.push.service;

import vendor.channel.common.utils.logger.PushLog;

/**
 * Queued job that detaches the peer captured in the given channel state.
 */
class ClearPeerJob extends XMPushService.ServiceJob {
   final ServiceBinder.ChannelInfo.ChannelState channelState;

   ClearPeerJob(ServiceBinder.ChannelInfo.ChannelState channelState, int type) {
      super(type);
      this.channelState = channelState;
   }

   @Override
   public String getDescription() {
      return "clear peer job";
   }

   @Override
   public void execute() {
      // Only drop the peer if the channel still holds the one this state refers to.
      if(this.channelState.peer == this.channelState.channelInfo.peer) {
         PushLog.log("clean peer, chid = " + this.channelState.channelInfo.chid);
         // Only the channel's reference is cleared; channelState.peer still holds its own.
         this.channelState.channelInfo.peer = null;
      }

   }
}
