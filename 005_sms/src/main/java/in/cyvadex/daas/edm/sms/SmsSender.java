/*
 * Declares two SMS send operations: a plain one and a generic advanced one.
 */
package in.cyvadex.daas.edm.sms;

public interface SmsSender {

    void send(SmsMessage smsMessage);

    <T> void send(AdvancedSmsMessage<T> smsMessage);

}
