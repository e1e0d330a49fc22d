/*
 * Handles only successful SMS Retriever broadcasts. It posts the first standalone four-digit
 * number in the message text to a LiveData that a screen observes, wrapped in an Event.
 */
package app.shared.core.common.base.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.torlevex.api.model.base.Event;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Play services' SMS Retriever hands the app and posts the 4-digit code it holds
 * to otpLiveData. A timed-out wait, or a message without such a code, posts nothing.
 */
public class SmsRetrieverReceiver extends BroadcastReceiver {

    /**
     * The lookarounds stop the four digits from being part of a longer number. In "code 12345 or
     * 6789", 1234 and 2345 are rejected because they touch another digit, so the match is 6789.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4})(?!\\d)");

    private final MutableLiveData<Event<String>> otpLiveData = new MutableLiveData<>();

    public LiveData<Event<String>> getOtpLiveData() {
        return otpLiveData;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        // A missing status, or any status other than SUCCESS (a timeout, for example), ends
        // handling without posting anything.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        // A null message body is matched as empty text, which finds no code.
        Matcher matcher = CODE.matcher(message == null ? "" : message);
        if (matcher.find()) {
            otpLiveData.setValue(new Event<>(matcher.group(1)));
        }
    }
}
