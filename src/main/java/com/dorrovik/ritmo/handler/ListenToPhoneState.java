/*
 * Turns phone-call broadcasts into commands for MusicService. An outgoing call and a ringing phone
 * both send EXTRA_STATE_RINGING. Offhook and idle send their actions only after ringing was seen,
 * and idle clears that record.
 */
package com.dorrovik.ritmo.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dorrovik.ritmo.music_player.service.MusicService;

public class ListenToPhoneState extends BroadcastReceiver{

    /**
     * Records that a ringing state was seen, so later offhook and idle states are forwarded only
     * if one occurred.
     */
    private boolean wasRinging = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context,MusicService.class);
        if(intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)){
            serviceIntent.setAction("EXTRA_STATE_RINGING");
        }else {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // States not handled below leave the intent without an action.
            switch (telephony.getCallState()){
                case TelephonyManager.CALL_STATE_RINGING: {
                    wasRinging = true;
                    serviceIntent.setAction("EXTRA_STATE_RINGING");
                    break;
                }
                case TelephonyManager.CALL_STATE_OFFHOOK: {
                    if (wasRinging) {
                        serviceIntent.setAction("EXTRA_STATE_OFFHOOK");
                    }
                    break;
                }
                case TelephonyManager.CALL_STATE_IDLE: {
                    if (wasRinging) {
                        serviceIntent.setAction("EXTRA_STATE_IDLE");
                        wasRinging = false;
                    }
                    break;
                }
            }
        }
        // The service is started even when no action was set; MusicService skips actionless
        // intents.
        context.startService(serviceIntent);
    }
}
