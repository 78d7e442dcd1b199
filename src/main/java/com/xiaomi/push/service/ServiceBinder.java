/*
 * ChannelInfo holds a chid and a peer. ChannelState keeps the ChannelInfo together with the peer
 * reference it had at construction, so a later change to channelInfo.peer leaves state.peer as it
 * was.
 */
package com.xiaomi.push.service;

public class ServiceBinder {
    public static class ChannelInfo {
        public String chid;
        public Object peer;

        public static class ChannelState {
            public final ChannelInfo channelInfo;
            public final Object peer;

            public ChannelState(ChannelInfo channelInfo) {
                this.channelInfo = channelInfo;
                this.peer = channelInfo.peer;
            }
        }
    }
}
